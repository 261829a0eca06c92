/*
 * Handles the nagar panchayat reply. Each listData row is trimmed into an UrbanBodyItem appended
 * to Nagarnikay_List, and the names fill nagrinikay_sp. The entry whose code equals the code given
 * at construction is then selected. Selection goes from code to name and from name to adapter
 * position. A parse failure closes the progress dialog and shows an alert.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import app.employment.UrbanBodyItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NagarPanchayatSelectResponseListener implements Response.Listener {
    public final application_edit applicationEdit;
    /**
     * code is the nagar panchayat code to preselect, and it is compared exactly as given, with no
     * trimming.
     */
    public NagarPanchayatSelectResponseListener(application_edit applicationEdit, String code) {
        this.applicationEdit = applicationEdit;
        this.code = code;
    }
    public final String code;
    @Override
    public void onResponse(Object responseObject) {
        JSONObject json = (JSONObject) responseObject;
        try {
            JSONArray jsonArray = json.getJSONArray("listData");

            //Creating array list from received json array
            for (int i=0;i < jsonArray.length();i++){
                JSONObject row = jsonArray.getJSONObject(i);
                // Trimmed, so a padded server value such as "12 " still matches a code of "12".
                String nagpcode = row.getString("nagarPanchayatCode").trim();
                String nagpname= row.getString("nagarPanchayatName").trim();
                UrbanBodyItem nagarPanchayat = new UrbanBodyItem(nagpcode,nagpname);
                // This method appends without clearing Nagarnikay_List, so a second reply adds to
                // entries an earlier one loaded.
                applicationEdit.Nagarnikay_List.add(nagarPanchayat);
            }
            //Generating String array from array list
            String[] names = new String[applicationEdit.Nagarnikay_List.size()];
            for(int i = 0; i<applicationEdit.Nagarnikay_List.size(); i++)
                names[i] = applicationEdit.Nagarnikay_List.get(i).value;
            // A plain ArrayAdapter over names, so adapter position i shows names[i].
            ArrayAdapter<String> adapter= new ArrayAdapter<>(applicationEdit, android.R.layout.simple_spinner_item, names);
            applicationEdit.nagrinikay_sp.setAdapter(adapter);
            String selectedName = "";
            for(UrbanBodyItem item : applicationEdit.Nagarnikay_List){
                if(item.key.equals(code)){
                    selectedName = item.value;
                    break;
                }
            }
            // With no match position stays 0, which selects the first entry.
            int position = 0;
            for(int i=0;i<adapter.getCount();i++){
                // Matching is by name, so if two entries share a name, the first is selected even
                // when code matched the later one.
                if(adapter.getItem(i).equals(selectedName)){
                    position = i;
                    break;
                }
            }
            applicationEdit.nagrinikay_sp.setSelection(position);
            applicationEdit.progressDialog.dismiss();

        } catch (JSONException exception) {
            exception.printStackTrace();
            applicationEdit.progressDialog.dismiss();
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(applicationEdit);
            alertBuilder.setTitle("सन्देश !"); //add a title
            alertBuilder.setMessage(exception.toString());
            alertBuilder.setPositiveButton("OK", new NagarPanchayatSelectErrorDismissListener());
            alertBuilder.show();
        }
    }
}
