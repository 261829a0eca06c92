/*
 * Dismisses the alert built by ErrorResponseListener when its one button is pressed.
 */
package com.lanberio.cge_rozgarapp;

import android.content.DialogInterface;

public final class ErrorDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
