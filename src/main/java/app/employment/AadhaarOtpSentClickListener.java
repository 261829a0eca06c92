/*
 * Reaches the renewal form's views through owner.activity and changes them from Aadhaar number
 * entry to OTP entry, then closes the dialog passed in at construction.
 */
package app.employment;

import android.app.AlertDialog;
import android.view.View;

/**
 * OK button of the "OTP sent" dialog on the renewal form: locks the Aadhaar number and the
 * declaration, hides the send button and opens the OTP entry.
 */
public final class AadhaarOtpSentClickListener implements View.OnClickListener {
    public final JobRenewalStatusListener owner;
    public final AlertDialog dialog;

    public AadhaarOtpSentClickListener(JobRenewalStatusListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.numberInput.setEnabled(false);
        owner.activity.sendOtpButton.setVisibility(View.GONE);
        owner.activity.otpLayout.setVisibility(View.VISIBLE);
        owner.activity.consentCheckBox.setEnabled(false);
        owner.activity.consentCheckBox.setVisibility(View.GONE);
        // The dialog is dismissed last, so the form is already in its OTP state when the dialog
        // disappears.
        dialog.dismiss();
    }
}
