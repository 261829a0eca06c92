package app.employment;

import android.app.AlertDialog;
import android.view.View;

/**
 * View click handler that only dismisses the dialog passed to the constructor.
 */
public final class DismissClickListener3 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener3(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
