/*
 * Reports a failed Volley request on the registration form: it stops the progress dialog and shows
 * the error's text in a message dialog.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class MessageErrorHandler implements Response.ErrorListener {
    public final registration_form activity;

    public MessageErrorHandler(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        // Not cancelable, so only the OK button can close the message.
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new CloseDialogListener());
        builder.show();
        error.printStackTrace();
    }
}
