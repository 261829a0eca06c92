/*
 * Fills the highest-qualification spinner on registration_form from a server reply. Each
 * "listData" row becomes a QualificationItem with its "code" and "qualification" and is appended
 * to the activity's qualifications list. The item names are then copied into an array for a
 * SpinnerAdapter with the activity's placeholder text. A JSON parse error dismisses the progress
 * dialog and shows the exception text in an alert instead.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class HighQualificationSuccessListener implements Response.Listener {
    public final registration_form activity;

    public HighQualificationSuccessListener(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            JSONArray listData = jsonObject.getJSONArray("listData");

            for (int i = 0; i < listData.length(); i++) {
                JSONObject row = listData.getJSONObject(i) ;
                // Items are appended, not replaced, so any entries already in qualifications stay
                // ahead of the new ones in the spinner.
                activity.qualifications.add(new QualificationItem(row.getString("code"), row.getString("qualification")));
            }
            
            String[] qualificationArray = new String[activity.qualifications.size()];
            for (int i = 0; i < activity.qualifications.size(); i++) {
                qualificationArray[i] = activity.qualifications.get(i).name;
            }
            
            activity.Highest_Qualification_sp.setAdapter(new SpinnerAdapter(activity, qualificationArray, activity.placeholderText));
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
