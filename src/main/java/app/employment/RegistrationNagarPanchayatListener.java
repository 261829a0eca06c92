/*
 * Volley success listener for the Nagar Panchayat master request. It copies each listData entry
 * into the form's urbanBodyList as a code and name pair, builds the spinner options from that
 * whole list in the same order, and sets them on nagrinikay_Sp before closing the progress dialog.
 * On a JSON failure it shows the error text in a dialog instead.
 */
package app.employment;

import com.lanberio.cge_rozgarapp.registration_form;

import com.android.volley.Response;

import org.json.JSONObject;

public final class RegistrationNagarPanchayatListener implements Response.Listener {
    /**
     * Activity whose list, spinner and progress dialog this listener fills and closes.
     */
    public final registration_form form;

    public RegistrationNagarPanchayatListener(registration_form form) {
        this.form = form;
    }

    /**
     * Fills urbanBodyList from "listData" and shows each entry's name in the registration spinner.
     */
    @Override
    public final void onResponse(Object response) {
        // The cast relies on RegistrationNagarPanchayatRequest, a JsonObjectRequest, delivering a
        // JSONObject.
        org.json.JSONObject jsonObject = (JSONObject) response;
        try {
            org.json.JSONArray listData = jsonObject.getJSONArray("listData");
            for (int i = 0; i < listData.length(); i++) {
                org.json.JSONObject entry = listData.getJSONObject(i);
                // Entries are appended without clearing the list first. Each needs both keys; a
                // missing one stops the loop, and earlier entries stay added.
                UrbanBodyItem urbanBody = new UrbanBodyItem(entry.getString("nagarPanchayatCode"), entry.getString("nagarPanchayatName"));
                this.form.urbanBodyList.add(urbanBody);
            }
            // Sized from the whole list, so entries left from an earlier reply are options too; 3
            // older plus 4 new entries give 7.
            String[] options = new String[this.form.urbanBodyList.size()];
            for (int i = 0; i < this.form.urbanBodyList.size(); i++) {
                // options[i] is the name of urbanBodyList entry i, so an option index equals a
                // list index.
                options[i] = this.form.urbanBodyList.get(i).value;
            }
            this.form.nagrinikay_Sp.setAdapter(new SpinnerAdapter(this.form, options,this.form.placeholderText));
            this.form.progressDialog.dismiss();
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            // A parse failure is shown in an OK dialog.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this.form);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new CloseDialogListener());
            builder.show();
        }
    }
}
