/*
 * Handles a failed qualification request. It dismisses the activity's progress dialog, then shows
 * a non-cancelable alert with the Volley error text whose only button dismisses it.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class QualificationErrorListener implements Response.ErrorListener {
    public final application_edit activity;

    public QualificationErrorListener(application_edit activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        // Back press and outside touches cannot close the alert, so only the button can.
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new QualificationErrorDismissListener());
        builder.show();
        error.printStackTrace();
    }
}
