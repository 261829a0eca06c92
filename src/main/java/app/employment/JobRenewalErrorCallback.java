/*
 * Handles a failed Volley request from the job renewal form by closing the form's progress dialog,
 * then showing an alert with the error's text and a single button, then printing the stack trace.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class JobRenewalErrorCallback implements Response.ErrorListener {


    public final job_renewal_form form;

    public JobRenewalErrorCallback(job_renewal_form form) {
        this.form = form;
    }


    @Override
    public void onErrorResponse(VolleyError responseError) {
        form.progressDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(form);
        builder.setTitle("सन्देश !");
        // The alert is not cancelable, so it closes only through the positive button.
        builder.setCancelable(false);
        builder.setMessage(responseError.toString());
        builder.setPositiveButton("ओके", new CloseDialogListener());
        builder.show();

        responseError.printStackTrace();
    }
}
