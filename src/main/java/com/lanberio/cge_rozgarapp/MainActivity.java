package com.lanberio.cge_rozgarapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen. MainActivityDialogListener reads {@link #state}.
 */
public class MainActivity extends AppCompatActivity {
    public static int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
