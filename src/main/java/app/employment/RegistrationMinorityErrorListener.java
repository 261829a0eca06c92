/*
 * Volley error callback for the registration form's minority request. It closes progressDialog,
 * shows the error's text in a non-cancelable alert with one button that dismisses it, and prints
 * the stack trace last.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanberio.cge_rozgarapp.registration_form;

/**
 * Volley error handler for the registration form's minority master request.
 */
public final class RegistrationMinorityErrorListener implements Response.ErrorListener {
    /**
     * Host activity, used as the alert's context; its progressDialog must be non-null when an
     * error arrives.
     */
    public final registration_form activity;

    public RegistrationMinorityErrorListener(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The progress dialog closes before the alert. The alert is not cancelable, so it closes
        // only through OK.
        activity.progressDialog.dismiss();

        var builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        // The message is the error's toString, so the text shown depends on the VolleyError
        // subclass and on any detail it carries.
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
        error.printStackTrace();
    }
}
