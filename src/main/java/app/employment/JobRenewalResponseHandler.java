/*
 * Handles the JSON reply to a job renewal submission from a job_renewal_form screen. A statusCode
 * of "201" shows a success dialog that combines the reply's data and msg, with its OK button wired
 * to ShowWarningClickListener. Any other or missing status shows an error dialog with msg; its
 * button, through DashboardNavigationListener, opens the dashboard and finishes the form. Both
 * paths dismiss the form's progress dialog first. Each dialog is created before its button
 * listener, so the listener holds the instance it must close.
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
import com.lanberio.cge_rozgarapp.job_renewal_form;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class JobRenewalResponseHandler implements Response.Listener {

    public final job_renewal_form activity;

    public JobRenewalResponseHandler(job_renewal_form activity) {
        this.activity = activity;
    }

    // Response callback of the request
    @Override
    public final void onResponse(Object response) {

        JSONObject resp = (JSONObject) response;

        // The JSON lookups below only print their exceptions, so either value may remain null.
        String status = null;
        String message = null;

        try {
            status = resp.getString("statusCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // --- SUCCESS ---
        if ("201".equals(status)) {

            activity.progressDialog.dismiss();

            String data = null;
            try {
                // Both keys are read in one try, so a missing data key also leaves msg unread, and
                // both stay null.
                data = resp.getString("data");
                message = resp.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater li = LayoutInflater.from(activity);
            View dialogView = li.inflate(
                    R.layout.layout_success_dialog,
                    activity.findViewById(R.id.layoutDialogContainer),
                    false
            );
            builder.setView(dialogView);

            // UI
            TextView txtTitle = dialogView.findViewById(R.id.textTitle);
            txtTitle.setText("सफल");

            TextView txtmessage = dialogView.findViewById(R.id.textMessage);
            // Example: data "A1" and msg "done" give "पंजीयन क्रमांक :- A1 सन्देश :- done"; a null
            // value shows as the text null.
            txtmessage.setText("पंजीयन क्रमांक :- " + data + " सन्देश :- " + message);

            Button submit = dialogView.findViewById(R.id.buttonAction);
            submit.setText("ओके");

            ImageView imageView = dialogView.findViewById(R.id.imageIcon);
            imageView.setImageResource(R.drawable.correct);

            final AlertDialog alertDialog = builder.create();

            // ShowWarningClickListener receives this handler and the dialog, which gives it the
            // screen and the dialog to close.
            submit.setOnClickListener(new ShowWarningClickListener(this, alertDialog));


            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            alertDialog.show();

        } else {

            activity.progressDialog.dismiss();


            try {
                message = resp.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // ---- ERROR DIALOG ----
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater li = LayoutInflater.from(activity);
            View dialogView = li.inflate(
                    R.layout.layout_error_dialog,
                    activity.findViewById(R.id.layoutDialogContainer),
                    false
            );
            builder.setView(dialogView);

            // UI
            TextView txtTitle = dialogView.findViewById(R.id.textTitle);
            txtTitle.setText("असफल");

            TextView txtmessage = dialogView.findViewById(R.id.textMessage);
            txtmessage.setText(message);

            Button submit = dialogView.findViewById(R.id.buttonAction);
            submit.setText("बंद करें");

            ImageView imageView = dialogView.findViewById(R.id.imageIcon);
            imageView.setImageResource(R.drawable.file);


            AlertDialog alertDialog = builder.create();





            // On failure the button still leaves the form: DashboardNavigationListener opens the
            // dashboard, finishes this activity and dismisses the dialog.
            submit.setOnClickListener(new DashboardNavigationListener(this, alertDialog));


            if(alertDialog.getWindow()!=null){
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            alertDialog.show();


        }
    }
}
