/*
 * Parses listData from a block reply into BlockEntry items appended to registration_form's
 * blockList. It then fills block_Sp with every block name through a SpinnerAdapter using the
 * activity's placeholder text, and closes the progress dialog. A JSON error closes the progress
 * dialog and shows an alert with the exception text.
 */
package app.employment;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.lanberio.cge_rozgarapp.registration_form;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegistrationBlockListener implements Response.Listener {
    public final registration_form activity;

    public RegistrationBlockListener(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        var res = (JSONObject) response;

        try {
            var array = res.getJSONArray("listData");
            for (int i = 0; i < array.length(); i++) {
                var values = array.getJSONObject(i);
                var block = new BlockEntry(values.getString("blockCode"), values.getString("blockName"));
                // Appends to blockList without clearing it, so repeated replies accumulate
                // entries.
                activity.blockList.add(block);
            }

            // The array covers the whole blockList and keeps its order; for example, four entries
            // give names at indices 0 to 3 that match blockList indices.
            var blockValues = new String[activity.blockList.size()];
            for (int i = 0; i < activity.blockList.size(); i++)
                blockValues[i] = activity.blockList.get(i).name;

            activity.block_Sp.setAdapter(new SpinnerAdapter(activity, blockValues, activity.placeholderText));
            activity.progressDialog.dismiss();
        } catch (JSONException ex) {
            ex.printStackTrace();
            activity.progressDialog.dismiss();
            var builder = new AlertDialog.Builder(activity);

            builder.setTitle("सन्देश !");
            builder.setMessage(ex.toString());
            // The alert's only button is "OK", handled by a CloseDialogListener.
            builder.setPositiveButton("OK", new CloseDialogListener());
            builder.show();
        }
    }
}
