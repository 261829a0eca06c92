package app.employment;

import android.content.DialogInterface;

/**
 * OK handler that only dismisses its dialog.
 */
public final class RegistrationAlertOkListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
