/*
 * Button handler that only closes the dialog it belongs to and ignores the button id; shared by
 * the district error alerts.
 */
package com.lanberio.cge_rozgarapp;

import android.content.DialogInterface;

public final class DistrictErrorOkListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
