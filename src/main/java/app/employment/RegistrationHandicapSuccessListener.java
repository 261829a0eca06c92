/*
 * Volley success callback for the registration form's disability type request. Each listData row
 * becomes a DisabilityTypeItem of code and handicapType, appended to activity.disabilityList. The
 * disability_sp spinner then gets an adapter over every handicapType in that list, and the
 * progress dialog closes. Values are stored untrimmed, and one bad row sends the whole parse to
 * the error alert.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Fills the registration form's disability type list and spinner from the listData reply
 * (code, handicapType).
 */
public final class RegistrationHandicapSuccessListener implements Response.Listener<JSONObject> {
    public final registration_form activity;

    public RegistrationHandicapSuccessListener(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("listData");
            for (int i = 0; i < array.length(); i++) {
                JSONObject values = array.getJSONObject(i);
                // Rows parsed before a failing row have already been appended, and they stay in
                // the list even though the spinner is not rebuilt.
                activity.disabilityList.add(new DisabilityTypeItem(values.getString("code"), values.getString("handicapType")));
            }
            // Names are copied in list order, so spinner position i matches list index i.
            String[] names = new String[activity.disabilityList.size()];
            for (int i = 0; i < activity.disabilityList.size(); i++) {
                names[i] = activity.disabilityList.get(i).handicapType;
            }
            activity.disability_sp.setAdapter(new SpinnerAdapter(activity, names, activity.placeholderText));
            activity.progressDialog.dismiss();
        } catch (JSONException ex) {
            ex.printStackTrace();
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setMessage(ex.toString());
            builder.setPositiveButton("OK", new CloseDialogListener());
            builder.show();
        }
    }
}
