package app.employment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dialog button that shows the OTP submit control, clears two text fields, and hides the Aadhaar
 * OTP section and the form sections.
 */
public final class ResetFormButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final AdharOtpResponseListener owner;

    public ResetFormButtonListener(AdharOtpResponseListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.btn_aadhar_otp.setVisibility(View.VISIBLE);
        owner.activity.aadhaarDeclarationCheck.setChecked(false);
        owner.activity.adhar_tv.setText("");
        owner.activity.PinViewAadharOTP.setText("");
        owner.activity.Aadhar_Otp_ll.setVisibility(View.GONE);
        owner.activity.reg_form_ll.setVisibility(View.GONE);
        owner.activity.reg_form_llA.setVisibility(View.GONE);
        // Dismissed last, after every form change above has been applied.
        dialog.dismiss();
    }
}
