package app.employment;

import android.content.DialogInterface;

/**
 * OK-button handler that only closes the dialog it belongs to.
 */
public final class MessageDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
