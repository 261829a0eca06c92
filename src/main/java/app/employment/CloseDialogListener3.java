package app.employment;

import android.content.DialogInterface;

/**
 * Closes the dialog on a button press and changes no other state.
 */
public final class CloseDialogListener3 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
