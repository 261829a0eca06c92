/*
 * Fills the renewal form's district spinner from a district-master reply and preselects the
 * district whose code equals selectedCode. Each listData entry becomes a DistrictItem appended to
 * form.districtList. The list's names become the adapter, and the code is mapped to a name and
 * then to an adapter index. A JSON error closes the progress dialog and shows an alert with the
 * exception text instead.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.employment.DistrictItem;
import com.android.volley.Response;

public final class DistrictResponseListener implements Response.Listener {
    public final NewCandidateRenewalForm form;
    /**
     * District code to preselect; a null or unmatched code leaves selectedName empty and the
     * selection at index 0.
     */
    public final String selectedCode;

    public DistrictResponseListener(NewCandidateRenewalForm form, String selectedCode) {
        this.form = form;
        this.selectedCode = selectedCode;
    }

    @Override
    public final void onResponse(Object responseObject) {
        String selectedName;
        try {
            this.form.progressDialog.dismiss();
            JSONArray jSONArray = ((JSONObject) responseObject).getJSONArray("listData");
            int selectedIndex = 0;
            // Entries are appended to form.districtList, which this method does not clear, so the
            // adapter shows whatever the list held before plus these entries.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject item = jSONArray.getJSONObject(i);
                this.form.districtList.add(new DistrictItem(item.getString("districtCode"), item.getString("districtName")));
            }
            String[] names = new String[this.form.districtList.size()];
            for (int i = 0; i < this.form.districtList.size(); i++) {
                names[i] = this.form.districtList.get(i).name;
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.form, android.R.layout.simple_spinner_item, names);
            this.form.districtSpinner.setAdapter(arrayAdapter);
            selectedName = "";
            for (DistrictItem districtItem : this.form.districtList) {
                if (districtItem.code.equals(this.selectedCode)) {
                    selectedName = districtItem.name;
                    break;
                }
            }
            // Matching is by name, so with duplicate names the first wins: codes A and B both
            // named X with selectedCode B select A's index.
            for (int index = 0; index < arrayAdapter.getCount(); index++) {
                if (arrayAdapter.getItem(index).equals(selectedName)) {
                    selectedIndex = index;
                    break;
                }
            }
            this.form.districtSpinner.setSelection(selectedIndex);
            this.form.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            this.form.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.form);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new DistrictErrorOkListener());
            builder.show();
        }
    }
}
