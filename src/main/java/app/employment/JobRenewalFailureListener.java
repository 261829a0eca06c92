package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;

/**
 * Error handler that only stops the progress dialog and shows the error. Unlike
 * JobRenewalErrorListener, it leaves the form sections as they are.
 */
public final class JobRenewalFailureListener implements k1.o_2.a_2 {
    public final job_renewal_form activity;

    public JobRenewalFailureListener(job_renewal_form activity) {
        this.activity = activity;
    }

    @Override
    public final void a(k1.r_2 error) {
        activity.progressDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new DismissDialogClickListener());
        builder.show();

        error.printStackTrace();
    }
}
