/*
 * Success callback for the sign-in OTP check. It closes the progress dialog, reads statusCode and
 * msg, then branches. On "200" it stores userName and the typed mobile number, opens the dashboard
 * and finishes the sign-in screen. Any other code builds a custom non-cancelable error dialog
 * showing the server message, wires its button and reveals the resend button.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.dashboard;
import com.lanberio.cge_rozgarapp.user_signup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the ValidateOTP reply of the sign-in screen. 200 keeps the signed-in user in the
 * "credentialsuser" preferences and opens the dashboard; any other code shows the wrong-OTP
 * dialog and offers a new OTP.
 */
public final class OtpResponseListener implements Response.Listener<JSONObject> {
    public final user_signup activity;

    public OtpResponseListener(user_signup activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        activity.progressDialog.dismiss();
        // Starts as an empty string rather than null, so the equals check below cannot throw when
        // statusCode is missing; that case falls through to the error dialog.
        String statusCode = "";
        String strMsg = null;
        try {
            statusCode = response.getString("statusCode");
            // If either key is missing, the throw skips the rest of the try and strMsg stays null,
            // so the dialog's message text is empty.
            strMsg = response.getString("msg");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        if (statusCode.equals("200")) {
            // The other screens read these two keys; userName is the name the server holds for
            // this mobile ("" when it has none).
            SharedPreferences.Editor editor = activity.getSharedPreferences("credentialsuser", Context.MODE_PRIVATE).edit();
            JSONObject data = response.optJSONObject("data");
            editor.putString("userName", data == null ? "" : data.optString("userName"));
            editor.putString("mobile", activity.mobileInput.getText().toString().trim());
            // apply writes to disk in the background, but the new values are visible in memory at
            // once, so the dashboard can read them right away.
            editor.apply();
            activity.startActivity(new Intent(activity.getApplicationContext(), dashboard.class));
            // Finishing removes the sign-in screen, so pressing back on the dashboard does not
            // return to it.
            activity.finish();
            return;
        }

        var builder = new AlertDialog.Builder(activity);
        var view = LayoutInflater.from(activity).inflate(R.layout.layout_error_dialog, activity.findViewById(R.id.layoutDialogContainer));
        builder.setCancelable(false);
        builder.setView(view);

        ((TextView) view.findViewById(R.id.textTitle)).setText("असफल");
        ((TextView) view.findViewById(R.id.textMessage)).setText(strMsg);
        ((Button) view.findViewById(R.id.buttonAction)).setText("बंद करें");
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

        var alertDialog = builder.create();
        // The button listener receives the dialog itself, which is why the dialog is created
        // before the button is wired.
        view.findViewById(R.id.buttonAction).setOnClickListener(new SignupOtpErrorListener(activity, alertDialog));
        // The entered OTP is cleared by the dialog button, so a new one can be asked for.
        activity.resendOtpButton.setVisibility(View.VISIBLE);
        if (alertDialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own shape show in place
            // of the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
    }
}
