/*
 * Volley error listener that RegistrationStateRequest takes for failures. It closes the form's
 * progress dialog, shows the VolleyError text under a fixed title with an OK button handled by
 * CloseDialogListener, and logs the stack trace after the alert is shown.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error handler for registration requests: stops the progress dialog and shows the error text.
 */
public final class RegistrationStateErrorListener implements Response.ErrorListener {
    /**
     * Supplies the dialog context and the progressDialog to close.
     */
    public final registration_form activity;

    public RegistrationStateErrorListener(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        // Not cancelable, so the user must press the button to close it.
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new CloseDialogListener());
        builder.show();

        error.printStackTrace();
    }
}
