package app.employment;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.media.MediaUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanberio.cge_rozgarapp.FeedBack;
import com.lanberio.cge_rozgarapp.R;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Handles the feedback submit reply: statusCode "200" shows the success dialog, and any other
 * value, including a missing one, shows the failure dialog.
 */
public final class FeedbackResponseListener implements Response.Listener {
    public final FeedBack activity;

    public FeedbackResponseListener(FeedBack feedBack) {
        this.activity = feedBack;
    }

    @Override
    public final void onResponse(Object r) {
        JSONObject jSONObject = (JSONObject) r;
        // Both default to empty strings, so a missing statusCode leads to the failure branch and a
        // missing msg shows an empty message.
        String statusCode = "";
        String message = "";
        try {
            // Android's JSONObject coerces a numeric 200 to the string "200" here, so either form
            // passes the check below.
            statusCode = jSONObject.getString("statusCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Assigned on both branches, so the single show() at the end always has a dialog.
        AlertDialog dialog ;
        if (statusCode.equals("200")) {
            // Progress is dismissed on both branches before any dialog is built.
            this.activity.progressDialog.dismiss();
            try {
                message = jSONObject.getString("msg");
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity);
            View inflate2 = MediaUtils.inflateDialogView((LayoutInflater) LayoutInflater.from(this.activity), R.layout.layout_success_dialog, (ViewGroup) this.activity.findViewById(R.id.layoutDialogContainer), builder2, false);
            ((TextView) inflate2.findViewById(R.id.textTitle)).setText("सफल");
            ((TextView) inflate2.findViewById(R.id.textMessage)).setText(message);
            ((Button) inflate2.findViewById(R.id.buttonAction)).setText("ओके");
            ((ImageView) inflate2.findViewById(R.id.imageIcon)).setImageResource(R.drawable.correct);
            dialog = builder2.create();
            // On success the button goes to DashboardNavigationListener2, which receives this
            // dialog; on failure FeedbackErrorButtonListener clears the input instead.
            inflate2.findViewById(R.id.buttonAction).setOnClickListener(new DashboardNavigationListener2(
                    this, dialog
            ));
            // getWindow can return null; colour 0 gives a fully transparent window background.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(0)
                );
            }
        } else {
            this.activity.progressDialog.dismiss();
            try {
                message = jSONObject.getString("msg");
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            View inflate = MediaUtils.inflateDialogView((LayoutInflater) LayoutInflater.from(this.activity), R.layout.layout_error_dialog, (ViewGroup) this.activity.findViewById(R.id.layoutDialogContainer), builder, false);
            ((TextView) inflate.findViewById(R.id.textTitle)).setText("असफल");
            ((TextView) inflate.findViewById(R.id.textMessage)).setText(message);
            ((Button) inflate.findViewById(R.id.buttonAction)).setText("बंद करें");
            ((ImageView) inflate.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);
            dialog = builder.create();
            inflate.findViewById(R.id.buttonAction).setOnClickListener(new FeedbackErrorButtonListener(this, dialog));
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // One show() serves whichever dialog was built above.
        dialog.show();
    }
}
