/*
 * Closes the dialog whose button was clicked, whichever button index arrives in which.
 */
package com.lanberio.cge_rozgarapp;

import android.content.DialogInterface;

public final class GenericErrorDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
