/*
 * Handles a failed WardRequest: it closes the form's progress dialog and shows the error text in a
 * non-cancellable alert. That alert closes only through its button, and the stack trace is printed
 * afterwards.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class WardErrorListener implements Response.ErrorListener {
    final public NewCandidateRenewalForm form;

    public WardErrorListener(final NewCandidateRenewalForm form) {
        this.form = form;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        form.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(form);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        builder.setMessage(volleyError.toString());
        builder.setPositiveButton("ओके", new WardErrorDismissListener());
        builder.show();
        volleyError.printStackTrace();
    }
}
