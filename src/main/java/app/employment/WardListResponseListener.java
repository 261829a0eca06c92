package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Fills the job renewal ward spinner from the "listData" array, one WardItem per ward code
 * and name.
 */
public final class WardListResponseListener implements Response.Listener {
    public final job_renewal_form activity;

    public WardListResponseListener(job_renewal_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            JSONArray listData = jsonObject.getJSONArray("listData");

            for (int i = 0; i < listData.length(); i++) {
                JSONObject ward = listData.getJSONObject(i) ;
                String wardCode = ward.getString("wardCode");
                String wardName = ward.getString("wardName");
                // read only so that an entry without a ward number fails the parse
                ward.getString("wardNumber");
                // Entries are appended without clearing wardList first, so a repeated response
                // adds a second copy.
                activity.wardList.add(new WardItem(wardCode, wardName));
            }

            // Labels follow list order, so spinner position i maps back to
            // activity.wardList.get(i).
            String[] wardNames = new String[activity.wardList.size()];
            for (int i = 0; i < activity.wardList.size(); i++) {
                wardNames[i] = activity.wardList.get(i).name;
            }

            activity.wardSpinner.setAdapter(new SpinnerAdapter(activity, wardNames, activity.wardPrompt));
            // Progress is dismissed after the adapter is set, or before the alert on a parse error.
            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
            alertBuilder.setTitle("सन्देश !");
            alertBuilder.setMessage(e.toString());
            alertBuilder.setPositiveButton("OK", new CloseDialogListener());
            alertBuilder.show();
        }
    }
}
