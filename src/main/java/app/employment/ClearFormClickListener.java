/*
 * Click handler for a dialog button raised by RegistrationResponseHandler. It resets the Aadhaar
 * entry on that handler's screen by clearing the number, unchecking the declaration box and hiding
 * the OTP button, then closes the dialog.
 */
package app.employment;

import android.app.AlertDialog;
import android.view.View;

public final class ClearFormClickListener implements View.OnClickListener {
    public final RegistrationResponseHandler handler;
    public final AlertDialog dialog;

    public ClearFormClickListener(RegistrationResponseHandler handler, AlertDialog alertDialog) {
        this.handler = handler;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.handler.activity.adhar_tv.setText("");
        this.handler.activity.aadhaarDeclarationCheck.setChecked(false);
        this.handler.activity.btn_aadhar_otp.setVisibility(View.GONE);
        this.dialog.dismiss();
    }
}
