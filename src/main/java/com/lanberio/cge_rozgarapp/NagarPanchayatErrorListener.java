/*
 * Handles a failed NagarPanchayatRequest: it closes the form's progress dialog, then shows the
 * error text in an alert. The alert cannot be cancelled with back or an outside tap, so it closes
 * only through its button. The stack trace is printed after the alert is shown.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NagarPanchayatErrorListener implements Response.ErrorListener {
    public final NewCandidateRenewalForm form;

    public NagarPanchayatErrorListener(NewCandidateRenewalForm form) {
        this.form = form;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        form.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(form);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        builder.setMessage(volleyError.toString());
        builder.setPositiveButton("ओके", new NagarPanchayatErrorDismissListener());
        builder.show();
        volleyError.printStackTrace();
    }
}
