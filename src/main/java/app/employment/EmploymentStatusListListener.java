/*
 * Success listener for the employment status list on job_renewal_form. It appends each listData
 * item to statusList, copies the names into an array in list order, and sets that array on
 * statusSpinner with the form's placeholder text.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Fills statusList and the status spinner from the "listData" array.
 */
public final class EmploymentStatusListListener implements Response.Listener {
    /**
     * The screen whose list, spinner and progress dialog this listener updates.
     */
    public final job_renewal_form activity;

    public EmploymentStatusListListener(job_renewal_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // The listener is declared with the raw type, so the reply is cast here. Any reply that is
        // not a JSONObject throws ClassCastException.
        JSONObject resp = (JSONObject)response;

        try {
            // A reply without listData throws at once, before anything is added.
            JSONArray json_arr = resp.getJSONArray("listData");

            for(int indx=0;indx<json_arr.length();indx++){
                JSONObject json=json_arr.getJSONObject(indx);

                // Each item needs both "id" and "status". A missing key throws JSONException and
                // ends the loop.
                JobStatusItem status = new JobStatusItem(json.getString("id"),json.getString("status"));

                // Appends without clearing, so a second response adds its items after the first.
                // Items parsed before an exception stay in the list.
                activity.statusList.add(status);
            }

            String[] statusNames;
            statusNames = new String[activity.statusList.size()];

            for(int indx=0;indx<activity.statusList.size();indx++)
            {
                JobStatusItem status = activity.statusList.get(indx);

                // Spinner position i shows statusList entry i, so a selection indexes straight
                // back into the list.
                statusNames[indx] = status.name;
            }
            // SpinnerAdapter gets the names together with the placeholder text, so an empty list
            // still leaves a spinner that can show the placeholder.
            activity.statusSpinner.setAdapter(new SpinnerAdapter(activity,statusNames,activity.placeholderText));

            // Dismissed only after the adapter is set, so the spinner is filled by the time the
            // progress dialog closes.
            activity.progressDialog.dismiss();
        }
        catch (JSONException e){
            e.printStackTrace();
            activity.progressDialog.dismiss();

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            // Shows the raw exception text to the user.
            builder.setMessage(e.toString());
            // CloseDialogListener handles the OK button. The builder is not set non-cancelable, so
            // Back also closes this dialog.
            builder.setPositiveButton("OK", new CloseDialogListener());
            builder.show();
        }
    }
}
