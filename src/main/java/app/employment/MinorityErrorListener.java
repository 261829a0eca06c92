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
    public final void onErrorResponse(VolleyError errorResponse) {
        job_renewal_form jobRenewal = jobRenewalForm;
        // The progress dialog is closed before the alert is built, so only the alert remains on
        // screen.
        jobRenewal.progressDialog.dismiss();
        AlertDialog.Builder onetime_td = new AlertDialog.Builder(jobRenewal);
        onetime_td.setTitle("सन्देश !");
        // Back and outside taps are ignored. The positive button is the only way to close this
        // alert.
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
