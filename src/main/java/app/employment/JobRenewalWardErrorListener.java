/*
 * Volley error callback for the job renewal form: it closes the form's progress dialog, then shows
 * the error text in an alert with a single button that only dismisses it. The stack trace is
 * printed after the alert is shown, so logging never delays the dialog.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanberio.cge_rozgarapp.job_renewal_form;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network error handler for the job renewal form. It hides the progress dialog and shows the error
 * text in an alert.
 */
public final class JobRenewalWardErrorListener implements Response.ErrorListener {

    /**
     * The form is the alert's context and owns progressDialog, which must be non-null by the time
     * a request fails.
     */
    public final job_renewal_form form;

    public JobRenewalWardErrorListener(job_renewal_form form) {
        this.form = form;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Dismissed before the alert is built, so the progress spinner does not stay on screen
        // under the message.
        form.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(form);
        builder.setTitle("सन्देश !");
        // The alert is not cancelable, so back or an outside tap won't close it; only the button
        // does.
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
        error.printStackTrace();
    }
}
