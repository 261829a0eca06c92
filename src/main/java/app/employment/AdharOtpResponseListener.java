/*
 * Runs when the Aadhaar OTP check returns. It reads statusCode to decide between two views of the
 * same registration_form. The error path builds a custom dialog and passes the created dialog to
 * AadhaarResetClickListener, so that button can reset the form and then dismiss it.
 */
package app.employment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.registration_form;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the Aadhaar OTP validation reply. Status "200" swaps the Aadhaar step for the personal
 * details; any other status, or a reply that cannot be read, shows an error dialog whose button
 * returns the Aadhaar step to its start (AadhaarResetClickListener).
 */
public final class AdharOtpResponseListener implements Response.Listener<JSONObject> {
    public final registration_form activity;

    public AdharOtpResponseListener(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The progress dialog is dismissed before anything else, so it closes on success, on
        // failure and on a parse error alike.
        activity.progressDialog.dismiss();
        String message;
        try {
            // If statusCode is missing, getString throws and the catch turns the exception text
            // into the message. For example, statusCode "200" shows the form section and returns
            // without any dialog.
            if (response.getString("statusCode").equals("200")) {
                activity.Aadhar_Otp_ll.setVisibility(View.GONE);
                activity.adhll.setVisibility(View.GONE);
                activity.reg_form_ll.setVisibility(View.VISIBLE);
                return;
            }
            // optString returns an empty string when msg is absent, so the dialog then shows an
            // empty message.
            message = response.optString("msg");
        } catch (JSONException exception) {
            exception.printStackTrace();
            message = exception.toString();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_error_dialog, activity.findViewById(R.id.layoutDialogContainer));
        // Not cancelable, so leaving the dialog always goes through the reset.
        builder.setCancelable(false);
        builder.setView(dialogView);
        ((TextView) dialogView.findViewById(R.id.textTitle)).setText("असफल");
        ((TextView) dialogView.findViewById(R.id.textMessage)).setText(message);
        Button closeButton = dialogView.findViewById(R.id.buttonAction);
        closeButton.setText("बंद करें");
        ((ImageView) dialogView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);
        AlertDialog errorDialog = builder.create();
        // The listener is created after builder.create(), because it needs the dialog object it
        // will dismiss.
        closeButton.setOnClickListener(new AadhaarResetClickListener(this, errorDialog));
        // getWindow() can return null, hence the check. The transparent drawable leaves only the
        // inflated layout's own background visible.
        if (errorDialog.getWindow() != null) {
            errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        errorDialog.show();
    }
}
