/*
 * Fills the minority spinner from a server reply and, when a stored code is given, preselects the
 * matching entry. Each listData row becomes a BlockEntry appended to the activity's MinurityList.
 * The entry names feed a prompt-style SpinnerAdapter. An empty value skips preselection. A
 * malformed reply dismisses the progress dialog and shows the exception text in an alert.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;

import java.util.Iterator;

import app.employment.BlockEntry;
import app.employment.SpinnerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MinorityResponseListener implements Response.Listener {
    public final application_edit activity;
    public final String value;

    public MinorityResponseListener(application_edit activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onResponse(Object responseObject) {
        String minorityName;
        JSONObject json = (JSONObject) responseObject;
        try {
            // A reply without a listData array, or a row missing code or name, throws
            // JSONException and goes to the catch block.
            JSONArray rows = json.getJSONArray("listData");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                BlockEntry rowData = new BlockEntry(row.getString("code").trim(), row.getString("name").trim());
                // Entries are appended, since the list is not cleared here.
                activity.MinurityList.add(rowData);
            }
            // Labels follow list order, so a list position is also the label's position in this
            // array.
            String[] names = new String[activity.MinurityList.size()];
            for (int i = 0; i < activity.MinurityList.size(); i++) {
                names[i] = activity.MinurityList.get(i).name;
            }
            activity.minority_sp.setAdapter(new SpinnerAdapter(this.activity, names, this.activity.defaultSelectPrompt));
            if (!this.value.isEmpty()) {
                // Two passes run here. The first finds the name whose code equals the trimmed
                // value, and the second finds that name's position. Example: entries (01, A) and
                // (02, B) with value "02" give name B, then index 1. With duplicate names the
                // first one wins. If no code matches, the name is empty and the search normally
                // ends at 0.
                Iterator<BlockEntry> it = activity.MinurityList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        BlockEntry item = it.next();
                        if (item.code.trim().equals(this.value.trim())) {
                            minorityName = item.name;
                            break;
                        }
                    } else {
                        minorityName = "";
                        break;
                    }
                }
                int index = 0;
                while (true) {
                    if (index >= activity.MinurityList.stream().count()) {
                        index = 0;
                        break;
                    } else if (activity.MinurityList.get(index).name.trim().equals(minorityName.trim())) {
                        break;
                    } else {
                        index++;
                    }
                }
                activity.minority_sp.setSelection(index);
            }

            // Reached whether or not preselection ran. The catch path dismisses it before the
            // alert.
            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new MinorityErrorDismissListener());
            builder.show();
        }
    }
}
