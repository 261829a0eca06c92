/*
 * Volley error callback for the registration form's disability type request. It closes
 * progressDialog, shows the error text in a non-cancelable alert whose only button dismisses it,
 * and then prints the stack trace.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanberio.cge_rozgarapp.registration_form;

/**
 * Volley error handler for the registration form's handicap request.
 */
public final class RegistrationHandicapErrorListener implements Response.ErrorListener {
    /**
     * The registration form serves as the alert's context and owns the progressDialog that is
     * closed here.
     */
    public final registration_form activity;

    public RegistrationHandicapErrorListener(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The spinner stops first, and then the error text shows in a dialog that is not
        // cancelable, so only the OK button closes it.
        activity.progressDialog.dismiss();

        var builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
        // Printed after show, so the trace is written without waiting for the user to close the
        // alert.
        error.printStackTrace();
    }
}
