/*
 * Success callback for MinorityListRequest. It turns the reply's listData array into trimmed
 * BlockEntry code/name pairs on the renewal form and fills the minority spinner with their names.
 * It then preselects the entry whose code equals the one given at construction. The form's
 * minorityList, minoritySpinner, selectLabel and progressDialog must exist before the reply
 * arrives. The progress dialog is closed both on success and on a JSONException, which also raises
 * an alert.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import app.employment.BlockEntry;
import app.employment.SpinnerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class MinorityListListener implements Response.Listener {
    public final NewCandidateRenewalForm renewalForm;
    public final String selectedCode;

    public MinorityListListener(NewCandidateRenewalForm renewalForm, String selectedCode) {
        this.renewalForm = renewalForm;
        this.selectedCode = selectedCode;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        try
        {
            // A missing listData key, or an item without code or name, throws JSONException and
            // jumps to the catch, which keeps any items already added.
            JSONArray list = json.getJSONArray("listData");
            for(int i=0;i<list.length();i++)
            {
                JSONObject item=list.getJSONObject(i);
                String code = item.getString("code");
                code = code.trim();
                String name = item.getString("name");
                name = name.trim();
                BlockEntry pair = new BlockEntry(code, name);
                // Entries are appended and the list is not cleared here, so the names array below
                // covers whatever the list already held plus this reply.
                renewalForm.minorityList.add(pair);
            }
            String []minorityNames=new String[renewalForm.minorityList.size()];
            for(int i = 0; i< renewalForm.minorityList.size(); i++)
                minorityNames[i] = renewalForm.minorityList.get(i).name;

            SpinnerAdapter minorityAdapter = new SpinnerAdapter(
                    renewalForm,
                    minorityNames,
                    renewalForm.selectLabel
            );
            renewalForm.minoritySpinner.setAdapter(minorityAdapter);
            // With an empty selectedCode the spinner keeps the selection the adapter starts with.
            if(!this.selectedCode.isEmpty())
            {
                String minorityName = "";

                for (BlockEntry minority : renewalForm.minorityList) {
                    // Only the stored code is trimmed. List code "02 " with selectedCode "02"
                    // matches and yields its name, but selectedCode " 02" matches nothing.
                    if(minority.code.trim().equals(this.selectedCode))
                    {
                        minorityName = minority.name;
                        break;
                    }
                }

                // With no matching code, minorityName stays "", so index stays 0 unless some name
                // trims to "".
                int index = 0;
                // The found name is searched again to get its position. With names A, B, C and B
                // found above, index becomes 1 and the spinner shows B.
                for (int i=0;i<renewalForm.minorityList.stream().count();i++)
                    if(renewalForm.minorityList.get(i).name.trim().equals(minorityName.trim()))
                    {
                        index = i;
                        break;
                    }
                renewalForm.minoritySpinner.setSelection(index);

            }


            renewalForm.progressDialog.dismiss();
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            renewalForm.progressDialog.dismiss();
            AlertDialog.Builder builder=new AlertDialog.Builder(renewalForm);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK",new MinorityErrorDismissListener());
            builder.show();
        }
    }
}
