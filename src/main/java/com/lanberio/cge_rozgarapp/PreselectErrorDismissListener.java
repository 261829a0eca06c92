/*
 * Closes the dialog when its button is clicked. which is not consulted.
 */
package com.lanberio.cge_rozgarapp;

import android.content.DialogInterface;

public final class PreselectErrorDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
