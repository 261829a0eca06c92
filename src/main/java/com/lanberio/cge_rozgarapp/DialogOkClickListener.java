/*
 * Dismisses the AlertDialog given to its constructor when the view it is set on is clicked, so
 * each instance is tied to one dialog.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.view.View;

public final class DialogOkClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public DialogOkClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
