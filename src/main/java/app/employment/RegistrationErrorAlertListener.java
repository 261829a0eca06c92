/*
 * Handles a failed Volley request from registration_form. It dismisses the progress dialog, shows
 * a non-cancelable alert carrying the VolleyError text and an OK button bound to
 * CloseDialogListener, then prints the stack trace.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RegistrationErrorAlertListener implements Response.ErrorListener {
    public final registration_form activity;

    public RegistrationErrorAlertListener(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError errorResponse) {
        this.activity.progressDialog.dismiss();
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.activity);
        alertBuilder.setTitle("सन्देश !");
        // Not cancelable, so the alert closes only through its button.
        alertBuilder.setCancelable(false);
        alertBuilder.setMessage(errorResponse.toString());
        alertBuilder.setPositiveButton("ओके", new CloseDialogListener());
        alertBuilder.show();
        errorResponse.printStackTrace();
    }
}
