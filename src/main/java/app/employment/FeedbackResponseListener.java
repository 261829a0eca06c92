/*
 * Handles the server's reply to a feedback submission on the FeedBack screen. The reply's
 * "statusCode" picks one of two custom dialogs, each inflated into the screen's dialog container:
 * a success dialog whose button goes to FeedbackDashboardClickListener, or an error dialog whose
 * button goes to FeedbackErrorButtonListener. Both branches dismiss the progress dialog, copy the
 * reply's "msg" into the dialog and set a transparent window background before the single show()
 * at the end.
 */
package app.employment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.media.MediaUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanberio.cge_rozgarapp.FeedBack;
import com.lanberio.cge_rozgarapp.R;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class FeedbackResponseListener implements Response.Listener {
    public final FeedBack activity;

    public FeedbackResponseListener(FeedBack activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject result = (JSONObject) response;
        // These defaults stay when a key is missing: a missing statusCode leaves "" and so takes
        // the failure branch, and a missing msg shows an empty message.
        String statusCode = "";
        String message = "";
        try {
            statusCode = result.getString("statusCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AlertDialog dialog ;
        // The status is compared as a string, so only "200" takes the success branch, and any
        // other value, such as "500", shows the error dialog.
        if (statusCode.equals("200")) {
            this.activity.progressDialog.dismiss();
            try {
                message = result.getString("msg");
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.activity);
            View dialogView = MediaUtils.inflateDialogView(LayoutInflater.from(this.activity), R.layout.layout_success_dialog, this.activity.findViewById(R.id.layoutDialogContainer), alertBuilder, false);
            ((TextView) dialogView.findViewById(R.id.textTitle)).setText("सफल");
            ((TextView) dialogView.findViewById(R.id.textMessage)).setText(message);
            ((Button) dialogView.findViewById(R.id.buttonAction)).setText("ओके");
            ((ImageView) dialogView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.correct);
            // The dialog is created before the button listener is attached so that the listener
            // can be handed this dialog.
            dialog = alertBuilder.create();
            // On success the button goes to FeedbackDashboardClickListener, which receives this
            // dialog; on failure FeedbackErrorButtonListener clears the input instead.
            dialogView.findViewById(R.id.buttonAction).setOnClickListener(new FeedbackDashboardClickListener(
                    this, dialog
            ));
            // getWindow() can return null, so the default window background is replaced with a
            // transparent one only when a window exists.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT)
                );
            }
        } else {
            // The progress dialog is dismissed in both branches before any dialog is built, so it
            // does not stay up after either outcome.
            this.activity.progressDialog.dismiss();
            try {
                message = result.getString("msg");
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            View dialogView = MediaUtils.inflateDialogView(LayoutInflater.from(this.activity), R.layout.layout_error_dialog, this.activity.findViewById(R.id.layoutDialogContainer), builder, false);
            ((TextView) dialogView.findViewById(R.id.textTitle)).setText("असफल");
            ((TextView) dialogView.findViewById(R.id.textMessage)).setText(message);
            ((Button) dialogView.findViewById(R.id.buttonAction)).setText("बंद करें");
            ((ImageView) dialogView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);
            dialog = builder.create();
            dialogView.findViewById(R.id.buttonAction).setOnClickListener(new FeedbackErrorButtonListener(this, dialog));
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Both branches assign dialog, so this single call shows whichever dialog was built.
        dialog.show();
    }
}
