package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Fills the district spinner from the "listData" array. Spinner position i shows the name of
 * districtList.get(i).
 */
public final class DistrictListResponseListener implements Response.Listener {

    public final job_renewal_form onResponse;

    public DistrictListResponseListener(job_renewal_form jobRenewalActivity) {
        this.onResponse = jobRenewalActivity;
    }

    @Override
    public final void onResponse(Object jSONObject) {
        JSONArray optJSONArray;
        JSONException e10;
        try {
            // A missing "listData", or a row without districtCode or districtName, throws and
            // lands in the alert below. Rows added before the failure stay in districtList.
            optJSONArray = ((JSONObject) jSONObject).getJSONArray("listData");
            for (int i10 = 0; i10 < optJSONArray.length(); i10++) {
                JSONObject jSONObject2 = optJSONArray.getJSONObject(i10);
                onResponse.districtList.add(new DistrictItem(jSONObject2.getString("districtCode"), jSONObject2.getString("districtName")));
            }
            // Rows are appended, so the spinner lists everything districtList already held plus
            // this response's rows.
            String[] strArr = new String[onResponse.districtList.size()];
            for (int i11 = 0; i11 < onResponse.districtList.size(); i11++) {
                strArr[i11] = onResponse.districtList.get(i11).name;
            }
            job_renewal_form jobRenewalForm = onResponse;
            jobRenewalForm.districtSpinner.setAdapter(new SpinnerAdapter(jobRenewalForm, strArr, jobRenewalForm.spinnerAdapterOption));
            // The progress dialog is dismissed after the adapter is set, or before the alert.
            onResponse.progressDialog.dismiss();
        } catch (JSONException e12) {
            e10 = e12;
            e10.printStackTrace();
            onResponse.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(onResponse);
            builder.setTitle("सन्देश !");
            builder.setMessage(e10.toString());
            builder.setPositiveButton("OK", new CloseDialogListener());
            builder.show();
        }
    }
}
