/*
 * Handles a failed Volley request made from the application_edit screen. It dismisses that
 * screen's progress dialog, shows a non-cancelable alert with the error text and an OK button
 * bound to CloseDialogListener, and then prints the stack trace.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.application_edit;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ApplicationEditErrorListener implements Response.ErrorListener {
    public final application_edit activity;

    public ApplicationEditErrorListener(application_edit activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError errorResponse) {
        this.activity.progressDialog.dismiss();
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.activity);
        alertBuilder.setTitle("सन्देश !");
        alertBuilder.setCancelable(false);
        // VolleyError.toString() gives the exception class name plus any message, so the user sees
        // that raw text.
        alertBuilder.setMessage(errorResponse.toString());
        alertBuilder.setPositiveButton("ओके", new CloseDialogListener());
        alertBuilder.show();
        errorResponse.printStackTrace();
    }
}
