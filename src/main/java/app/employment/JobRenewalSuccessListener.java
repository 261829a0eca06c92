/*
 * Handles the JSON reply to the renewal details request. A statusCode of "200" hides the search
 * controls and then branches on isAdhar. For "Y" it compares the server's mobile number with the
 * listener's own number and either opens the new renewal form, finishing this one, or shows a
 * mismatch dialog. For "N" it locks the search input and shows the details section. In both cases
 * it then fills the form's text fields and radio buttons from the data object. Any other status
 * clears the search input, hides the later sections and shows the server's msg in a custom dialog.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanberio.cge_rozgarapp.NewCandidateRenewalForm;
import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.job_renewal_form;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public final class JobRenewalSuccessListener implements Response.Listener {
    public final job_renewal_form activity;
    /**
     * The caller's mobile number: it is trimmed and compared with the server's mobNo, and it is
     * what the mobile field shows.
     */
    public final String mobileNumber;

    public JobRenewalSuccessListener(job_renewal_form activity, String mobileNumber) {
        this.activity = activity;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public final void onResponse(Object response) {
        // RenewalDetailsRequest is a JsonObjectRequest, so the reply arrives as a JSONObject; any
        // other type would throw ClassCastException outside both try blocks.
        JSONObject renewalInfo = (JSONObject) response;
        String statusCode = null;
        try {
            // If statusCode is missing, the exception is only printed and statusCode stays null,
            // which takes the failure branch.
            statusCode = renewalInfo.getString("statusCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // org.json's getString also converts a numeric 200 to the text "200", so either form of
        // the status passes.
        if ("200".equals(statusCode)) {
            activity.progressDialog.dismiss();
            activity.searchLayout.setVisibility(View.GONE);
            try {
                activity.searchButton.setVisibility(View.GONE);
                // A missing isAdhar throws here and jumps to the alert in the catch block, with
                // the progress dialog and search layout already hidden.
                activity.isAadhaar = renewalInfo.getString("isAdhar");
                // Only "Y" and "N" have a branch; any other value skips both and goes straight to
                // filling the fields below.
                if (activity.isAadhaar.equals("Y")) {
                    activity.aadhaarLayout.setVisibility(View.GONE);
                    activity.aadhaarInputLayout.setVisibility(View.GONE);
                    activity.verifyLayout.setVisibility(View.GONE);
                    activity.otpLayout.setVisibility(View.GONE);

                    JSONObject personalInfo = renewalInfo.getJSONObject("data");

                    String mobile = personalInfo.getString("mobNo").trim().toString();
                    // Both sides are trimmed, so " 12345 " matches "12345"; otherwise the
                    // comparison is exact.
                    if (mobile.equals(this.mobileNumber.trim())) {
                        Intent intent = new Intent(activity.getApplicationContext(), NewCandidateRenewalForm.class);
                        activity.startActivity(intent);
                        // finish() does not stop this method, so after the redirect the code below
                        // still reads the data and fills this form's fields.
                        activity.finish();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        View view = LayoutInflater.from(activity).inflate(R.layout.layout_error_dialog, activity.findViewById(R.id.layoutDialogContainer));

                        // Not cancelable, so Back and taps outside leave the dialog open until its
                        // button is used.
                        builder.setCancelable(false);
                        builder.setView(view);

                        ((TextView) view.findViewById(R.id.textTitle)).setText("असफल");
                        ((TextView) view.findViewById(R.id.textMessage)).setText("पंजीकरण मोबाइल नंबर और लॉगिन मोबाइल नंबर समान नहीं है!");
                        ((Button) view.findViewById(R.id.buttonAction)).setText("बंद करें");
                        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

                        AlertDialog alertDialog = builder.create();

                        // A button inside a custom view does not dismiss the dialog on its own, so
                        // the dialog is created first and then handed to the click listener.
                        view.findViewById(R.id.buttonAction).setOnClickListener(new CloseDialogClickListener(alertDialog));
                        if (alertDialog.getWindow() != null) {
                            // A transparent ColorDrawable lets the inflated layout's own
                            // background show instead of the default frame.
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        alertDialog.show();
                    }
                } else if (activity.isAadhaar.equals("N")) {
                    // Search types "A", "R" and "M" all disable the search input and show the
                    // details section; any other searchType does neither.
                    if (!activity.searchType.equals("A")) {
                        if (activity.searchType.equals("R")) {
                            activity.searchInput.setEnabled(false);
                            activity.detailsLayout.setVisibility(View.VISIBLE);
                        } else if (activity.searchType.equals("M")) {
                            activity.searchInput.setEnabled(false);
                            activity.detailsLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        activity.searchInput.setEnabled(false);
                        activity.detailsLayout.setVisibility(View.VISIBLE);
                    }
                }

                // Runs for every isAdhar value, including after the redirect above. A missing key
                // or an unparsable dob throws and stops here, leaving the earlier fields already
                // set, and shows the failure in an alert.
                JSONObject personalInfo = renewalInfo.getJSONObject("data");
                // candidateName is both kept on the activity and shown in nameText below.
                activity.candidateName = personalInfo.getString("name").trim();
                String mobile = personalInfo.getString("mobNo").trim();
                String genderCode = personalInfo.getString("gender").trim();
                String maritalCode = personalInfo.getString("maritalStatus").trim();
                String fatherName = personalInfo.getString("fathername").trim();

                // The server sends yyyy-MM-dd and the form shows dd/MM/yyyy. SimpleDateFormat is
                // lenient by default, so an impossible day rolls into the next month instead of
                // throwing; only text that does not fit the pattern raises ParseException.
                SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = serverFormat.parse(personalInfo.getString("dob").trim());
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");
                String dobFormatted = displayFormat.format(date);

                String categoryCode = personalInfo.getString("category").trim();
                String handicapped = personalInfo.getString("disability").trim();
                // oldRegNo and regDate are only stored on the activity here; nothing in this
                // method puts them on screen.
                activity.oldRegNo = personalInfo.getString("oldRegno").trim();
                String oldLogin = personalInfo.getString("exchangeId").trim();
                String permanentAddr = personalInfo.getString("address").trim();
                String aadhaarRef = personalInfo.getString("adharRefNo").trim();
                String oldNameValue = personalInfo.getString("oldName").trim();
                activity.regDate = personalInfo.getString("regdate").trim();

                activity.nameText.setText(activity.candidateName);
                // The mobile field gets the caller's mobileNumber, not the server's mobNo read
                // above.
                activity.mobileText.setText(mobileNumber);

                // Any gender code other than "F" or "T" checks the male radio, so an empty code
                // still selects a button.
                CompoundButton genderButton = switch (genderCode) {
                    case "M" -> activity.maleRadio;
                    case "F" -> activity.femaleRadio;
                    case "T" -> activity.transgenderRadio;
                    default -> activity.maleRadio;
                };
                genderButton.setChecked(true);
                CompoundButton maritalButton;
                // Only "M" selects married; "U" and every other code select unmarried.
                switch (maritalCode) {
                    case "U":
                        maritalButton = activity.unmarriedRadio;
                        break;
                    case "M":
                        maritalButton = activity.marriedRadio;
                        break;
                    default:
                        maritalButton = activity.unmarriedRadio;
                        break;
                }
                maritalButton.setChecked(true);
                activity.fatherNameText.setText(fatherName);
                activity.dobText.setText(dobFormatted);

                // Category has no default: a code other than GN, OBC, SC or ST leaves every
                // category radio as it was.
                if (categoryCode.equals("GN")) {
                    activity.generalRadio.setChecked(true);
                } else if (categoryCode.equals("OBC")) {
                    activity.obcRadio.setChecked(true);
                } else if (categoryCode.equals("SC")) {
                    activity.scRadio.setChecked(true);
                } else if (categoryCode.equals("ST")) {
                    activity.stRadio.setChecked(true);
                }

                // disabilityLayout is shown only for "Y" and hidden only for "N"; any other value
                // leaves both the radio buttons and the layout unchanged.
                if (handicapped.equals("Y")) {
                    activity.disabilityYesRadio.setChecked(true);
                    activity.disabilityLayout.setVisibility(View.VISIBLE);
                } else if (handicapped.equals("N")) {
                    activity.disabilityNoRadio.setChecked(true);
                    activity.disabilityLayout.setVisibility(View.GONE);
                }
                activity.addressText.setText(permanentAddr);
                // The Aadhaar reference is put on screen only on the "Y" path, the same path that
                // redirects or shows the mismatch dialog.
                if (activity.isAadhaar.equals("Y")) {
                    activity.aadhaarText.setText(aadhaarRef);
                }
                // stLayout is only ever made visible here, based on the ST radio set above; this
                // method never hides it.
                if (activity.stRadio.isChecked()) {
                    activity.stLayout.setVisibility(View.VISIBLE);
                }
            } catch (JSONException | ParseException exception) {
                exception.printStackTrace();
                // Even with a null listener, pressing the positive button still closes this alert.
                new AlertDialog.Builder(activity).setTitle("सन्देश !").setMessage(exception.toString())
                        .setPositiveButton("OK", null).show();
            }
        } else {
            activity.progressDialog.dismiss();
            // On any non-200 status the search text is cleared and every section past search is
            // hidden, so the user starts over from the search step.
            activity.searchInput.setText("");
            activity.detailsLayout.setVisibility(View.GONE);
            activity.verifyLayout.setVisibility(View.GONE);
            activity.submitLayout.setVisibility(View.GONE);

            // If msg is missing, message stays null and the dialog's message view is set to null,
            // which a TextView shows as empty.
            String message = null;
            try {
                message = renewalInfo.getString("msg");
            } catch (JSONException exception) {
                exception.printStackTrace();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = android.support.v4.media.MediaUtils.inflateDialogView(LayoutInflater.from(activity), R.layout.layout_error_dialog, activity.findViewById(R.id.layoutDialogContainer), builder, false);

            ((TextView) view.findViewById(R.id.textTitle)).setText("असफल");
            ((TextView) view.findViewById(R.id.textMessage)).setText(message);
            ((Button) view.findViewById(R.id.buttonAction)).setText("बंद करें");
            ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

            AlertDialog alertDialog = builder.create();
            // As in the mismatch dialog, the listener needs the created dialog, so create() runs
            // before the listener is set.
            view.findViewById(R.id.buttonAction).setOnClickListener(new CloseDialogClickListener(alertDialog));
            if (alertDialog.getWindow() != null) {
                android.support.v4.media.MediaUtils.setWindowBackgroundColor(Color.TRANSPARENT, alertDialog.getWindow());
            }
            alertDialog.show();
        }
    }
}
