package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanberio.cge_rozgarapp.dashboard;

/**
 * OK on the renewal's success dialog: leaves the form for the dashboard, as the edit screen's
 * success button does.
 */
public final class SuccessClickListener implements View.OnClickListener {
    public final RegistrationStatusHandler handler;
    public final AlertDialog dialog;

    public SuccessClickListener(RegistrationStatusHandler handler, AlertDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The form is finished after the dashboard starts, so Back does not return to it.
        handler.activity.startActivity(new Intent(handler.activity.getApplicationContext(), dashboard.class));
        handler.activity.finish();
        dialog.dismiss();
    }
}
