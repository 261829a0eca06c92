package app.employment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Returns the renewal form widgets to their starting state, then closes the dialog.
 * ResetFormClickListener runs the same steps.
 */
public final class ResetFormOnClickListener implements View.OnClickListener {
    public final JobRenewalResponseHandler2 owner;
    public final AlertDialog dialog;

    public ResetFormOnClickListener(JobRenewalResponseHandler2 owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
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
        // Dismissed last, after every widget has been reset.
        dialog.dismiss();
    }
}
