package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;

import app.employment.LabelValuePair;
import app.employment.SpinnerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the ward spinner from a reply without preselecting an entry.
 */
public final class WardResponseListener implements Response.Listener {
    public final application_edit applicationEdit;
    public WardResponseListener(application_edit application_edit){this.applicationEdit = application_edit;}
    @Override
    public void onResponse(Object obj) {
        JSONObject json = (JSONObject) obj;
        try {
            // A missing listData throws JSONException, which is caught below and shown in an
            // alert.
            JSONArray jsonArray = json.getJSONArray("listData");
            // Every reply replaces wardList, so an empty listData empties the spinner.
            applicationEdit.Wards_List.clear();
            if(jsonArray.length()>0){
                //Creating array list from json array data
                for (int i=0;i < jsonArray.length();i++){
                    JSONObject object = jsonArray.getJSONObject(i);
                    String wardcode = object.getString("wardCode");
                    String wardname= object.getString("wardName");
                    // wardNumber must be present too. If it is missing, getString throws and no
                    // ward is loaded.
                    String wardnumber= object.getString("wardNumber");
                    // The ward code goes into label and the ward name into value. The spinner
                    // shows value.
                    LabelValuePair bulb = new LabelValuePair(wardcode,wardname);
                    applicationEdit.Wards_List.add(bulb);
                }
            }
            //Generating String array from array list
            String[] itemb = new String[applicationEdit.Wards_List.size()];
            for(int i = 0; i<applicationEdit.Wards_List.size(); i++)
                itemb[i] = applicationEdit.Wards_List.get(i).value;
            // Gather the ward adapter as the pointer to the array data
            SpinnerAdapter adapter44 = new SpinnerAdapter(applicationEdit,
                    itemb, applicationEdit.defaultSelectPrompt);
            //Assign defined ward adapter to Spinner
            applicationEdit.wardll_sp.setAdapter(adapter44);
            //Dismiss the progress dialogue
            applicationEdit.progressDialog.dismiss();

        } catch (JSONException except) {
            except.printStackTrace();
            applicationEdit.progressDialog.dismiss();
            AlertDialog.Builder build41 = new AlertDialog.Builder(applicationEdit);
            build41.setTitle("सन्देश !"); //add a title
            build41.setMessage(except.toString());
            build41.setPositiveButton("OK", new WardErrorDismissListener());
            build41.show();
        }
    }
}
