/*
 * Rebuilds the activity's shared village list from a Volley JSON reply, binds the names to the
 * village spinner, and dismisses the activity's progress dialog; on a JSON error it dismisses the
 * dialog and shows the exception text in an alert instead.
 */
package app.employment;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.lanberio.cge_rozgarapp.application_edit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the village spinner from the reply's "listData" array, without preselecting any entry.
 */
public final class VillageResponseListener implements Response.Listener {

    public final application_edit activity;

    public VillageResponseListener(application_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object responseObj) {
        // Only a JSONObject reply is expected; any other type throws ClassCastException outside
        // the catch below.
        JSONObject jsonObject = (JSONObject) responseObj;

        try {
            JSONArray listData = jsonObject.getJSONArray("listData");
            // Clearing happens only after listData is found, so a reply without that key leaves
            // the previous list untouched.
            activity.Village_list.clear();
            if (listData.length() > 0) {
                for (int index = 0; index < listData.length(); index++) {
                    JSONObject jsonVillage = listData.getJSONObject(index);
                    // A missing key throws here, leaving earlier entries in the list while the
                    // spinner keeps its old adapter.
                    activity.Village_list.add(new VillageItem(jsonVillage.getString("villageName"),
                            jsonVillage.getString("villageLocalBodyCode")));
                }
            }
            // Names are copied in list order, so spinner index i matches Village_list index i.
            String[] villageNames = new String[activity.Village_list.size()];
            for (int i = 0; i < activity.Village_list.size(); i++) {
                villageNames[i] = activity.Village_list.get(i).name;
            }
            activity.gram_sp.setAdapter(new SpinnerAdapter(activity, villageNames, activity.defaultSelectPrompt));
            activity.progressDialog.dismiss();

        } catch (JSONException ex) {
            ex.printStackTrace();
            // Dismissed before the alert so the progress dialog does not stay over it.
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setMessage(ex.toString());
            builder.setPositiveButton("OK", new CloseDialogListener());
            builder.show();
        }
    }
}
