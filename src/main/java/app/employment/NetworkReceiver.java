/*
 * Checks connectivity each time the receiver fires and, when no network is connected, blocks the
 * current activity with a non-cancelable retry dialog. The retry button closes the dialog and
 * calls onReceive again with the same context and intent, so the check repeats and a fresh dialog
 * appears while the device is still offline. Nothing is shown when the context is not an Activity
 * or the activity is finishing.
 */
package app.employment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.lanberio.cge_rozgarapp.R;

/** @noinspection deprecation*/
public final class NetworkReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        int i;
        try {
            // Starts false, so a missing ConnectivityManager or a null network array counts as
            // offline.
            boolean isConnected = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    int length = allNetworkInfo.length;
                    i = 0;
                    // Stops at the first CONNECTED entry. For example, with two networks,
                    // DISCONNECTED then CONNECTED, the loop ends at i = 1 with isConnected true,
                    // and no dialog is shown.
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            isConnected = true;
                            break;
                        }
                        i++;
                    }
                }
            }
            // A dialog needs an activity window, so a non-Activity context (such as an application
            // context) or a finishing activity skips the prompt.
            if (!isConnected && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogView = inflater.inflate(R.layout.check_internet_connection, null);
                builder.setView(dialogView);
                AppCompatButton retryBtn = dialogView.findViewById(R.id.retry_btn);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                alertDialog.setCancelable(false);
                alertDialog.getWindow().setGravity(Gravity.CENTER);
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        alertDialog.dismiss();
                        onReceive(context, intent);
                    }
                });
            }
        } catch (Exception e) {
            throw e;
        }
    }
}
