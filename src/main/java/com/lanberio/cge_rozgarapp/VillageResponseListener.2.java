package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import java.util.Iterator;

import app.employment.VillageItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the village spinner from the listData array and preselects the village whose code equals
 * value.
 */
public final class VillageResponseListener implements Response.Listener {
    public final application_edit activity;
    public final String value;

    public VillageResponseListener(application_edit activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onResponse(Object object) {
        String str;
        JSONObject jObj = (JSONObject) object;
        try {
            JSONArray msg = jObj.getJSONArray("listData");
            for (int i = 0; i < msg.length(); i++) {
                JSONObject row = msg.getJSONObject(i);
                VillageItem item = new VillageItem(
                        row.getString("villageName").trim(),
                        row.getString("villageLocalBodyCode").trim()
                );
                // villageList is not cleared here, so earlier entries stay ahead of the new rows.
                activity.villageList.add(item);
            }
            // Labels are taken in villageList order, so adapter position i is villageList.get(i).
            String[] str2 = new String[activity.villageList.size()];
            for (int i2 = 0; i2 < activity.villageList.size(); i2++) {
                str2[i2] = activity.villageList.get(i2).name;
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, str2);
            activity.villageSpinner.setAdapter(arrayAdapter);
            // Find the name of the village whose code was passed in
            Iterator<VillageItem> it = activity.villageList.iterator();
            while (true) {
                if (it.hasNext()) {
                    VillageItem item2 = it.next();
                    if (item2.code.equals(this.value)) {
                        str = item2.name;
                        break;
                    }
                } else {
                    str = "";
                    break;
                }
            }
            // The first label equal to the found name wins. With no match, including a code not
            // found, position 0 is selected.
            int i3 = 0;
            while (true) {
                if (i3 >= arrayAdapter.getCount()) {
                    i3 = 0;
                    break;
                } else if (arrayAdapter.getItem(i3).equals(str)) {
                    break;
                } else {
                    i3++;
                }
            }
            activity.villageSpinner.setSelection(i3);
            // The progress dialog is dismissed only after the selection is set.
            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new QualificationOption());
            builder.show();
        }
    }
}
