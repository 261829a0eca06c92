package app.employment;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses. which is ignored.
 */
public final class DialogDismissListener3 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
