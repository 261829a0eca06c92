/*
 * Fills the form's panchayat spinner from a gram-panchayat reply and preselects the entry whose
 * local code equals selectedCode. Each listData entry becomes a PanchayatItem appended to
 * form.panchayats, the names feed the adapter, and the code is mapped to a name and then to an
 * index. The progress dialog is closed only after the selection is set, or in the JSON error path
 * before its alert.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.employment.PanchayatItem;
import com.android.volley.Response;

public final class GramPanchayatResponseListener implements Response.Listener {
    public final NewCandidateRenewalForm form;
    /**
     * Compared untrimmed against trimmed codes, so a value such as " 12" matches no entry and
     * selects index 0.
     */
    public final String selectedCode;

    public GramPanchayatResponseListener(NewCandidateRenewalForm form, String selectedCode) {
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
                // PanchayatItem takes the name first and the code second, the reverse of
                // DistrictItem; both values are trimmed.
                this.form.panchayats.add(new PanchayatItem(item.getString("gramPanchayatName").trim(), item.getString("gramPanchayatLocalCode").trim()));
            }
            // The names are read back from the whole form.panchayats list, which this method does
            // not clear, so earlier entries stay in the adapter.
            String[] names = new String[this.form.panchayats.size()];
            for (int i = 0; i < this.form.panchayats.size(); i++) {
                names[i] = this.form.panchayats.get(i).name;
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.form, android.R.layout.simple_spinner_item, names);
            this.form.panchayatSpinner.setAdapter(arrayAdapter);
            selectedName = "";
            for (PanchayatItem panchayatItem : this.form.panchayats) {
                if (panchayatItem.code.equals(this.selectedCode)) {
                    selectedName = panchayatItem.name;
                    break;
                }
            }
            // With duplicate panchayat names, the first matching index wins, whichever code was
            // selected.
            for (int index = 0; index < arrayAdapter.getCount(); index++) {
                if (arrayAdapter.getItem(index).equals(selectedName)) {
                    selectedIndex = index;
                    break;
                }
            }
            this.form.panchayatSpinner.setSelection(selectedIndex);
            this.form.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            this.form.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.form);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new GramPanchayatErrorOkListener());
            builder.show();
        }
    }
}
