package app.employment;

import android.app.AlertDialog;
import android.view.View;

import com.lanberio.cge_rozgarapp.user_signup;

/**
 * Closes the wrong-OTP dialog and asks for a fresh 4-digit OTP both on the field and in the
 * message line.
 */
public final class SignupOtpErrorListener implements View.OnClickListener {
    public final user_signup activity;
    public final AlertDialog dialog;

    public SignupOtpErrorListener(user_signup userSignup, AlertDialog alertDialog) {
        this.activity = userSignup;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.otpInput.setError("कृपया 4 अंको का ओटीपी दर्ज करें |");
        this.activity.otpInput.setText("");
        // -65536 is 0xFFFF0000, opaque red; the size below is in sp.
        this.activity.otpMessage.setTextColor(-65536);
        this.activity.otpMessage.setTextSize(15.0f);
        this.activity.otpMessage.setText("कृपया 4 अंको का ओटीपी दर्ज करें |");
        this.dialog.dismiss();
    }
}
