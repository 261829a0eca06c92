/*
 * Job alert list. onCreate posts the API key once to JobAlertList, turns each listData entry into
 * a RowItem and hands the list to ItemListAdapter. The adapter calls back onRowAction through
 * RowActionListener, which builds a yes/no dialog; yes passes the row's url to
 * OpenUrlClickListener. A failed request only closes the progress dialog and is logged.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.employment.ApiRequestQueue;
import app.employment.ItemListAdapter;
import app.employment.JobAlertListRequest;
import app.employment.NetworkReceiver;
import app.employment.OpenUrlClickListener;
import app.employment.RowActionListener;
import app.employment.RowItem;

/**
 * Job alerts: the JobAlert/JobAlertList rows in a list; a row's link asks before it is opened in
 * an external viewer.
 */
public class btn_rojgar_alert_form extends AppCompatActivity implements RowActionListener {
    private RecyclerView alertList;
    private Dialog progressDialog;
    private final NetworkReceiver networkReceiver = new NetworkReceiver();

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_btn_rojgar_alert_form);

        alertList = findViewById(R.id.alert_list);
        alertList.setLayoutManager(new LinearLayoutManager(this));

        // Progress dialog
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_bar);
        progressDialog.setCanceledOnTouchOutside(false);

        // The list is fetched only here, so it loads again whenever the activity is recreated.
        progressDialog.show();
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "YOUR_API_KEY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JobAlertListRequest postRequest = new JobAlertListRequest(jsonObject, response -> {
            // Dismissed before parsing, so neither a parse error nor a non-200 status leaves it on
            // screen.
            progressDialog.dismiss();
            try {
                // getString also turns a numeric 200 into "200". Any other status ends here, with
                // no list and no message.
                if (response.getString("statusCode").equals("200")) {
                    JSONArray listData = response.getJSONArray("listData");
                    ArrayList<RowItem> items = new ArrayList<>();
                    for (int i = 0; i < listData.length(); i++) {
                        JSONObject row = listData.getJSONObject(i);
                        RowItem item = new RowItem();
                        // optString gives "" for a missing key, so a row without a date still
                        // appears with a blank end date. The server names differ from the fields:
                        // title goes to name, date to endDate and link to url.
                        item.name = row.optString("title");
                        item.type = row.optString("type");
                        item.pad = row.optString("pad");
                        item.qualification = row.optString("qualification");
                        item.endDate = row.optString("date");
                        item.url = row.optString("link");
                        items.add(item);
                    }
                    // Passing this as the RowActionListener routes link taps to onRowAction.
                    alertList.setAdapter(new ItemListAdapter(items, this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            // Errors are only logged; the list stays empty and no message is shown.
            progressDialog.dismiss();
            error.printStackTrace();
        });
        postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);
    }

    // A row's link was tapped: ask before leaving the app for it.
    @Override
    public final void onRowAction(RowItem item, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_warning_dialog, findViewById(R.id.layoutDialogContainer));
        // The dialog's title is the row's name, and its message ends with the full url on a line
        // of its own.
        builder.setView(dialogView);
        ((TextView) dialogView.findViewById(R.id.textTitle)).setText(item.name);
        ((TextView) dialogView.findViewById(R.id.textMessage)).setText("क्या आप यह लिंक खोलना चाहते हैं?\n" + item.url);
        Button buttonYes = dialogView.findViewById(R.id.buttonYes);
        Button buttonNo = dialogView.findViewById(R.id.buttonNo);
        buttonYes.setText("हाँ");
        buttonNo.setText("नहीं");
        ((ImageView) dialogView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.warning);
        AlertDialog alertDialog = builder.create();
        // Yes hands the url and the dialog to OpenUrlClickListener; No only closes the dialog.
        buttonYes.setOnClickListener(new OpenUrlClickListener(this, alertDialog, item.url));
        buttonNo.setOnClickListener(v -> alertDialog.dismiss());
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
    }

    // The no-connection dialog is shown while this screen is.
    @Override
    protected void onResume() {
        super.onResume();
        // CONNECTIVITY_ACTION is a sticky broadcast, so the current state arrives right after
        // registering.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must stay paired with the register in onResume; an unregister without a matching
        // register throws.
        unregisterReceiver(networkReceiver);
    }
}
