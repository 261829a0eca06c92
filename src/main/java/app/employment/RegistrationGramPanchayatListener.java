/*
 * Volley success callback for the registration form's gram panchayat request. Each listData row
 * yields a PanchayatItem built from gramPanchayatName and gramPanchayatLocalCode and appended to
 * form.panchayatList. The panchayt_Sp spinner then gets a new adapter over every name in that
 * list, and the progress dialog closes. A parse failure closes the dialog and shows the exception
 * text in an alert.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the gram panchayat spinner of the registration form from a listData array.
 */
public final class RegistrationGramPanchayatListener implements Response.Listener {
    public final registration_form form;

    public RegistrationGramPanchayatListener(registration_form form) {
        this.form = form;
    }

    @Override
    public final void onResponse(Object responseObject) {
        // The raw Listener delivers Object, so the reply is cast here; a reply that is not a
        // JSONObject throws ClassCastException outside the try.
        JSONObject res = (JSONObject) responseObject;
        try {
            JSONArray listData = res.getJSONArray("listData");

            // Any entry missing either field throws, and the whole parse falls to the catch block.
            for (int i = 0; i < listData.length(); i++) {
                JSONObject row = listData.getJSONObject(i);

                String name = row.getString("gramPanchayatName");
                String code = row.getString("gramPanchayatLocalCode");
                // The name is passed before the code here, while the BlockEntry and
                // DisabilityTypeItem calls in the other listeners pass the code first.
                PanchayatItem item = new PanchayatItem(name, code);
                // New items are appended, so entries already in panchayatList stay ahead of them.
                form.panchayatList.add(item);

            }

            // The array follows panchayatList order, so spinner name i belongs to list item i.
            String[] names = new String[form.panchayatList.size()];
            for (int i = 0; i < form.panchayatList.size(); i++) {
                names[i] = form.panchayatList.get(i).name;
            }

            form.panchayt_Sp.setAdapter(new SpinnerAdapter(form, names,
                    form.placeholderText));
            form.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            form.progressDialog.dismiss();
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(form);
            alertBuilder.setTitle("सन्देश !");
            alertBuilder.setMessage(e.toString());
            alertBuilder.setPositiveButton("OK", new CloseDialogListener());
            alertBuilder.show();
        }
    }
}
