package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import app.employment.StateItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the state spinner from a StateMaster reply and preselects the entry whose stateCode equals
 * stateCode.
 */
public final class StateResponseListener implements Response.Listener {
    public final application_edit applicationEdit;
    public final String stateCode;
    public StateResponseListener(application_edit application_edit, String stateCode) {
        this.applicationEdit = application_edit;
        this.stateCode = stateCode;
    }
    @Override
    public void onResponse(Object obj) {
        JSONObject json = (JSONObject) obj;
        try {
            // A missing listData or field makes getJSONArray/getString throw JSONException, which
            // lands in the alert below.
            JSONArray jsonArray = json.getJSONArray("listData");
            //Creating array list from received data
            for (int i=0;i < jsonArray.length();i++){
                JSONObject object = jsonArray.getJSONObject(i);
                String scode= object.getString("stateCode").trim();
                String stname= object.getString("stateName").trim();
                StateItem stateItem = new StateItem(scode,stname);
                // Entries are appended to stateList and nothing here clears it, so every reply
                // adds to what is already there.
                applicationEdit.statelist.add(stateItem);
            }
            //Generating String array from array list
            String[] itemStates = new String[applicationEdit.statelist.size()];
            for(int i = 0; i<applicationEdit.statelist.size(); i++)
                itemStates[i] = applicationEdit.statelist.get(i).stateName;
            ArrayAdapter<String> adapter = new ArrayAdapter<>(applicationEdit, android.R.layout.simple_spinner_item, itemStates);
            applicationEdit.state_sp.setAdapter(adapter);
            String selectedstate = "";
            for(StateItem item : applicationEdit.statelist){
                // Both sides are trimmed, so padded codes still match. With no match, p stays 0
                // and the first state is selected.
                if(item.stateCode.equals(stateCode.trim())){
                    selectedstate = item.stateName;
                    break;
                }
            }
            int p = 0;
            for(int i=0;i<adapter.getCount();i++){
                // Selection goes through the name, so if two states share a name the first one
                // wins.
                if(adapter.getItem(i).equals(selectedstate)){
                    p = i;
                    break;
                }
            }
            applicationEdit.state_sp.setSelection(p);
            applicationEdit.progressDialog.dismiss();

        } catch (JSONException except) {
            except.printStackTrace();
            applicationEdit.progressDialog.dismiss();
            AlertDialog.Builder build = new AlertDialog.Builder(applicationEdit);
            build.setTitle("सन्देश !"); //add a title
            build.setMessage(except.toString());
            build.setPositiveButton("OK", new StateErrorDismissListener());
            build.show();
        }
    }
}
