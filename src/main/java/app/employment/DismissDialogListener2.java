package app.employment;

import android.content.DialogInterface;

/**
 * Closes the dialog only; which button was pressed is ignored.
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
