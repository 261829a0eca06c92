/*
 * Handles a failed StateMasterRequest: it closes the form's progress dialog and shows the error
 * text in a non-cancellable alert that closes only through its button. The stack trace is printed
 * once the alert is up.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StateErrorListener implements Response.ErrorListener {
    final public NewCandidateRenewalForm form;

    public StateErrorListener(NewCandidateRenewalForm form) {
        this.form = form;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        form.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(form);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        builder.setMessage(volleyError.toString());
        builder.setPositiveButton("ओके", new StateErrorDismissListener());
        builder.show();
        volleyError.printStackTrace();
    }
}
