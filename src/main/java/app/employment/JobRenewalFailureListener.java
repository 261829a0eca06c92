/*
 * Volley error handler for the renewal form that dismisses the progress dialog and shows the error
 * text in an alert whose button uses CloseDialogListener. Unlike the renewal details error
 * handler, it leaves the form's sections as they are.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class JobRenewalFailureListener implements Response.ErrorListener {
    public final job_renewal_form activity;

    public JobRenewalFailureListener(job_renewal_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        // Not cancelable, so the alert stays until its button is pressed.
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new CloseDialogListener());
        builder.show();

        error.printStackTrace();
    }
}
