/*
 * Fills form.wardSpinner from a ward-list response and preselects the ward whose code equals the
 * code given at construction. Parsed WardItem objects are appended to form.wardItems and their
 * names become the adapter strings. The code is resolved to a name, and the name to an adapter
 * position. A JSONException closes the progress dialog and shows the exception text in an alert.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import app.employment.WardItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WardListListener implements Response.Listener<JSONObject> {
    final public NewCandidateRenewalForm form;
    final public String selectedValue;

    public WardListListener(NewCandidateRenewalForm form, String selectedValue) {
        this.form = form;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onResponse(JSONObject response) {

        try {
            JSONArray jsonArray = response.getJSONArray("listData");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String code = jsonObject.getString("wardCode").trim();
                String value = jsonObject.getString("wardName").trim();
                // Each entry must also carry wardNumber: getString throws JSONException for a
                // missing key, which aborts the loop and leaves the adapter unchanged.
                String ward_no = jsonObject.getString("wardNumber");
                WardItem wardItem = new WardItem(code, value);
                // Appends without clearing, so the spinner lists every ward already in
                // form.wardItems.
                form.wardItems.add(wardItem);
            }

            String[] wardNames = new String[form.wardItems.size()];
            for (int i = 0; i < form.wardItems.size(); i++) {
                wardNames[i] = form.wardItems.get(i).name;
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(form, android.R.layout.simple_spinner_item, wardNames);

            form.wardSpinner.setAdapter(dataAdapter);
            form.progressDialog.dismiss();

            String wardName = "";
            for (WardItem wardItem : form.wardItems) {
                // Codes were trimmed at parse time but selectedValue is compared as given, so "3"
                // matches an item coded " 3 " while " 3" does not.
                if (wardItem.code.equals(selectedValue)) {
                    wardName = wardItem.name;
                    break;
                }
            }
            int pos = 0;
            // With no matching code, wardName stays empty and pos stays 0; with duplicate ward
            // names the first occurrence is chosen.
            for (int i = 0; i < dataAdapter.getCount(); i++) {
                if (dataAdapter.getItem(i).equals(wardName)) {
                    pos = i;
                    break;
                }
            }
            form.wardSpinner.setSelection(pos);
            form.progressDialog.dismiss();

        } catch (JSONException e) {
            e.printStackTrace();
            form.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(form);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new WardErrorDismissListener());
            builder.show();
        }
    }

}
