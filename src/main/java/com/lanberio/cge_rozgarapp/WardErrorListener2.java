package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import network.ErrorResponse;
import network.Http;

public final class WardErrorListener2 implements Http.ErrorListener {

    private final application_edit activity;

    public WardErrorListener2(application_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ErrorResponse error) {
        // activity.P is dismissed here as well as on the success path, because this runs on any
        // failure of the ward request.
        activity.P.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("सन्देश !");
        // With cancel off, the OK button is the only way to close this dialog.
        builder.setCancelable(false);
        builder.setMessage(error.toString());
        builder.setPositiveButton("ओके", new PreselectErrorDismissListener());
        builder.show();
        error.printStackTrace();
    }
}
