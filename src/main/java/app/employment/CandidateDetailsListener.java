/*
 * Fills the candidate renewal form from the server's reply about one candidate's stored details.
 * When "statusCode" is "200", it reads the "data" object field by field. It sets text inputs and
 * radio buttons, keeps the raw codes in the form's fields, and calls the form's fetch methods so
 * each dropdown loads with the stored code preselected. Any other status, including a missing
 * statusCode, shows an error dialog whose button goes to the dashboard and finishes the form. Both
 * paths dismiss the form's progressDialog before doing anything else.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanberio.cge_rozgarapp.NewCandidateRenewalForm;
import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.dashboard;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Volley success listener bound to one form instance; it reads and writes the form's public fields
 * directly, so every field named here has to exist on NewCandidateRenewalForm.
 */
public final class CandidateDetailsListener implements Response.Listener<JSONObject> {

    /**
     * Source of every view and code field filled below, the Context for both dialogs, and the
     * activity finished when the failure dialog is closed.
     */
    public final NewCandidateRenewalForm form;

    public CandidateDetailsListener(NewCandidateRenewalForm form) {
        this.form = form;
    }

    @Override

    public final void onResponse(JSONObject response) {
        // Stays null when the reply has no statusCode key, which sends control to the failure
        // branch below.
        String statusCode = null;

        try {
            // org.json's getString coerces a numeric value to text, so a statusCode sent as the
            // number 200 or as the string "200" both match the check below.
            statusCode = response.getString("statusCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // equals is called on the literal, so a null statusCode fails the test instead of
        // throwing.
        if ("200".equals(statusCode)) {
            // The progress dialog closes before parsing starts, so a parse failure below leaves a
            // partly filled form and an alert with the failure.
            form.progressDialog.dismiss();

            // A missing key or an unparsable date stops filling at that point. Fields set before
            // it keep their values, and the failure is shown in an alert.
            try {
                JSONObject userData = response.getJSONObject("data");

                // getString throws JSONException when a key is absent, so every key read in this
                // block is required; trim strips surrounding spaces before a value is shown or
                // compared.
                String name = userData.getString("name").trim();
                form.usernameInput.setText(name);

                String mobNo = userData.getString("mobNo").trim();
                form.mobileInput.setText(mobNo);

                // === State ===
                String state = userData.getString("state").trim();
                form.stateCode = state;
                // selectedStateName is given the state code itself, not a display name.
                form.selectedStateName = form.stateCode;

                // === Date of Birth ===
                String dobRaw = userData.getString("dob").trim();
                // The stored yyyy-MM-dd text is reordered to day/month/year for the dob field.
                // parse only needs the pattern at the start of the text, so a trailing time part
                // is ignored, while text that does not match throws ParseException.
                // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls
                // over into a later date instead of failing.
                DateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");
                Date dobDate = dbFormat.parse(dobRaw);
                String formattedDob = displayFormat.format(dobDate);
                form.dobInput.setText(formattedDob);

                // === Gender ===
                String gender = userData.getString("gender").trim();
                // genderCode keeps the raw value even when the fallback below checks the male
                // radio for an unknown or empty code.
                form.genderCode = gender;
                if (form.genderCode.equals("M")) {
                    form.genderMaleRadio.setChecked(true);
                } else if (form.genderCode.equals("F")) {
                    form.genderFemaleRadio.setChecked(true);
                } else if (form.genderCode.equals("T")) {
                    form.genderOtherRadio.setChecked(true);
                } else {
                    form.genderMaleRadio.setChecked(true); // default fallback
                }

                // === Marital Status ===
                String maritalStatus = userData.getString("maritalStatus").trim();
                // As with gender, any code other than U, M, D or W, including an empty one, checks
                // unmarried while maritalStatusCode keeps the raw code.
                form.maritalStatusCode = maritalStatus;
                if (form.maritalStatusCode.equals("U")) {
                    form.unmarriedRadio.setChecked(true);
                } else if (form.maritalStatusCode.equals("M")) {
                    form.marriedRadio.setChecked(true);
                } else if (form.maritalStatusCode.equals("D")) {
                    form.divorcedRadio.setChecked(true);
                } else if (form.maritalStatusCode.equals("W")) {
                    form.widowRadio.setChecked(true);
                } else {
                    form.unmarriedRadio.setChecked(true); // default fallback
                }

                // === Father's Name ===
                String fatherName = userData.getString("fathername").trim();
                form.fathersNameInput.setText(fatherName);

                // === Category ===
                String category = userData.getString("category").trim();
                form.categoryCode = category;

                // There is no else branch, so an unknown category leaves all four caste radios as
                // they were, and the ST-only sections below are not shown.
                if (form.categoryCode.equals("GN")) {
                    form.casteGeneralRadio.setChecked(true);
                } else if (form.categoryCode.equals("OBC")) {
                    form.casteObcRadio.setChecked(true);
                } else if (form.categoryCode.equals("SC")) {
                    form.casteScRadio.setChecked(true);
                } else if (form.categoryCode.equals("ST")) {
                    form.casteStRadio.setChecked(true);
                }

                // === Tribal / St Details ===
                if (form.casteStRadio.isChecked())
                    form.pvtgLayout.setVisibility(View.VISIBLE);

                // === District ===
                String district = userData.getString("dist").trim();
                form.districtCode = district;
                // The district list is loaded with this code preselected, before the residence
                // section reads the block, panchayat and village codes.
                form.fetchDistricts(form.districtCode);

                // specialCategory only acts when category is ST. Y loads the subcategory list and
                // shows that section with yes checked, N hides it with no checked, and any other
                // value changes neither.
                form.specialCategory = userData.getString("specialCategory").trim();
                if (category.equals("ST") && form.specialCategory.equals("Y")) {
                    form.fetchSubCategories();
                    form.pvtgCategoryLayout.setVisibility(View.VISIBLE);
                    form.pvtgYesRadio.setChecked(true);
                } else if (category.equals("ST") && form.specialCategory.equals("N")) {
                    form.pvtgCategoryLayout.setVisibility(View.GONE);
                    form.pvtgNoRadio.setChecked(true);
                }

                // === Overseas Interest ===
                String overseasInterest = userData.getString("overseaseInterested").trim();
                // Both an empty value and the text "null" mean no choice is stored; org.json's
                // getString returns "null" for a JSON null.
                if (!overseasInterest.isEmpty() && !overseasInterest.equals("null")) {
                    // A single letter is matched directly; anything longer is split on commas. For
                    // example, "S,O" checks inState and otherCheck. Codes other than S, C and O
                    // are ignored, and these boxes are only ever checked here, never cleared.
                    if (overseasInterest.length() == 1) {
                        if (overseasInterest.trim().equals("S"))
                            form.inState.setChecked(true);

                        if (overseasInterest.trim().equals("C"))
                            form.outofstate.setChecked(true);

                        if (overseasInterest.trim().equals("O"))
                            form.otherCheck.setChecked(true);
                    } else {
                        // Each part is trimmed before matching, so "S, C" works the same as "S,C".
                        String[] overseasArray = overseasInterest.split(",");
                        if (overseasArray.length > 0) {
                            for (int i = 0; i < overseasArray.length; i++) {
                                if (overseasArray[i].toString().trim().equals("S"))
                                    form.inState.setChecked(true);

                                if (overseasArray[i].toString().trim().equals("C"))
                                    form.outofstate.setChecked(true);

                                if (overseasArray[i].toString().trim().equals("O"))
                                    form.otherCheck.setChecked(true);
                            }
                        }
                    }
                }

                // === Disability ===
                String disability = userData.getString("disability").trim();
                // disabilityPercentage is read for every candidate, so the key must be present
                // even when disability is N.
                form.disabilityPercentage = userData.getString("disabilityPercentage").trim();
                form.disability = disability;
                // Y shows both disability layouts, fills the percentage and loads the handicap
                // types with disabilityType preselected. N hides only disabilityLayout. Any other
                // value changes neither radio nor layout.
                if (form.disability.equals("Y")) {
                    form.disabilityYesRadio.setChecked(true);
                    form.disabilityLayout.setVisibility(View.VISIBLE);
                    form.disabilityPercentLayout.setVisibility(View.VISIBLE);

                    if (form.disabilityPercentage != null)
                        form.disabilityPercentInput.setText(form.disabilityPercentage);
                    else
                        form.disabilityPercentage = "0";

                    // disabilityType is required only when disability is Y.
                    String disabilityType = userData.getString("disabilityType").trim();
                    form.fetchHandicapTypes(disabilityType);
                } else if (form.disability.equals("N")) {
                    form.disabilityNoRadio.setChecked(true);
                    form.disabilityLayout.setVisibility(View.GONE);
                }

                // === Education ===
                String qualification = userData.getString("highestQual").trim();
                form.qualificationCode = qualification;
                // Loads the highest-qualification dropdown with the stored code preselected.
                form.fetchHighQualifications(form.qualificationCode);

                String subject = userData.getString("subject").trim();
                form.subjectCode = subject;

                // === Subject / Diploma Selection ===
                if (form.subjectCode.equals("")) {
                    form.subjectLayout.setVisibility(View.GONE);
                    // No stored subject to preselect, so the first subject pick is the user's.
                    form.selectionCount++;
                } else {
                    form.subjectLayout.setVisibility(View.VISIBLE);

                    qualification = userData.getString("highestQual").trim();
                    form.qualificationCode = qualification;

                    subject = userData.getString("subject").trim();
                    form.subjectCode = subject;

                    // Loads the subjects of the stored qualification with the stored subject
                    // preselected.
                    form.fetchSubjects(form.qualificationCode, form.subjectCode);
                }

                // === Employment ===
                String employment = userData.getString("employementStatus").trim();
                // The status dropdown loads with the stored status preselected, whichever branch
                // below runs.
                form.fetchStatuses(employment);

                // Statuses "1" and "10" hide the income field and never read monthlyIncome, so
                // that key is required only for other statuses.
                if (employment.equals("1") || employment.equals("10")) {
                    form.incomeLayout.setVisibility(View.GONE);
                } else {
                    String income = userData.getString("monthlyIncome").trim();
                    form.incomeInput.setText(income);
                    form.incomeLayout.setVisibility(View.VISIBLE);
                }


                // The state list is loaded with the candidate's state preselected.
                String stateCode = userData.getString("state").trim();
                form.fetchStates(stateCode);

                String residence = userData.getString("residence").trim();
                // R and U choose between the rural and urban sections; any other value leaves both
                // layouts as they were and reads no location keys.
                form.residenceType = residence;

                // === Residence Details ===
                if (form.residenceType.equals("R")) {
                    form.ruralRadio.setChecked(true);
                    form.urbanLayout.setVisibility(View.GONE);
                    form.ruralLayout.setVisibility(View.VISIBLE);

                    String districtText = userData.getString("dist").trim();
                    form.districtCode = districtText;

                    String block = userData.getString("block").trim();
                    form.blockCode = block;

                    String panchayat = userData.getString("panchayat").trim();
                    form.panchayatCode = panchayat;

                    String village = userData.getString("village").trim();
                    form.villageCode = village;

                    // Each list is loaded from its parent code with the stored code preselected:
                    // blocks of the district, panchayats of the block, villages of the panchayat.
                    form.fetchBlocks(districtText, block);
                    form.fetchGramPanchayats(block, panchayat);
                    form.fetchVillages(panchayat, village);
                } else if (form.residenceType.equals("U")) {
                    form.urbanRadio.setChecked(true);
                    form.ruralLayout.setVisibility(View.GONE);
                    form.urbanLayout.setVisibility(View.VISIBLE);

                    String districtText = userData.getString("dist").trim();
                    form.districtCode = districtText;

                    String nagarNigam = userData.getString("nagarNigam").trim();
                    form.nagarNigamCode = nagarNigam;

                    // The urban chain mirrors the rural one. It loads the nagarNigam list for the
                    // district, then the wards of that nagarNigam, each with its stored code
                    // preselected.
                    form.fetchNagarPanchayats(districtText, nagarNigam);

                    String ward = userData.getString("ward").trim();
                    form.wardCode = ward;

                    form.fetchWards(nagarNigam, ward);
                }

                // === Address and Contact ===
                String address = userData.getString("address").trim();

                String pincode = userData.getString("pincode").trim();

                String email = userData.getString("email").trim();

                // All three values are read before any is set, so a missing email key leaves
                // address and pincode unfilled as well.
                form.addressInput.setText(address);
                form.pincodeInput.setText(pincode);
                form.emailInput.setText(email);

                String minorityCode = userData.getString("minorityCode").trim();
                // An empty code counts as no. Any other value, including "null" from a JSON null,
                // checks yes and loads the minority list with that code preselected.
                if (minorityCode.trim().isEmpty()) {
                    form.minorityNoRadio.setChecked(true);
                    form.minorityLayout.setVisibility(View.GONE);
                } else {
                    form.minorityYesRadio.setChecked(true);
                    form.minorityLayout.setVisibility(View.VISIBLE);
                    form.fetchMinorities(minorityCode);
                }

                String motherName = userData.getString("motherName");
                // Unlike the other fields, motherName is shown without trimming.
                form.mothersNameInput.setText(motherName);

                // === Qualification List ===
                JSONArray qualificationList = userData.getJSONArray("highestQualificationList");
                // Rows are appended to whatever selectedQualifications already holds. The adapter
                // is replaced only when the array has items, so an empty array leaves the recycler
                // as it was.
                if (qualificationList.length() > 0) {
                    for (int i = 0; i < qualificationList.length(); i++) {
                        JSONObject dataObj = qualificationList.getJSONObject(i);

                        // Key names must match the reply exactly as spelled here, including
                        // "qualificatonName" and "subjcectCode".
                        QualificationEntry listItem = new QualificationEntry(
                                dataObj.getString("qualificatonName"),
                                dataObj.getString("qualificationCode"),
                                dataObj.getString("subjectName"),
                                dataObj.getString("subjcectCode"),
                                dataObj.getString("isMain")
                        );

                        form.selectedQualifications.add(listItem);
                    }

                    // The adapter is built once, after every row is added, so a failure inside the
                    // loop leaves the recycler without the new rows.
                    form.qualificationAdapter = new RenewalQualificationAdapter(form.selectedQualifications);
                    form.qualificationRecycler.setAdapter(form.qualificationAdapter);
                }
            } catch (JSONException | ParseException e) {
                e.printStackTrace();
                new AlertDialog.Builder(form).setTitle("सन्देश !").setMessage(e.toString())
                        .setPositiveButton("OK", null).show();
            }
        } else {
            form.progressDialog.dismiss();
            // Stays null when the reply has no msg key; the dialog is still shown.
            String message = null;

            try {
                message = response.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Prepare dialog view
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(form);
            // Builds the dialog's view from layout_error_dialog through the helper, passing
            // layoutDialogContainer, found in the form, and the builder, which then holds the
            // view.
            View dialogView = android.support.v4.media.MediaUtils.inflateDialogView(
                    LayoutInflater.from(form),
                    R.layout.layout_error_dialog,
                    form.findViewById(R.id.layoutDialogContainer),
                    dialogBuilder,
                    false
            );

            ((TextView) dialogView.findViewById(R.id.textTitle)).setText("असफल");
            ((TextView) dialogView.findViewById(R.id.textMessage)).setText(message);
            ((Button) dialogView.findViewById(R.id.buttonAction)).setText("बंद करें");
            ((ImageView) dialogView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

            // The dialog is created before the button listener is set, so the listener can capture
            // it as a final local.
            final AlertDialog dialog = dialogBuilder.create();
            dialogView.findViewById(R.id.buttonAction).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Closing the dialog opens the dashboard and finishes this form, so back
                    // navigation does not return to the unfilled form.
                    Intent intent = new Intent(form.getApplicationContext(), dashboard.class);
                    form.startActivity(intent);
                    form.finish();
                }
            });

            // getWindow can return null, so the transparent background is set only when a window
            // exists.
            if (dialog.getWindow() != null) {
                android.support.v4.media.MediaUtils.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
            }

            dialog.show();
        }
    }
}
