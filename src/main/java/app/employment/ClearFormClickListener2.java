package app.employment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Same steps as ClearFormOnClickListener: clears the input and resets the declaration, then closes
 * the dialog.
 */
public final class ClearFormClickListener2 implements View.OnClickListener {
    public final RegistrationResponseHandler owner;
    public final AlertDialog dialog;

    public ClearFormClickListener2(RegistrationResponseHandler owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.adhar_tv.setText("");
        owner.activity.aadhaarDeclarationCheck.setChecked(false);
        // Re-enabled so the declaration can be checked again after it is cleared.
        owner.activity.aadhaarDeclarationCheck.setEnabled(true);
        owner.activity.btn_aadhar_otp.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
