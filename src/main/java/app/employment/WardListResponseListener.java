package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Fills the job renewal ward spinner from the "listData" array, one LabelValuePair per ward code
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
                JSONObject jSONObject = listData.getJSONObject(i) ;
                String wardCode = jSONObject.getString("wardCode");
                String wardName = jSONObject.getString("wardName");
                // read only so that an entry without a ward number fails the parse
                jSONObject.getString("wardNumber");
                // Entries are appended without clearing wardList first, so a repeated response
                // adds a second copy.
                activity.wardList.add(new LabelValuePair(wardCode, wardName));
            }

            // Labels follow list order, so spinner position i maps back to
            // activity.wardList.get(i).
            String[] panchayatArray = new String[activity.wardList.size()];
            for (int i = 0; i < activity.wardList.size(); i++) {
                panchayatArray[i] = activity.wardList.get(i).value;
            }

            activity.wardSpinner.setAdapter(new SpinnerAdapter(activity, panchayatArray, activity.selectedWard));
            // Progress is dismissed after the adapter is set, or before the alert on a parse error.
            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
            builder2.setTitle("सन्देश !");
            builder2.setMessage(e.toString());
            builder2.setPositiveButton("OK", new CloseDialogListener());
            builder2.show();
        }
    }
}
