/*
 * Closes the qualification error alert when its button is pressed and does nothing else.
 */
package com.lanberio.cge_rozgarapp;

import android.content.DialogInterface;

public final class QualificationErrorDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
