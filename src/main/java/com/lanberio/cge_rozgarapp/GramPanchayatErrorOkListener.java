/*
 * Button handler that only closes the dialog it belongs to and ignores the button id; shared by
 * the panchayat error alerts.
 */
package com.lanberio.cge_rozgarapp;

import android.content.DialogInterface;

public final class GramPanchayatErrorOkListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
