package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Fills the renewal form from a candidate-details response. Any status other than "200" shows an
 * error dialog instead, and its button returns to the dashboard.
 */
public final class CandidateDetailsListener implements Response.Listener<JSONObject> {

    public final NewCandidateRenewalForm form;

    public CandidateDetailsListener(NewCandidateRenewalForm form) {
        this.form = form;
    }

    @Override

    public final void onResponse(JSONObject response) {
        // Stays null when "statusCode" is missing, which sends the response down the error-dialog
        // branch.
        String statusCode = null;

        try {
            statusCode = response.getString("statusCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if ("200".equals(statusCode)) {
            // The progress dialog closes before parsing starts, so a parse failure below leaves a
            // partly filled form with no visible message.
            form.progressDialog.dismiss();

            // A missing key or an unparsable date stops filling at that point. Fields set before
            // it keep their values, and the failure is only printed.
            try {
                JSONObject userData = response.getJSONObject("data");

                String name = userData.getString("name").trim();
                form.nameInput.setText(name);

                String mobNo = userData.getString("mobNo").trim();
                form.mobileInput.setText(mobNo);

                // === State ===
                String state = userData.getString("state").trim();
                form.stateName = state;
                form.selectedStateName = form.stateName;

                // === Date of Birth ===
                String dobRaw = userData.getString("dob").trim();
                // The server sends yyyy-MM-dd and the form shows dd/MM/yyyy, so "1995-03-07"
                // becomes "07/03/1995". Parsing is lenient by default, so "1995-02-30" shows as
                // "02/03/1995".
                DateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");
                Date dobDate = dbFormat.parse(dobRaw);
                String formattedDob = displayFormat.format(dobDate);
                form.dobInput.setText(formattedDob);

                // === Gender ===
                String gender = userData.getString("gender").trim();
                form.genderCode = gender;
                // Codes are matched exactly and case-sensitively. An empty or unknown value also
                // lands on the male option.
                if (form.genderCode.equals("M")) {
                    form.maleRadio.setChecked(true);
                } else if (form.genderCode.equals("F")) {
                    form.femaleRadio.setChecked(true);
                } else if (form.genderCode.equals("T")) {
                    form.transgenderRadio.setChecked(true);
                } else {
                    form.maleRadio.setChecked(true); // default fallback
                }

                // === Marital Status ===
                String maritalStatus = userData.getString("maritalStatus").trim();
                form.maritalStatusCode = maritalStatus;
                // Same exact matching as gender. Anything other than U, M, D or W selects
                // unmarried.
                if (form.maritalStatusCode.equals("U")) {
                    form.unmarriedRadio.setChecked(true);
                } else if (form.maritalStatusCode.equals("M")) {
                    form.marriedRadio.setChecked(true);
                } else if (form.maritalStatusCode.equals("D")) {
                    form.divorcedRadio.setChecked(true);
                } else if (form.maritalStatusCode.equals("W")) {
                    form.widowedRadio.setChecked(true);
                } else {
                    form.unmarriedRadio.setChecked(true); // default fallback
                }

                // === Father's Name ===
                String fatherName = userData.getString("fathername").trim();
                form.fatherNameInput.setText(fatherName);

                // === Category ===
                String category = userData.getString("category").trim();
                form.categoryCode = category;

                // Unlike gender and marital status, an unknown category leaves every category
                // option unchecked.
                if (form.categoryCode.equals("GN")) {
                    form.generalRadio.setChecked(true);
                } else if (form.categoryCode.equals("OBC")) {
                    form.obcRadio.setChecked(true);
                } else if (form.categoryCode.equals("SC")) {
                    form.scRadio.setChecked(true);
                } else if (form.categoryCode.equals("ST")) {
                    form.stRadio.setChecked(true);
                }

                // === Tribal / St Details ===
                if (form.stRadio.isChecked())
                    form.stDetailsLayout.setVisibility(View.VISIBLE);

                // === District ===
                String district = userData.getString("dist").trim();
                form.districtCode = district;
                // Blocks are loaded from the district code here, before the residence section
                // reads the block, panchayat and village codes.
                form.loadBlocks(form.districtCode);

                form.specialCategory = userData.getString("specialCategory").trim();
                // The special-category choice applies only to ST. For other categories, neither
                // special option is set and the layout visibility is left as it was.
                if (category.equals("ST") && form.specialCategory.equals("Y")) {
                    form.loadSpecialCategories();
                    form.specialCategoryLayout.setVisibility(View.VISIBLE);
                    form.specialYesRadio.setChecked(true);
                } else if (category.equals("ST") && form.specialCategory.equals("N")) {
                    form.specialCategoryLayout.setVisibility(View.GONE);
                    form.specialNoRadio.setChecked(true);
                }

                // === Overseas Interest ===
                String overseasInterest = userData.getString("overseaseInterested").trim();
                // The literal text "null" is treated like an empty value: no overseas option is
                // checked.
                if (!overseasInterest.isEmpty() && !overseasInterest.equals("null")) {
                    // A single letter must be S, C or O. Longer values are a comma list such as
                    // "S, C", where each entry is trimmed and checks its own option.
                    if (overseasInterest.length() == 1) {
                        if (overseasInterest.trim().equals("S"))
                            form.overseasSRadio.setChecked(true);

                        if (overseasInterest.trim().equals("C"))
                            form.overseasCRadio.setChecked(true);

                        if (overseasInterest.trim().equals("O"))
                            form.overseasORadio.setChecked(true);
                    } else {
                        String[] overseasArray = overseasInterest.split(",");
                        if (overseasArray.length > 0) {
                            for (int i = 0; i < overseasArray.length; i++) {
                                if (overseasArray[i].toString().trim().equals("S"))
                                    form.overseasSRadio.setChecked(true);

                                if (overseasArray[i].toString().trim().equals("C"))
                                    form.overseasCRadio.setChecked(true);

                                if (overseasArray[i].toString().trim().equals("O"))
                                    form.overseasORadio.setChecked(true);
                            }
                        }
                    }
                }

                // === Disability ===
                String disability = userData.getString("disability").trim();
                // This is read before the status check, so a missing "disabilityPercentage" key
                // stops filling even when the candidate has no disability.
                form.disabilityPercentage = userData.getString("disabilityPercentage").trim();
                form.disabilityStatus = disability;
                // Only "Y" and "N" change the disability options. Any other value leaves both
                // unchecked and the layouts as they were.
                if (form.disabilityStatus.equals("Y")) {
                    form.disabilityYesRadio.setChecked(true);
                    form.disabilityDetailsLayout.setVisibility(View.VISIBLE);
                    form.disabilityTypeLayout.setVisibility(View.VISIBLE);

                    if (form.disabilityPercentage != null)
                        form.disabilityPercentageInput.setText(form.disabilityPercentage);
                    else
                        form.disabilityPercentage = "0";

                    disability = userData.getString("disabilityType").trim();
                    form.selectDisabilityType(disability);
                } else if (form.disabilityStatus.equals("N")) {
                    form.disabilityNoRadio.setChecked(true);
                    form.disabilityDetailsLayout.setVisibility(View.GONE);
                }

                // === Education ===
                String qualification = userData.getString("highestQual").trim();
                form.qualificationCode = qualification;
                form.selectQualification(form.qualificationCode);

                String diploma = userData.getString("subject").trim();
                form.subjectCode = diploma;

                // === Subject / Diploma Selection ===
                if (form.subjectCode.equals("")) {
                    form.subjectLayout.setVisibility(View.GONE);
                } else {
                    form.subjectLayout.setVisibility(View.VISIBLE);

                    qualification = userData.getString("highestQual").trim();
                    form.qualificationCode = qualification;

                    diploma = userData.getString("subject").trim();
                    form.subjectCode = diploma;

                    form.selectSubject(form.qualificationCode, form.subjectCode);
                }

                // === Employment ===
                String employment = userData.getString("employementStatus").trim();
                form.selectEmploymentStatus(employment);

                // Codes "1" and "10" hide income and never read "monthlyIncome". Every other code
                // requires that key.
                if (employment.equals("1") || employment.equals("10")) {
                    form.incomeLayout.setVisibility(View.GONE);
                } else {
                    String income = userData.getString("monthlyIncome").trim();
                    form.incomeInput.setText(income);
                    form.incomeLayout.setVisibility(View.VISIBLE);
                }


                // This holds the state value, so districts are loaded for the candidate's state.
                String districtText = userData.getString("state").trim();
                form.loadDistricts(districtText);

                String residence = userData.getString("residence").trim();
                form.residenceCode = residence;

                // === Residence Details ===
                if (form.residenceCode.equals("R")) {
                    form.ruralRadio.setChecked(true);
                    form.urbanSectionLayout.setVisibility(View.GONE);
                    form.ruralSectionLayout.setVisibility(View.VISIBLE);

                    districtText = userData.getString("dist").trim();
                    form.districtCode = districtText;

                    String block = userData.getString("block").trim();
                    form.blockCode = block;

                    String panchayat = userData.getString("panchayat").trim();
                    form.panchayatCode = panchayat;

                    String village = userData.getString("village").trim();
                    form.villageCode = village;

                    // Each list is loaded from its parent codes: district and block for
                    // panchayats, block and panchayat for villages.
                    form.loadPanchayats(districtText, block);
                    form.loadVillages(block, panchayat);
                    form.selectVillage(panchayat, village);
                } else if (form.residenceCode.equals("U")) {
                    form.urbanRadio.setChecked(true);
                    form.ruralSectionLayout.setVisibility(View.GONE);
                    form.urbanSectionLayout.setVisibility(View.VISIBLE);

                    districtText = userData.getString("dist").trim();
                    form.districtCode = districtText;

                    String note = userData.getString("nagarNigam").trim();
                    form.urbanBodyCode = note;

                    // The urban body code is passed here with its district, and then becomes the
                    // parent code for the ward list.
                    form.loadUrbanBodies(districtText, note);

                    String ward = userData.getString("ward").trim();
                    form.wardCode = ward;

                    form.loadWards(note, ward);
                }

                // === Address and Contact ===
                String address = userData.getString("address").trim();

                String pincode = userData.getString("pincode").trim();

                String email = userData.getString("email").trim();

                form.addressInput.setText(address);
                form.pincodeInput.setText(pincode);
                form.emailInput.setText(email);

                String minorityCode = userData.getString("minorityCode").trim();
                // A blank minority code means "no" and hides the minority picker.
                if (minorityCode.trim().isEmpty()) {
                    form.minorityNoRadio.setChecked(true);
                    form.minorityLayout.setVisibility(View.GONE);
                } else {
                    form.minorityYesRadio.setChecked(true);
                    form.minorityLayout.setVisibility(View.VISIBLE);
                    form.selectMinority(minorityCode);
                }

                // Unlike the other fields, the mother's name is not trimmed.
                String motherName = userData.getString("motherName");
                form.motherNameInput.setText(motherName);

                // === Qualification List ===
                JSONArray qualificationList = userData.getJSONArray("highestQualificationList");
                // Rows are appended to the existing list. An empty array leaves the recycler's
                // current adapter in place.
                if (qualificationList.length() > 0) {
                    for (int i = 0; i < qualificationList.length(); i++) {
                        JSONObject dataObj = qualificationList.getJSONObject(i);

                        // Keys are read exactly as the server spells them, including
                        // "qualificatonName" and "subjcectCode".
                        QualificationEntry listItem = new QualificationEntry(
                                dataObj.getString("qualificatonName"),
                                dataObj.getString("qualificationCode"),
                                dataObj.getString("subjectName"),
                                dataObj.getString("subjcectCode"),
                                dataObj.getString("isMain")
                        );

                        form.qualificationList.add(listItem);
                    }

                    NewCandidateRenewalForm.setQualificationAdapter(form, new QualificationAdapter2(form.qualificationList));
                    NewCandidateRenewalForm.getQualificationRecycler(form).setAdapter(NewCandidateRenewalForm.getQualificationAdapter(form));
                }
            } catch (JSONException | ParseException e) {
                e.printStackTrace();
            }
        } else {
            form.progressDialog.dismiss();
            // Stays null if "msg" is missing, and the dialog then shows no message text.
            String message = null;

            try {
                message = response.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Prepare dialog view
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(form);
            View dialogView = android.support.v4.media.MediaUtils.inflateDialogView(
                    LayoutInflater.from(form),
                    R.layout.layout_error_dialog,
                    (ViewGroup) form.findViewById(R.id.layoutDialogContainer),
                    dialogBuilder,
                    false
            );

            ((TextView) dialogView.findViewById(R.id.textTitle)).setText("असफल");
            ((TextView) dialogView.findViewById(R.id.textMessage)).setText(message);
            ((Button) dialogView.findViewById(R.id.buttonAction)).setText("बंद करें");
            ((ImageView) dialogView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

            // The dialog is created first so the button listener can capture it.
            final AlertDialog dialog = dialogBuilder.create();
            dialogView.findViewById(R.id.buttonAction).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing this dialog leaves the form for the dashboard and finishes it, so
                    // the form can't be edited after a failed load.
                    dialog.dismiss();
                    Intent intent = new Intent(form.getApplicationContext(), dashboard.class);
                    form.startActivity(intent);
                    form.finish();
                }
            });

            // Window styling is applied only when the dialog has a window.
            if (dialog.getWindow() != null) {
                android.support.v4.media.MediaUtils.setWindowBackgroundColor(0, dialog.getWindow());
            }

            dialog.show();
        }
    }
}
