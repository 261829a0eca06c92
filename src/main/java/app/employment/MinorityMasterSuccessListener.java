/*
 * Volley success callback for the registration form's minority request. Each listData row becomes
 * a BlockEntry appended to activity.minorityList; the spinner then gets an adapter built from
 * every name in that list, and the progress dialog closes. Unlike the job renewal handler, codes
 * and names are stored untrimmed. A missing key or a non-array listData aborts the whole parse,
 * closes the dialog and shows the exception text.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Fills the registration form's minority list and spinner from the listData reply
 * (code, name).
 */
public final class MinorityMasterSuccessListener implements Response.Listener<JSONObject> {
    public final registration_form activity;

    public MinorityMasterSuccessListener(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("listData");
            for (int i = 0; i < array.length(); i++) {
                JSONObject values = array.getJSONObject(i);
                activity.minorityList.add(new BlockEntry(values.getString("code"), values.getString("name")));
            }
            // Names are copied in list order, so spinner position i matches list index i.
            String[] names = new String[activity.minorityList.size()];
            for (int i = 0; i < activity.minorityList.size(); i++) {
                names[i] = activity.minorityList.get(i).name;
            }
            // The adapter is replaced rather than updated, so the spinner reflects the list as it
            // stands after this reply.
            activity.minority_sp.setAdapter(new SpinnerAdapter(activity, names, activity.placeholderText));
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
