/*
 * Reports a failed Volley request from the application_edit screen. It closes the progress dialog,
 * then shows a standard alert whose message is the error's toString(). The alert is
 * non-cancelable, so its single button is the only way to close it; Back or an outside tap will
 * not.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanberio.cge_rozgarapp.application_edit;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

public final class ProfileErrorHandler implements ErrorListener {
    public final application_edit profile;

    public ProfileErrorHandler(application_edit profile) { this.profile = profile; }

    @Override
    public final void onErrorResponse(VolleyError error) {
        profile.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(profile);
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
