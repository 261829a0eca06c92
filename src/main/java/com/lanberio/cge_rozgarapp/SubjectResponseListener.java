/*
 * Reacts to the subject lookup made for a qualification on the edit screen and works directly on
 * the activity's fields. The value field is the stored subject code when a record is being
 * prefilled, or empty when the user has picked a qualification. The activity's subjectCount marks
 * whether the first prefill has run, so a stored subject is preselected once. In the no-subject
 * case with an empty value, the chosen highestQualification is added straight to the qualification
 * list shown in rvContactList.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import java.util.Iterator;

import app.employment.QualificationItem;
import app.employment.ApplicationEditQualificationAdapter;
import app.employment.SubjectItem;
import app.employment.QualificationEntry;
import app.employment.SpinnerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads subjects for the selected qualification. A statusCode of "404" hides the subject field and
 * "200" fills the subject spinner. Any other status only closes the progress dialog.
 */
public final class SubjectResponseListener implements Response.Listener {
    public final application_edit activity;
    public final String value;

    public SubjectResponseListener(application_edit activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onResponse(Object responseObject) {
        String qualificationName;
        JSONObject json = (JSONObject) responseObject;
        try {
            // A reply without statusCode throws JSONException and lands in the catch block.
            String statusCode = json.getString("statusCode");
            if (statusCode.equals("404")) {
                // No subjects for this qualification: hide the subject field
                this.activity.subject = "";
                this.activity.subject_ll.setVisibility(View.GONE);
                // Only a user's pick adds an entry, so during a prefill (non-empty value) nothing
                // is appended.
                if (this.value.trim().isEmpty()) {
                    // Looks up the display name for the activity's highestQualification code. The
                    // name stays empty when no code matches.
                    Iterator<QualificationItem> it = activity.Qualificationlist.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            QualificationItem item = it.next();
                            if (item.code.trim().equals(activity.highestQualification.trim())) {
                                qualificationName = item.name;
                                break;
                            }
                        } else {
                            qualificationName = "";
                            break;
                        }
                    }
                    QualificationEntry entry = new QualificationEntry(qualificationName, activity.highestQualification, "", "", "");
                    // The entry is added and a new adapter is built over the whole list.
                    activity.listdata.add(entry);
                    activity.qualificationAdapter = new ApplicationEditQualificationAdapter(activity.listdata);
                    activity.rvContactList.setAdapter(activity.qualificationAdapter);
                    // The activity's qualificationCount goes up with each entry added here.
                    activity.qualificationCount++;
                }
                activity.progressDialog.dismiss();
            } else if (statusCode.equals("200")) {
                activity.subject_ll.setVisibility(View.VISIBLE);
                // Subjects from a previous qualification are dropped before the new rows are read.
                activity.subjectlist.clear();
                JSONArray subjectArray = json.getJSONArray("listData");
                for (int i = 0; i < subjectArray.length(); i++) {
                    JSONObject objSubject = subjectArray.getJSONObject(i);
                    // Each row needs code and subject. The code becomes the key matched against
                    // value below.
                    SubjectItem namePair = new SubjectItem(objSubject.getString("code").trim(), objSubject.getString("subject").trim());
                    activity.subjectlist.add(namePair);
                }
                String[] subjectValues = new String[activity.subjectlist.size()];
                for (int i = 0; i < activity.subjectlist.size(); i++) {
                    subjectValues[i] = activity.subjectlist.get(i).value;
                }
                // After the first load (or the prefill of a record with no stored subject), and for
                // every user's pick, the styled adapter is set here before the empty-value check.
                if (activity.subjectCount != 0 || value.equals("")) {
                    activity.subject_sp.setAdapter(new SpinnerAdapter(activity, subjectValues, activity.defaultSelectPrompt));
                    activity.progressDialog.dismiss();
                }
                // A user's pick (empty value) ends here, with the prompt adapter set above.
                if (value.equals("")) {
                    return;
                }
                // First load: preselect the subject whose code was passed in
                if (activity.subjectCount == 0) {
                    activity.subjectCount++;
                    // The first prefill uses a plain ArrayAdapter with no prompt, so adapter
                    // positions are the subject list positions.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, subjectValues);
                    activity.subject_sp.setAdapter(adapter);
                    String subjectName = "";
                    // Finds the subject text for the stored code. subjectName stays empty if none
                    // matches.
                    Iterator<SubjectItem> subjectIt = activity.subjectlist.iterator();
                    while (true) {
                        if (subjectIt.hasNext()) {
                            SubjectItem subject = subjectIt.next();
                            if (subject.key.equals(value.trim())) {
                                subjectName = subject.value;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // Example: subjects (S1, Physics) and (S2, Chemistry) with value " S2 " give
                    // Chemistry, then index 1. An unknown code ends the search at 0.
                    int index = 0;
                    while (true) {
                        if (index >= adapter.getCount()) {
                            index = 0;
                            break;
                        } else if (adapter.getItem(index).equals(subjectName)) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    activity.subject_sp.setSelection(index);
                    activity.progressDialog.dismiss();
                } else {
                    // Later loads with a stored value set the prompt adapter again here and
                    // dismiss the dialog a second time.
                    activity.subject_sp.setAdapter(new SpinnerAdapter(activity, subjectValues, activity.defaultSelectPrompt));
                    activity.progressDialog.dismiss();
                }
            } else {
                // Any other statusCode leaves the spinner and the subject field as they are.
                activity.progressDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing listData, code or subject also reaches here. The dialog is dismissed
            // before the alert with the exception text is shown.
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new SubjectErrorDismissListener());
            builder.show();
        }
    }
}
