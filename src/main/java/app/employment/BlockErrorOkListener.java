package app.employment;

import android.content.DialogInterface;

/**
 * OK handler for block list parse errors; it only dismisses.
 */
public final class BlockErrorOkListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
