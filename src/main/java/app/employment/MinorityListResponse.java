/*
 * Volley success callback for the job renewal form's minority request. It reads each listData row
 * into form.minorityList, rebuilds the minority spinner from that whole list and closes the
 * progress dialog. A malformed reply closes the dialog and shows the parse error instead. The list
 * and the spinner are shared form state, so index i in one always names row i in the other.
 */
package app.employment;

import android.app.AlertDialog;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Fills the minority spinner from listData and hides progress. Parse errors show an alert.
 */
public final class MinorityListResponse implements Response.Listener {


    public final job_renewal_form form;

    public MinorityListResponse(job_renewal_form form) {
        this.form = form;
    }


    @Override
    public void onResponse(Object response) {
        // The raw Listener delivers Object, so the reply is cast here; a reply of any other type
        // throws ClassCastException, which the catch below does not handle.
        JSONObject jsonObject = (JSONObject) response;

        try {

            JSONArray listData = jsonObject.getJSONArray("listData");

            for (int i = 0; i < listData.length(); i++) {
                JSONObject row = listData.getJSONObject(i);
                // Code and name are trimmed so stray spaces don't reach later comparisons. Code
                // comes first here.
                BlockEntry item = new BlockEntry(row.getString("code").trim(), row.getString("name").trim());
                // This only appends; existing minorityList entries stay ahead of new ones.
                form.minorityList.add(item);
            }

            // Sized from the full list, so rows added to minorityList earlier appear in the
            // spinner along with the rows from this reply.
            String[] names = new String[form.minorityList.size()];

            for (int i = 0; i < form.minorityList.size(); i++) {
                // Spinner position i maps to minorityList.get(i).
                names[i] = form.minorityList.get(i).name;
            }

            form.minoritySpinner.setAdapter(new SpinnerAdapter(form, names, form.placeholderText));


            form.progressDialog.dismiss();


        }

        catch (JSONException jsonException) {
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
