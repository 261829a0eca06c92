/*
 * Fills the form's gramSpinner with village names from a village-master reply and preselects the
 * entry whose local-body code equals selectedCode. Each listData entry becomes a VillageItem
 * appended to form.villageList, and the names feed the adapter. The code is mapped to a name and
 * then to an index. The progress dialog is closed after the selection is set, or in the JSON error
 * path before its alert.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.employment.VillageItem;
import com.android.volley.Response;

public final class VillageResponseListener implements Response.Listener {
    public final NewCandidateRenewalForm form;
    /**
     * Compared untrimmed against trimmed codes; null or unmatched values select index 0.
     */
    public final String selectedCode;

    public VillageResponseListener(NewCandidateRenewalForm form, String selectedCode) {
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
                // VillageItem takes the name first and the code second; both are trimmed.
                this.form.villageList.add(new VillageItem(item.getString("villageName").trim(), item.getString("villageLocalBodyCode").trim()));
            }
            // The names come from the whole form.villageList, which this method does not clear, so
            // earlier entries stay in the adapter.
            String[] names = new String[this.form.villageList.size()];
            for (int i = 0; i < this.form.villageList.size(); i++) {
                names[i] = this.form.villageList.get(i).name;
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.form, android.R.layout.simple_spinner_item, names);
            this.form.gramSpinner.setAdapter(arrayAdapter);
            selectedName = "";
            for (VillageItem villageItem : this.form.villageList) {
                if (villageItem.code.equals(this.selectedCode)) {
                    selectedName = villageItem.name;
                    break;
                }
            }
            // With duplicate village names, the first matching index wins.
            for (int index = 0; index < arrayAdapter.getCount(); index++) {
                if (arrayAdapter.getItem(index).equals(selectedName)) {
                    selectedIndex = index;
                    break;
                }
            }
            this.form.gramSpinner.setSelection(selectedIndex);
            this.form.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            this.form.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.form);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new VillageErrorOkListener());
            builder.show();
        }
    }
}
