/*
 * Handles a failed SubCategoryRequest: it closes the form's progress dialog and then shows the
 * error text in a non-cancellable alert. The alert can be closed only through its button, and the
 * stack trace is printed after it appears.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SubCategoryErrorListener implements Response.ErrorListener {
    final public NewCandidateRenewalForm form;

    public SubCategoryErrorListener(final NewCandidateRenewalForm form) {
        this.form = form;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        form.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(form);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        builder.setMessage(volleyError.toString());
        builder.setPositiveButton("ओके", new SubCategoryErrorDismissListener());
        builder.show();
        volleyError.printStackTrace();
    }
}
