/*
 * Handles a failed Volley call from the renewal form. It closes the form's progress dialog, shows
 * the error in a plain alert with a single button and prints the stack trace. No field or view on
 * the form is reset, so the user stays where they were.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanberio.cge_rozgarapp.job_renewal_form;

/**
 * Volley error handler for the job renewal form.
 */
public final class JobRenewalBlockErrorListener implements Response.ErrorListener {
    public final job_renewal_form activity;

    public JobRenewalBlockErrorListener(job_renewal_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The progress dialog is dismissed before the alert shows. The alert is not cancelable and
        // closes only through OK.
        activity.progressDialog.dismiss();

        var builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        // The text is the Throwable's toString: the error class name plus any detail message, not
        // a parsed server reply.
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
