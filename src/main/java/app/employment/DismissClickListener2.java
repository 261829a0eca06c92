package app.employment;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses the dialog. which is ignored.
 */
public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
