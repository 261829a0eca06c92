/*
 * Fills the renewal form's urban-body spinner from a Volley JSON response. Each listData entry
 * becomes an UrbanBodyItem built from its nagarPanchayatCode and nagarPanchayatName, and is
 * appended to the form's urbanBodyList; the list is not cleared first. The items' value fields
 * then become the spinner options, shown with the form's placeholder text. The progress dialog is
 * closed whether parsing succeeds or fails.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RenewalListSuccessListener implements Response.Listener {
    public final job_renewal_form form;

    public RenewalListSuccessListener(job_renewal_form form) {
        this.form = form;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            JSONArray listData = jsonObject.getJSONArray("listData");
            for (int i = 0; i < listData.length(); i++) {
                JSONObject entry = listData.getJSONObject(i);
                UrbanBodyItem urbanBody = new UrbanBodyItem(entry.getString("nagarPanchayatCode"), entry.getString("nagarPanchayatName"));
                this.form.urbanBodyList.add(urbanBody);
            }
            String[] options = new String[this.form.urbanBodyList.size()];
            for (int i = 0; i < this.form.urbanBodyList.size(); i++) {
                options[i] = this.form.urbanBodyList.get(i).value;
            }
            this.form.urbanBodySpinner.setAdapter(new SpinnerAdapter(this.form, options, this.form.placeholderText));
            this.form.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            this.form.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.form);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new CloseDialogListener());
            builder.show();
        }
    }
}
