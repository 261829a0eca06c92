/*
 * On click, starts the dashboard activity from the host's activity, finishes that activity so it
 * leaves the back stack, and then dismisses the dialog that holds the button.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanberio.cge_rozgarapp.dashboard;

public final class GoToDashboardClickListener implements View.OnClickListener {
    public final ApplicationEditResponseHandler host;
    public final AlertDialog dialog;

    public GoToDashboardClickListener(ApplicationEditResponseHandler host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The Intent is built on the application context of host.activity, so host.activity must
        // be set before any click.
        host.activity.startActivity(new Intent(host.activity.getApplicationContext(), dashboard.class));
        host.activity.finish();
        dialog.dismiss();
    }
}
