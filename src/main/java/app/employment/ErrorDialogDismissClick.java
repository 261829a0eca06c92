package app.employment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener that only dismisses the dialog it was built with.
 */
public final class ErrorDialogDismissClick implements View.OnClickListener {

    public final AlertDialog dialog;

    public ErrorDialogDismissClick(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
