/*
 * Fills form.stateSpinner from a state-list response and preselects the state whose code equals
 * the trimmed code given at construction. Parsed StateItem objects are appended to form.stateItems
 * and their names become the adapter's strings. The code is then mapped to a name and the name to
 * an adapter position. Parse failures close the progress dialog and show the exception text in an
 * alert.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import app.employment.StateItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StateListListener implements Response.Listener<JSONObject> {
    final public NewCandidateRenewalForm form;
    final public String selectedValue;

    public StateListListener(NewCandidateRenewalForm form, String selectedValue) {
        this.form = form;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing listData key or entry field throws JSONException; states parsed before it
            // remain in form.stateItems.
            JSONArray jsonArray = response.getJSONArray("listData");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                StateItem stateItem = new StateItem(jsonObject.getString("stateCode").trim(), jsonObject.getString("stateName").trim());
                // Appends without clearing, so the adapter shows every state the list already
                // held.
                form.stateItems.add(stateItem);
            }
            String[] stateNames = new String[form.stateItems.size()];
            for (int i = 0; i < form.stateItems.size(); i++) {
                stateNames[i] = form.stateItems.get(i).stateName;
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(form,
                    android.R.layout.simple_spinner_item, stateNames);
            form.stateSpinner.setAdapter(dataAdapter);
            String stateName = "";
            for (StateItem stateItem : form.stateItems) {
                // Both sides are trimmed, selectedValue here and the codes at parse time, so " 09
                // " matches an item coded "09"; a null selectedValue throws NullPointerException,
                // which the JSONException handler does not catch.
                if (stateItem.stateCode.equals(selectedValue.trim())) {
                    stateName = stateItem.stateName;
                    break;
                }
            }
            int pos = 0;
            // Falls back to position 0 when no code matched; with duplicate state names the first
            // occurrence is selected.
            for (int i = 0; i < dataAdapter.getCount(); i++) {
                if (dataAdapter.getItem(i).equals(stateName)) {
                    pos = i;
                    break;
                }
            }
            form.stateSpinner.setSelection(pos);
            form.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            form.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(form);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new StateErrorDismissListener());
            builder.show();
        }
    }
}
