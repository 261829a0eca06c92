package app.employment;

import android.content.DialogInterface;

/**
 * Closes the dialog whichever button was pressed, and does nothing else.
 */
public final class CloseDialogListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
