package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import k1.o_2;
import k1.r_2;

/**
 * Reports a failed minority request. It removes the progress dialog, then shows error.toString()
 * in a dialog.
 */
public final class MinorityErrorListener implements o_2.a_2 {
    public final NewCandidateRenewalForm renewalForm;

    public MinorityErrorListener(NewCandidateRenewalForm renewalForm) {
        this.renewalForm = renewalForm;
    }

    @Override
    public void a(r_2 error) {

        renewalForm.progressDialog.dismiss();
        AlertDialog.Builder builder=new AlertDialog.Builder(renewalForm);
        builder.setTitle("सन्देश !");
        // The dialog is not cancelable, so only its button closes it.
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके",new MinorityErrorDismissListener());
        builder.show();
        error.printStackTrace();
    }
}
