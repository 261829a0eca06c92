/*
 * Volley error callback for registration-form requests. It closes the progress dialog, shows a
 * non-cancelable alert with the error's toString text, then prints the stack trace.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanberio.cge_rozgarapp.registration_form;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class RegistrationErrorListener implements Response.ErrorListener {
    public final registration_form registrationForm;

    public RegistrationErrorListener(registration_form registrationForm) {
        this.registrationForm = registrationForm;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Closed first so the loading dialog is not left showing under the alert.
        registrationForm.progressDialog.dismiss();

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.registrationForm);
        alertBuilder.setTitle("सन्देश !");
        // The alert's positive button, which dismisses it, is the only way to close it.
        alertBuilder.setCancelable(false);
        alertBuilder.setMessage(error.toString());
        alertBuilder.setPositiveButton("ओके", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        alertBuilder.show();
        error.printStackTrace();
    }
}
