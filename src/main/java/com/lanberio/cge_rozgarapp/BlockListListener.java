/*
 * Turns a block-list JSON response into spinner entries on the renewal form and preselects the
 * block whose code matches the code given at construction. Parsed BlockItem objects are appended
 * to form.blockItems, their names are copied into an ArrayAdapter set on form.blockSpinner, then
 * the code is resolved to a name and the name to an adapter position. A JSONException closes the
 * progress dialog and shows the exception text in an alert.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import app.employment.BlockItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BlockListListener implements Response.Listener<JSONObject> {
    public final NewCandidateRenewalForm form;
    public final String selectedValue;

    public BlockListListener(NewCandidateRenewalForm form, String selectedValue) {
        this.form = form;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing listData key, or an entry without blockCode or blockName, throws
            // JSONException; items parsed before it stay in form.blockItems and the adapter is not
            // replaced.
            JSONArray jsonArray = response.getJSONArray("listData");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                BlockItem blockItem = new BlockItem(jsonObject.getString("blockCode").trim(), jsonObject.getString("blockName").trim());
                // Appends without clearing, so the adapter lists everything form.blockItems
                // already held plus this response.
                form.blockItems.add(blockItem);
            }
            String[] blockNames = new String[form.blockItems.size()];
            for (int i = 0; i < form.blockItems.size(); i++) {
                blockNames[i] = form.blockItems.get(i).name;
            }
            ArrayAdapter<String> blockDataAdapter = new ArrayAdapter<String>(form,
                    android.R.layout.simple_spinner_item, blockNames);
            form.blockSpinner.setAdapter(blockDataAdapter);
            form.progressDialog.dismiss();
            // If no code matches, blockName stays empty, no adapter entry equals it unless a name
            // is blank, and the selection falls back to position 0; a code absent from the list
            // therefore selects the first block.
            String blockName = "";
            for (BlockItem blockItem : form.blockItems) {
                if (blockItem.code.equals(selectedValue)) {
                    blockName = blockItem.name;
                    break;
                }
            }
            int pos = 0;
            // Searching by name means that with duplicate names the first occurrence is selected,
            // even when the matching code belongs to a later item.
            for (int i = 0; i < blockDataAdapter.getCount(); i++) {
                if (blockDataAdapter.getItem(i).equals(blockName)) {
                    pos = i;
                    break;
                }
            }
            form.blockSpinner.setSelection(pos);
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
