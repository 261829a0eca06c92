/*
 * Button handler for a dialog shown over the job renewal form. It opens the dashboard screen,
 * closes the form and then dismisses the dialog.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanberio.cge_rozgarapp.dashboard;
import com.lanberio.cge_rozgarapp.job_renewal_form;

public final class DashboardFinishListener implements View.OnClickListener {

    public final AlertDialog alertDialog;

    public final job_renewal_form activity;

    public DashboardFinishListener(job_renewal_form activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), dashboard.class));
        // Finishing the form takes it off the back stack, so pressing Back on the dashboard does
        // not return to it.
        activity.finish();
        alertDialog.dismiss();
    }
}
