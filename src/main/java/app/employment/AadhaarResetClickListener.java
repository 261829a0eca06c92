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
        owner.views.adhar_tv.setEnabled(true);
        owner.views.Aadhar_Otp_ll.setVisibility(View.GONE);
        owner.views.reg_form_ll.setVisibility(View.GONE);

        owner.views.aadhaarDeclarationCheck.setVisibility(View.VISIBLE);
        owner.views.aadhaarDeclarationCheck.setEnabled(true);
        // The declaration is cleared, so the user has to tick it again.
        owner.views.aadhaarDeclarationCheck.setChecked(false);

        owner.views.adhll.setVisibility(View.VISIBLE);

        // clear inputs
        owner.views.adhar_tv.setText("");
        owner.views.PinViewAadharOTP.setText("");

        // dismiss prompt
        dialog.dismiss();
    }
}
