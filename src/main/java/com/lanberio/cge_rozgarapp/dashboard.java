/*
 * Dashboard screen. A menu view opens and closes the drawer through DrawerToggleListener, which is
 * given this activity and so reaches the public drawerLayout. Each drawer entry starts one screen
 * on top of this one, and a connectivity receiver runs while this screen is in the foreground.
 */
package com.lanberio.cge_rozgarapp;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.employment.DrawerToggleListener;
import app.employment.NetworkReceiver;

/**
 * The hub after sign-in: the menu view toggles the start drawer, whose entries open the screens
 * that return here.
 */
public class dashboard extends AppCompatActivity {
    /**
     * Public; DrawerToggleListener is constructed with this activity.
     */
    public DrawerLayout drawerLayout;
    private final NetworkReceiver networkReceiver = new NetworkReceiver();

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_dashboard);

        drawerLayout = findViewById(R.id.drawer_layout);
        findViewById(R.id.menu_btn).setOnClickListener(new DrawerToggleListener(this));

        // Each entry starts its screen on top of this one, so back from that screen returns here;
        // the application context is used only to build the Intent.
        findViewById(R.id.nav_registration).setOnClickListener(v ->
                startActivity(new Intent(getApplicationContext(), registration_form.class)));
        findViewById(R.id.nav_renewal).setOnClickListener(v ->
                startActivity(new Intent(getApplicationContext(), job_renewal_form.class)));
        findViewById(R.id.nav_application_edit).setOnClickListener(v ->
                startActivity(new Intent(getApplicationContext(), application_edit.class)));
        findViewById(R.id.nav_feedback).setOnClickListener(v ->
                startActivity(new Intent(getApplicationContext(), FeedBack.class)));
        findViewById(R.id.nav_job_alert).setOnClickListener(v ->
                startActivity(new Intent(getApplicationContext(), btn_rojgar_alert_form.class)));
    }

    // The no-connection dialog is shown while this screen is.
    @Override
    protected void onResume() {
        super.onResume();
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver sees the current state as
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
