/*
 * Button handler for the dialog raised after an OTP is generated. It closes the dialog, shows the
 * OTP entry layout, hides the send and resend buttons, and writes a prompt naming the trimmed
 * mobile number.
 */
package app.employment;

import android.app.AlertDialog;
import android.view.View;

public final class OtpSentClickListener implements View.OnClickListener {
    public final GenerateOtpSuccessListener screen;
    public final AlertDialog dialog;

    public OtpSentClickListener(GenerateOtpSuccessListener screen, AlertDialog alertDialog) {
        this.screen = screen;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.screen.activity.otpLayout.setVisibility(View.VISIBLE);
        this.screen.activity.sendOtpButton.setVisibility(View.GONE);
        this.screen.activity.resendOtpButton.setVisibility(View.GONE);
        // The number is trimmed, so an input of " 12345 " appears as 12345 inside the prompt.
        this.screen.activity.otpSentMessage.setText(new StringBuilder("इस ").append(this.screen.activity.mobileInput.getText().toString().trim()).append(" मोबाइल नंबर में भेजा गया 4 अंको का ओटीपी दर्ज करें ").toString());
    }
}
