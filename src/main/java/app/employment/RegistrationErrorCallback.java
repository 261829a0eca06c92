/*
 * Handles a failed Volley request from the registration form by closing its progress dialog,
 * showing a non-cancelable alert with the error text and one button, and printing the stack trace.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RegistrationErrorCallback implements Response.ErrorListener {

    public final registration_form form;

    public RegistrationErrorCallback(registration_form form) {
        this.form = form;
    }

    @Override
    public void onErrorResponse(VolleyError responseError) {
        // The progress dialog is closed first so it does not stay on screen behind the alert.
        form.progressDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(form);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        builder.setMessage(responseError.toString());
        builder.setPositiveButton("ओके", new CloseDialogListener());
        builder.show();

        responseError.printStackTrace();
    }
}
