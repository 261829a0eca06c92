/*
 * Handles the button on the feedback result dialog. It reaches the screen through holder.activity,
 * so it depends on the activity held by FeedbackResponseListener.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanberio.cge_rozgarapp.dashboard;

/**
 * Closes the dialog, opens the dashboard and finishes the holder's activity, so Back does not
 * return to it.
 */
public final class FeedbackDashboardClickListener implements View.OnClickListener {
    public final FeedbackResponseListener holder;

    public final AlertDialog dialog;

    public FeedbackDashboardClickListener(FeedbackResponseListener holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the activity finishes.
        dialog.dismiss();
        holder.activity.startActivity(new Intent(holder.activity.getApplicationContext(), dashboard.class));
        holder.activity.finish();
    }
}
