/*
 * Feedback screen. The submit click trims the text and stops at a warning dialog when nothing is
 * left. Otherwise it shows the progress dialog and posts the API key and the text through a new
 * request queue. The response and error listeners receive this activity, and its public fields are
 * what they can reach. A connectivity receiver is registered only between onResume and onPause.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

import app.employment.ApiRequestQueue;
import app.employment.FeedBackWarningClickListener;
import app.employment.FeedbackErrorListener;
import app.employment.FeedbackRequest;
import app.employment.FeedbackResponseListener;
import app.employment.NetworkReceiver;

/**
 * Sends the typed feedback to Feedback/SaveFeedback. Empty feedback is not sent: a warning dialog
 * appears and its button shows the red hint under the field.
 */
public class FeedBack extends AppCompatActivity {
    public EditText feedbackInput;
    public TextView warningText;
    public Dialog progressDialog;
    private final NetworkReceiver networkReceiver = new NetworkReceiver();

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_feedback);

        feedbackInput = findViewById(R.id.feedback_input);
        warningText = findViewById(R.id.warning_text);
        Button submitButton = findViewById(R.id.submit_feedback_btn);

        // Progress dialog
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_bar);
        // Only outside taps are blocked; the back key can still cancel this dialog.
        progressDialog.setCanceledOnTouchOutside(false);

        submitButton.setOnClickListener(v -> {
            // After trim, input made only of spaces or line breaks counts as empty.
            String feedback = feedbackInput.getText().toString().trim();
            if (feedback.isEmpty()) {
                showWarningDialog();
                return;
            }
            progressDialog.show();
            // A new queue is made on every submit that passes the check.
            RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);
            JSONObject jsonObject = new JSONObject();
            try {
                // put with a non-null key and a String value does not throw, so the catch only
                // prints.
                jsonObject.put("key", "YOUR_API_KEY");
                jsonObject.put("feedback", feedback);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            FeedbackRequest postRequest = new FeedbackRequest(jsonObject,
                    new FeedbackResponseListener(this),
                    new FeedbackErrorListener(this));
            // The first timeout is 20 000 ms, with two retries. With the default backoff
            // multiplier of 1 the timeout doubles on each retry, so the three attempts may wait
            // 20, 40 and 80 seconds.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(postRequest);
        });
    }

    private void showWarningDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_error_dialog, findViewById(R.id.layoutDialogContainer));
        builder.setView(dialogView);
        ((TextView) dialogView.findViewById(R.id.textTitle)).setText("चेतावनी");
        ((TextView) dialogView.findViewById(R.id.textMessage)).setText("कृपया अपना सुझाव दर्ज करें |");
        ((Button) dialogView.findViewById(R.id.buttonAction)).setText("ओके");
        ((ImageView) dialogView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.warning);
        AlertDialog alertDialog = builder.create();
        // The layout's own button stands in for AlertDialog's buttons, so its listener is handed
        // the dialog as well as this activity.
        dialogView.findViewById(R.id.buttonAction).setOnClickListener(new FeedBackWarningClickListener(this, alertDialog));
        if (alertDialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own background show in
            // place of the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
    }

    // The no-connection dialog is shown while this screen is.
    @Override
    protected void onResume() {
        super.onResume();
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver gets the current state as
        // soon as it is registered.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the register in onResume; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(networkReceiver);
    }
}
