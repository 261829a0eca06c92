package app.employment;

import android.content.DialogInterface;

/**
 * Stateless. Its only effect is closing the dialog whose button was pressed.
 */
public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
