/*
 * Parses the village list response for the job renewal form. It appends each village to the form's
 * list, rebuilds the village spinner from every name in that list, and closes the progress dialog.
 * A malformed response instead closes the dialog and shows an alert with the error.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public final class VillageListResponse implements Response.Listener {


    public final job_renewal_form form;

    public VillageListResponse(job_renewal_form form) {
        this.form = form;
    }


    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;

        try {

            // If "listData" is missing, or if any village lacks "villageName" or
            // "villageLocalBodyCode", a JSONException is thrown. Villages parsed before the bad
            // entry stay in the list.
            JSONArray villageArray = jsonObject.getJSONArray("listData");

            for (int i = 0; i < villageArray.length(); i++) {
                JSONObject jsonVillage = villageArray.getJSONObject(i);
                VillageItem item = new VillageItem(jsonVillage.getString("villageName"), jsonVillage.getString("villageLocalBodyCode"));
                // Villages are added to form.villageList without clearing it first.
                form.villageList.add(item);
            }

            String[] villages = new String[form.villageList.size()];

            for (int i = 0; i < form.villageList.size(); i++) {
                // The labels follow the list's order, so spinner index i corresponds to
                // form.villageList entry i.
                villages[i] = form.villageList.get(i).name;
            }

            form.villageSpinner.setAdapter(new SpinnerAdapter(form, villages, form.placeholderText));


            form.progressDialog.dismiss();


        }

        catch (JSONException jsonException) {
            // The progress dialog is closed before the alert is built, so it does not remain over
            // the error message.
            jsonException.printStackTrace();

            form.progressDialog.dismiss();

            AlertDialog.Builder builder = new AlertDialog.Builder(form);
            builder.setTitle("सन्देश !");
            builder.setMessage(jsonException.toString());
            builder.setPositiveButton("OK", new CloseDialogListener());
            builder.show();

        }

    }

}
