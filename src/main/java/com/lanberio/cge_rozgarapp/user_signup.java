/*
 * Runs the sign-in screen. A send or resend tap posts the trimmed mobile number as a
 * GenerateOtpRequest. A verify tap posts that number together with the typed OTP as an
 * OtpValidateRequest. Both paths first show the shared progress dialog, then hand the reply to a
 * success listener and a UserSignupErrorHandler, each built with this activity. A NetworkReceiver
 * listens for connectivity broadcasts only between onResume and onPause.
 */
package com.lanberio.cge_rozgarapp;

import android.app.Dialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

import app.employment.ApiRequestQueue;
import app.employment.GenerateOtpRequest;
import app.employment.GenerateOtpSuccessListener;
import app.employment.NetworkReceiver;
import app.employment.OtpResponseListener;
import app.employment.OtpValidateRequest;
import app.employment.UserSignupErrorHandler;

/**
 * Sign-in: a mobile number gets a 4-digit OTP (GenerateOTP); the OTP is checked (ValidateOTP),
 * and on success OtpResponseListener keeps the user in "credentialsuser" and opens the dashboard.
 */
public class user_signup extends AppCompatActivity {
    public EditText mobileInput, otpInput;
    public Button sendOtpButton, resendOtpButton;
    public LinearLayout otpLayout;
    public TextView otpSentMessage, otpMessage;
    public Dialog progressDialog;
    private final NetworkReceiver networkReceiver = new NetworkReceiver();

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_user_signup);

        mobileInput = findViewById(R.id.mobile_input);
        sendOtpButton = findViewById(R.id.send_otp_btn);
        resendOtpButton = findViewById(R.id.resend_otp_btn);
        otpLayout = findViewById(R.id.otp_layout);
        otpSentMessage = findViewById(R.id.otp_sent_message);
        otpInput = findViewById(R.id.otp_input);
        otpMessage = findViewById(R.id.otp_message);
        Button verifyOtpButton = findViewById(R.id.verify_otp_btn);

        // Progress dialog
        progressDialog = new Dialog(this);
        // No title bar, so the dialog shows only the progress_bar layout.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_bar);
        // A tap outside cannot dismiss the dialog while a request is in flight. Nothing in this
        // class hides it, so closing it is left to the objects that receive the reply or the
        // error.
        progressDialog.setCanceledOnTouchOutside(false);

        // Send and resend run the same method, so a resend is simply a new GenerateOtpRequest for
        // whatever number is in the field at that moment.
        sendOtpButton.setOnClickListener(v -> sendOtp());
        resendOtpButton.setOnClickListener(v -> sendOtp());

        verifyOtpButton.setOnClickListener(v -> {
            progressDialog.show();
            // The mobile field is read again at tap time, so if the number is edited after the OTP
            // was sent, the OTP is checked against the new number.
            RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);
            JSONObject jsonObject = new JSONObject();
            // A JSONException here only prints its stack trace; the request below is still built
            // and queued with whatever fields were put before it.
            try {
                jsonObject.put("key", "YOUR_API_KEY");
                jsonObject.put("mobileNo", mobileInput.getText().toString().trim());
                jsonObject.put("otp", otpInput.getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OtpValidateRequest postRequest = new OtpValidateRequest(jsonObject,
                    new OtpResponseListener(this),
                    new UserSignupErrorHandler(this));
            // Volley allows 20000 ms for the first attempt and retries twice. With the default
            // multiplier each retry's timeout grows by its own size, giving 20 s, 40 s, then 80 s
            // before the error handler runs.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(postRequest);
        });
    }

    // Asks the server to send an OTP to the entered mobile number.
    private void sendOtp() {
        progressDialog.show();
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "YOUR_API_KEY");
            // Trimmed so that spaces typed around the number are not sent.
            jsonObject.put("mobileNo", mobileInput.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GenerateOtpRequest postRequest = new GenerateOtpRequest(jsonObject,
                new GenerateOtpSuccessListener(this),
                new UserSignupErrorHandler(this));
        postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);
    }

    // The no-connection dialog is shown while this screen is.
    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registration in onResume and removal here must stay paired, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(networkReceiver);
    }
}
