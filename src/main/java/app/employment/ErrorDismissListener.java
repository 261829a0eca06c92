package app.employment;

import android.content.DialogInterface;

/**
 * Stateless. Pressing a button with this listener only dismisses the dialog that owns it.
 */
public final class ErrorDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
