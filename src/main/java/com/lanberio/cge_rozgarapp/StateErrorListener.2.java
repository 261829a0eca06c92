package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles network failures for the state request.
 */
public final class StateErrorListener implements Response.ErrorListener {
    public final application_edit applicationEdit;
    public StateErrorListener(application_edit application_edit){this.applicationEdit = application_edit;}
    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress dialog is closed first, so the alert never shares the screen with it.
        applicationEdit.progressDialog.dismiss();
        AlertDialog.Builder build33 = new AlertDialog.Builder(applicationEdit);
        build33.setTitle("सन्देश !"); //add a title
        // Back and outside taps are ignored, so the user must press OK.
        build33.setCancelable(false);
        build33.setMessage(error.toString());
        build33.setPositiveButton("ओके", new StateErrorDismissListener());
        build33.show();
        error.printStackTrace();
    }
}
