/*
 * Dialog button handler for the signup OTP step. It marks the OTP input with an error asking for
 * the 4-digit OTP, clears the entered digits, shows the same prompt in red in the message view,
 * and closes the dialog.
 */
package app.employment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;

import com.lanberio.cge_rozgarapp.user_signup;

public final class SignupOtpErrorListener implements View.OnClickListener {
    public final user_signup activity;
    public final AlertDialog dialog;

    public SignupOtpErrorListener(user_signup activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.otpInput.setError("कृपया 4 अंको का ओटीपी दर्ज करें |");
        this.activity.otpInput.setText("");
        // The size below is in sp.
        this.activity.otpMessage.setTextColor(Color.RED);
        this.activity.otpMessage.setTextSize(15.0f);
        this.activity.otpMessage.setText("कृपया 4 अंको का ओटीपी दर्ज करें |");
        this.dialog.dismiss();
    }
}
