/*
 * Turns a Volley reply for application_edit into BlockItem entries, rebuilds the block spinner
 * from the whole accumulated list, preselects a block by its code and closes the shared progress
 * dialog. A JSON failure instead closes the dialog and shows the exception text in an alert whose
 * button uses BlockErrorDismissListener.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import app.employment.BlockItem;
import com.android.volley.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends each block from listData to activity.blocklist and binds the names to activity.block_sp. It then
 * selects the entry whose code equals selectedValue, or index 0 when none does.
 */
public final class BlockResponseListener implements Response.Listener {

    private final application_edit activity;
    /**
     * The code to preselect. A null value is tolerated because the match calls equals on
     * block.code, which then never matches and leaves index 0.
     */
    private final String selectedValue;

    public BlockResponseListener(application_edit activity, String selectedValue) {
        this.activity = activity;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject responseObject = (JSONObject) response;
        try {
            JSONArray array = responseObject.getJSONArray("listData");
            int selectedIndex = 0;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // getString throws JSONException when blockCode or blockName is missing, which
                // jumps to the catch; entries added before that one stay in activity.blocklist.
                BlockItem block = new BlockItem(
                        item.getString("blockCode").trim(),
                        item.getString("blockName").trim()
                );
                // activity.blocklist is not cleared first, so a second response appends to what is already
                // there.
                activity.blocklist.add(block);
            }

            // names[i] mirrors activity.blocklist.get(i), so an adapter position is also an index into
            // activity.blocklist.
            String[] names = new String[activity.blocklist.size()];
            for (int i = 0; i < activity.blocklist.size(); i++) {
                names[i] = activity.blocklist.get(i).name;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names);
            activity.block_sp.setAdapter(adapter);
            activity.progressDialog.dismiss();

            // The code is mapped to a name first and the name is then looked up in the adapter, so
            // with duplicate names the first one wins. Example: "B02" over [(B01,"X"),(B02,"Y")]
            // gives "Y" and index 1.
            String selectedName = "";
            for (BlockItem block : activity.blocklist) {
                if (block.code.equals(selectedValue)) {
                    selectedName = block.name;
                    break;
                }
            }

            // When no code matched, selectedName stays empty, so only a block whose trimmed name
            // is empty could match; otherwise selectedIndex keeps 0.
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i).equals(selectedName)) {
                    selectedIndex = i;
                    break;
                }
            }
            activity.block_sp.setSelection(selectedIndex);
            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new BlockErrorDismissListener());
            builder.show();
        }
    }
}
