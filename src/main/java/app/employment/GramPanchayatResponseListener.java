/*
 * Handles the renewal form's gram panchayat response by appending one name/code item per listData
 * row to the form's panchayatList. It then rebuilds the spinner adapter from the whole list and
 * dismisses the progress dialog. On a JSON error it dismisses the dialog and shows the message
 * instead.
 */
package app.employment;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.lanberio.cge_rozgarapp.job_renewal_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the gram panchayat spinner of the renewal form from a listData array.
 */
public final class GramPanchayatResponseListener implements Response.Listener {
    public final job_renewal_form form;

    public GramPanchayatResponseListener(job_renewal_form form) {
        this.form = form;
    }

    @Override
    public final void onResponse(Object responseObject) {
        // The request must deliver a JSONObject for this cast to succeed.
        JSONObject res = (JSONObject) responseObject;
        try {
            // A missing key or a row without either field throws JSONException and jumps to the
            // alert.
            JSONArray listData = res.getJSONArray("listData");
            for (int i = 0; i < listData.length(); i++) {
                JSONObject row = listData.getJSONObject(i);
                // New items are appended, so spinner name i belongs to panchayatList item i.
                form.panchayatList.add(new PanchayatItem(row.getString("gramPanchayatName"), row.getString("gramPanchayatLocalCode")));
            }

            // The list is not cleared here, so earlier items are kept: 2 existing items plus 3 new
            // rows give 5 names.
            String[] names = new String[form.panchayatList.size()];
            for (int i = 0; i < form.panchayatList.size(); i++) {
                names[i] = form.panchayatList.get(i).name;
            }

            form.panchayatSpinner.setAdapter(new SpinnerAdapter(form, names, form.placeholderText));
            form.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            // Items added before a failing row stay in panchayatList, but the spinner keeps its
            // old adapter.
            form.progressDialog.dismiss();
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(form);
            alertBuilder.setTitle("सन्देश !");
            alertBuilder.setMessage(e.toString());
            alertBuilder.setPositiveButton("OK", new CloseDialogListener());
            alertBuilder.show();
        }
    }
}
