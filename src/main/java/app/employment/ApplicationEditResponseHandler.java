/*
 * Handles the server's JSON reply to an application edit submission from an application_edit
 * screen. The reply's statusCode picks the path. "201" dismisses the screen's progress dialog and
 * shows a success dialog built from layout_success_dialog. Any other value, or a missing one,
 * dismisses it and shows layout_error_dialog with the server's msg. Each path inflates its own
 * view, fills in the title, message, button and icon, and creates the AlertDialog before wiring
 * the button, because the listener needs the created dialog in order to close it.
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
import com.lanberio.cge_rozgarapp.application_edit;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApplicationEditResponseHandler implements Response.Listener {

    /**
     * Screen the reply belongs to; its progressDialog must be non-null, since both branches
     * dismiss it first.
     */
    public final application_edit activity;

    public ApplicationEditResponseHandler(application_edit activity) {
        this.activity = activity;
    }

    // Response callback of the request
    @Override
    public final void onResponse(Object response) {

        // The cast assumes the request delivers a JSONObject; any other type throws
        // ClassCastException here.
        JSONObject resp = (JSONObject) response;

        // Both start as null and stay null when their key is missing, since the JSON errors are
        // only logged; a missing status takes the failure branch.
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

            try {
                // If data is absent, getString throws before msg is read, so message stays null.
                resp.getString("data");
                message = resp.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater li = LayoutInflater.from(activity);
            // Passing the container as root with attachToRoot false lets the layout parameters
            // resolve without adding the view to the screen.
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
            // String concatenation turns a null message into the text "null" after the label
            // instead of throwing.
            txtmessage.setText("पंजीयन क्रमांक " + message);

            Button actionButton = dialogView.findViewById(R.id.buttonAction);
            actionButton.setText("ओके");

            ImageView imageView = dialogView.findViewById(R.id.imageIcon);
            imageView.setImageResource(R.drawable.correct);

            final AlertDialog alertDialog = builder.create();

            // The listener gets this handler and the created dialog, so it can reach the screen
            // and close the dialog.
            actionButton.setOnClickListener(new GoToDashboardClickListener(this, alertDialog));


            // getWindow can return null, so the window is checked before its background is set to
            // transparent.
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
            // The error text is the server's msg alone, without the registration-number label used
            // on success.
            txtmessage.setText(message);

            Button actionButton = dialogView.findViewById(R.id.buttonAction);
            actionButton.setText("बंद करें");

            ImageView imageView = dialogView.findViewById(R.id.imageIcon);
            imageView.setImageResource(R.drawable.file);


            final AlertDialog alertDialog = builder.create();





            // The close button's listener gets only the dialog, not this handler.
            actionButton.setOnClickListener(new CloseDialogClickListener(alertDialog));


            if(alertDialog.getWindow()!=null){
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            alertDialog.show();


        }
    }
}
