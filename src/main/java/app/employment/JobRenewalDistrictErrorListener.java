/*
 * Reports a failed district-list call on the renewal form. It closes the form's progress dialog,
 * shows the error text in an alert and prints the stack trace. The OK button uses the shared
 * CloseDialogListener rather than an inline listener.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class JobRenewalDistrictErrorListener implements Response.ErrorListener {

    /**
     * The form is held only to reach its progress dialog and to serve as the dialog's context.
     */
    public final job_renewal_form jobRenewalForm;

    public JobRenewalDistrictErrorListener(job_renewal_form jobRenewalForm) {
        this.jobRenewalForm = jobRenewalForm;
    }

    /**
     * The progress dialog is dismissed before the alert opens. The alert cannot be cancelled and
     * shows the error's toString text.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        jobRenewalForm.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(jobRenewalForm);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        builder.setMessage(volleyError.toString());
        builder.setPositiveButton("ओके", new CloseDialogListener());
        builder.show();
        volleyError.printStackTrace();
    }
}
