/*
 * Dialog button listener that moves from the candidate form to the dashboard: it starts the
 * dashboard from the form held by the CandidateDetailsListener, finishes that form and then closes
 * the dialog.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanberio.cge_rozgarapp.dashboard;

/**
 * Dialog button that opens the dashboard from owner's activity, then finishes it and closes the
 * dialog.
 */
public final class RenewalDashboardClickListener implements View.OnClickListener {
    public final CandidateDetailsListener owner;
    public final AlertDialog dialog;

    public RenewalDashboardClickListener(CandidateDetailsListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The application context only builds the Intent; the form itself starts the activity.
        owner.form.startActivity(new Intent(owner.form.getApplicationContext(), dashboard.class));
        owner.form.finish();
        // Dismissed explicitly, because finishing the activity does not close the dialog.
        dialog.dismiss();
    }
}
