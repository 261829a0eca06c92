package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

/**
 * Shows a failed handicap-type request to the user in a modal alert.
 */
public final class HandicapErrorListener implements k1.o_2.a_2 {
    public final NewCandidateRenewalForm form;

    public HandicapErrorListener(NewCandidateRenewalForm form) {
        this.form = form;
    }

    @Override
    public final void a(k1.r_2 error) {
        // The progress dialog is closed first so it does not stay up under the alert.
        this.form.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.form);
        builder.setTitle("सन्देश !");
        // Back and outside taps do nothing, so only the OK button closes the alert.
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new BlockErrorDismissListener());
        builder.show();
        error.printStackTrace();
    }
}
