/*
 * Reads statusCode and msg from the reply, then builds one custom dialog. The layout, title,
 * button text and icon all depend on whether the code is "200". On success the button gets
 * OtpSentClickListener; otherwise the button only closes the dialog.
 */
package app.employment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.user_signup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the GenerateOTP reply of the sign-in screen. 200 shows the OTP-sent dialog, whose
 * button opens the OTP entry; any other code shows the server's message in the error dialog.
 */
public final class GenerateOtpSuccessListener implements Response.Listener<JSONObject> {
    public final user_signup activity;

    public GenerateOtpSuccessListener(user_signup activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        activity.progressDialog.dismiss();
        // The empty default means a reply that cannot be read takes the error branch.
        String statusCode = "";
        String message = null;
        try {
            statusCode = response.getString("statusCode");
            // msg is read only after statusCode, so a missing statusCode leaves message null and
            // the dialog shows no text.
            message = response.getString("msg");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        var builder = new AlertDialog.Builder(activity);
        var success = statusCode.equals("200");
        // The success and error layouts must both contain textTitle, textMessage, buttonAction and
        // imageIcon, because the lookups below are the same for both.
        var view = LayoutInflater.from(activity).inflate(success ? R.layout.layout_success_dialog : R.layout.layout_error_dialog,
                activity.findViewById(R.id.layoutDialogContainer));
        builder.setCancelable(false);
        builder.setView(view);

        ((TextView) view.findViewById(R.id.textTitle)).setText(success ? "सफल" : "असफल");
        ((TextView) view.findViewById(R.id.textMessage)).setText(message);
        ((Button) view.findViewById(R.id.buttonAction)).setText(success ? "ओके" : "बंद करें");
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(success ? R.drawable.correct : R.drawable.file);

        var alertDialog = builder.create();
        if (success) {
            // OtpSentClickListener is given the created dialog, so it can close that dialog.
            view.findViewById(R.id.buttonAction).setOnClickListener(new OtpSentClickListener(this, alertDialog));
        } else {
            view.findViewById(R.id.buttonAction).setOnClickListener(v -> alertDialog.dismiss());
        }
        // getWindow() can return null, hence the check. The transparent drawable leaves only the
        // layout's own background showing.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
    }
}
