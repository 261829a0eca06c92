package app.employment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes the dialog it was given, and does nothing else.
 */
public final class CloseDialogClickListener2 implements View.OnClickListener {
    public final AlertDialog dialog;

    public CloseDialogClickListener2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
