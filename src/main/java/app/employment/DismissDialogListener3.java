package app.employment;

import android.content.DialogInterface;

/**
 * Button handler that only dismisses the dialog; the button index is ignored.
 */
public final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
