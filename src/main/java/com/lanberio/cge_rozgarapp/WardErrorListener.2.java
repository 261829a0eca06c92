package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles network failures for the ward request.
 */
public final class WardErrorListener implements Response.ErrorListener {
    public final application_edit applicationEdit;
    public WardErrorListener(application_edit application_edit){this.applicationEdit = application_edit;}
    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress dialog is closed before the alert is shown.
        applicationEdit.progressDialog.dismiss();
        AlertDialog.Builder build40 = new AlertDialog.Builder(applicationEdit);
        build40.setTitle("सन्देश !"); //add a title
        // The alert is not cancelable, so the user must press OK.
        build40.setCancelable(false);
        build40.setMessage(error.toString());
        build40.setPositiveButton("ओके", new WardErrorDismissListener());
        build40.show();
        error.printStackTrace();
    }
}
