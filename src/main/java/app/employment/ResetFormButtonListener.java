package app.employment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dialog button that shows the OTP submit control, clears two text fields, and hides the Aadhaar
 * input and the form sections.
 */
public final class ResetFormButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final OtpResponseListener owner;

    public ResetFormButtonListener(OtpResponseListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.aadhaarOtpSubmit.setVisibility(View.VISIBLE);
        owner.activity.photoView.setChecked(false);
        owner.activity.nextButton.setText("");
        owner.activity.registrationPartB.setText("");
        owner.activity.aadhaarInput.setVisibility(View.GONE);
        owner.activity.registrationFormLayout.setVisibility(View.GONE);
        owner.activity.registrationPartA.setVisibility(View.GONE);
        // Dismissed last, after every form change above has been applied.
        dialog.dismiss();
    }
}
