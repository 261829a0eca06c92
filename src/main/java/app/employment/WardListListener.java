/*
 * Fills the registration form's ward dropdown from a list reply. Each listData entry must carry
 * wardCode, wardName and wardNumber. The code and name become a WardItem appended to
 * form.wardList. The items' names then back a SpinnerAdapter on ward_ll_sp, which shows the form's
 * placeholder text. A parse error dismisses the progress dialog and shows the exception text in an
 * alert.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public final class WardListListener implements Response.Listener {

    public final registration_form form;

    public WardListListener(registration_form form) {
        this.form = form;
    }

    @Override

    public final void onResponse(Object jsonResult) {
        // The raw Response.Listener delivers Object, so a reply that is not a JSONObject throws
        // ClassCastException here.
        JSONObject jsonObject = (JSONObject) jsonResult;

        try {
            JSONArray wards = jsonObject.getJSONArray("listData");
            // If any entry lacks a key, the loop stops at that entry. Entries before it stay in
            // wardList, and the spinner is not updated.
            for (int i = 0; i < wards.length(); i++) {
                JSONObject ward = wards.getJSONObject(i);

                String wardCode = ward.getString("wardCode");
                String wardName = ward.getString("wardName");
                // the ward number must be present, though it is not shown
                ward.getString("wardNumber");
                WardItem wardRow = new WardItem(
                        wardCode,
                        wardName
                );
                // wardList is appended to, never cleared, so names from earlier replies also reach
                // the spinner array below.
                form.wardList.add(wardRow);
            }

            // The spinner shows each ward's name in list order, so spinner positions line up with
            // wardList indexes.
            String[] wardNames = new String[form.wardList.size()];
            for (int i = 0; i < form.wardList.size(); i++)
                wardNames[i] = form.wardList.get(i).name;


            form.ward_ll_sp.setAdapter(
                    new SpinnerAdapter(
                            form,
                            wardNames,
                            form.placeholderText // Placeholder value
                    )
            );
            // The progress dialog closes when the whole list parses, or before the alert.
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
