package com.lanberio.cge_rozgarapp;

import android.content.DialogInterface;

/**
 * Only closes the alert. Nothing is retried.
 */
public final class BlockErrorDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
