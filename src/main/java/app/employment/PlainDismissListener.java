package app.employment;

import android.content.DialogInterface;

/**
 * Positive-button handler that just closes its own dialog.
 */
public final class PlainDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
