/*
 * Volley error callback for the job renewal form: it closes the form's progress dialog, shows a
 * non-cancelable alert with a Hindi title and the error's toString text, then prints the stack
 * trace.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class JobRenewalGenericErrorListener implements Response.ErrorListener {
    public final job_renewal_form jobRenewalForm;

    public JobRenewalGenericErrorListener(job_renewal_form jobRenewalForm) {
        this.jobRenewalForm = jobRenewalForm;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Closed first so the loading dialog does not stay on screen under the alert.
        jobRenewalForm.progressDialog.dismiss();
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(jobRenewalForm);
        alertBuilder.setTitle("सन्देश !");
        // Back presses and outside touches cannot close the alert; only the positive button, which
        // dismisses it, does.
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
