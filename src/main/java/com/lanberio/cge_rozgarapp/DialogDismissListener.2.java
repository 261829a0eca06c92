package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.view.View;

/**
 * View click handler that closes the AlertDialog passed to the constructor.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog) {
        dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
