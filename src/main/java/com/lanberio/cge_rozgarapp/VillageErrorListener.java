/*
 * Handles a failed village-master request by closing the form's progress dialog and showing a
 * non-cancellable alert with the error text and a single button that only closes the alert.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VillageErrorListener implements Response.ErrorListener {
    public final NewCandidateRenewalForm form;

    public VillageErrorListener(NewCandidateRenewalForm form) {
        this.form = form;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The progress dialog is closed first so it no longer covers the alert; the stack trace is
        // printed only after the alert is shown.
        this.form.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.form);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new VillageErrorOkListener());
        builder.show();
        error.printStackTrace();
    }
}
