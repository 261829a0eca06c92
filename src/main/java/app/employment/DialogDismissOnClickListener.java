package app.employment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Keeps the dialog it dismisses. Attach this listener to any view that should close that dialog.
 */
public final class DialogDismissOnClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissOnClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
