/*
 * Volley error callback bound to one application_edit.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Reports a failed BlockMaster request in a dialog. setCancelable(false) blocks back and outside
 * taps, so only the OK button closes it.
 */
public final class ApplicationEditBlockErrorListener implements Response.ErrorListener {

    private final application_edit activity;

    public ApplicationEditBlockErrorListener(application_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Runs on any failure, so activity.progressDialog is dismissed here as well as on success.
        activity.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        // error.toString() is shown as it is: the exception's class name followed by any message.
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new OkClickListener());
        builder.show();
        // The stack trace is printed after the dialog is shown, so the user sees only the toString
        // text.
        error.printStackTrace();
    }

    /**
     * A static nested class, so it holds no reference to the activity; a new one is made for each
     * error dialog.
     */
    private static final class OkClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
