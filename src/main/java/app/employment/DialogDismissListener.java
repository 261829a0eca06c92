package app.employment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Holds the dialog it closes. Any view given this listener dismisses that dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
