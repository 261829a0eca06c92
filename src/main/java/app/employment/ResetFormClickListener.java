/*
 * Click handler for a dialog button opened from JobRenewalOtpValidateHandler; it reaches the
 * renewal screen's widgets through that handler's activity field.
 */
package app.employment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Returns the renewal form widgets to their starting state, then closes the dialog.
 */
public final class ResetFormClickListener implements View.OnClickListener {
    public final JobRenewalOtpValidateHandler owner;
    public final AlertDialog dialog;

    public ResetFormClickListener(JobRenewalOtpValidateHandler owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Re-enabling and clearing numberInput, hiding the OTP and success layouts, and showing an
     * unchecked, enabled consent box together with the Aadhaar layout return the screen to its
     * first step. The user then starts again from entering the number and giving consent.
     */
    @Override
    public final void onClick(View view) {
        owner.activity.numberInput.setEnabled(true);
        owner.activity.otpLayout.setVisibility(View.GONE);
        owner.activity.successLayout.setVisibility(View.GONE);
        owner.activity.consentCheckBox.setVisibility(View.VISIBLE);
        owner.activity.consentCheckBox.setChecked(false);
        owner.activity.consentCheckBox.setEnabled(true);
        owner.activity.aadhaarLayout.setVisibility(View.VISIBLE);
        owner.activity.numberInput.setText("");
        owner.activity.otpPinView.setText("");
        dialog.dismiss();
    }
}
