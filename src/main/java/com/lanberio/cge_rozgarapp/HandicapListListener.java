/*
 * Loads disability types into form.handicapItems once, shows their names in
 * form.disabilitySpinner, and optionally selects one by code. The guard on an empty list makes
 * later responses no-ops after a load has added any item. The code is mapped to a type name and
 * that name to a list index. Parse failures close the progress dialog and show the exception text
 * in an alert.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;

import app.employment.DisabilityTypeItem;
import app.employment.SpinnerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills disabilitySpinner with disability types and, when selectedValue is non-empty, preselects the
 * type with that code.
 */
public final class HandicapListListener implements Response.Listener<JSONObject> {
    public final NewCandidateRenewalForm form;
    public final String selectedValue;

    public HandicapListListener(NewCandidateRenewalForm form, String selectedValue) {
        this.form = form;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Runs only while form.handicapItems is empty, so items are appended only into an empty
        // list and a repeated response cannot duplicate them.
        if (form.handicapItems.stream().count() <= 0) {
            try {

                JSONArray jsonArray = response.getJSONArray("listData");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    DisabilityTypeItem disabilityTypeItem = new DisabilityTypeItem(jsonObject.getString("code"), jsonObject.getString("handicapType"));
                    form.handicapItems.add(disabilityTypeItem);
                }

                String[] items = new String[form.handicapItems.size()];
                for (int i = 0; i < form.handicapItems.size(); i++) {
                    items[i] = form.handicapItems.get(i).handicapType;
                }

                form.disabilitySpinner.setAdapter(new SpinnerAdapter(form, items, form.selectLabel));
                // An empty selectedValue leaves the spinner at its default selection;
                // selectedValue must not be null, since isEmpty is called on it.
                if (!selectedValue.isEmpty()) {
                    String handicap_name = "";
                    for (DisabilityTypeItem disabilityTypeItem : form.handicapItems) {
                        // Only the item code is trimmed: an item coded " 12 " matches
                        // selectedValue "12", but selectedValue " 12" matches nothing and
                        // handicap_name stays empty.
                        if (disabilityTypeItem.code.trim().equals(selectedValue)) {
                            handicap_name = disabilityTypeItem.handicapType;
                            break;
                        }
                    }
                    // The index comes from form.handicapItems, not from the adapter; with no
                    // matching code the search looks for a blank type name and otherwise leaves
                    // pos at 0.
                    int pos = 0;
                    for (int i = 0; i < form.handicapItems.stream().count(); i++) {
                        if (form.handicapItems.get(i).handicapType.trim().equals(handicap_name.trim())) {
                            pos = i;
                            break;
                        }
                    }
                    form.disabilitySpinner.setSelection(pos);
                }
                form.progressDialog.dismiss();

            } catch (JSONException e) {
                e.printStackTrace();
                form.progressDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(form);
                builder.setTitle("सन्देश !");
                builder.setMessage(e.toString());
                builder.setPositiveButton("OK", new BlockErrorDismissListener());
                builder.show();
            }
        }
    }

}
