/*
 * Launcher screen with one button to the user_signup screen, and a connectivity receiver that is
 * active only while this screen is in the foreground.
 */
package com.lanberio.cge_rozgarapp;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.employment.NetworkReceiver;

/**
 * The launcher screen: its button opens the sign-in (user_signup). MainActivityDialogListener
 * reads {@link #state}.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static, so there is one value per process, shared by all instances; nothing in this class
     * writes it.
     */
    public static int state;
    private final NetworkReceiver networkReceiver = new NetworkReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // startActivity runs on this activity, so user_signup goes on top of it in the back stack;
        // the application context is used only to build the Intent.
        findViewById(R.id.signup_btn).setOnClickListener(v ->
                startActivity(new Intent(getApplicationContext(), user_signup.class)));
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
        unregisterReceiver(networkReceiver);
    }
}
