/*
 * Handles a failed request from the edit screen. It first hides the screen's progress dialog, then
 * shows an alert with the error text.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GenericErrorListener implements Response.ErrorListener {
    public final application_edit applicationEdit;
    public GenericErrorListener(application_edit applicationEdit){this.applicationEdit = applicationEdit;}
    @Override
    public void onErrorResponse(VolleyError error) {
        applicationEdit.progressDialog.dismiss();
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(applicationEdit);
        alertBuilder.setTitle("सन्देश !"); //add a title
        // Back presses and outside taps do nothing, so this alert closes only through its button.
        alertBuilder.setCancelable(false);
        alertBuilder.setMessage(error.toString());
        alertBuilder.setPositiveButton("ओके", new GenericErrorDismissListener());
        alertBuilder.show();
        error.printStackTrace();
    }
}
