/*
 * Handles the dialog button that leaves the renewal screen and goes to the dashboard.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanberio.cge_rozgarapp.dashboard;

public final class DashboardClickListener implements View.OnClickListener {
    public final RenewalSubmitHandler handler;
    public final AlertDialog dialog;

    public DashboardClickListener(RenewalSubmitHandler handler, AlertDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        handler.activity.startActivity(new Intent(handler.activity.getApplicationContext(), dashboard.class));
        // Finishing the renewal activity removes it from the back stack, so pressing Back on the
        // dashboard does not return to it.
        handler.activity.finish();
        dialog.dismiss();
    }
}
