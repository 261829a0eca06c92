/*
 * Volley error callback for registration form requests: it dismisses the progress dialog and shows
 * a plain, non-cancelable AlertDialog with the error text, whose OK button only dismisses it.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RegistrationErrorHandler implements Response.ErrorListener {
    public final registration_form activity;

    public RegistrationErrorHandler(registration_form activity) {
        this.activity = activity;
    }

    // Error callback of the request
    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        // With cancel disabled, Back and taps outside the dialog do nothing, so the OK button is
        // the only way to close it.
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new CloseDialogListener());
        builder.show();
        error.printStackTrace();
    }
}
