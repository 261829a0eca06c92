package app.employment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Returns the renewal form widgets to their starting state, then closes the dialog.
 * ResetFormOnClickListener runs the same steps.
 */
public final class ResetFormClickListener implements View.OnClickListener {
    public final JobRenewalResponseHandler2 owner;
    public final AlertDialog dialog;

    public ResetFormClickListener(JobRenewalResponseHandler2 owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.imageLayout.setEnabled(true);
        owner.activity.subjectSpinner.setVisibility(View.GONE);
        owner.activity.stateSpinner.setVisibility(View.GONE);
        owner.activity.wardSpinner.setVisibility(View.VISIBLE);
        owner.activity.wardSpinner.setChecked(false);
        owner.activity.wardSpinner.setEnabled(true);
        owner.activity.clickPhotoButton.setVisibility(View.VISIBLE);
        // Text is cleared after the fields are re-enabled, leaving them empty and editable.
        owner.activity.imageLayout.setText("");
        owner.activity.districtSpinner.setText("");
        dialog.dismiss();
    }
}
