package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;

import app.employment.WardItem;
import app.employment.SpinnerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the ward spinner from a reply without preselecting an entry.
 */
public final class WardResponseListener implements Response.Listener {
    public final application_edit applicationEdit;
    public WardResponseListener(application_edit applicationEdit){this.applicationEdit = applicationEdit;}
    @Override
    public void onResponse(Object responseObject) {
        JSONObject json = (JSONObject) responseObject;
        try {
            // A missing listData throws JSONException, which is caught below and shown in an
            // alert.
            JSONArray jsonArray = json.getJSONArray("listData");
            // Every reply replaces wardList, so an empty listData empties the spinner.
            applicationEdit.Wards_List.clear();
            if(jsonArray.length()>0){
                //Creating array list from json array data
                for (int i=0;i < jsonArray.length();i++){
                    JSONObject row = jsonArray.getJSONObject(i);
                    String wardcode = row.getString("wardCode");
                    String wardname= row.getString("wardName");
                    // wardNumber must be present too. If it is missing, getString throws and no
                    // ward is loaded.
                    String wardnumber= row.getString("wardNumber");
                    // The ward code goes into code and the ward name into name. The spinner
                    // shows name.
                    WardItem ward = new WardItem(wardcode,wardname);
                    applicationEdit.Wards_List.add(ward);
                }
            }
            //Generating String array from array list
            String[] wardNames = new String[applicationEdit.Wards_List.size()];
            for(int i = 0; i<applicationEdit.Wards_List.size(); i++)
                wardNames[i] = applicationEdit.Wards_List.get(i).name;
            // Gather the ward adapter as the pointer to the array data
            SpinnerAdapter adapter = new SpinnerAdapter(applicationEdit,
                    wardNames, applicationEdit.defaultSelectPrompt);
            //Assign defined ward adapter to Spinner
            applicationEdit.wardll_sp.setAdapter(adapter);
            //Dismiss the progress dialogue
            applicationEdit.progressDialog.dismiss();

        } catch (JSONException exception) {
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
