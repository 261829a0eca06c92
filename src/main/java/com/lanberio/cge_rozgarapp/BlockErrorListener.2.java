package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles network failures for the block request.
 */
public final class BlockErrorListener implements Response.ErrorListener {
    public final application_edit applicationEdit;
    public BlockErrorListener(application_edit application_edit){this.applicationEdit = application_edit;}
    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress dialog is closed before the alert is shown.
        applicationEdit.progressDialog.dismiss();
        AlertDialog.Builder build37 = new AlertDialog.Builder(applicationEdit);
        build37.setTitle("सन्देश !"); //add a title
        // The alert is not cancelable, so the OK button is the only way to close it.
        build37.setCancelable(false);
        build37.setMessage(error.toString());
        build37.setPositiveButton("ओके", new BlockErrorDismissListener());
        build37.show();
        error.printStackTrace();
    }
}
