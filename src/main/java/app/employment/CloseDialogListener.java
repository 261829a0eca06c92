/*
 * Positive-button handler that only dismisses the dialog it is attached to, as in the registration
 * error dialog.
 */
package app.employment;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
