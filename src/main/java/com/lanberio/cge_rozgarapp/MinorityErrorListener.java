/*
 * Error callback for MinorityListRequest. It closes the renewal form's progress dialog, then shows
 * the Volley error's text in a non-cancelable alert whose single button dismisses it. The stack
 * trace is logged after the alert is shown.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MinorityErrorListener implements Response.ErrorListener {
    public final NewCandidateRenewalForm renewalForm;

    public MinorityErrorListener(NewCandidateRenewalForm renewalForm) {
        this.renewalForm = renewalForm;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        renewalForm.progressDialog.dismiss();
        AlertDialog.Builder builder=new AlertDialog.Builder(renewalForm);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके",new MinorityErrorDismissListener());
        builder.show();
        error.printStackTrace();
    }
}
