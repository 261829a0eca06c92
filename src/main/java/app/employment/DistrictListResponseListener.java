/*
 * Fills the district spinner of job_renewal_form from the response's "listData" array. Each row
 * becomes a DistrictItem appended to the activity's districtList, and then a new SpinnerAdapter is
 * built over the names of the whole list.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public final class DistrictListResponseListener implements Response.Listener {

    public final job_renewal_form activity;

    public DistrictListResponseListener(job_renewal_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            JSONArray listData = ((JSONObject) response).getJSONArray("listData");
            for (int i = 0; i < listData.length(); i++) {
                JSONObject row = listData.getJSONObject(i);
                activity.districtList.add(new DistrictItem(row.getString("districtCode"), row.getString("districtName")));
            }
            // Names come from the whole districtList, so rows already held from an earlier load
            // stay and come first.
            String[] names = new String[activity.districtList.size()];
            for (int i = 0; i < activity.districtList.size(); i++) {
                names[i] = activity.districtList.get(i).name;
            }
            activity.districtSpinner.setAdapter(new SpinnerAdapter(activity, names, activity.spinnerAdapterOption));
            // The progress dialog is dismissed after the adapter is set, or before the alert.
            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new CloseDialogListener());
            builder.show();
        }
    }
}
