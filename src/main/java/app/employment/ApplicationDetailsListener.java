package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.media.MediaUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.application_edit;
import com.lanberio.cge_rozgarapp.dashboard;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Fills the application edit form from a details reply. On failure it shows an error and returns
 * to the dashboard.
 */
public final class ApplicationDetailsListener implements Response.Listener<JSONObject> {

    public final application_edit applicationForm;

    public ApplicationDetailsListener(application_edit applicationEditActivity) {
        this.applicationForm = applicationEditActivity;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        CompoundButton radioButton;
        String str;
        String string;
        String string2;
        String string3;
        try {
            // A missing statusCode leaves string null, which falls to the failure branch.
            string = jSONObject.getString("statusCode");
        }  catch (JSONException e) {
            e.printStackTrace();
            string = null;
        }
        // "200".equals tolerates a null status.
        if ("200".equals(string)) {
            applicationForm.progressDialog.dismiss();
            // Every read uses getString or getJSONArray, so a missing key stops the fill at that
            // point. Fields set earlier keep their new values, later ones keep their old values,
            // and the exception is shown in an alert.
            try {
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                string = jSONObject2.getString("name").trim();
                applicationForm.username_tv.setText(string);
                applicationForm.mobile_no_tv.setText(jSONObject2.getString("mobNo").trim());
                applicationForm.stateCode = jSONObject2.getString("state").trim();
                string = jSONObject2.getString("dob").trim();
                // Converts server dates, for example "1995-04-23" becomes "23/04/1995". parse
                // reads from the start and ignores trailing text, so "1995-04-23T00:00:00" also
                // works. Any other format throws ParseException.
                applicationForm.Date_of_Birth.setText(new SimpleDateFormat("dd/MM/yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(string)));
                string = jSONObject2.getString("gender").trim();
                applicationForm.gender = string;
                // An unknown gender code checks the male radio, but gender still holds the raw
                // code.
                if (string.equals("M")) {
                    radioButton = applicationForm.gender_M;
                } else if (string.equals("F")) {
                    radioButton = applicationForm.gender_F;
                } else if (string.equals("T")) {
                    radioButton = applicationForm.gender_T;
                } else {
                    radioButton = applicationForm.gender_M;
                }
                radioButton.setChecked(true);
                string = jSONObject2.getString("maritalStatus").trim();
                applicationForm.maritalStatus = string;
                // An unknown marital code checks the unmarried radio, while maritalStatus keeps
                // the raw code.
                if (string.equals("U")) {
                    radioButton = applicationForm.unmarried;
                } else if (string.equals("M")) {
                    radioButton = applicationForm.married;
                } else if (string.equals("D")) {
                    radioButton = applicationForm.divorced;
                } else if (string.equals("W")) {
                    radioButton = applicationForm.Widow;
                } else {
                    radioButton = applicationForm.unmarried;
                }
                radioButton.setChecked(true);
                string = jSONObject2.getString("fathername").trim();
                applicationForm.fathersname.setText(string);
                string = jSONObject2.getString("category").trim();
                applicationForm.category = string;
                // This chain has no default. An unknown category leaves every category radio as it
                // was.
                if (string.equals("GN")) {
                    radioButton = applicationForm.caste_Gen;
                    radioButton.setChecked(true);
                } else if (string.equals("OBC")) {
                    radioButton = applicationForm.caste_OBC;
                    radioButton.setChecked(true);
                } else if (string.equals("SC")) {
                    radioButton = applicationForm.caste_SC;
                    radioButton.setChecked(true);
                } else if (string.equals("ST")) {
                    radioButton = applicationForm.caste_ST;
                    radioButton.setChecked(true);
                }
                // This reads the ST radio itself, and the layout is never hidden here.
                if (applicationForm.caste_ST.isChecked()) {
                    applicationForm.pvtg_ll.setVisibility(0);
                }
                str = jSONObject2.getString("dist").trim();
                applicationForm.selectedDistrictCode = str;
                applicationForm.fetchDistricts(str);
                applicationForm.specialCategory = jSONObject2.getString("specialCategory").trim();
                applicationForm.specialCategoryType = jSONObject2.getString("specialCategoryType").trim();
                // string must still hold the category code at this point. Reassigning it between
                // the category read and this check would break the special-category branch.
                if (string.equals("ST") && applicationForm.specialCategory.equals("Y")) {
                    applicationForm.fetchSubCategories();
                    applicationForm.pvtg_cat_ll.setVisibility(0);
                    applicationForm.pvtg_yes.setChecked(true);
                } else if (string.equals("ST") && applicationForm.specialCategory.equals("N")) {
                    applicationForm.pvtg_cat_ll.setVisibility(8);
                    applicationForm.pvtg_no.setChecked(true);
                }
                // Codes are comma separated. For example "S, O" splits into "S" and " O", and
                // after trimming both the state and overseas boxes are checked. An empty value or
                // the literal text "null" checks nothing.
                string3 = jSONObject2.getString("overseaseInterested").trim();
                if (!string3.isEmpty() && !string3.equals("null")) {
                    // A one-character value skips the split and is compared directly.
                    if (string3.length() != 1) {
                        String[] split = string3.split(",");
                        if (split.length > 0) {
                            for (int i10 = 0; i10 < split.length; i10++) {
                                if (split[i10].toString().trim().equals("S")) {
                                    applicationForm.IN_STATE.setChecked(true);
                                }
                                if (split[i10].toString().trim().equals("C")) {
                                    applicationForm.OUT_OF_STATE.setChecked(true);
                                }
                                if (split[i10].toString().trim().equals("O")) {
                                    applicationForm.OTHER_C.setChecked(true);
                                }
                            }
                        }
                    } else {
                        if (string3.trim().equals("S")) {
                            applicationForm.IN_STATE.setChecked(true);
                        }
                        if (string3.trim().equals("C")) {
                            applicationForm.OUT_OF_STATE.setChecked(true);
                        }
                        if (string3.trim().equals("O")) {
                            applicationForm.OTHER_C.setChecked(true);
                        }
                    }
                }
                string2 = jSONObject2.getString("disability").trim();
                applicationForm.disablityper = jSONObject2.getString("disabilityPercentage").trim();
                applicationForm.disability = string2;
                // The percentage and disability types are applied only for "Y". "N" hides the
                // layout, and any other value changes nothing.
                if (string2.equals("Y")) {
                    applicationForm.disability_yes.setChecked(true);
                    applicationForm.disability_ll.setVisibility(0);
                    applicationForm.disabilityper_layout.setVisibility(0);
                    string = applicationForm.disablityper;
                    if (string != null) {
                        applicationForm.disabilityper_tv.setText(string);
                    } else {
                        applicationForm.disablityper = "0";
                    }
                    applicationForm.fetchDisabilityTypes(jSONObject2.getString("disabilityType").trim());
                } else if (string2.equals("N")) {
                    applicationForm.disability_NO.setChecked(true);
                    applicationForm.disability_ll.setVisibility(8);
                }
                string = jSONObject2.getString("highestQual").trim();
                applicationForm.highestQualification = string;
                applicationForm.fetchQualifications(string);
                string2 = jSONObject2.getString("subject").trim();
                applicationForm.subject = string2;
                // An empty subject hides the subject layout, and loadSubjects is not called.
                if (string2.equals("")) {
                    applicationForm.subject_ll.setVisibility(8);
                    // Nothing to preselect: the first subject load and pick are the user's.
                    applicationForm.subjectCount++;
                    applicationForm.g++;
                } else {
                    applicationForm.subject_ll.setVisibility(0);
                    string3 = jSONObject2.getString("highestQual").trim();
                    applicationForm.highestQualification = string3;
                    string2 = jSONObject2.getString("subject").trim();
                    applicationForm.subject = string2;
                    applicationForm.fetchSubjects(string3, string2);
                }
                string = jSONObject2.getString("employementStatus").trim();
                applicationForm.fetchStatuses(string);
                // monthlyIncome is read only for status codes other than "1" and "10", so the key
                // may be absent for those two.
                if (!string.equals("1") && !string.equals("10")) {
                    string = jSONObject2.getString("monthlyIncome").trim();
                    applicationForm.income_tv.setText(string);
                    applicationForm.income_tv_layout.setVisibility(0);
                } else {
                    applicationForm.income_tv_layout.setVisibility(8);
                }
                string = jSONObject2.getString("state").trim();
                applicationForm.fetchStates(string);
                String trim = jSONObject2.getString("residence").trim();
                applicationForm.residence = trim;
                // Rural codes load in parent-to-child order: block from district, panchayat from
                // block, village from panchayat. Each call gets the parent code and the code to
                // select.
                if (trim.equals("R")) {
                    applicationForm.rural.setChecked(true);
                    applicationForm.urbanll.setVisibility(8);
                    applicationForm.ruralnll.setVisibility(0);
                    trim = jSONObject2.getString("dist").trim();
                    applicationForm.selectedDistrictCode = trim;
                    String trim2 = jSONObject2.getString("block").trim();
                    applicationForm.block = trim2;
                    string3 = jSONObject2.getString("panchayat").trim();
                    applicationForm.panchayat = string3;
                    string2 = jSONObject2.getString("village").trim();
                    applicationForm.village = string2;
                    applicationForm.fetchBlocks(trim, trim2);
                    applicationForm.fetchGramPanchayats(trim2, string3);
                    applicationForm.fetchVillages(string3, string2);
                    // Rural bumps its select counters after the load calls, while urban bumps its
                    // counters before them.
                    applicationForm.panchayatSelectCount++;
                    applicationForm.villageSelectCount++;
                } else if (trim.equals("U")) {
                    applicationForm.nagarNigamSelectCount++;
                    applicationForm.wardSelectCount++;
                    applicationForm.urbanDistrictSelectCount++;
                    applicationForm.urban.setChecked(true);
                    applicationForm.ruralnll.setVisibility(8);
                    applicationForm.urbanll.setVisibility(0);
                    trim = jSONObject2.getString("dist").trim();
                    applicationForm.selectedDistrictCode = trim;
                    str = jSONObject2.getString("nagarNigam").trim();
                    applicationForm.nagarNigam = str;
                    applicationForm.fetchNagarPanchayats(trim, str);
                    String trim2 = jSONObject2.getString("ward").trim();
                    applicationForm.ward = trim2;
                    applicationForm.fetchWards(str, trim2);
                }
                trim = jSONObject2.getString("address").trim();
                string3 = jSONObject2.getString("pincode").trim();
                String trim3 = jSONObject2.getString("email").trim();
                applicationForm.address_tv.setText(trim);
                applicationForm.pincode_tv.setText(string3);
                applicationForm.email_tv.setText(trim3);
                string = jSONObject2.getString("minorityCode").trim();
                // A blank minorityCode selects "No" and hides the minority layout.
                if (string.trim().isEmpty()) {
                    applicationForm.minority_no.setChecked(true);
                    applicationForm.minoritycode_ll.setVisibility(8);
                } else {
                    applicationForm.minority_yes.setChecked(true);
                    applicationForm.minoritycode_ll.setVisibility(0);
                    applicationForm.minority_code = string;
                    applicationForm.fetchMinorities(string);
                }
                // Unlike the other fields, motherName is not trimmed.
                applicationForm.mothersname.setText(jSONObject2.getString("motherName"));
                // Keys must match the server's spelling exactly, including "qualificatonName" and
                // "subjcectCode". Entries are appended to qualificationList.
                JSONArray jSONArray = jSONObject2.getJSONArray("highestQualificationList");
                // The adapter is set only when the list has entries, so an empty array leaves the
                // recycler unchanged.
                if (jSONArray.length() > 0) {
                    for (int i11 = 0; i11 < jSONArray.length(); i11++) {
                        JSONObject jSONObject3 = jSONArray.getJSONObject(i11);
                        applicationForm.listdata.add(new QualificationEntry(jSONObject3.getString("qualificatonName"), jSONObject3.getString("qualificationCode"), jSONObject3.getString("subjectName"), jSONObject3.getString("subjcectCode"), jSONObject3.getString("isMain"))
                        );
                    }
                    applicationForm.contactListAdapter = new ContactListAdapter2(applicationForm.listdata);
                    applicationForm.rvContactList.setAdapter(applicationForm.contactListAdapter);
                }
            } catch (JSONException | ParseException e5) {
                e5.printStackTrace();
                new AlertDialog.Builder(applicationForm).setTitle("सन्देश !").setMessage(e5.toString())
                        .setPositiveButton("OK", null).show();
            }
        } else {
            applicationForm.progressDialog.dismiss();
            try {
                // A missing "msg" leaves string null, so the message text shows empty.
                string = jSONObject.getString("msg");
            } catch (JSONException e6) {
                e6.printStackTrace();
                string = null;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(applicationForm);
            View view = MediaUtils.inflateDialogView(
                    LayoutInflater.from(applicationForm),
                    R.layout.layout_error_dialog,
                    (ViewGroup) applicationForm.findViewById(R.id.layoutDialogContainer),
                    builder,
                    false
            );
            ((TextView) view.findViewById(R.id.textTitle)).setText("असफल");
            ((TextView) view.findViewById(R.id.textMessage)).setText(string);
            ((Button) view.findViewById(R.id.buttonAction)).setText("बंद करें");
            ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);
            // The dialog is created before the click listener so the listener can dismiss this
            // exact instance.
            AlertDialog create = builder.create();
            view.findViewById(R.id.buttonAction).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view2) {
                        // Closes the dialog, opens the dashboard and finishes this activity, so
                        // Back does not return to the failed form.
                        create.dismiss();
                        Intent intent = new Intent(applicationForm.getApplicationContext(), dashboard.class);
                        applicationForm.startActivity(intent);
                        applicationForm.finish();
                    }
                }
            );
            // getWindow can be null, so it is checked before use.
            if (create.getWindow() != null) {
                MediaUtils.setWindowBackgroundColor(0, create.getWindow());
            }
            create.show();
        }
    }
}
