/*
 * Fills the job renewal form's category dropdown from a list reply. Each listData entry becomes a
 * CategoryItem added to form.categoryList. The items' value fields are then copied into an array
 * that backs a SpinnerAdapter, which shows the form's placeholder text. A parse error dismisses
 * the progress dialog and shows the exception text in an alert.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public final class CategoryListListener implements Response.Listener {

    public final job_renewal_form form;

    public CategoryListListener(job_renewal_form form) {
        this.form = form;
    }

    @Override
    public final void onResponse(Object jsonResult) {
        // The listener is a raw Response.Listener, so the reply arrives as Object; anything other
        // than a JSONObject throws ClassCastException here.
        JSONObject result = (JSONObject) jsonResult;

        try {
            JSONArray categories = result.getJSONArray("listData");
            // A missing key in any entry stops the loop, and entries added before it stay in
            // categoryList.
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);

                CategoryItem categoryRow = new CategoryItem(
                        category.getString("categoryCode"),
                        category.getString("categoryName")
                );

                // The list is appended to, not cleared, so the array built below holds every item
                // in categoryList, not only this reply's.
                form.categoryList.add(categoryRow);
            }

            // The spinner shows the value field of each item, in list order.
            String[] categoryArray = new String[form.categoryList.size()];
            for (int i = 0; i < form.categoryList.size(); i++)
                categoryArray[i] = form.categoryList.get(i).value;

            form.categorySpinner.setAdapter(
                    new SpinnerAdapter(
                            form,
                            categoryArray,
                            form.placeholderText // Placeholder value
                    )
            );

            // The progress dialog closes here, or before the alert on a parse error.
            form.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            form.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(form);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new CloseDialogListener());
            builder.show();
        }
    }
}
