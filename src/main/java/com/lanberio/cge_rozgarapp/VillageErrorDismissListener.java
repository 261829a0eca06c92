/*
 * Button handler that only dismisses the dialog it belongs to.
 */
package com.lanberio.cge_rozgarapp;

import android.content.DialogInterface;

public final class VillageErrorDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
