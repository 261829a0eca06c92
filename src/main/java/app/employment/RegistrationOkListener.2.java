package app.employment;

import android.content.DialogInterface;

/**
 * OK handler for registration error alerts; it only dismisses.
 */
public final class RegistrationOkListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
