package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles network failures for the nagar panchayat select request.
 */
public final class NagarPanchayatSelectErrorListener implements Response.ErrorListener {
    public final application_edit applicationEdit;
    public NagarPanchayatSelectErrorListener(application_edit application_edit){this.applicationEdit = application_edit;}
    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress dialog is dismissed before the error alert appears.
        applicationEdit.progressDialog.dismiss();
        AlertDialog.Builder build2 = new AlertDialog.Builder(applicationEdit);
        build2.setTitle("सन्देश !"); //add a title
        // The alert is not cancelable, so the OK button is the only way to close it.
        build2.setCancelable(false);
        build2.setMessage(error.toString());
        build2.setPositiveButton("ओके", new NagarPanchayatSelectErrorDismissListener());
        build2.show();
        error.printStackTrace();
    }
}
