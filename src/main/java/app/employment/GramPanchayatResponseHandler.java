/*
 * Success listener for the gram panchayat list on application_edit. It rebuilds Panchayat_list
 * from listData, copies the names into an array, and sets that array on panchayat_sp with
 * defaultSelectPrompt.
 */
package app.employment;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.lanberio.cge_rozgarapp.application_edit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the gram panchayat spinner from the reply's "listData" array.
 */
public final class GramPanchayatResponseHandler implements Response.Listener {

    public final application_edit activity;

    public GramPanchayatResponseHandler(application_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object responseObj) {
        // The listener is declared with the raw type, so the reply is cast here. A reply of
        // another type throws ClassCastException.
        JSONObject jsonObject = (JSONObject) responseObj;

        try {
            JSONArray listData = jsonObject.getJSONArray("listData");
            PanchayatItem panchayatItem;
            // Every reply replaces the previous list, so an empty array leaves the spinner blank.
            activity.Panchayat_list.clear();
            // This check is not needed for correctness, because the loop runs zero times on an
            // empty array.
            if (listData.length() > 0) {
                for (int index = 0; index < listData.length(); index++) {
                    JSONObject jsonPanchayat = listData.getJSONObject(index);
                    // Arguments are passed as gramPanchayatName, then gramPanchayatLocalCode. The
                    // spinner later reads each item's name field.
                    panchayatItem = new PanchayatItem(jsonPanchayat.getString("gramPanchayatName"),
                            jsonPanchayat.getString("gramPanchayatLocalCode"));
                    activity.Panchayat_list.add(panchayatItem);
                }
            }
            String[] panchayatNames;
            // Names are copied in list order, so spinner index i matches panchayatList index i.
            panchayatNames = new String[activity.Panchayat_list.size()];
            for (int i = 0; i < activity.Panchayat_list.size(); i++) {
                panchayatNames[i] = activity.Panchayat_list.get(i).name;
            }
            activity.panchayat_sp.setAdapter(new SpinnerAdapter(activity, panchayatNames, activity.defaultSelectPrompt));
            // The progress dialog closes only after the spinner has its new adapter.
            activity.progressDialog.dismiss();

        } catch (JSONException ex) {

            // A missing field ends up here. By then the list may already be cleared and partly
            // refilled.
            ex.printStackTrace();
            activity.progressDialog.dismiss();

            // Instantiate an AlertDialog.Builder with its constructor
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setTitle("सन्देश !");
            builder.setMessage(ex.toString());
            builder.setPositiveButton("OK", new CloseDialogListener());
            builder.show();

        }

    }
}
