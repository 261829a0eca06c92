package app.employment;

import android.content.DialogInterface;

/**
 * Closes the dialog whichever button was pressed; `which` is ignored.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
