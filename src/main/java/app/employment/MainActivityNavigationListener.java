/*
 * Button handler for a dialog shown over the job renewal form. It starts the main activity and
 * dismisses the dialog.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanberio.cge_rozgarapp.MainActivity;
import com.lanberio.cge_rozgarapp.job_renewal_form;

public final class MainActivityNavigationListener implements View.OnClickListener {

    public final AlertDialog alertDialog;

    public final job_renewal_form activity;

    public MainActivityNavigationListener(job_renewal_form activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // Unlike DashboardFinishListener, this does not finish the form, so the form stays on the
        // back stack beneath the main activity.
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        alertDialog.dismiss();
    }
}
