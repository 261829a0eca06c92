/*
 * Receives the subject list for the qualification chosen on the registration form and updates that
 * form's state. A "404" status means the qualification has no subjects. In that case the
 * qualification is added at once to the selected list, and the subject row is hidden. A "200"
 * status fills the subject spinner from "listData". Every path closes the progress dialog. A JSON
 * error also shows an alert.
 */
package app.employment;

import android.app.AlertDialog;
import android.view.View;

import com.lanberio.cge_rozgarapp.registration_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public final class SubjectListResponse implements Response.Listener {


    public final registration_form form;

    public SubjectListResponse(registration_form form) {
        this.form = form;
    }


    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers a JSONObject. Any other type throws a
        // ClassCastException, which the catch below does not handle.
        JSONObject jsonObject = (JSONObject) response;

        try {

            // If "statusCode" is missing, a JSONException is thrown and handled by the catch
            // block.
            String statusCode = jsonObject.getString("statusCode");

            // No subjects for this qualification: add the qualification directly
            if (statusCode.equals("404")) {
                // The subject code is cleared because this qualification is stored without a
                // subject.
                form.subjectCode = "";
                form.Subject_ll.setVisibility(View.GONE);
                form.Highest_Qualification_ll.setVisibility(View.VISIBLE);

                String qualification = "";

                // The display name is found by comparing trimmed codes. If no code matches, the
                // name stays an empty string.
                for (QualificationItem item : form.qualifications) {

                    if (item.code.trim().equals(form.SelectedQualificationId.trim())) {
                        qualification = item.name;
                        break;
                    }
                }

                // The three trailing fields are empty because no subject applies to this entry.
                QualificationEntry selectedQualification = new QualificationEntry(qualification, form.SelectedQualificationId, "", "", "");
                form.selectedQualifications.add(selectedQualification);
                // A new adapter is built over the shared selected list each time, and the
                // RecyclerView is pointed at it.
                form.adapter = new RegistrationQualificationAdapter(form.selectedQualifications);
                form.rvContactList.setAdapter(form.adapter);

                form.progressDialog.dismiss();
            }

            else if (statusCode.equals("200")) {
                form.Subject_ll.setVisibility(View.VISIBLE);

                JSONArray subjectArray = jsonObject.getJSONArray("listData");

                if (subjectArray.length() > 0) {

                    for (int i = 0; i < subjectArray.length(); i++) {
                        JSONObject jsonSubject = subjectArray.getJSONObject(i);
                        SubjectItem subject = new SubjectItem(jsonSubject.getString("code"), jsonSubject.getString("subject"));
                        // Parsed subjects are appended to form.subjectList, and any entries
                        // already in the list stay there.
                        form.subjectList.add(subject);
                    }

                }

                // The spinner labels follow the list's order. For example, three subjects give a
                // three-element array of their values.
                String[] subjects = new String[form.subjectList.size()];

                for (int i = 0; i < form.subjectList.size(); i++) {
                    subjects[i] = form.subjectList.get(i).value;
                }

                form.SUbject_sp.setAdapter(new SpinnerAdapter(form, subjects, form.placeholderText));

                form.progressDialog.dismiss();

            }

            else {
                // Any other status code only closes the progress dialog.
                form.progressDialog.dismiss();
            }
        }

        catch (JSONException jsonException) {
            jsonException.printStackTrace();
            form.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(form);
            builder.setTitle("सन्देश !");
            builder.setMessage(jsonException.toString());
            builder.setPositiveButton("OK", new CloseDialogListener());
            builder.show();
        }

    }

}
