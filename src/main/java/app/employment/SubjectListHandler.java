/*
 * Handles the subject-list reply for the job renewal form and branches on its statusCode string. A
 * 404 means the selected qualification has no subjects, so it goes straight into the entry list. A
 * 200 fills the subject spinner, and any other code only closes the progress dialog. Malformed
 * JSON shows the exception text in a dialog.
 */
package app.employment;

import android.app.AlertDialog;
import android.view.View;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubjectListHandler implements Response.Listener {
    public final job_renewal_form activity;

    public SubjectListHandler(job_renewal_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object responseObject) {
        JSONObject jSONObject = (JSONObject) responseObject;
        try {
            // getString also turns a numeric statusCode into text, so 404 and "404" both match
            // below; a missing key throws and goes to the catch.
            String responseStatus = jSONObject.getString("statusCode");

            if (responseStatus.equals("404")) {
                activity.subjectCode = "";
                activity.subjectLayout.setVisibility(View.GONE);
                String qualificationName = "";
                // Finds the display name by comparing trimmed codes, so " 12" matches "12"; with
                // no match the name stays empty.
                for (QualificationItem qualification : activity.qualificationList) {
                    if (qualification.code.trim().equals(activity.selectedQualificationCode.trim())) {
                        qualificationName = qualification.name;
                        break;
                    }
                }
                // The three empty strings leave the subject parts of the entry blank, and the
                // adapter is rebuilt over the whole list so the new row shows.
                activity.qualificationEntries.add(new QualificationEntry(qualificationName, activity.selectedQualificationCode, "", "", ""));
                activity.entryAdapter = new JobRenewalQualificationAdapter(activity.qualificationEntries);
                activity.entryRecyclerView.setAdapter(activity.entryAdapter);
            }

            else if (responseStatus.equals("200")) {
                activity.subjectLayout.setVisibility(View.VISIBLE);
                JSONArray listData = jSONObject.getJSONArray("listData");

                for (int i = 0; i < listData.length(); i++) {
                    JSONObject subjectJson = listData.getJSONObject(i);

                    String code = subjectJson.getString("code");
                    String subject = subjectJson.getString("subject");
                    SubjectItem item = new SubjectItem(code, subject);
                    // Items are added after whatever subjectList already holds.
                    activity.subjectList.add(item);

                }
                String[] subjects = new String[activity.subjectList.size()];
                for (int i = 0; i < activity.subjectList.size(); i++) {
                    subjects[i] = activity.subjectList.get(i).value;
                }

                // The spinner labels follow subjectList order, and the adapter is also given
                // subjectPrompt.
                activity.subjectSpinner.setAdapter(new SpinnerAdapter(activity, subjects,
                        activity.subjectPrompt));
            }

            else {
                // Any other status code only closes the progress dialog.
                activity.progressDialog.dismiss();
                return;
            }

            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
            alertBuilder.setTitle("सन्देश !");
            alertBuilder.setMessage(e.toString());
            alertBuilder.setPositiveButton("OK", new CloseDialogListener());
            alertBuilder.show();
        }
    }
}
