/*
 * Reads the JSON reply of the OTP validation call and sets the renewal form's next step from it.
 * If statusCode is "200", the OTP layout, the details panel and both OTP buttons are hidden and
 * successLayout is shown. Any other code shows the server's msg in a custom error dialog. A reply
 * with no statusCode shows the parse exception in that dialog instead. Both dialog paths give the
 * close button a ResetFormClickListener built from this handler and the dialog, and the progress
 * dialog is closed on every path.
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

import com.android.volley.Response;
import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.job_renewal_form;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the Aadhaar OTP check of the renewal form. Status "200" swaps the OTP step for the form, and any
 * other status shows an error dialog.
 */
public final class JobRenewalOtpValidateHandler implements Response.Listener {
    public final job_renewal_form activity;

    public JobRenewalOtpValidateHandler(job_renewal_form activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object responseObj) {
        // The listener is declared with the raw type, so the reply arrives as Object. A reply that
        // is not a JSONObject throws ClassCastException, which is not a JSONException and so is
        // not caught below.
        JSONObject json = (JSONObject) responseObj;

        try {
            // getString turns a numeric 200 into "200". A missing statusCode throws and lands in
            // the outer catch.
            if (json.getString("statusCode").equals("200")) {
                // The success branch returns early, so none of the dialog code below runs.
                activity.progressDialog.dismiss();
                activity.otpLayout.setVisibility(View.GONE);
                activity.sendOtpButton.setVisibility(View.GONE);
                activity.detailsLayout.setVisibility(View.GONE);
                activity.verifyOtpButton.setVisibility(View.GONE);
                activity.successLayout.setVisibility(View.VISIBLE);
                return;
            }

            // The progress dialog is dismissed on every path before another dialog is shown.
            activity.progressDialog.dismiss();

            // A missing "msg" is tolerated. The dialog then shows an empty message.
            String message = null;
            try {
                // Example: a reply with statusCode "400" and msg "Invalid OTP" takes this branch
                // and shows that msg.
                message = json.getString("msg");
            } catch (JSONException parseException) {
                parseException.printStackTrace();
            }

            AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(activity);
            View errorDialogView = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_error_dialog, activity.findViewById(R.id.layoutDialogContainer));

            // The dialog cannot be cancelled, so leaving it always goes through the button's reset
            // listener.
            errorDialogBuilder.setCancelable(false);
            errorDialogBuilder.setView(errorDialogView);

            ((TextView) errorDialogView.findViewById(R.id.textTitle)).setText("असफल");
            ((TextView) errorDialogView.findViewById(R.id.textMessage)).setText(message);

            Button closeButton = errorDialogView.findViewById(R.id.buttonAction);
            closeButton.setText("बंद करें");
            ((ImageView) errorDialogView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

            // The listener is attached after create() so that ResetFormClickListener gets the
            // dialog it has to close.
            AlertDialog errorDialog = errorDialogBuilder.create();
            closeButton.setOnClickListener(new ResetFormClickListener(this, errorDialog));

            if (errorDialog.getWindow() != null) {
                // A transparent window background lets the layout's own shape show.
                errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            errorDialog.show();
        } catch (JSONException exception) {
            // Reached when statusCode is missing. The nested msg lookup catches its own exception,
            // so it never lands here.
            exception.printStackTrace();
            activity.progressDialog.dismiss();

            // Builds the same dialog as the non-200 branch; only the message text differs.
            AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(activity);
            View errorDialogView = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_error_dialog, activity.findViewById(R.id.layoutDialogContainer));

            errorDialogBuilder.setCancelable(false);
            errorDialogBuilder.setView(errorDialogView);

            ((TextView) errorDialogView.findViewById(R.id.textTitle)).setText("असफल");
            ((TextView) errorDialogView.findViewById(R.id.textMessage)).setText(exception.toString());

            Button closeButton = errorDialogView.findViewById(R.id.buttonAction);
            closeButton.setText("बंद करें");
            ((ImageView) errorDialogView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

            AlertDialog errorDialog = errorDialogBuilder.create();
            closeButton.setOnClickListener(new ResetFormClickListener(this, errorDialog));

            if (errorDialog.getWindow() != null) {
                errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            errorDialog.show();
        }
    }
}
