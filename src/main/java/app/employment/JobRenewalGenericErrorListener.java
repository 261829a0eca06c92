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
    public final void onErrorResponse(VolleyError errorResponse) {
        job_renewal_form jobRenewal = jobRenewalForm;
        // The progress dialog closes before the alert is built, so the alert is not hidden behind
        // it.
        jobRenewal.progressDialog.dismiss();
        AlertDialog.Builder onetime_td = new AlertDialog.Builder(jobRenewal);
        onetime_td.setTitle("सन्देश !");
        // Not cancelable, so only the OK button closes the alert and the error cannot be skipped.
        onetime_td.setCancelable(false);
        onetime_td.setMessage(errorResponse.toString());
        onetime_td.setPositiveButton("ओके", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        onetime_td.show();
        errorResponse.printStackTrace();
    }
}
