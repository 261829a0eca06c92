package app.employment;

import android.content.DialogInterface;

/**
 * Button handler that only closes the dialog it belongs to.
 */
public final class DialogDismissListener4 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
