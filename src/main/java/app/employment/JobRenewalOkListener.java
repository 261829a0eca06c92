package app.employment;

import android.content.DialogInterface;

/**
 * OK handler for job renewal error alerts; it only dismisses.
 */
public final class JobRenewalOkListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
