package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import app.employment.LabelValuePair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the ward spinner and preselects the ward whose label equals wardCode.
 */
public final class WardSelectResponseListener implements Response.Listener {
    public final application_edit applicationEdit;
    public WardSelectResponseListener(application_edit application_edit, String wardCode){
        this.applicationEdit = application_edit;
        this.wardCode = wardCode;
    }
    public final String wardCode;
    @Override
        public void onResponse(Object obj) {
        JSONObject json = (JSONObject) obj;
        try {
            // A missing listData or field throws JSONException, which is handled by the alert
            // below.
            JSONArray jsonArray = json.getJSONArray("listData");
            //Creating array list from received json array
            for (int i=0;i < jsonArray.length();i++){
                JSONObject object = jsonArray.getJSONObject(i);
                String wardcode = object.getString("wardCode").trim();
                String wardname= object.getString("wardName").trim();
                // wardNumber must be present. If it is missing, getString throws and the whole
                // load is aborted.
                String wardnumber= object.getString("wardNumber").trim();
                LabelValuePair dc = new LabelValuePair(wardcode,wardname);
                // Appends to wardList without clearing it first.
                applicationEdit.Wards_List.add(dc);
            }
            //Generating String array from array list
            String[] itemdcs = new String[applicationEdit.Wards_List.size()];
            for(int i = 0; i<applicationEdit.Wards_List.size(); i++)
                itemdcs[i] = applicationEdit.Wards_List.get(i).value;
            ArrayAdapter<String> adapter7= new ArrayAdapter<>(applicationEdit, android.R.layout.simple_spinner_item, itemdcs);
            applicationEdit.wardll_sp.setAdapter(adapter7);
            applicationEdit.progressDialog.dismiss();
            String selectedward = "";
            for(LabelValuePair item : applicationEdit.Wards_List){
                // label holds the trimmed ward code, but wardCode is compared untrimmed, so
                // padding prevents a match.
                if(item.label.equals(wardCode)){
                    selectedward = item.value;
                    break;
                }
            }
            // If no ward matches, p stays 0 and the first ward is selected.
            int p = 0;
            for(int i=0;i<adapter7.getCount();i++){
                // Matching goes by name, so equal names resolve to the first position.
                if(adapter7.getItem(i).equals(selectedward)){
                    p = i;
                    break;
                }
            }
            applicationEdit.wardll_sp.setSelection(p);
            applicationEdit.progressDialog.dismiss();

        } catch (JSONException except) {
            except.printStackTrace();
            applicationEdit.progressDialog.dismiss();
            AlertDialog.Builder build9 = new AlertDialog.Builder(applicationEdit);
            build9.setTitle("सन्देश !"); //add a title

            build9.setMessage(except.toString());
            build9.setPositiveButton("OK", new WardErrorDismissListener());
            build9.show();
        }
    }
}
