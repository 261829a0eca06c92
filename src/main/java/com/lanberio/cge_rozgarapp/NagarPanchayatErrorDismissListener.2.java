package com.lanberio.cge_rozgarapp;

import android.content.DialogInterface;

/**
 * Only closes the alert. Nothing is retried or reloaded.
 */
public final class NagarPanchayatErrorDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
