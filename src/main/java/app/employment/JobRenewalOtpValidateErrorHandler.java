/*
 * Runs when the OTP validation request fails before a JSON reply is handled. It closes the
 * progress dialog, then fills layout_error_dialog with a title, the error text, a close label and
 * an icon, and shows it in an AlertDialog with a transparent window. The close button's lambda
 * rewinds the form to Aadhaar number entry and then closes the dialog. This keeps that reset
 * inline, while JobRenewalOtpValidateHandler hands its reset to ResetFormClickListener.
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
import com.android.volley.VolleyError;
import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.job_renewal_form;

/**
 * Handles a failed Aadhaar OTP check of the renewal form with an error dialog whose close button
 * puts the form back to its starting state.
 */
public final class JobRenewalOtpValidateErrorHandler implements Response.ErrorListener {
    public final job_renewal_form activity;

    public JobRenewalOtpValidateErrorHandler(job_renewal_form activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError errorResponse) {
        activity.progressDialog.dismiss();

        AlertDialog.Builder errorBuilder = new AlertDialog.Builder(activity);

        // Must be inflated before anything is looked up in it; every later findViewById runs on
        // this view.
        View errorView = LayoutInflater.from(activity).inflate(R.layout.layout_error_dialog, activity.findViewById(R.id.layoutDialogContainer));
        // The dialog cannot be cancelled, so closing it always runs the reset below.
        errorBuilder.setCancelable(false);
        errorBuilder.setView(errorView);
        ((TextView) errorView.findViewById(R.id.textTitle)).setText("असफल");

        ((TextView) errorView.findViewById(R.id.textMessage)).setText(errorResponse.toString());
        Button buttonAction = errorView.findViewById(R.id.buttonAction);
        buttonAction.setText("बंद करें");

        ((ImageView) errorView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

        // create() comes before the click listener because the lambda captures this AlertDialog to
        // dismiss it.
        final AlertDialog alertDialog = errorBuilder.create();

        // Re-enables and empties the number field, unticks and re-enables consent, brings back the
        // upload button, and hides the form and success panels.
        errorView.findViewById(R.id.buttonAction).setOnClickListener(v -> {
            activity.numberInput.setEnabled(true);
            // otpLayout and successLayout are both hidden, so no step after number entry stays on
            // screen.
            activity.otpLayout.setVisibility(View.GONE);
            activity.successLayout.setVisibility(View.GONE);
            // Consent must be ticked again from scratch: the box is shown, unticked and enabled.
            activity.consentCheckBox.setVisibility(View.VISIBLE);
            activity.consentCheckBox.setChecked(false);
            activity.consentCheckBox.setEnabled(true);
            activity.aadhaarLayout.setVisibility(View.VISIBLE);

            // Both the number and the OTP entry are cleared, so a retry starts with empty input.
            activity.numberInput.setText("");
            activity.otpPinView.setText("");
            // The dialog is dismissed only after the reset has run.
            alertDialog.dismiss();
        });

        // getWindow() can be null before the dialog is shown. The transparent background lets the
        // custom layout's own shape show.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        alertDialog.show();

        errorResponse.printStackTrace();
    }
}
