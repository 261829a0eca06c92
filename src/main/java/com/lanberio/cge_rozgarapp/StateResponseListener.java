/*
 * Handles the state list reply. Every listData row becomes a trimmed StateItem appended to
 * statelist, the names fill state_sp, and the state whose code matches stateCode is selected.
 * Matching runs from code to name, then from name to adapter position. The progress dialog is
 * dismissed on both success and JSON failure.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import app.employment.StateItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StateResponseListener implements Response.Listener {
    public final application_edit applicationEdit;
    public final String stateCode;
    /**
     * stateCode must not be null, because onResponse calls trim on it for each state it compares.
     */
    public StateResponseListener(application_edit applicationEdit, String stateCode) {
        this.applicationEdit = applicationEdit;
        this.stateCode = stateCode;
    }
    @Override
    public void onResponse(Object responseObject) {
        JSONObject json = (JSONObject) responseObject;
        try {
            JSONArray jsonArray = json.getJSONArray("listData");
            //Creating array list from received data
            for (int i=0;i < jsonArray.length();i++){
                JSONObject row = jsonArray.getJSONObject(i);
                String code= row.getString("stateCode").trim();
                String name= row.getString("stateName").trim();
                StateItem stateItem = new StateItem(code,name);
                // statelist is not cleared here, so a repeated reply adds every state again after
                // the existing ones.
                applicationEdit.statelist.add(stateItem);
            }
            //Generating String array from array list
            String[] stateNames = new String[applicationEdit.statelist.size()];
            for(int i = 0; i<applicationEdit.statelist.size(); i++)
                stateNames[i] = applicationEdit.statelist.get(i).stateName;
            ArrayAdapter<String> adapter = new ArrayAdapter<>(applicationEdit, android.R.layout.simple_spinner_item, stateNames);
            applicationEdit.state_sp.setAdapter(adapter);
            String selectedstate = "";
            for(StateItem item : applicationEdit.statelist){
                // Both sides are trimmed, so padded codes still match. With no match, position stays 0
                // and the first state is selected.
                if(item.stateCode.equals(stateCode.trim())){
                    selectedstate = item.stateName;
                    break;
                }
            }
            int position = 0;
            for(int i=0;i<adapter.getCount();i++){
                // Lookup is by name. If stateCode matches the second of two states sharing a name,
                // the first of them is selected.
                if(adapter.getItem(i).equals(selectedstate)){
                    position = i;
                    break;
                }
            }
            applicationEdit.state_sp.setSelection(position);
            applicationEdit.progressDialog.dismiss();

        } catch (JSONException exception) {
            // A missing key or a non-object row lands here. States added before the failure stay
            // in statelist, and the spinner adapter is not set.
            exception.printStackTrace();
            applicationEdit.progressDialog.dismiss();
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(applicationEdit);
            alertBuilder.setTitle("सन्देश !"); //add a title
            alertBuilder.setMessage(exception.toString());
            alertBuilder.setPositiveButton("OK", new StateErrorDismissListener());
            alertBuilder.show();
        }
    }
}
