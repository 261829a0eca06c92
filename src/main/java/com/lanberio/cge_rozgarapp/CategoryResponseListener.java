package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;

import app.employment.CategoryItem;
import app.employment.SpinnerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the category spinner from a reply and selects the stored type, specialCategoryType.
 */
public final class CategoryResponseListener implements Response.Listener {
    public final application_edit applicationEdit;
    public CategoryResponseListener(application_edit applicationEdit){this.applicationEdit = applicationEdit;}
    @Override
    public void onResponse(Object responseObject) {
        JSONObject json = (JSONObject) responseObject;
        try {
            // A missing listData, categoryCode or categoryName throws JSONException, and the catch
            // shows it in an alert.
            JSONArray jsonArray = json.getJSONArray("listData");
            //Creating array list from received json array
            for (int i=0;i < jsonArray.length();i++){
                JSONObject row = jsonArray.getJSONObject(i);
                // Code and name are stored untrimmed.
                String catcode= row.getString("categoryCode");
                String catname= row.getString("categoryName");
                CategoryItem category = new CategoryItem(catcode,catname);
                // Appends to categoryList with no clear, so repeated replies accumulate in the
                // spinner.
                applicationEdit.categorylist.add(category);
            }
            //Generating String array from array list
            String[] categoryNames = new String[applicationEdit.categorylist.size()];
            for(int i = 0; i<applicationEdit.categorylist.size(); i++)
                categoryNames[i] = applicationEdit.categorylist.get(i).value;
            // Gather the category adapter as the pointer to the array data
            SpinnerAdapter adapter = new SpinnerAdapter(applicationEdit, categoryNames, applicationEdit.defaultSelectPrompt);
            //Assign defined category adapter to Spinner
            applicationEdit.pvtg_sp.setAdapter(adapter);
            for (int i = 0; i < applicationEdit.categorylist.size(); i++) {
                if (applicationEdit.categorylist.get(i).key.trim().equals(applicationEdit.specialCategoryType)) {
                    applicationEdit.pvtg_sp.setSelection(i);
                    break;
                }
            }
            //Dismiss the progress dialogue
            applicationEdit.progressDialog.dismiss();

        } catch (JSONException exception) {
            exception.printStackTrace();
            applicationEdit.progressDialog.dismiss();
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(applicationEdit);
            alertBuilder.setTitle("सन्देश !"); //add a title
            alertBuilder.setMessage(exception.toString());
            alertBuilder.setPositiveButton("OK", new SubCategoryErrorDismissListener());
            alertBuilder.show();
        }
    }
}
