/*
 * Closes the dialog whose button was pressed; it is the button action on urban-body list error
 * alerts.
 */
package com.lanberio.cge_rozgarapp;

import android.content.DialogInterface;

public final class NagarPanchayatErrorDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
