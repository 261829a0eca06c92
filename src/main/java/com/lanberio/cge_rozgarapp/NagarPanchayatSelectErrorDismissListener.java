/*
 * Dismisses the alert that owns the clicked button, whatever value which holds.
 */
package com.lanberio.cge_rozgarapp;

import android.content.DialogInterface;

public final class NagarPanchayatSelectErrorDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
