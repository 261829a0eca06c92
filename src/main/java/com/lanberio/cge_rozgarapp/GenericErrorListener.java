package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * This listener is not bound to one list. It closes the progress dialog and shows the Volley
 * error.
 */
public final class GenericErrorListener implements Response.ErrorListener {
    public final application_edit applicationEdit;
    public GenericErrorListener(application_edit application_edit){this.applicationEdit = application_edit;}
    @Override
    public void onErrorResponse(VolleyError error) {
        applicationEdit.progressDialog.dismiss();
        AlertDialog.Builder build = new AlertDialog.Builder(applicationEdit);
        build.setTitle("सन्देश !"); //add a title
        // Back and outside taps are ignored, leaving OK as the only way out.
        build.setCancelable(false);
        build.setMessage(error.toString());
        build.setPositiveButton("ओके", new GenericErrorDismissListener());
        build.show();
        error.printStackTrace();
    }
}
