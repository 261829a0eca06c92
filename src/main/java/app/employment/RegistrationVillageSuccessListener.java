/*
 * Handles a village-list reply for the registration form. Each listData entry becomes a
 * VillageItem appended to villageList. The items' names then fill gram_Sp through a SpinnerAdapter
 * given the form's placeholderText, and the progress dialog closes. A JSON parse failure closes
 * the dialog and shows the exception text in an alert.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.registration_form;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RegistrationVillageSuccessListener implements Response.Listener {
    public final registration_form registrationForm;

    public RegistrationVillageSuccessListener(registration_form registrationForm) {
        this.registrationForm = registrationForm;
    }

    @Override
    public final void onResponse(Object responseObject) {
        // The cast throws ClassCastException for a non-JSONObject reply, and the JSONException
        // catch does not handle it.
        JSONObject villageJsonData = (JSONObject) responseObject;
        JSONArray jsonArray;

        try {
            jsonArray = villageJsonData.getJSONArray("listData");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                VillageItem item = new VillageItem(
                        jsonObject.getString("villageName"),
                        jsonObject.getString("villageLocalBodyCode")
                );
                // villageList is not cleared, so a later reply adds after earlier villages; a
                // missing villageName or villageLocalBodyCode key throws and keeps items already
                // added.
                this.registrationForm.villageList.add(item);
            }
            String[] villageNames = new String[this.registrationForm.villageList.size()];
            for (int i = 0; i < this.registrationForm.villageList.size(); i++) {
                // Names are read in villageList order, so spinner entries line up with villageList
                // positions.
                villageNames[i] = this.registrationForm.villageList.get(i).name;
            }
            this.registrationForm.gram_Sp.setAdapter(new SpinnerAdapter(this.registrationForm, villageNames, this.registrationForm.placeholderText));


            this.registrationForm.progressDialog.dismiss();

        } catch (JSONException exception) {
            exception.printStackTrace();

            this.registrationForm.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.registrationForm);
            builder.setTitle("सन्देश !");
            builder.setMessage(exception.toString());

            builder.setPositiveButton("OK", new CloseDialogListener());

            builder.show();
        }
    }
}
