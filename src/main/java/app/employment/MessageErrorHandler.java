package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;

import network.ErrorResponse;
import network.Http;

/**
 * Error listener for registration form requests.
 */
public final class MessageErrorHandler implements Http.ErrorListener {
    public final registration_form activity;

    public MessageErrorHandler(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorResponse error) {
        // The progress dialog is closed before the message appears.
        activity.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        // The dialog cannot be cancelled, so only the OK button closes it.
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new OkButtonListener());
        builder.show();
        error.printStackTrace();
    }
}
