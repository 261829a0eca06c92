/*
 * Handles a failed master-list call on the renewal form; both the category and qualification
 * requests take it as their error listener. It closes the progress dialog, shows the error text in
 * an alert with an inline dismiss button and prints the stack trace. Nothing else on the form
 * changes.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanberio.cge_rozgarapp.job_renewal_form;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network failure handler for the job renewal form. It hides the progress dialog and shows the
 * error text in an alert.
 */
public final class JobRenewalMasterErrorListener implements Response.ErrorListener {

    /**
     * Used both as the dialog's context and to reach the progress dialog.
     */
    public final job_renewal_form form;

    public JobRenewalMasterErrorListener(job_renewal_form form) {
        this.form = form;
    }

    @Override

    public final void onErrorResponse(VolleyError error) {
        form.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(form);
        builder.setTitle("सन्देश !");
        // Not cancelable, so only the button closes the alert.
        builder.setCancelable(false);
        // The message is the VolleyError's toString: its class name plus any detail message.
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
