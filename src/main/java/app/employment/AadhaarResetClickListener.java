/*
 * AdharOtpResponseListener attaches this listener to its non-cancelable error dialog, so this
 * button is the only way to leave that dialog. It writes straight into the registration form's
 * fields through owner.activity and finally closes the dialog it was given.
 */
package app.employment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Returns the Aadhaar step to its start: the number is editable again, the OTP and registration
 * sections are hidden, then the prompt closes.
 */
public final class AadhaarResetClickListener implements View.OnClickListener {

    public final AdharOtpResponseListener owner;

    public final AlertDialog dialog;

    public AadhaarResetClickListener(AdharOtpResponseListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override

    public final void onClick(View v) {
        owner.activity.adhar_tv.setEnabled(true);
        owner.activity.Aadhar_Otp_ll.setVisibility(View.GONE);
        owner.activity.reg_form_ll.setVisibility(View.GONE);

        owner.activity.aadhaarDeclarationCheck.setVisibility(View.VISIBLE);
        owner.activity.aadhaarDeclarationCheck.setEnabled(true);
        // The declaration is cleared, so the user has to tick it again.
        owner.activity.aadhaarDeclarationCheck.setChecked(false);

        owner.activity.adhll.setVisibility(View.VISIBLE);

        // clear inputs
        owner.activity.adhar_tv.setText("");
        // The OTP box is emptied as well, so the next attempt starts with no code in it.
        owner.activity.PinViewAadharOTP.setText("");

        // dismiss prompt
        dialog.dismiss();
    }
}
