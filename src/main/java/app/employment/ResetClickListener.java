/*
 * Resets the number entry on the activity held by JobRenewalStatusListener: it clears the number,
 * unticks and re-enables the consent box and hides the send-OTP button, then dismisses the given
 * dialog.
 */
package app.employment;

import android.app.AlertDialog;
import android.view.View;

public final class ResetClickListener implements View.OnClickListener {

    public final JobRenewalStatusListener owner;
    public final AlertDialog dialog;

    public ResetClickListener(JobRenewalStatusListener owner, AlertDialog alertDialog) {
        this.owner = owner;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.owner.activity.numberInput.setText("");
        this.owner.activity.consentCheckBox.setChecked(false);
        this.owner.activity.consentCheckBox.setEnabled(true);
        this.owner.activity.sendOtpButton.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
