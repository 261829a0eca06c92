/*
 * Volley error callback on the registration form. It closes progressDialog, shows the error's text
 * in a non-cancelable alert whose OK button uses CloseDialogListener, and prints the stack trace
 * after the alert is shown.
 */
package app.employment;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanberio.cge_rozgarapp.registration_form;

/**
 * Handles a failed registration request. The progress dialog is hidden first so it does not sit
 * under the message.
 */
public final class RegistrationNagarPanchayatErrorHandler implements Response.ErrorListener {
    /**
     * Host form that supplies both the alert's context and the progressDialog closed below.
     */
    public final registration_form activity;

    public RegistrationNagarPanchayatErrorHandler(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError errorResponse) {
        activity.progressDialog.dismiss();

        AlertDialog.Builder errorBuilder = new AlertDialog.Builder(activity);
        errorBuilder.setTitle("सन्देश !");
        // Only the OK button closes this message.
        errorBuilder.setCancelable(false);
        // Shows the VolleyError's toString, which is its class name plus any detail.
        errorBuilder.setMessage(errorResponse.toString());
        errorBuilder.setPositiveButton("ओके", new CloseDialogListener());
        errorBuilder.show();
        // Printed after show, so logging never delays the alert.
        errorResponse.printStackTrace();
    }
}
