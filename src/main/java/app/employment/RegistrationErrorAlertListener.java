package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Registration form error handler: dismisses progress, then shows the Volley error text in an
 * alert.
 */
public final class RegistrationErrorAlertListener implements Response.ErrorListener {
    public final registration_form activity;

    public RegistrationErrorAlertListener(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError errorResponse) {
        this.activity.progressDialog.dismiss();
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity);
        builder2.setTitle("सन्देश !");
        // Not cancelable, so back or an outside touch does not close it; only the OK button does.
        builder2.setCancelable(false);
        builder2.setMessage(errorResponse.toString());
        builder2.setPositiveButton("ओके", new CloseDialogListener());
        builder2.show();
        errorResponse.printStackTrace();
    }
}
