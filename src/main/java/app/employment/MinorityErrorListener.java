/*
 * Volley error callback for minority-list requests on the job renewal form. It closes the progress
 * dialog, shows a non-cancelable alert with the error's toString text, then prints the stack
 * trace.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class MinorityErrorListener implements Response.ErrorListener {
    public final job_renewal_form jobRenewalForm;

    public MinorityErrorListener(job_renewal_form jobRenewalForm) {
        this.jobRenewalForm = jobRenewalForm;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Closed first so the loading dialog is not left under the alert.
        jobRenewalForm.progressDialog.dismiss();
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(jobRenewalForm);
        alertBuilder.setTitle("सन्देश !");
        // Only the positive button, which dismisses the alert, can close it; back presses and
        // outside touches do not.
        alertBuilder.setCancelable(false);
        alertBuilder.setMessage(error.toString());
        alertBuilder.setPositiveButton("ओके", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        alertBuilder.show();
        error.printStackTrace();
    }
}
