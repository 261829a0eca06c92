/*
 * Fills the job-status spinner from a server reply and preselects the status whose id matches the
 * given value. Each listData row becomes a JobStatusItem appended to the activity's statuslist,
 * and their names become labels in a plain ArrayAdapter. Preselection runs even for an empty value
 * and falls back to position 0. A malformed reply dismisses the progress dialog and shows the
 * exception text in an alert.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import java.util.Iterator;

import app.employment.JobStatusItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatusResponseListener implements Response.Listener {
    public final application_edit activity;
    public final String value;

    public StatusResponseListener(application_edit activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onResponse(Object responseObject) {
        String statusName;
        JSONObject json = (JSONObject) responseObject;
        try {
            JSONArray rows = json.getJSONArray("listData");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // Each row needs both id and status, and either one missing throws JSONException.
                JobStatusItem jobStatus = new JobStatusItem(row.getString("id").trim(), row.getString("status").trim());
                activity.statuslist.add(jobStatus);
            }
            String[] labels = new String[activity.statuslist.size()];
            for (int i = 0; i < activity.statuslist.size(); i++) {
                labels[i] = activity.statuslist.get(i).name;
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, labels);
            activity.status_of_job_sp.setAdapter(arrayAdapter);
            Iterator<JobStatusItem> it = activity.statuslist.iterator();
            while (true) {
                if (it.hasNext()) {
                    JobStatusItem item = it.next();
                    // Only the value is trimmed here, because the codes were trimmed when the
                    // items were built.
                    if (item.code.equals(this.value.trim())) {
                        statusName = item.name;
                        break;
                    }
                } else {
                    statusName = "";
                    break;
                }
            }
            // The position is searched in the adapter, whose items are the labels in list order.
            // Example: labels [A, B] with a value equal to B's code give index 1. An unknown code
            // leaves the name empty, and the search ends at 0.
            int index = 0;
            while (true) {
                if (index >= arrayAdapter.getCount()) {
                    index = 0;
                    break;
                }
                if (arrayAdapter.getItem(index).equals(statusName)) {
                    break;
                }
                index++;
            }
            activity.status_of_job_sp.setSelection(index);
            // The progress dialog is dismissed here, and on the catch path before the alert.
            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new StatusErrorDismissListener());
            builder.show();
        }
    }
}
