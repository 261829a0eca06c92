package app.employment;

import android.content.DialogInterface;

public final class JobRenewalDismissListener implements DialogInterface.OnClickListener {

    public JobRenewalDismissListener() {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        // Closes whichever dialog was clicked. The button index is ignored.
        dialogInterface.dismiss();
    }
}
