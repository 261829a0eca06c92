/*
 * Success handler for the job status list request on the registration form. It reads the listData
 * array and appends one JobStatusItem for each entry to the activity's jobStatusList. It then
 * copies every item's name into an array and sets that array, with the form's placeholder text, as
 * the status spinner's adapter. A JSON error dismisses the progress dialog and shows the exception
 * text in an alert.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public final class RegistrationListSuccessListener implements Response.Listener {
    public final registration_form activity;

    public RegistrationListSuccessListener(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject resp = (JSONObject)response;

        try {
            // A missing listData key throws here, before any item is added.
            JSONArray json_arr = resp.getJSONArray("listData");

            for(int indx=0;indx<json_arr.length();indx++){
                JSONObject json=json_arr.getJSONObject(indx);

                JobStatusItem jobStatus = new JobStatusItem(json.getString("id"),json.getString("status"));

                // Items are appended, not replaced, so handling the same response twice puts
                // duplicates in jobStatusList and in the spinner.
                activity.jobStatusList.add(jobStatus);
            }

            String[] statusNames;
            // The array is sized from the whole list, including items added before this response,
            // so spinner entry i is the name of jobStatusList.get(i).
            statusNames = new String[activity.jobStatusList.size()];

            for(int indx=0;indx<activity.jobStatusList.size();indx++)
            {
                JobStatusItem status = activity.jobStatusList.get(indx);

                statusNames[indx] = status.name;
            }
            activity.StatusOf_job_Sp.setAdapter(new SpinnerAdapter(activity, statusNames, activity.placeholderText));

            activity.progressDialog.dismiss();
        }
        catch (JSONException e){
            e.printStackTrace();
            // The progress dialog is dismissed on the JSON-error path as well as on success.
            activity.progressDialog.dismiss();

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new CloseDialogListener());
            builder.show();
        }
    }
}
