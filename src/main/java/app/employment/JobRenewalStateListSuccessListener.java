package app.employment;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JobRenewalStateListSuccessListener implements Response.Listener {
    public final job_renewal_form jobRenewalForm;

    public JobRenewalStateListSuccessListener(job_renewal_form jobRenewalForm) {
        this.jobRenewalForm = jobRenewalForm;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        try {
            JSONArray jSONArray = jSONObject.getJSONArray("listData");
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                StateItem stateItem = new StateItem(jSONObject2.getString("stateCode"), jSONObject2.getString("stateName"));
                // Appends without clearing stateList, so a repeated reply lists the same states
                // twice.
                this.jobRenewalForm.stateList.add(stateItem);
            }
            String[] strArr = new String[this.jobRenewalForm.stateList.size()];
            for (int i3 = 0; i3 < this.jobRenewalForm.stateList.size(); i3++) {
                strArr[i3] = this.jobRenewalForm.stateList.get(i3).stateName;
            }
            // Platform layout id 17367048 is used for each spinner row. The items are every
            // stateName in list order.
            ArrayAdapter arrayAdapter = new ArrayAdapter(this.jobRenewalForm, 17367048, strArr);
            this.jobRenewalForm.stateSpinner.setAdapter(arrayAdapter);
            // Reached only after the adapter is set, so the spinner is filled when the progress
            // dialog closes.
            this.jobRenewalForm.progressDialog.dismiss();
        } catch (JSONException e3) {
            e3.printStackTrace();
            this.jobRenewalForm.progressDialog.dismiss();
            AlertDialog.Builder onetime_td = new AlertDialog.Builder(this.jobRenewalForm);
            onetime_td.setTitle("सन्देश !");
            onetime_td.setMessage(e3.toString());

            // This button only closes the alert. States parsed before the failure remain in
            // stateList.
            onetime_td.setPositiveButton("OK", new CloseDialogListener());

            onetime_td.show();
        }
    }
}
