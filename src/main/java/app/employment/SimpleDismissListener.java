package app.employment;

import android.content.DialogInterface;

/**
 * Button handler whose only job is closing the dialog it was attached to.
 */
public final class SimpleDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
