package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanberio.cge_rozgarapp.dashboard;

/**
 * Leaves the renewal form for the dashboard.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final RegistrationStatusHandler activity;
    public final AlertDialog dialog;

    public DashboardClickListener(RegistrationStatusHandler activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The form is finished after the dashboard starts, so Back does not return to it.
        activity.activity.startActivity(new Intent(activity.activity.getApplicationContext(), dashboard.class));
        activity.activity.finish();
        // The dialog is closed last.
        dialog.dismiss();
    }
}
