package app.employment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Clears aadhaarInput and unchecks the declaration so both can be entered again. It also hides the
 * OTP button, then closes the dialog.
 */
public final class ClearFormOnClickListener implements View.OnClickListener {
    public final RegistrationResponseHandler owner;
    public final AlertDialog dialog;

    public ClearFormOnClickListener(RegistrationResponseHandler owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.adhar_tv.setText("");
        owner.activity.aadhaarDeclarationCheck.setChecked(false);
        owner.activity.aadhaarDeclarationCheck.setEnabled(true);
        owner.activity.btn_aadhar_otp.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
