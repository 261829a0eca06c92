/*
 * Volley error listener for the registration form: it closes the progress dialog, shows the
 * VolleyError text under a fixed title with an OK button handled by CloseDialogListener, and logs
 * the stack trace once the alert is on screen.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RegistrationStatusErrorListener implements Response.ErrorListener {

    /**
     * Activity that is the alert's context and owns the progress dialog.
     */
    public final registration_form registrationForm;


    public RegistrationStatusErrorListener(registration_form registrationForm) {
        this.registrationForm = registrationForm;
    }

    /**
     * The progress dialog is dismissed before the alert opens. The alert cannot be cancelled, so
     * only the button closes it.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        registrationForm.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(registrationForm);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        // The message is the error's toString text.
        builder.setMessage(volleyError.toString());
        builder.setPositiveButton("ओके", new CloseDialogListener());
        builder.show();
        volleyError.printStackTrace();
    }
}
