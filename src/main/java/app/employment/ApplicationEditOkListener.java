package app.employment;

import android.content.DialogInterface;

/**
 * OK button handler that only dismisses the dialog; the button index is ignored.
 */
public final class ApplicationEditOkListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
