/*
 * Shows a failed renewal-form Volley request as a plain alert. The form's progress dialog is
 * closed first. A non-cancelable dialog then shows the error's toString() text, and its OK button
 * is the only way to close it, after which the user stays on the form.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

public final class RenewalFormErrorHandler implements ErrorListener {
    public final job_renewal_form form;

    public RenewalFormErrorHandler(job_renewal_form form) { this.form = form; }

    @Override
    public final void onErrorResponse(VolleyError error) {
        form.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(form);
        builder.setTitle("सन्देश !");
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
        error.printStackTrace();
    }
}
