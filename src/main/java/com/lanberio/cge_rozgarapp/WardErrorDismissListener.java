/*
 * Closes the dialog whose button was pressed; it is the button action on ward-list error alerts.
 */
package com.lanberio.cge_rozgarapp;

import android.content.DialogInterface;

public final class WardErrorDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
