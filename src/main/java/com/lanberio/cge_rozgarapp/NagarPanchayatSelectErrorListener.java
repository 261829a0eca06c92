/*
 * Error callback for NagarPanchayatSelectRequest. It dismisses the shared progress dialog first,
 * so the dialog does not stay over the alert, then shows an alert with the error text that the
 * user cannot cancel.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NagarPanchayatSelectErrorListener implements Response.ErrorListener {
    public final application_edit applicationEdit;
    public NagarPanchayatSelectErrorListener(application_edit applicationEdit){this.applicationEdit = applicationEdit;}
    @Override
    public void onErrorResponse(VolleyError error) {
        applicationEdit.progressDialog.dismiss();
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(applicationEdit);
        alertBuilder.setTitle("सन्देश !"); //add a title
        alertBuilder.setCancelable(false);
        alertBuilder.setMessage(error.toString());
        alertBuilder.setPositiveButton("ओके", new NagarPanchayatSelectErrorDismissListener());
        alertBuilder.show();
        // The stack trace is logged only after the alert is shown.
        error.printStackTrace();
    }
}
