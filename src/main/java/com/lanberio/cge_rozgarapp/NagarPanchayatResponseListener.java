package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;

import app.employment.KeyValuePair2;
import app.employment.SpinnerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the nagar panchayat spinner from a reply without preselecting any entry.
 */
public final class NagarPanchayatResponseListener implements Response.Listener {
    public final application_edit applicationEdit;
    public NagarPanchayatResponseListener(application_edit application_edit){this.applicationEdit = application_edit;}
    @Override
    public void onResponse(Object obj) {
        JSONObject json = (JSONObject) obj;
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
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Codes and names are kept untrimmed, unlike
                    // NagarPanchayatSelectResponseListener.
                    String nagpcode = object.getString("nagarPanchayatCode");
                    String nagpname= object.getString("nagarPanchayatName");
                    KeyValuePair2 bulb = new KeyValuePair2(nagpcode,nagpname);
                    applicationEdit.Nagarnikay_List.add(bulb);
                }
            }
            //Generating String array from array list
            String[] itemb = new String[applicationEdit.Nagarnikay_List.size()];
            for(int i = 0; i<applicationEdit.Nagarnikay_List.size(); i++)
                itemb[i] = applicationEdit.Nagarnikay_List.get(i).value;
            // Gather the nagar panchayat adapter as the pointer to the array data
            SpinnerAdapter adapter23 = new SpinnerAdapter(applicationEdit,
                    itemb, applicationEdit.defaultSelectPrompt);
            //Assign defined nagar panchayat adapter to Spinner
            applicationEdit.nagrinikay_sp.setAdapter(adapter23);
            //Dismiss the progress dialogue
            applicationEdit.progressDialog.dismiss();

        } catch (JSONException except) {
            except.printStackTrace();
            applicationEdit.progressDialog.dismiss();
            AlertDialog.Builder build39 = new AlertDialog.Builder(applicationEdit);
            build39.setTitle("सन्देश !"); //add a title
            build39.setMessage(except.toString());
            build39.setPositiveButton("OK", new NagarPanchayatErrorDismissListener());
            build39.show();
        }
    }
}
