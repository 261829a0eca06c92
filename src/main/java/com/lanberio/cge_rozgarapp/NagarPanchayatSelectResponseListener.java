package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import app.employment.KeyValuePair2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the nagar panchayat spinner and preselects the entry whose key equals code.
 */
public final class NagarPanchayatSelectResponseListener implements Response.Listener {
    public final application_edit applicationEdit;
    public NagarPanchayatSelectResponseListener(application_edit application_edit, String code) {
        this.applicationEdit = application_edit;
        this.code = code;
    }
    public final String code;
    @Override
    public void onResponse(Object obj) {
        JSONObject json = (JSONObject) obj;
        try {
            // A missing listData or field throws JSONException, which the alert below handles.
            JSONArray jsonArray = json.getJSONArray("listData");

            //Creating array list from received json array
            for (int i=0;i < jsonArray.length();i++){
                JSONObject object = jsonArray.getJSONObject(i);
                // Keys are trimmed but code is not, so a code with stray spaces matches nothing.
                String nagpcode = object.getString("nagarPanchayatCode").trim();
                String nagpname= object.getString("nagarPanchayatName").trim();
                KeyValuePair2 bulb = new KeyValuePair2(nagpcode,nagpname);
                // Appends to nagarPanchayatList without clearing it, so earlier entries stay ahead
                // of these.
                applicationEdit.Nagarnikay_List.add(bulb);
            }
            //Generating String array from array list
            String[] itemblk = new String[applicationEdit.Nagarnikay_List.size()];
            for(int i = 0; i<applicationEdit.Nagarnikay_List.size(); i++)
                itemblk[i] = applicationEdit.Nagarnikay_List.get(i).value;
            ArrayAdapter<String> adapter23= new ArrayAdapter<>(applicationEdit, android.R.layout.simple_spinner_item, itemblk);
            applicationEdit.nagrinikay_sp.setAdapter(adapter23);
            String selectednp = "";
            for(KeyValuePair2 item : applicationEdit.Nagarnikay_List){
                if(item.key.equals(code)){
                    selectednp = item.value;
                    break;
                }
            }
            // With no match p stays 0, which selects the first entry.
            int p = 0;
            for(int i=0;i<adapter23.getCount();i++){
                // The lookup goes by display name, so among equal names the first index wins.
                if(adapter23.getItem(i).equals(selectednp)){
                    p = i;
                    break;
                }
            }
            applicationEdit.nagrinikay_sp.setSelection(p);
            applicationEdit.progressDialog.dismiss();

        } catch (JSONException except) {
            except.printStackTrace();
            applicationEdit.progressDialog.dismiss();
            AlertDialog.Builder build = new AlertDialog.Builder(applicationEdit);
            build.setTitle("सन्देश !"); //add a title
            build.setMessage(except.toString());
            build.setPositiveButton("OK", new NagarPanchayatSelectErrorDismissListener());
            build.show();
        }
    }
}
