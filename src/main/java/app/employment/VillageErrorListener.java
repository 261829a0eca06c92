package app.employment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class VillageErrorListener implements Response.ErrorListener {
    public final job_renewal_form jobRenewalForm;

    public VillageErrorListener(job_renewal_form jobRenewalForm) {
        this.jobRenewalForm = jobRenewalForm;
    }

    @Override
    public final void onErrorResponse(VolleyError errorResponse) {
        job_renewal_form jobRenewal = jobRenewalForm;
        // The progress dialog is closed first so it does not sit over the alert.
        jobRenewal.progressDialog.dismiss();
        AlertDialog.Builder onetime_td = new AlertDialog.Builder(jobRenewal);
        onetime_td.setTitle("सन्देश !");
        // Not cancelable, so the alert closes only through the OK button and the error must be
        // acknowledged.
        onetime_td.setCancelable(false);
        onetime_td.setMessage(errorResponse.toString());
        onetime_td.setPositiveButton("ओके", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        onetime_td.show();
        // The trace is logged after show(). Logging does not delay the alert.
        errorResponse.printStackTrace();
    }
}
