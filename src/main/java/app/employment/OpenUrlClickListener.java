/*
 * Closes a dialog on the job-alert screen and opens the stored URL in an app that handles
 * ACTION_VIEW for it.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanberio.cge_rozgarapp.btn_rojgar_alert_form;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final btn_rojgar_alert_form activity;
    public final AlertDialog dialog;
    public final String url;

    public OpenUrlClickListener(btn_rojgar_alert_form activity, AlertDialog dialog, String url) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is closed first so that it is not left open behind the app that shows the
        // URL.
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
