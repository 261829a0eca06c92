package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;

public final class JobRenewalErrorListener2 implements k1.o_2.a_2 {

    public final job_renewal_form jobRenewalForm;

    public JobRenewalErrorListener2(job_renewal_form jobRenewalActivity) {
        this.jobRenewalForm = jobRenewalActivity;
    }

    /**
     * The progress dialog is dismissed before the alert opens. The alert cannot be cancelled and
     * shows the error's toString text.
     */
    @Override
    public final void a(k1.r_2 volleyError) {
        jobRenewalForm.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(jobRenewalForm);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        builder.setMessage(volleyError.toString());
        builder.setPositiveButton("ओके", new JobRenewalDismissListener());
        builder.show();
        volleyError.printStackTrace();
    }
}
