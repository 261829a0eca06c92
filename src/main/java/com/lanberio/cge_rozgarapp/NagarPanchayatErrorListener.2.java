package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles network failures for the nagar panchayat list request.
 */
public final class NagarPanchayatErrorListener implements Response.ErrorListener {
    public final application_edit applicationEdit;
    public NagarPanchayatErrorListener(application_edit application_edit){this.applicationEdit = application_edit;}
    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress dialog is closed before the error alert is shown.
        applicationEdit.progressDialog.dismiss();
        AlertDialog.Builder build8 = new AlertDialog.Builder(applicationEdit);
        build8.setTitle("सन्देश !"); //add a title
        // The alert is not cancelable, so pressing OK is the only way out.
        build8.setCancelable(false);
        build8.setMessage(error.toString());
        build8.setPositiveButton("ओके", new NagarPanchayatErrorDismissListener());
        build8.show();
        error.printStackTrace();
    }
}
