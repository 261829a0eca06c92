package com.lanberio.cge_rozgarapp;

import android.content.DialogInterface;

/**
 * Positive-button handler for the minority error dialog; it only closes the dialog.
 */
public final class MinorityErrorDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
