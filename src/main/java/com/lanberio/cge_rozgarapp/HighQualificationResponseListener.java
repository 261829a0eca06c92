/*
 * Fills the form's qualification spinner from a high-qualification reply and preselects the entry
 * whose code equals selectedCode. Each listData entry becomes a QualificationItem appended to
 * form.qualificationList, the names feed the adapter, and the code is mapped to a name and then to
 * an index. The progress dialog is closed only after the selection is set, or in the JSON error
 * path before its alert.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.employment.QualificationItem;
import com.android.volley.Response;

public final class HighQualificationResponseListener implements Response.Listener {
    public final NewCandidateRenewalForm form;
    /**
     * Must be non-null, since it is trimmed before each comparison.
     */
    public final String selectedCode;

    public HighQualificationResponseListener(NewCandidateRenewalForm form, String selectedCode) {
        this.form = form;
        this.selectedCode = selectedCode;
    }

    @Override
    public final void onResponse(Object responseObject) {
        String selectedName;
        try {
            JSONArray jSONArray = ((JSONObject) responseObject).getJSONArray("listData");
            int selectedIndex = 0;
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject item = jSONArray.getJSONObject(i);
                // Both the code and the name are trimmed, and selectedCode is trimmed too, so " 07
                // " matches a stored "07".
                this.form.qualificationList.add(new QualificationItem(item.getString("code").trim(), item.getString("qualification").trim()));
            }
            // The names come from the whole form.qualificationList, which this method does not
            // clear, so earlier entries stay in the adapter.
            String[] names = new String[this.form.qualificationList.size()];
            for (int i = 0; i < this.form.qualificationList.size(); i++) {
                names[i] = this.form.qualificationList.get(i).name;
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.form, android.R.layout.simple_spinner_item, names);
            this.form.qualificationSpinner.setAdapter(arrayAdapter);
            selectedName = "";
            for (QualificationItem qualificationItem : this.form.qualificationList) {
                if (qualificationItem.code.equals(this.selectedCode.trim())) {
                    selectedName = qualificationItem.name;
                    break;
                }
            }
            // With duplicate qualification names, the first matching index wins; an unmatched code
            // leaves the name empty and the index at 0.
            for (int index = 0; index < arrayAdapter.getCount(); index++) {
                if (arrayAdapter.getItem(index).equals(selectedName)) {
                    selectedIndex = index;
                    break;
                }
            }
            this.form.qualificationSpinner.setSelection(selectedIndex);
            this.form.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            this.form.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.form);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new HighQualificationErrorOkListener());
            builder.show();
        }
    }
}
