/*
 * Handles a network error from the renewal details lookup. It dismisses the renewal form's
 * progress dialog, hides the details, verify and submit sections, and shows a non-cancelable alert
 * holding the error text.
 */
package app.employment;

import android.app.AlertDialog;
import android.view.View;

import com.lanberio.cge_rozgarapp.job_renewal_form;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class JobRenewalErrorListener implements Response.ErrorListener {
    public final job_renewal_form activity;

    public JobRenewalErrorListener(job_renewal_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        // Hiding all three sections means none of the parts that follow a successful lookup stay
        // on screen after a failure.
        activity.detailsLayout.setVisibility(View.GONE);
        activity.verifyLayout.setVisibility(View.GONE);
        activity.submitLayout.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new EmptyDialogClickListener());
        builder.show();

        // The stack trace is printed only after the alert is shown.
        error.printStackTrace();
    }
}
