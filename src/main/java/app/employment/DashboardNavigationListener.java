/*
 * Dialog button handler for job renewal replies: it opens the dashboard screen, finishes the
 * renewal form so Back does not return to it, and dismisses the dialog.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanberio.cge_rozgarapp.dashboard;

public final class DashboardNavigationListener implements View.OnClickListener {
    public final JobRenewalResponseHandler handler;
    public final AlertDialog dialog;

    public DashboardNavigationListener(JobRenewalResponseHandler handler, AlertDialog alertDialog) {
        this.handler = handler;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // The intent is built on the application context, but it is started through the form's own
        // startActivity.
        this.handler.activity.startActivity(new Intent(this.handler.activity.getApplicationContext(), dashboard.class));
        this.handler.activity.finish();
        this.dialog.dismiss();
    }
}
