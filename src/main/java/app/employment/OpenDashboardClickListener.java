/*
 * Click handler for a button inside a custom dialog on the registration form. It starts the
 * dashboard activity, finishes the form so Back does not return to it, and then dismisses the
 * dialog.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanberio.cge_rozgarapp.dashboard;
import com.lanberio.cge_rozgarapp.registration_form;

public final class OpenDashboardClickListener implements View.OnClickListener {
    public final registration_form activity;
    public final AlertDialog dialog;

    public OpenDashboardClickListener(registration_form activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), dashboard.class);
        activity.startActivity(intent);
        activity.finish();
        dialog.dismiss();
    }
}
