/*
 * Handles a state-list reply for the registration form. Each listData entry becomes a StateItem
 * appended to the form's stateList, and the names of the whole list fill state_Sp. If a
 * JSONException occurs while parsing, the exception text appears in an alert and no adapter is
 * set.
 */
package app.employment;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.lanberio.cge_rozgarapp.registration_form;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RegistrationStateListSuccessListener implements Response.Listener {
    public final registration_form registrationForm;

    public RegistrationStateListSuccessListener(registration_form registrationForm) {
        this.registrationForm = registrationForm;
    }

    @Override
    public final void onResponse(Object responseObject) {
        // The raw Listener gets Object; a reply that is not a JSONObject throws
        // ClassCastException, which the catch does not cover.
        JSONObject jSONObject = (JSONObject) responseObject;
        try {
            JSONArray jSONArray = jSONObject.getJSONArray("listData");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject state = jSONArray.getJSONObject(i);
                StateItem stateItem = new StateItem(
                        state.getString("stateCode"),
                        state.getString("stateName")
                );
                // stateList is appended to, never cleared, so a repeated reply duplicates entries;
                // a missing stateCode or stateName throws and keeps the items added so far.
                this.registrationForm.stateList.add(stateItem);
            }
            // Names keep stateList order, e.g. entries A then B give {A, B}, so a spinner index
            // maps straight to a stateList index; an empty listData leaves an empty spinner.
            String[] stateNames = new String[this.registrationForm.stateList.size()];
            for (int i = 0; i < this.registrationForm.stateList.size(); i++) {
                stateNames[i] = this.registrationForm.stateList.get(i).stateName;
            }
            // Each spinner row uses android.R.layout.simple_spinner_item.
            ArrayAdapter arrayAdapter = new ArrayAdapter(this.registrationForm, android.R.layout.simple_spinner_item, stateNames);
            this.registrationForm.state_Sp.setAdapter(arrayAdapter);

            // Dismissed after the spinner has its adapter, or before the alert on a parse error.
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
