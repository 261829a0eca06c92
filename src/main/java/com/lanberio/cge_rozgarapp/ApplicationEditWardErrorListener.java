/*
 * Volley error callback bound to one application_edit. It hides that activity's progress dialog
 * and shows the VolleyError text in a dialog with a single ओके button.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class ApplicationEditWardErrorListener implements Response.ErrorListener {

    private final application_edit activity;

    public ApplicationEditWardErrorListener(application_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // activity.progressDialog is dismissed here as well as on the success path, because this runs on any
        // failure of the ward request.
        activity.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        // With cancel off, the OK button is the only way to close this dialog.
        builder.setCancelable(false);
        // error.toString() gives the exception's class name followed by any message.
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new PreselectErrorDismissListener());
        builder.show();
        // Printed after the dialog is shown; the trace goes only to the log.
        error.printStackTrace();
    }
}
