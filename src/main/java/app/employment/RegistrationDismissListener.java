package app.employment;

import android.content.DialogInterface;

/**
 * OK-button handler that only dismisses; the button index is ignored.
 */
public final class RegistrationDismissListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
