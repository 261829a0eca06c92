/*
 * Handles a state-list reply for the job renewal form. Each listData entry becomes a StateItem
 * appended to the form's stateList, the names fill stateSpinner, and the progress dialog closes. A
 * JSON parse failure closes the dialog and shows the exception text in an alert instead.
 */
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
    public final void onResponse(Object responseObject) {
        // The raw Listener receives Object, so a reply that is not a JSONObject throws
        // ClassCastException, which the catch does not handle.
        JSONObject res = (JSONObject) responseObject;
        try {
            JSONArray array = res.getJSONArray("listData");
            for (int i = 0; i < array.length(); i++) {
                JSONObject values = array.getJSONObject(i);
                StateItem stateItem = new StateItem(values.getString("stateCode"), values.getString("stateName"));
                // stateList is not cleared, so a second reply appends after the first; a missing
                // key throws mid-loop and leaves earlier items in place.
                this.jobRenewalForm.stateList.add(stateItem);
            }
            // Names follow stateList order, so two entries A then B give {A, B}, and spinner index
            // i matches stateList index i.
            String[] stateNames = new String[this.jobRenewalForm.stateList.size()];
            for (int i = 0; i < this.jobRenewalForm.stateList.size(); i++) {
                stateNames[i] = this.jobRenewalForm.stateList.get(i).stateName;
            }
            // Platform layout simple_spinner_item is used for each spinner row. The items are every
            // stateName in list order.
            ArrayAdapter arrayAdapter = new ArrayAdapter(this.jobRenewalForm, android.R.layout.simple_spinner_item, stateNames);
            this.jobRenewalForm.stateSpinner.setAdapter(arrayAdapter);
            this.jobRenewalForm.progressDialog.dismiss();
        } catch (JSONException exception) {
            exception.printStackTrace();
            this.jobRenewalForm.progressDialog.dismiss();
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.jobRenewalForm);
            alertBuilder.setTitle("सन्देश !");
            alertBuilder.setMessage(exception.toString());

            alertBuilder.setPositiveButton("OK", new CloseDialogListener());

            alertBuilder.show();
        }
    }
}
