/*
 * Error side of the village request on application_edit. It reports every Volley failure the same
 * way, with the error's toString as the message.
 */
package app.employment;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanberio.cge_rozgarapp.application_edit;

/**
 * Handles a failed village request. It hides the progress dialog, then shows the Volley error in a
 * dialog that only its button closes.
 */
public final class ApplicationEditVillageErrorListener implements Response.ErrorListener {
    public final application_edit activity;

    public ApplicationEditVillageErrorListener(application_edit activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        // Back and outside touches do not close the dialog, so the button passed to
        // setPositiveButton is the only way out.
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new CloseDialogListener());
        builder.show();
        // The stack trace is logged after the dialog has been shown.
        error.printStackTrace();
    }
}
