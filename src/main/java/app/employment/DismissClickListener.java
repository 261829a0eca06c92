package app.employment;

import android.content.DialogInterface;

/**
 * Stateless. Any dialog button given this listener just closes its dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
