/*
 * Drives user_signup through mobile and OTP entry against the stub server. The shared helper sends
 * the OTP and dismisses the success dialog; since the server keeps each OTP it makes, the tests
 * read it back with server.lastOtp to type either the right code or one that is surely wrong.
 */
package com.lanberio.cge_rozgarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mobile + OTP sign-in against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ScreenTestBase {
    /** The seeded legacy registration (masters.json), so the server knows the user's name. */
    private static final String MOBILE = "9000000001";

    @Test
    public void signInWithTheServersOtpKeepsTheUserAndOpensTheDashboard() {
        user_signup signup = signupWithOtpSent();
        signup.otpInput.setText(server.lastOtp(MOBILE));
        signup.findViewById(R.id.verify_otp_btn).performClick();
        // A successful check finishes the activity, so isFinishing is the signal that the reply
        // was handled.
        waitFor(signup::isFinishing);

        SharedPreferences credentials = signup.getSharedPreferences("credentialsuser", Context.MODE_PRIVATE);
        assertEquals(MOBILE, credentials.getString("mobile", null));
        // The name comes from the seeded record for MOBILE, which the server returns as userName
        // on a correct OTP.
        assertEquals("रमेश कुमार", credentials.getString("userName", null));
        assertEquals(dashboard.class.getName(), started(signup));
    }

    @Test
    public void wrongOtpAsksForTheOtpAgain() {
        user_signup signup = signupWithOtpSent();
        // Always differs from the real code: a real 0000 gets 1111, anything else gets 0000.
        signup.otpInput.setText(server.lastOtp(MOBILE).equals("0000") ? "1111" : "0000");
        signup.findViewById(R.id.verify_otp_btn).performClick();
        waitFor(() -> "गलत ओटीपी".equals(dialogText(R.id.textMessage)));
        clickDialog(R.id.buttonAction);

        assertEquals("", signup.otpInput.getText().toString());
        assertEquals("कृपया 4 अंको का ओटीपी दर्ज करें |", signup.otpMessage.getText().toString());
        assertEquals(View.VISIBLE, signup.resendOtpButton.getVisibility());
        assertFalse(signup.isFinishing());
    }

    private user_signup signupWithOtpSent() {
        // setup() takes the activity through create, start and resume so its views are laid out
        // and clickable.
        user_signup signup = Robolectric.buildActivity(user_signup.class).setup().get();
        signup.mobileInput.setText(MOBILE);
        signup.sendOtpButton.performClick();
        waitFor(() -> "सफल".equals(dialogText(R.id.textTitle)));
        clickDialog(R.id.buttonAction);

        assertEquals(View.VISIBLE, signup.otpLayout.getVisibility());
        assertEquals(View.GONE, signup.sendOtpButton.getVisibility());
        assertEquals("इस " + MOBILE + " मोबाइल नंबर में भेजा गया 4 अंको का ओटीपी दर्ज करें ",
                signup.otpSentMessage.getText().toString());
        return signup;
    }
}
