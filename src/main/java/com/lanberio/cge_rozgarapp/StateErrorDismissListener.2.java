package com.lanberio.cge_rozgarapp;

import android.content.DialogInterface;

/**
 * Only closes the alert. No retry or other action follows.
 */
public final class StateErrorDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
