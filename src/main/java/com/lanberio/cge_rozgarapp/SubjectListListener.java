/*
 * Success callback for SubjectListRequest that branches on the reply's statusCode. On "404" it
 * hides the subject section and, when no code was preselected, adds the current qualification
 * directly to the chosen-qualification list shown in a RecyclerView. On "200" it shows the
 * section, loads listData into subject code/name pairs, fills subjectSpinner and preselects the
 * given code. Any other code just closes the progress dialog. It reads and writes shared form
 * state: subjectCode, qualificationCode, qualificationList, selectedQualifications, subjects, the
 * adapters and the progress dialog.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

import app.employment.QualificationItem;
import app.employment.RenewalQualificationAdapter;
import app.employment.SubjectItem;
import app.employment.QualificationEntry;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubjectListListener implements Response.Listener {
    public final NewCandidateRenewalForm renewalForm;
    public final String selectedCode;
    public SubjectListListener(NewCandidateRenewalForm renewalForm, String selectedCode) {
        this.renewalForm = renewalForm;
        this.selectedCode = selectedCode;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        try
        {
            // A missing statusCode key throws JSONException into the catch. Android's org.json
            // getString turns a numeric value into its text, so 404 and "404" both take this
            // branch.
            String status = json.getString("statusCode");
            if(status.equals("404"))
            {
                // No subjects for this qualification: hide the subject section
                renewalForm.subjectCode = "";
                renewalForm.subjectLayout.setVisibility(View.GONE);

                // The qualification is added to the chosen list here only when selectedCode is
                // blank after trimming. With a nonblank code, this branch only clears subjectCode
                // and hides the section.
                if(selectedCode.trim().isEmpty())
                {
                    String qualificationName = "";
                    for (QualificationItem qualification : renewalForm.qualificationList) {
                        // The qualification name is looked up by trimmed code. With no match,
                        // qualificationName stays "".
                        if(qualification.code.trim().equals(renewalForm.qualificationCode.trim()))
                        {
                            qualificationName = qualification.name;
                            break;
                        }
                    }
                    // The last three constructor arguments are empty strings. The name is whatever
                    // the lookup above found and may be "".
                    QualificationEntry entry = new QualificationEntry(qualificationName,renewalForm.qualificationCode,"","","");
                    renewalForm.selectedQualifications.add(entry);
                    // A new adapter over the whole selectedQualifications list replaces the
                    // previous one on the recycler each time an entry is added here.
                    renewalForm.qualificationAdapter = new RenewalQualificationAdapter(renewalForm.selectedQualifications);
                    renewalForm.qualificationRecycler.setAdapter(renewalForm.qualificationAdapter);
                }

            }
            else if(status.equals("200"))
            {
                renewalForm.subjectLayout.setVisibility(View.VISIBLE);
                JSONArray list = json.getJSONArray("listData");
                for(int i=0;i<list.length();i++)
                {
                    JSONObject item=list.getJSONObject(i);
                    String code = item.getString("code");
                    code = code.trim();
                    String name = item.getString("subject");
                    name = name.trim();
                    SubjectItem pair = new SubjectItem(code, name);
                    // Subjects are appended without clearing renewalForm.subjects, so the spinner
                    // lists any earlier entries ahead of these.
                    renewalForm.subjects.add(pair);
                }
                String []subjectnamearray=new String[renewalForm.subjects.size()];
                for(int i=0;i<renewalForm.subjects.size();i++)
                    subjectnamearray[i] = renewalForm.subjects.get(i).value;
                ArrayAdapter<String> subjectadapter = new ArrayAdapter<String>(renewalForm, android.R.layout.simple_spinner_item, subjectnamearray);
                renewalForm.subjectSpinner.setAdapter(subjectadapter);

                // The emptiness test uses the untrimmed code while the match trims it. So " 12"
                // finds key "12", while "  " passes the test but matches only a key of "". The
                // index is then found by subject name; with Maths, Physics and Physics found,
                // index is 1.
                if(!selectedCode.equals(""))
                {
                    String subjectName = "";
                    for (SubjectItem subject : renewalForm.subjects)
                    {
                        if(subject.key.equals(selectedCode.trim()))
                        {
                            subjectName = subject.value;
                            break;
                        }
                    }
                    int index = 0;
                    for (int i=0;i<subjectadapter.getCount();i++)
                    {
                        if(subjectadapter.getItem(i).equals(subjectName))
                        {
                            index = i;
                            break;
                        }
                    }
                    renewalForm.subjectSpinner.setSelection(index);
                }
            }
            else
            {
                // Any other status code only closes the progress dialog.
                renewalForm.progressDialog.dismiss();
                // Returning here skips the shared dismiss below.
                return;
            }

            // Reached after either the 404 or the 200 branch, so both close the progress dialog
            // here.
            renewalForm.progressDialog.dismiss();

        }
        catch(JSONException e)
        {
            e.printStackTrace();
            renewalForm.progressDialog.dismiss();
            AlertDialog.Builder builder=new AlertDialog.Builder(renewalForm);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK",new SubjectErrorDismissListener());
            builder.show();
        }
    }
}
