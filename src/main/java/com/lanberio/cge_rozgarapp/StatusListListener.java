/*
 * Success callback for EmployeementStatusRequest. It reads listData items as id/status pairs,
 * stores them trimmed as JobStatusItem entries on the renewal form and shows their names in
 * jobStatusSpinner through a plain ArrayAdapter. It then selects the status whose id matches the
 * code given at construction. The progress dialog is closed on success and on a JSONException,
 * which also raises an alert.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import app.employment.JobStatusItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class StatusListListener implements Response.Listener {
    public final NewCandidateRenewalForm renewalForm;
    public final String selectedCode;

    public StatusListListener(NewCandidateRenewalForm renewalForm, String selectedCode) {
        this.renewalForm = renewalForm;
        this.selectedCode = selectedCode;
    }

    @Override
    public void onResponse(Object response)
    {
        JSONObject json = (JSONObject) response;
        try
        {
            JSONArray list = json.getJSONArray("listData");
            for(int i=0;i<list.length();i++)
            {
                JSONObject item=list.getJSONObject(i);
                // The id and status keys must be present in every item; a missing key throws
                // JSONException and ends the loop with the earlier items already added.
                String code = item.getString("id");
                code = code.trim();
                String name = item.getString("status");
                name = name.trim();
                JobStatusItem jobStatus = new JobStatusItem(code, name);
                renewalForm.employmentStatusList.add(jobStatus);
            }

            String []statusnamearray=new String[renewalForm.employmentStatusList.size()];
            for(int i=0;i<renewalForm.employmentStatusList.size();i++)
                statusnamearray[i] = renewalForm.employmentStatusList.get(i).name;
            ArrayAdapter<String> statusadapter = new ArrayAdapter<String>(renewalForm, android.R.layout.simple_spinner_item, statusnamearray);
            renewalForm.jobStatusSpinner.setAdapter(statusadapter);

            String employmentStatus = "";
            for (JobStatusItem status : renewalForm.employmentStatusList)
            {
                // Ids were trimmed on insert and selectedCode is trimmed here, so " 2 " matches id
                // "2". There is no empty check: with selectedCode "" the match succeeds only if
                // some id is "".
                if(status.code.equals(selectedCode.trim()))
                {
                    employmentStatus = status.name;
                    break;
                }
            }
            // The name found above is located in the adapter. With statuses Employed, Unemployed
            // and Unemployed found, index is 1. With no name found, index stays 0 unless a status
            // is "".
            int index = 0;
            for (int i=0;i<statusadapter.getCount();i++)
            {
                if(statusadapter.getItem(i).equals(employmentStatus))
                {
                    index = i;
                    break;
                }
            }
            renewalForm.jobStatusSpinner.setSelection(index);
            renewalForm.progressDialog.dismiss();

        }
        catch(JSONException e)
        {
            e.printStackTrace();
            renewalForm.progressDialog.dismiss();
            AlertDialog.Builder builder=new AlertDialog.Builder(renewalForm);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK",new StatusErrorDismissListener());
            builder.show();
        }
    }
}
