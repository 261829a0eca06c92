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
            // and the exception is only printed.
            try {
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                string = jSONObject2.getString("name").trim();
                applicationForm.nameText.setText(string);
                applicationForm.mobileText.setText(jSONObject2.getString("mobNo").trim());
                applicationForm.stateCode = jSONObject2.getString("state").trim();
                applicationForm.selectedStateCode = applicationForm.stateCode;
                string = jSONObject2.getString("dob").trim();
                // Converts server dates, for example "1995-04-23" becomes "23/04/1995". parse
                // reads from the start and ignores trailing text, so "1995-04-23T00:00:00" also
                // works. Any other format throws ParseException.
                applicationForm.dobText.setText(new SimpleDateFormat("dd/MM/yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(string)));
                string = jSONObject2.getString("gender").trim();
                applicationForm.gender = string;
                // An unknown gender code checks the male radio, but gender still holds the raw
                // code.
                if (string.equals("M")) {
                    radioButton = applicationForm.maleRadio;
                } else if (string.equals("F")) {
                    radioButton = applicationForm.femaleRadio;
                } else if (string.equals("T")) {
                    radioButton = applicationForm.transgenderRadio;
                } else {
                    radioButton = applicationForm.maleRadio;
                }
                radioButton.setChecked(true);
                string = jSONObject2.getString("maritalStatus").trim();
                applicationForm.maritalStatus = string;
                // An unknown marital code checks the unmarried radio, while maritalStatus keeps
                // the raw code.
                if (string.equals("U")) {
                    radioButton = applicationForm.unmarriedRadio;
                } else if (string.equals("M")) {
                    radioButton = applicationForm.marriedRadio;
                } else if (string.equals("D")) {
                    radioButton = applicationForm.divorcedRadio;
                } else if (string.equals("W")) {
                    radioButton = applicationForm.widowedRadio;
                } else {
                    radioButton = applicationForm.unmarriedRadio;
                }
                radioButton.setChecked(true);
                string = jSONObject2.getString("fathername").trim();
                applicationForm.fatherNameText.setText(string);
                string = jSONObject2.getString("category").trim();
                applicationForm.category = string;
                // This chain has no default. An unknown category leaves every category radio as it
                // was.
                if (string.equals("GN")) {
                    radioButton = applicationForm.generalRadio;
                    radioButton.setChecked(true);
                } else if (string.equals("OBC")) {
                    radioButton = applicationForm.obcRadio;
                    radioButton.setChecked(true);
                } else if (string.equals("SC")) {
                    radioButton = applicationForm.scRadio;
                    radioButton.setChecked(true);
                } else if (string.equals("ST")) {
                    radioButton = applicationForm.stRadio;
                    radioButton.setChecked(true);
                }
                // This reads the ST radio itself, and the layout is never hidden here.
                if (applicationForm.stRadio.isChecked()) {
                    applicationForm.specialCategoryLayout.setVisibility(0);
                }
                str = jSONObject2.getString("dist").trim();
                applicationForm.districtCode = str;
                applicationForm.loadDistrict(str);
                applicationForm.specialCategory = jSONObject2.getString("specialCategory").trim();
                // string must still hold the category code at this point. Reassigning it between
                // the category read and this check would break the special-category branch.
                if (string.equals("ST") && applicationForm.specialCategory.equals("Y")) {
                    applicationForm.loadSpecialCategories();
                    applicationForm.specialCategoryDetailLayout.setVisibility(0);
                    applicationForm.specialCategoryYesRadio.setChecked(true);
                } else if (string.equals("ST") && applicationForm.specialCategory.equals("N")) {
                    applicationForm.specialCategoryDetailLayout.setVisibility(8);
                    applicationForm.specialCategoryNoRadio.setChecked(true);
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
                                    applicationForm.stateInterestCheckBox.setChecked(true);
                                }
                                if (split[i10].toString().trim().equals("C")) {
                                    applicationForm.countryInterestCheckBox.setChecked(true);
                                }
                                if (split[i10].toString().trim().equals("O")) {
                                    applicationForm.overseasInterestCheckBox.setChecked(true);
                                }
                            }
                        }
                    } else {
                        if (string3.trim().equals("S")) {
                            applicationForm.stateInterestCheckBox.setChecked(true);
                        }
                        if (string3.trim().equals("C")) {
                            applicationForm.countryInterestCheckBox.setChecked(true);
                        }
                        if (string3.trim().equals("O")) {
                            applicationForm.overseasInterestCheckBox.setChecked(true);
                        }
                    }
                }
                string2 = jSONObject2.getString("disability").trim();
                applicationForm.disabilityPercentage = jSONObject2.getString("disabilityPercentage").trim();
                applicationForm.disability = string2;
                // The percentage and disability types are applied only for "Y". "N" hides the
                // layout, and any other value changes nothing.
                if (string2.equals("Y")) {
                    applicationForm.disabilityYesRadio.setChecked(true);
                    applicationForm.disabilityLayout.setVisibility(0);
                    applicationForm.disabilityPercentageLayout.setVisibility(0);
                    string = applicationForm.disabilityPercentage;
                    if (string != null) {
                        applicationForm.disabilityPercentageText.setText(string);
                    } else {
                        applicationForm.disabilityPercentage = "0";
                    }
                    applicationForm.loadDisabilityTypes(jSONObject2.getString("disabilityType").trim());
                } else if (string2.equals("N")) {
                    applicationForm.disabilityNoRadio.setChecked(true);
                    applicationForm.disabilityLayout.setVisibility(8);
                }
                string = jSONObject2.getString("highestQual").trim();
                applicationForm.highestQualification = string;
                applicationForm.loadQualifications(string);
                string2 = jSONObject2.getString("subject").trim();
                applicationForm.subject = string2;
                // An empty subject hides the subject layout, and loadSubjects is not called.
                if (string2.equals("")) {
                    applicationForm.subjectLayout.setVisibility(8);
                } else {
                    applicationForm.subjectLayout.setVisibility(0);
                    string3 = jSONObject2.getString("highestQual").trim();
                    applicationForm.highestQualification = string3;
                    string2 = jSONObject2.getString("subject").trim();
                    applicationForm.subject = string2;
                    applicationForm.loadSubjects(string3, string2);
                }
                string = jSONObject2.getString("employementStatus").trim();
                applicationForm.loadEmploymentStatus(string);
                // monthlyIncome is read only for status codes other than "1" and "10", so the key
                // may be absent for those two.
                if (!string.equals("1") && !string.equals("10")) {
                    string = jSONObject2.getString("monthlyIncome").trim();
                    applicationForm.monthlyIncomeText.setText(string);
                    applicationForm.monthlyIncomeLayout.setVisibility(0);
                } else {
                    applicationForm.monthlyIncomeLayout.setVisibility(8);
                }
                string = jSONObject2.getString("state").trim();
                applicationForm.loadStates(string);
                String trim = jSONObject2.getString("residence").trim();
                applicationForm.residence = trim;
                // Rural codes load in parent-to-child order: block from district, panchayat from
                // block, village from panchayat. Each call gets the parent code and the code to
                // select.
                if (trim.equals("R")) {
                    applicationForm.ruralRadio.setChecked(true);
                    applicationForm.urbanLayout.setVisibility(8);
                    applicationForm.ruralLayout.setVisibility(0);
                    trim = jSONObject2.getString("dist").trim();
                    applicationForm.districtCode = trim;
                    String trim2 = jSONObject2.getString("block").trim();
                    applicationForm.blockCode = trim2;
                    string3 = jSONObject2.getString("panchayat").trim();
                    applicationForm.panchayatCode = string3;
                    string2 = jSONObject2.getString("village").trim();
                    applicationForm.villageCode = string2;
                    applicationForm.loadBlocks(trim, trim2);
                    applicationForm.loadPanchayats(trim2, string3);
                    applicationForm.loadVillages(string3, string2);
                    // Rural bumps its select counters after the load calls, while urban bumps its
                    // counters before them.
                    applicationForm.panchayatSelectCount++;
                    applicationForm.villageSelectCount++;
                } else if (trim.equals("U")) {
                    applicationForm.nagarNigamSelectCount++;
                    applicationForm.wardSelectCount++;
                    applicationForm.urbanDistrictSelectCount++;
                    applicationForm.urbanRadio.setChecked(true);
                    applicationForm.ruralLayout.setVisibility(8);
                    applicationForm.urbanLayout.setVisibility(0);
                    trim = jSONObject2.getString("dist").trim();
                    applicationForm.districtCode = trim;
                    str = jSONObject2.getString("nagarNigam").trim();
                    applicationForm.nagarNigamCode = str;
                    applicationForm.loadNagarNigams(trim, str);
                    String trim2 = jSONObject2.getString("ward").trim();
                    applicationForm.wardCode = trim2;
                    applicationForm.loadWards(str, trim2);
                }
                trim = jSONObject2.getString("address").trim();
                string3 = jSONObject2.getString("pincode").trim();
                String trim3 = jSONObject2.getString("email").trim();
                applicationForm.addressText.setText(trim);
                applicationForm.pincodeText.setText(string3);
                applicationForm.emailText.setText(trim3);
                string = jSONObject2.getString("minorityCode").trim();
                // A blank minorityCode selects "No" and hides the minority layout.
                if (string.trim().isEmpty()) {
                    applicationForm.minorityNoRadio.setChecked(true);
                    applicationForm.minorityLayout.setVisibility(8);
                } else {
                    applicationForm.minorityYesRadio.setChecked(true);
                    applicationForm.minorityLayout.setVisibility(0);
                    applicationForm.minorityCode = string;
                    applicationForm.loadMinorities(string);
                }
                // Unlike the other fields, motherName is not trimmed.
                applicationForm.motherNameText.setText(jSONObject2.getString("motherName"));
                // Keys must match the server's spelling exactly, including "qualificatonName" and
                // "subjcectCode". Entries are appended to qualificationList.
                JSONArray jSONArray = jSONObject2.getJSONArray("highestQualificationList");
                // The adapter is set only when the list has entries, so an empty array leaves the
                // recycler unchanged.
                if (jSONArray.length() > 0) {
                    for (int i11 = 0; i11 < jSONArray.length(); i11++) {
                        JSONObject jSONObject3 = jSONArray.getJSONObject(i11);
                        applicationForm.qualificationList.add(new QualificationEntry(jSONObject3.getString("qualificatonName"), jSONObject3.getString("qualificationCode"), jSONObject3.getString("subjectName"), jSONObject3.getString("subjcectCode"), jSONObject3.getString("isMain"))
                        );
                    }
                    application_edit.setQualificationAdapter(applicationForm, new ContactListAdapter2(applicationForm.qualificationList));
                    application_edit.getQualificationRecycler(applicationForm).setAdapter(application_edit.getQualificationAdapter(applicationForm));
                }
            } catch (JSONException | ParseException e5) {
                e5.printStackTrace();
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
