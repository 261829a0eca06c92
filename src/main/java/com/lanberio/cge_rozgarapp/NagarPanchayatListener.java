/*
 * Fills form.nagarNigamSpinner from an urban-body list response and preselects the entry whose key
 * equals the code given at construction. Parsed UrbanBodyItem objects go into form.nagarNigams and
 * their values become the adapter's strings. The code is then resolved to a name and the name to
 * an adapter position. On a JSONException the progress dialog is closed and the exception text is
 * shown in an alert.
 */
package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import app.employment.UrbanBodyItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NagarPanchayatListener implements Response.Listener<JSONObject> {
    public final NewCandidateRenewalForm form;
    public final String selectedValue;

    public NagarPanchayatListener(NewCandidateRenewalForm form, String selectedValue) {
        this.form = form;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing key throws JSONException; entries parsed before it remain in
            // form.nagarNigams and the adapter is not replaced.
            JSONArray jsonArray = response.getJSONArray("listData");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Code and name are both trimmed, so stored keys carry no surrounding whitespace;
                // selectedValue is later compared exactly as given, so " 7" would not match key
                // "7".
                UrbanBodyItem nagarPanchayatItem = new UrbanBodyItem(jsonObject.getString("nagarPanchayatCode").trim(), jsonObject.getString("nagarPanchayatName").trim());
                // Appends without clearing, so the spinner lists everything in
                // form.nagarNigams.
                form.nagarNigams.add(nagarPanchayatItem);
            }
            String[] nagarPanchayatNames = new String[form.nagarNigams.size()];
            for (int i = 0; i < form.nagarNigams.size(); i++) {
                nagarPanchayatNames[i] = form.nagarNigams.get(i).value;
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(form,
                    android.R.layout.simple_spinner_item, nagarPanchayatNames);
            form.nagarNigamSpinner.setAdapter(dataAdapter);
            // With no matching key, the name stays empty, no entry equals it unless a name is
            // blank, and pos stays 0; a code absent from the list selects the first entry.
            String nagarPanchayatName = "";
            for (UrbanBodyItem nagarPanchayatItem : form.nagarNigams) {
                if (nagarPanchayatItem.key.equals(selectedValue)) {
                    nagarPanchayatName = nagarPanchayatItem.value;
                    break;
                }
            }
            int pos = 0;
            // The position is found by name, so if two urban bodies share a name the first one is
            // selected, even when the matching key belongs to the later item.
            for (int i = 0; i < dataAdapter.getCount(); i++) {
                if (dataAdapter.getItem(i).equals(nagarPanchayatName)) {
                    pos = i;
                    break;
                }
            }
            form.nagarNigamSpinner.setSelection(pos);
            form.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            form.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(form);
            builder.setTitle("सन्देश !");
            builder.setMessage(e.toString());
            builder.setPositiveButton("OK", new NagarPanchayatErrorDismissListener());
            builder.show();
        }
    }
}
