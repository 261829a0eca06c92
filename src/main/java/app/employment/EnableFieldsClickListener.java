/*
 * Dialog button handler for RegistrationResponseHandler. It disables the Aadhaar number field and
 * the declaration box, hides the box and the send-OTP button, and shows the OTP entry layout, then
 * dismisses the dialog.
 */
package app.employment;

import android.app.AlertDialog;
import android.view.View;

public final class EnableFieldsClickListener implements View.OnClickListener {
    public final RegistrationResponseHandler handler;
    public final AlertDialog dialog;

    public EnableFieldsClickListener(RegistrationResponseHandler handler, AlertDialog alertDialog) {
        this.handler = handler;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.handler.activity.adhar_tv.setEnabled(false);
        this.handler.activity.btn_aadhar_otp.setVisibility(View.GONE);
        this.handler.activity.Aadhar_Otp_ll.setVisibility(View.VISIBLE);
        this.handler.activity.aadhaarDeclarationCheck.setEnabled(false);
        this.handler.activity.aadhaarDeclarationCheck.setVisibility(View.GONE);
        this.handler.activity.btn_aadhar_otp.setVisibility(View.GONE);
        this.dialog.dismiss();
    }
}
