/*
 * Parses the listData array into activity.DistList, builds a name array in the same order, and
 * sets the district spinner's adapter. Any JSON error instead shows a dialog with the exception
 * text.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Fills the registration form's district list and spinner from the listData reply
 * (districtCode, districtName).
 */
public final class DistrictListSuccessListener implements Response.Listener<JSONObject> {
    public final registration_form activity;

    public DistrictListSuccessListener(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            // A reply without listData throws here, and nothing is added to the list.
            JSONArray array = response.getJSONArray("listData");
            for (int i = 0; i < array.length(); i++) {
                JSONObject values = array.getJSONObject(i);
                // Entries are appended without clearing the list first, so a second reply adds its
                // districts after the first. A missing field stops the loop and keeps the entries
                // added so far.
                activity.DistList.add(new DistrictItem(values.getString("districtCode"), values.getString("districtName")));
            }
            // Names are copied in list order, so spinner position i matches list index i.
            String[] names = new String[activity.DistList.size()];
            for (int i = 0; i < activity.DistList.size(); i++) {
                names[i] = activity.DistList.get(i).name;
            }
            activity.Dist_Sp.setAdapter(new SpinnerAdapter(activity, names, activity.placeholderText));
            // The progress dialog closes only once the spinner has its adapter.
            activity.progressDialog.dismiss();
        } catch (JSONException ex) {
            ex.printStackTrace();
            // The progress dialog also closes on the error path, before the message appears.
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setMessage(ex.toString());
            builder.setPositiveButton("OK", new CloseDialogListener());
            builder.show();
        }
    }
}
