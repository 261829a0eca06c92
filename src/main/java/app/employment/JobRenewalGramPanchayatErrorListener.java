/*
 * Shows a failed gram panchayat call on the renewal form. It closes the progress dialog, shows the
 * error text in an alert with an OK button backed by CloseDialogListener, and prints the stack
 * trace. The form's fields are left as they were.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Error listener for the job renewal form.
 */
public final class JobRenewalGramPanchayatErrorListener implements Response.ErrorListener {
    /**
     * Used both as the dialog's context and to reach the progress dialog.
     */
    public final job_renewal_form activity;

    public JobRenewalGramPanchayatErrorListener(job_renewal_form activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // The progress dialog is closed before the message dialog is shown.
        activity.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        // The dialog cannot be cancelled, so only the OK button closes it.
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new CloseDialogListener());
        builder.show();
        error.printStackTrace();
    }
}
