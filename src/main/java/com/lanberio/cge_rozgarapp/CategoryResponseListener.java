package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;

import app.employment.KeyValuePair;
import app.employment.SpinnerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the category spinner from a reply and selects the stored type, specialCategoryType.
 */
public final class CategoryResponseListener implements Response.Listener {
    public final application_edit applicationEdit;
    public CategoryResponseListener(application_edit application_edit){this.applicationEdit = application_edit;}
    @Override
    public void onResponse(Object obj) {
        JSONObject json = (JSONObject) obj;
        try {
            // A missing listData, categoryCode or categoryName throws JSONException, and the catch
            // shows it in an alert.
            JSONArray jsonArray = json.getJSONArray("listData");
            //Creating array list from received json array
            for (int i=0;i < jsonArray.length();i++){
                JSONObject object = jsonArray.getJSONObject(i);
                // Code and name are stored untrimmed.
                String catcode= object.getString("categoryCode");
                String catname= object.getString("categoryName");
                KeyValuePair catt = new KeyValuePair(catcode,catname);
                // Appends to categoryList with no clear, so repeated replies accumulate in the
                // spinner.
                applicationEdit.categorylist.add(catt);
            }
            //Generating String array from array list
            String[] itemcats = new String[applicationEdit.categorylist.size()];
            for(int i = 0; i<applicationEdit.categorylist.size(); i++)
                itemcats[i] = applicationEdit.categorylist.get(i).value;
            // Gather the category adapter as the pointer to the array data
            SpinnerAdapter adapter15 = new SpinnerAdapter(applicationEdit, itemcats, applicationEdit.defaultSelectPrompt);
            //Assign defined category adapter to Spinner
            applicationEdit.pvtg_sp.setAdapter(adapter15);
            for (int i = 0; i < applicationEdit.categorylist.size(); i++) {
                if (applicationEdit.categorylist.get(i).key.trim().equals(applicationEdit.specialCategoryType)) {
                    applicationEdit.pvtg_sp.setSelection(i);
                    break;
                }
            }
            //Dismiss the progress dialogue
            applicationEdit.progressDialog.dismiss();

        } catch (JSONException except) {
            except.printStackTrace();
            applicationEdit.progressDialog.dismiss();
            AlertDialog.Builder build11 = new AlertDialog.Builder(applicationEdit);
            build11.setTitle("सन्देश !"); //add a title
            build11.setMessage(except.toString());
            build11.setPositiveButton("OK", new SubCategoryErrorDismissListener());
            build11.show();
        }
    }
}
