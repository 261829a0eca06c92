/*
 * Dialog button handler for the registration form that starts the main activity and dismisses the
 * dialog. Unlike the dashboard handler it does not finish the form, so the form stays on the back
 * stack.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanberio.cge_rozgarapp.MainActivity;
import com.lanberio.cge_rozgarapp.registration_form;

public final class StartMainClickListener implements View.OnClickListener {
    public final registration_form activity;
    public final AlertDialog dialog;

    public StartMainClickListener(registration_form activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
