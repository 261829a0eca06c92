/*
 * Handles a failed candidate renewal request. It dismisses the form's progress dialog, shows a
 * non-cancelable alert with the error's text, and logs the stack trace. The alert's button only
 * closes the alert; the form stays open.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanberio.cge_rozgarapp.NewCandidateRenewalForm;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CandidateRenewalErrorListener implements Response.ErrorListener {

    public final NewCandidateRenewalForm form;

    public CandidateRenewalErrorListener(NewCandidateRenewalForm form) {
        this.form = form;
    }

    @Override

    public final void onErrorResponse(VolleyError error) {
        form.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(form);
        builder.setTitle("सन्देश !");
        // Back presses and outside taps do not close the alert; only its button does.
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
        error.printStackTrace();
    }
}
