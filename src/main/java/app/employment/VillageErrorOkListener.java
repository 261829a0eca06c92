package app.employment;

import android.content.DialogInterface;

/**
 * OK handler for village list parse errors; it only dismisses.
 */
public final class VillageErrorOkListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
