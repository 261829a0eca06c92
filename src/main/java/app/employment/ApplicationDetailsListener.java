/*
 * Takes the JSON reply for a saved application and pre-fills the application_edit form with it. On
 * statusCode "200" it reads the "data" object in a fixed order. It sets text views, radio buttons,
 * layout visibility and the form's stored codes, and passes each saved code to one of the form's
 * fetch methods as the value to select. The nested qualification list is appended to the form's
 * listdata and shown through a new adapter. Any other status shows an error dialog whose button
 * opens the dashboard and finishes the form. A parse error during the fill shows in a plain alert
 * over the partly filled form.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.media.MediaUtils;
import android.view.LayoutInflater;
import android.view.View;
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
 * Volley delivers responses on the main thread, which lets onResponse change the form's views and
 * fields directly.
 */
public final class ApplicationDetailsListener implements Response.Listener<JSONObject> {

    /**
     * The form being filled; its public views, stored codes, counters and fetch methods are all
     * used directly.
     */
    public final application_edit applicationForm;

    public ApplicationDetailsListener(application_edit applicationForm) {
        this.applicationForm = applicationForm;
    }

    /**
     * Only the exact string "200" fills the form; anything else, including a missing statusCode,
     * takes the error-dialog path.
     */
    @Override
    public final void onResponse(JSONObject response) {
        CompoundButton radioButton;
        String statusCode;
        String message;
        String name, dob, gender, maritalStatus, fatherName, category, district, overseasInterest,
                disability, qualification, subject, employmentStatus, income, state, residence, block,
                panchayat, village, nagarNigam, ward, address, pincode, email, minorityCode;
        try {
            // A missing statusCode leaves it null, which falls to the failure branch.
            statusCode = response.getString("statusCode");
        }  catch (JSONException e) {
            e.printStackTrace();
            statusCode = null;
        }
        // The literal is on the left, so a null statusCode just fails the test. A numeric 200 in
        // the JSON also passes, because getString turns it into "200".
        if ("200".equals(statusCode)) {
            // Dismissed before the fill starts, so the progress dialog is gone even when a missing
            // key aborts the fill.
            applicationForm.progressDialog.dismiss();
            // Every read uses getString or getJSONArray, so a missing key stops the fill at that
            // point. Fields set earlier keep their new values, later ones keep their old values,
            // and the exception is shown in an alert.
            try {
                // Every saved value sits in "data"; without it nothing is filled and the alert
                // below shows.
                JSONObject data = response.getJSONObject("data");
                name = data.getString("name").trim();
                applicationForm.username_tv.setText(name);
                applicationForm.mobile_no_tv.setText(data.getString("mobNo").trim());
                applicationForm.stateCode = data.getString("state").trim();
                dob = data.getString("dob").trim();
                // Converts year-month-day to day/month/year: "1990-05-17" shows as "17/05/1990".
                // parse reads only the leading date, so a trailing "T00:00:00" is ignored, and a
                // value that doesn't start with such a date throws ParseException into the catch.
                // Parsing is lenient, so "1990-13-01" shows as "01/01/1991".
                applicationForm.Date_of_Birth.setText(new SimpleDateFormat("dd/MM/yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(dob)));
                gender = data.getString("gender").trim();
                applicationForm.gender = gender;
                // Any code other than M, F or T checks the M radio, while applicationForm.gender
                // keeps the unmatched code as it came.
                if (gender.equals("M")) {
                    radioButton = applicationForm.gender_M;
                } else if (gender.equals("F")) {
                    radioButton = applicationForm.gender_F;
                } else if (gender.equals("T")) {
                    radioButton = applicationForm.gender_T;
                } else {
                    radioButton = applicationForm.gender_M;
                }
                radioButton.setChecked(true);
                maritalStatus = data.getString("maritalStatus").trim();
                applicationForm.maritalStatus = maritalStatus;
                // As with gender, an unknown code checks the unmarried radio but is still stored
                // unchanged on the form.
                if (maritalStatus.equals("U")) {
                    radioButton = applicationForm.unmarried;
                } else if (maritalStatus.equals("M")) {
                    radioButton = applicationForm.married;
                } else if (maritalStatus.equals("D")) {
                    radioButton = applicationForm.divorced;
                } else if (maritalStatus.equals("W")) {
                    radioButton = applicationForm.Widow;
                } else {
                    radioButton = applicationForm.unmarried;
                }
                radioButton.setChecked(true);
                fatherName = data.getString("fathername").trim();
                applicationForm.fathersname.setText(fatherName);
                category = data.getString("category").trim();
                applicationForm.category = category;
                // There is no default here: an unknown category leaves all four caste radios as
                // they were.
                if (category.equals("GN")) {
                    applicationForm.caste_Gen.setChecked(true);
                } else if (category.equals("OBC")) {
                    applicationForm.caste_OBC.setChecked(true);
                } else if (category.equals("SC")) {
                    applicationForm.caste_SC.setChecked(true);
                } else if (category.equals("ST")) {
                    applicationForm.caste_ST.setChecked(true);
                }
                // Tests the ST radio's current state rather than the category string, and only
                // ever shows the layout; nothing here hides it.
                if (applicationForm.caste_ST.isChecked()) {
                    applicationForm.pvtg_ll.setVisibility(View.VISIBLE);
                }
                district = data.getString("dist").trim();
                // The code is stored on the form before fetchDistricts is given it as the value to
                // select.
                applicationForm.selectedDistrictCode = district;
                applicationForm.fetchDistricts(district);
                applicationForm.specialCategory = data.getString("specialCategory").trim();
                applicationForm.specialCategoryType = data.getString("specialCategoryType").trim();
                // specialCategory matters only for ST. Y loads the sub-categories and shows their
                // layout with Yes checked, and N hides that layout with No checked. Any other
                // category or value changes neither.
                if (category.equals("ST") && applicationForm.specialCategory.equals("Y")) {
                    applicationForm.fetchSubCategories();
                    applicationForm.pvtg_cat_ll.setVisibility(View.VISIBLE);
                    applicationForm.pvtg_yes.setChecked(true);
                } else if (category.equals("ST") && applicationForm.specialCategory.equals("N")) {
                    applicationForm.pvtg_cat_ll.setVisibility(View.GONE);
                    applicationForm.pvtg_no.setChecked(true);
                }
                overseasInterest = data.getString("overseaseInterested").trim();
                // An empty value, or the text "null" that getString returns for a JSON null,
                // leaves all three boxes untouched.
                if (!overseasInterest.isEmpty() && !overseasInterest.equals("null")) {
                    // A single character is matched directly. Anything longer is split on commas
                    // and each trimmed part is matched, so "S, O" checks IN_STATE and OTHER_C.
                    // Unknown codes are ignored, and boxes are only checked here, never cleared.
                    if (overseasInterest.length() != 1) {
                        String[] codes = overseasInterest.split(",");
                        if (codes.length > 0) {
                            for (int i = 0; i < codes.length; i++) {
                                if (codes[i].toString().trim().equals("S")) {
                                    applicationForm.IN_STATE.setChecked(true);
                                }
                                if (codes[i].toString().trim().equals("C")) {
                                    applicationForm.OUT_OF_STATE.setChecked(true);
                                }
                                if (codes[i].toString().trim().equals("O")) {
                                    applicationForm.OTHER_C.setChecked(true);
                                }
                            }
                        }
                    } else {
                        if (overseasInterest.trim().equals("S")) {
                            applicationForm.IN_STATE.setChecked(true);
                        }
                        if (overseasInterest.trim().equals("C")) {
                            applicationForm.OUT_OF_STATE.setChecked(true);
                        }
                        if (overseasInterest.trim().equals("O")) {
                            applicationForm.OTHER_C.setChecked(true);
                        }
                    }
                }
                disability = data.getString("disability").trim();
                // The percentage is read before the branch, so the key must be present even when
                // disability is N.
                applicationForm.disablityper = data.getString("disabilityPercentage").trim();
                applicationForm.disability = disability;
                // Y shows both disability layouts, fills the percentage and loads the types with
                // the saved disabilityType, a key read only here. N checks No and hides only
                // disability_ll. Any other value changes none of these.
                if (disability.equals("Y")) {
                    applicationForm.disability_yes.setChecked(true);
                    applicationForm.disability_ll.setVisibility(View.VISIBLE);
                    applicationForm.disabilityper_layout.setVisibility(View.VISIBLE);
                    if (applicationForm.disablityper != null) {
                        applicationForm.disabilityper_tv.setText(applicationForm.disablityper);
                    } else {
                        applicationForm.disablityper = "0";
                    }
                    applicationForm.fetchDisabilityTypes(data.getString("disabilityType").trim());
                } else if (disability.equals("N")) {
                    applicationForm.disability_NO.setChecked(true);
                    applicationForm.disability_ll.setVisibility(View.GONE);
                }
                qualification = data.getString("highestQual").trim();
                applicationForm.highestQualification = qualification;
                // The saved qualification is stored on the form and passed to fetchQualifications
                // as the choice to select.
                applicationForm.fetchQualifications(qualification);
                subject = data.getString("subject").trim();
                applicationForm.subject = subject;
                if (subject.equals("")) {
                    applicationForm.subject_ll.setVisibility(View.GONE);
                    // Nothing to preselect: the first subject load and pick are the user's.
                    applicationForm.subjectCount++;
                    applicationForm.subjectEventCount++;
                } else {
                    // A non-empty subject shows the subject row, and fetchSubjects receives both
                    // the qualification code and the saved subject.
                    applicationForm.subject_ll.setVisibility(View.VISIBLE);
                    qualification = data.getString("highestQual").trim();
                    applicationForm.highestQualification = qualification;
                    subject = data.getString("subject").trim();
                    applicationForm.subject = subject;
                    applicationForm.fetchSubjects(qualification, subject);
                }
                employmentStatus = data.getString("employementStatus").trim();
                // fetchStatuses gets the saved status. For "1" and "10" the income row is hidden
                // and monthlyIncome is never read; for any other code monthlyIncome must be
                // present and is shown.
                applicationForm.fetchStatuses(employmentStatus);
                if (!employmentStatus.equals("1") && !employmentStatus.equals("10")) {
                    income = data.getString("monthlyIncome").trim();
                    applicationForm.income_tv.setText(income);
                    applicationForm.income_tv_layout.setVisibility(View.VISIBLE);
                } else {
                    applicationForm.income_tv_layout.setVisibility(View.GONE);
                }
                state = data.getString("state").trim();
                applicationForm.fetchStates(state);
                residence = data.getString("residence").trim();
                applicationForm.residence = residence;
                // R and U each show their own address layout and hide the other's. Any other
                // residence value checks neither radio and leaves both layouts as they were.
                if (residence.equals("R")) {
                    applicationForm.rural.setChecked(true);
                    applicationForm.urbanll.setVisibility(View.GONE);
                    applicationForm.ruralnll.setVisibility(View.VISIBLE);
                    district = data.getString("dist").trim();
                    applicationForm.selectedDistrictCode = district;
                    block = data.getString("block").trim();
                    applicationForm.block = block;
                    panchayat = data.getString("panchayat").trim();
                    applicationForm.panchayat = panchayat;
                    village = data.getString("village").trim();
                    applicationForm.village = village;
                    // Each fetch gets a parent code plus the saved child code, along the chain
                    // district, block, panchayat, village.
                    applicationForm.fetchBlocks(district, block);
                    applicationForm.fetchGramPanchayats(block, panchayat);
                    applicationForm.fetchVillages(panchayat, village);
                    applicationForm.panchayatSelectCount++;
                    applicationForm.villageSelectCount++;
                } else if (residence.equals("U")) {
                    // The urban counters are bumped before the radio is checked and the fetches
                    // start, while the rural branch bumps its two only after its fetches.
                    applicationForm.nagarNigamSelectCount++;
                    applicationForm.wardSelectCount++;
                    applicationForm.urbanDistrictSelectCount++;
                    applicationForm.urban.setChecked(true);
                    applicationForm.ruralnll.setVisibility(View.GONE);
                    applicationForm.urbanll.setVisibility(View.VISIBLE);
                    district = data.getString("dist").trim();
                    applicationForm.selectedDistrictCode = district;
                    nagarNigam = data.getString("nagarNigam").trim();
                    applicationForm.nagarNigam = nagarNigam;
                    // fetchNagarPanchayats gets the district and the saved nagarNigam code;
                    // fetchWards then gets that code and the saved ward.
                    applicationForm.fetchNagarPanchayats(district, nagarNigam);
                    ward = data.getString("ward").trim();
                    applicationForm.ward = ward;
                    applicationForm.fetchWards(nagarNigam, ward);
                }
                address = data.getString("address").trim();
                pincode = data.getString("pincode").trim();
                email = data.getString("email").trim();
                applicationForm.address_tv.setText(address);
                applicationForm.pincode_tv.setText(pincode);
                applicationForm.email_tv.setText(email);
                minorityCode = data.getString("minorityCode").trim();
                // An empty code means No and hides the code row; any other code means Yes, is
                // stored and is passed to fetchMinorities.
                if (minorityCode.trim().isEmpty()) {
                    applicationForm.minority_no.setChecked(true);
                    applicationForm.minoritycode_ll.setVisibility(View.GONE);
                } else {
                    applicationForm.minority_yes.setChecked(true);
                    applicationForm.minoritycode_ll.setVisibility(View.VISIBLE);
                    applicationForm.minority_code = minorityCode;
                    applicationForm.fetchMinorities(minorityCode);
                }
                applicationForm.mothersname.setText(data.getString("motherName"));
                // The list key is required; if it is missing, the fill stops before any entry is
                // added.
                JSONArray qualifications = data.getJSONArray("highestQualificationList");
                // Entries are appended to the form's existing listdata, and a new adapter is set
                // only when the array has rows. An empty array leaves both the list and the
                // adapter as they were.
                if (qualifications.length() > 0) {
                    for (int i = 0; i < qualifications.length(); i++) {
                        JSONObject entry = qualifications.getJSONObject(i);
                        // Each entry needs all five keys spelled exactly as here. A missing key
                        // stops the loop, with earlier entries already added but no new adapter
                        // set.
                        applicationForm.listdata.add(new QualificationEntry(entry.getString("qualificatonName"), entry.getString("qualificationCode"), entry.getString("subjectName"), entry.getString("subjcectCode"), entry.getString("isMain"))
                        );
                    }
                    applicationForm.qualificationAdapter = new ApplicationEditQualificationAdapter(applicationForm.listdata);
                    applicationForm.rvContactList.setAdapter(applicationForm.qualificationAdapter);
                }
            } catch (JSONException | ParseException exception) {
                exception.printStackTrace();
                // Shows the exception text, which for a missing key names that key. The user stays
                // on the form after OK.
                new AlertDialog.Builder(applicationForm).setTitle("सन्देश !").setMessage(exception.toString())
                        .setPositiveButton("OK", null).show();
            }
        } else {
            // The error path also closes the progress dialog first.
            applicationForm.progressDialog.dismiss();
            try {
                // A missing "msg" leaves message null, so the message text shows empty.
                message = response.getString("msg");
            } catch (JSONException exception) {
                exception.printStackTrace();
                message = null;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(applicationForm);
            // The custom error layout is inflated through MediaUtils, which is given the builder.
            // The title, message, button text and icon are then set on that view.
            View view = MediaUtils.inflateDialogView(
                    LayoutInflater.from(applicationForm),
                    R.layout.layout_error_dialog,
                    applicationForm.findViewById(R.id.layoutDialogContainer),
                    builder,
                    false
            );
            ((TextView) view.findViewById(R.id.textTitle)).setText("असफल");
            ((TextView) view.findViewById(R.id.textMessage)).setText(message);
            ((Button) view.findViewById(R.id.buttonAction)).setText("बंद करें");
            ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);
            // Created before the click listener is attached, because the listener captures this
            // dialog instance.
            AlertDialog dialog = builder.create();
            view.findViewById(R.id.buttonAction).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Opening the dashboard and finishing this form means the back button
                        // won't return to the form that failed to load.
                        dialog.dismiss();
                        Intent intent = new Intent(applicationForm.getApplicationContext(), dashboard.class);
                        applicationForm.startActivity(intent);
                        applicationForm.finish();
                    }
                }
            );
            if (dialog.getWindow() != null) {
                MediaUtils.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
            }
            dialog.show();
        }
    }
}
