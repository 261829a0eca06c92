package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import app.employment.PanchayatItem;
import com.android.volley.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends each panchayat from listData to activity.K and binds the names to activity.q1. It then
 * selects the entry whose code equals selectedValue, or index 0 when none does.
 */
public final class GramPanchayatResponseListener implements Response.Listener {

    private final application_edit activity;
    private final String selectedValue;

    public GramPanchayatResponseListener(application_edit activity, String selectedValue) {
        this.activity = activity;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject responseObject = (JSONObject) response;
        try {
            JSONArray array = responseObject.getJSONArray("listData");
            int selectedIndex = 0;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // Arguments go name first and local code second, both trimmed.
                PanchayatItem panchayat = new PanchayatItem(item.getString("gramPanchayatName").trim(), item.getString("gramPanchayatLocalCode").trim());
                // activity.K is not cleared first, so a second response appends to what is already
                // there.
                activity.K.add(panchayat);
            }

            String[] names = new String[activity.K.size()];
            for (int i = 0; i < activity.K.size(); i++) {
                names[i] = activity.K.get(i).name;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names);
            activity.q1.setAdapter(adapter);

            // Stored codes are trimmed but selectedValue is not, so a padded selectedValue keeps
            // index 0.
            String selectedName = "";
            for (PanchayatItem panchayat : activity.K) {
                if (panchayat.code.equals(selectedValue)) {
                    selectedName = panchayat.name;
                    break;
                }
            }

            // Goes from code to name to position, so with duplicate names the first position wins.
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i).equals(selectedName)) {
                    selectedIndex = i;
                    break;
                }
            }
            activity.q1.setSelection(selectedIndex);
            activity.P.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new GramPanchayatErrorDismissListener());
            builder.show();
        }
    }
}
