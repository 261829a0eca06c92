/*
 * Fills the job renewal form's qualification dropdown from a list reply. Each listData entry is
 * read by its "code" and "qualification" keys into a QualificationItem and added to
 * form.qualificationList. The items' name fields are then copied into an array that backs a
 * SpinnerAdapter, which shows the form's placeholder text. A parse error dismisses the progress
 * dialog and shows the exception text in an alert.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public final class QualificationListListener implements Response.Listener {

    public final job_renewal_form form;

    public QualificationListListener(job_renewal_form form) {
        this.form = form;
    }

    @Override
    public final void onResponse(Object jsonResult) {
        // The raw Response.Listener delivers Object, so a reply that is not a JSONObject throws
        // ClassCastException here.
        JSONObject result = (JSONObject) jsonResult;

        try {
            JSONArray qualifications = result.getJSONArray("listData");
            // A missing key in any entry stops the loop, and entries added before it stay in
            // qualificationList.
            for (int i = 0; i < qualifications.length(); i++) {
                JSONObject qualification = qualifications.getJSONObject(i);

                QualificationItem qualificationRow = new QualificationItem(
                        qualification.getString("code"),
                        qualification.getString("qualification")
                );

                // qualificationList is appended to, never cleared, so the spinner array below
                // includes any items the list already held.
                form.qualificationList.add(qualificationRow);
            }

            // The spinner shows each item's name in list order, so spinner positions line up with
            // qualificationList indexes.
            String[] qualificationArray = new String[form.qualificationList.size()];
            for (int i = 0; i < form.qualificationList.size(); i++)
                qualificationArray[i] = form.qualificationList.get(i).name;

            form.qualificationSpinner.setAdapter(
                    new SpinnerAdapter(
                            form,
                            qualificationArray,
                            form.placeholderText // Placeholder value
                    )
            );

            // The progress dialog closes here, or before the alert on a parse error.
            form.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            form.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(form);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new CloseDialogListener());
            builder.show();
        }
    }
}
