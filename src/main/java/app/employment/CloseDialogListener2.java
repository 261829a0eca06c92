package app.employment;

import android.content.DialogInterface;

/**
 * Button handler that only dismisses the dialog; which button was pressed is ignored.
 */
public final class CloseDialogListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
