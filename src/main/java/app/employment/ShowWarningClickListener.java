/*
 * On click, builds a warning dialog from layout_warning_dialog over the host's activity. Its yes
 * button goes to MainActivityNavigationListener and its no button to DashboardFinishListener, and
 * each of them gets the new warning dialog. After showing it, the click hides the activity's
 * x10Layout and dismisses the dialog this listener was given.
 */
package app.employment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanberio.cge_rozgarapp.R;

public final class ShowWarningClickListener implements View.OnClickListener {
    public final JobRenewalResponseHandler host;
    public final AlertDialog dialog;

    public ShowWarningClickListener(JobRenewalResponseHandler host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        var activity = host.activity;

        //Warning Dialog
        var alertBuilder = new AlertDialog.Builder(activity);
        var warningView = LayoutInflater.from(activity).inflate(R.layout.layout_warning_dialog, activity.findViewById(R.id.layoutDialogContainer));
        // Not cancelable, so the user must answer with the yes or no button.
        alertBuilder.setCancelable(false);
        alertBuilder.setView(warningView);

        ((TextView) warningView.findViewById(R.id.textTitle)).setText("चेतावनी");
        ((TextView) warningView.findViewById(R.id.textMessage)).setText("क्या आप X-10 फॉर्म डाउनलोड करना चाहते है?");
        ((Button) warningView.findViewById(R.id.buttonYes)).setText("हाँ");
        ((Button) warningView.findViewById(R.id.buttonNo)).setText("नहीं");
        ((ImageView) warningView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.warning);

        var warningDialog = alertBuilder.create();

        // Both listeners get the activity and the new warning dialog, not the dialog this listener
        // dismisses at the end.
        warningView.findViewById(R.id.buttonYes).setOnClickListener(new MainActivityNavigationListener(activity, warningDialog));
        warningView.findViewById(R.id.buttonNo).setOnClickListener(new DashboardFinishListener(activity, warningDialog));

        if (warningDialog.getWindow() != null) {
            warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        warningDialog.show();

        // The warning is shown before the first dialog is dismissed, and x10Layout is hidden
        // whichever answer is chosen later.
        activity.x10Layout.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
