/*
 * Handles a failed district-list request from the registration form by dismissing its progress
 * dialog, showing a non-cancelable alert with the error text, and printing the stack trace.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure of the registration form's district list: hides the progress dialog and shows the
 * error text.
 */
public final class DistrictErrorListener implements Response.ErrorListener {
    public final registration_form registrationForm;

    public DistrictErrorListener(registration_form registrationForm) {
        this.registrationForm = registrationForm;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The progress dialog is closed first so it does not stay open under the alert.
        registrationForm.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(registrationForm);
        builder.setTitle("सन्देश !");
        // Back presses and outside touches are ignored, so the alert closes only through its
        // positive button.
        builder.setCancelable(false);
        builder.setMessage(volleyError.toString());
        builder.setPositiveButton("ओके", new CloseDialogListener());
        builder.show();
        volleyError.printStackTrace();
    }
}
