package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;

import app.employment.UrbanBodyItem;
import app.employment.SpinnerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the nagar panchayat spinner from a reply without preselecting any entry.
 */
public final class NagarPanchayatResponseListener implements Response.Listener {
    public final application_edit applicationEdit;
    public NagarPanchayatResponseListener(application_edit applicationEdit){this.applicationEdit = applicationEdit;}
    @Override
    public void onResponse(Object responseObject) {
        JSONObject json = (JSONObject) responseObject;
        try {
            // A missing listData or field throws JSONException, and the catch shows the message in
            // an alert.
            JSONArray jsonArray = json.getJSONArray("listData");
            // Every reply replaces the list instead of appending to it, so an empty one empties
            // the spinner.
            applicationEdit.Nagarnikay_List.clear();
            if(jsonArray.length()>0){
                //Creating array list from json array data
                for (int i=0;i < jsonArray.length();i++){
                    JSONObject row = jsonArray.getJSONObject(i);
                    // Codes and names are kept untrimmed, unlike
                    // NagarPanchayatSelectResponseListener.
                    String nagpcode = row.getString("nagarPanchayatCode");
                    String nagpname= row.getString("nagarPanchayatName");
                    UrbanBodyItem nagarPanchayat = new UrbanBodyItem(nagpcode,nagpname);
                    applicationEdit.Nagarnikay_List.add(nagarPanchayat);
                }
            }
            //Generating String array from array list
            String[] names = new String[applicationEdit.Nagarnikay_List.size()];
            for(int i = 0; i<applicationEdit.Nagarnikay_List.size(); i++)
                names[i] = applicationEdit.Nagarnikay_List.get(i).value;
            // Gather the nagar panchayat adapter as the pointer to the array data
            SpinnerAdapter adapter = new SpinnerAdapter(applicationEdit,
                    names, applicationEdit.defaultSelectPrompt);
            //Assign defined nagar panchayat adapter to Spinner
            applicationEdit.nagrinikay_sp.setAdapter(adapter);
            //Dismiss the progress dialogue
            applicationEdit.progressDialog.dismiss();

        } catch (JSONException exception) {
            exception.printStackTrace();
            applicationEdit.progressDialog.dismiss();
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(applicationEdit);
            alertBuilder.setTitle("सन्देश !"); //add a title
            alertBuilder.setMessage(exception.toString());
            alertBuilder.setPositiveButton("OK", new NagarPanchayatErrorDismissListener());
            alertBuilder.show();
        }
    }
}
