package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import app.employment.DistrictItem;
import com.android.volley.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends each district from listData to activity.A and binds the names to activity.q0. It then
 * selects the entry whose code equals selectedValue, or index 0 when none does.
 */
public final class DistrictResponseListener implements Response.Listener {

    private final application_edit activity;
    private final String selectedValue;

    public DistrictResponseListener(application_edit activity, String selectedValue) {
        this.activity = activity;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject responseObject = (JSONObject) response;
        try {
            // activity.P is dismissed on entry and again after selection. A JSONException thrown
            // after this point still finds it dismissed.
            activity.P.dismiss();
            JSONArray array = responseObject.getJSONArray("listData");
            int selectedIndex = 0;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // Code and name are stored untrimmed, so selectedValue must match the raw code
                // exactly.
                DistrictItem district = new DistrictItem(item.getString("districtCode"), item.getString("districtName"));
                activity.A.add(district);
            }

            // names[i] mirrors activity.A.get(i), and activity.A is not cleared, so a repeat
            // response appends.
            String[] names = new String[activity.A.size()];
            for (int i = 0; i < activity.A.size(); i++) {
                names[i] = activity.A.get(i).name;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names);
            activity.q0.setAdapter(adapter);

            String selectedName = "";
            for (DistrictItem district : activity.A) {
                if (district.code.equals(selectedValue)) {
                    selectedName = district.name;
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
            activity.q0.setSelection(selectedIndex);
            activity.P.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new DistrictErrorDismissListener());
            builder.show();
        }
    }
}
