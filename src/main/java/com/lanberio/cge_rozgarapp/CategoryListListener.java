/*
 * Parses a category-list response into CategoryItem objects on the form and shows their values in
 * form.pvtgSpinner through a SpinnerAdapter that also receives form.selectLabel. Each entry's code
 * and name are stored as given, without trimming. If parsing fails, the progress dialog is closed
 * and the exception text is shown in an alert.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import com.android.volley.Response;

import app.employment.CategoryItem;
import app.employment.SpinnerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response listener for SubCategoryRequest; fills pvtgSpinner with category names and does not
 * preselect one.
 */
public final class CategoryListListener implements Response.Listener<JSONObject> {
    final public NewCandidateRenewalForm form;

    public CategoryListListener(NewCandidateRenewalForm form) {
        this.form = form;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing key or malformed entry throws JSONException, which skips the adapter
            // update; categories added before the failure stay in form.categoryItems.
            JSONArray jsonArray = response.getJSONArray("listData");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CategoryItem categoryItem = new CategoryItem(jsonObject.getString("categoryCode"), jsonObject.getString("categoryName"));
                // Added without clearing the list first, so a second response would list the
                // earlier categories again ahead of the new ones.
                form.categoryItems.add(categoryItem);
            }

            String[] items = new String[form.categoryItems.size()];
            for (int i = 0; i < form.categoryItems.size(); i++) {
                items[i] = form.categoryItems.get(i).value;
            }
            form.pvtgSpinner.setAdapter(new SpinnerAdapter(form, items, form.selectLabel));
            form.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            form.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(form);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new AlertDismissListener());
            builder.show();
        }
    }

}
