/*
 * Turns a Volley reply for application_edit into QualificationItem entries, rebuilds the
 * highest-qualification spinner from the whole accumulated list and preselects an entry by code
 * before closing the shared progress dialog. A JSON failure closes the dialog and shows the
 * exception text in an alert using QualificationErrorDismissListener.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import app.employment.QualificationItem;
import com.android.volley.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends each qualification from listData to activity.Qualificationlist and binds the names to activity.higest_qualification_sp. It
 * then selects the entry whose code equals the trimmed selectedValue, or index 0. selectedValue
 * must not be null.
 */
public final class QualificationResponseListener implements Response.Listener {

    private final application_edit activity;
    /**
     * Trimmed at each comparison while stored codes are trimmed on creation, so surrounding spaces
     * on either side do not block a match; null makes trim throw NullPointerException, which the
     * JSONException catch does not handle.
     */
    private final String selectedValue;

    public QualificationResponseListener(application_edit activity, String selectedValue) {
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
                // A missing code or qualification key throws JSONException and jumps to the catch;
                // entries added before it remain in the list.
                QualificationItem qualification = new QualificationItem(
                        item.getString("code").trim(),
                        item.getString("qualification").trim()
                );
                // activity.Qualificationlist is not cleared first, so a second response appends to what is already
                // there.
                activity.Qualificationlist.add(qualification);
            }

            // names[i] mirrors activity.Qualificationlist.get(i), so an adapter position is also
            // an index into that list.
            String[] names = new String[activity.Qualificationlist.size()];
            for (int i = 0; i < activity.Qualificationlist.size(); i++) {
                names[i] = activity.Qualificationlist.get(i).name;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names);
            activity.higest_qualification_sp.setAdapter(adapter);

            // The code is mapped to a name, then the name is found in the adapter, so duplicate
            // names resolve to the first. Example: " Q2 " over [(Q1,"A"),(Q2,"B")] gives "B" and
            // index 1.
            String selectedName = "";
            for (QualificationItem qualification : activity.Qualificationlist) {
                if (qualification.code.equals(selectedValue.trim())) {
                    selectedName = qualification.name;
                    break;
                }
            }

            // With no code match, selectedName is empty and only an entry with an empty trimmed
            // name could match; otherwise index 0 is kept.
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i).equals(selectedName)) {
                    selectedIndex = i;
                    break;
                }
            }
            activity.higest_qualification_sp.setSelection(selectedIndex);
            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new QualificationErrorDismissListener());
            builder.show();
        }
    }
}
