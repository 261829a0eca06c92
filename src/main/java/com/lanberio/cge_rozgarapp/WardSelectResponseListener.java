/*
 * Handles the ward list reply. Each listData row is trimmed into a WardItem appended to
 * Wards_List, and the names fill wardll_sp through a plain ArrayAdapter. The selection is found by
 * looking up the name for wardCode and then that name's adapter position. A JSON error closes the
 * progress dialog and shows an alert with the ward dismiss listener.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import app.employment.WardItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the ward spinner and preselects the ward whose code equals wardCode.
 */
public final class WardSelectResponseListener implements Response.Listener {
    public final application_edit applicationEdit;
    /**
     * wardCode may be null. equals with a null argument returns false, so no ward matches and
     * position 0 is selected.
     */
    public WardSelectResponseListener(application_edit applicationEdit, String wardCode){
        this.applicationEdit = applicationEdit;
        this.wardCode = wardCode;
    }
    public final String wardCode;
    @Override
        public void onResponse(Object responseObject) {
        JSONObject json = (JSONObject) responseObject;
        try {
            JSONArray jsonArray = json.getJSONArray("listData");
            //Creating array list from received json array
            for (int i=0;i < jsonArray.length();i++){
                JSONObject row = jsonArray.getJSONObject(i);
                String wardcode = row.getString("wardCode").trim();
                String wardname= row.getString("wardName").trim();
                String wardnumber= row.getString("wardNumber").trim();
                WardItem ward = new WardItem(wardcode,wardname);
                // Wards_List is not cleared first, so each reply adds to the wards already there.
                applicationEdit.Wards_List.add(ward);
            }
            //Generating String array from array list
            String[] wardNames = new String[applicationEdit.Wards_List.size()];
            for(int i = 0; i<applicationEdit.Wards_List.size(); i++)
                wardNames[i] = applicationEdit.Wards_List.get(i).name;
            // Position i in the adapter shows wardNames[i], which is Wards_List.get(i).name.
            ArrayAdapter<String> adapter= new ArrayAdapter<>(applicationEdit, android.R.layout.simple_spinner_item, wardNames);
            applicationEdit.wardll_sp.setAdapter(adapter);
            applicationEdit.progressDialog.dismiss();
            String selectedward = "";
            for(WardItem item : applicationEdit.Wards_List){
                // code holds the trimmed ward code, but wardCode is compared untrimmed, so
                // padding prevents a match.
                if(item.code.equals(wardCode)){
                    selectedward = item.name;
                    break;
                }
            }
            // If no ward matches, position stays 0 and the first ward is selected.
            int position = 0;
            for(int i=0;i<adapter.getCount();i++){
                // Matching is by name. If codes A and B are both named "Ward 1" and wardCode is B,
                // position 0 for A is selected.
                if(adapter.getItem(i).equals(selectedward)){
                    position = i;
                    break;
                }
            }
            applicationEdit.wardll_sp.setSelection(position);
            applicationEdit.progressDialog.dismiss();

        } catch (JSONException exception) {
            // A bad row stops parsing partway through the list. Wards already appended stay in
            // Wards_List, and the spinner keeps its previous adapter.
            exception.printStackTrace();
            applicationEdit.progressDialog.dismiss();
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(applicationEdit);
            alertBuilder.setTitle("सन्देश !"); //add a title

            alertBuilder.setMessage(exception.toString());
            alertBuilder.setPositiveButton("OK", new WardErrorDismissListener());
            alertBuilder.show();
        }
    }
}
