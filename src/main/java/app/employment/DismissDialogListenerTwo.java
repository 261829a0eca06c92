package app.employment;

import android.content.DialogInterface;

public final class DismissDialogListenerTwo implements DialogInterface.OnClickListener {

    public DismissDialogListenerTwo() {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        // Closes whichever dialog was clicked. The button index is ignored.
        dialogInterface.dismiss();
    }
}
