/*
 * Handles the JSON reply to the registration request and picks a dialog by the reply's statusCode
 * string. On "200" it reads data.token, keeps it on the registration_form activity and in private
 * shared preferences, then shows a success dialog whose button is wired to
 * EnableFieldsClickListener. "204", any other code, and a reply that fails to parse each show an
 * error dialog wired to a form-clearing listener. On every path the activity's progressDialog is
 * dismissed before a dialog is built, so it must already exist when the reply arrives.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.registration_form;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegistrationResponseHandler implements Response.Listener {
    public final registration_form activity;

    public RegistrationResponseHandler(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object responseObj) {
        // Volley passes the reply as a plain Object. Anything other than a JSONObject fails this
        // cast with a ClassCastException, which the JSONException handler below does not catch.
        JSONObject jsonObject = (JSONObject) responseObj;

        try {
            // getString converts non-string values, so a numeric 200 in the reply still equals
            // "200". A missing statusCode throws and lands in the catch at the end.
            String statusCode = jsonObject.getString("statusCode");

            if (statusCode.equals("204")) {
                activity.progressDialog.dismiss();
                String message = null;
                // A missing msg is only logged here. message then stays null and is passed as the
                // dialog text.
                try {
                    message = jsonObject.getString("msg");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                AlertDialog.Builder errorBuilder = new AlertDialog.Builder(activity);
                View errorView = LayoutInflater.from(activity).inflate(R.layout.layout_error_dialog,
                        activity.findViewById(R.id.layoutDialogContainer));
                // The dialog is not cancelable, so Back and taps outside it do not close it.
                errorBuilder.setCancelable(false);
                errorBuilder.setView(errorView);
                ((TextView) errorView.findViewById(R.id.textTitle)).setText("असफल");
                ((TextView) errorView.findViewById(R.id.textMessage)).setText(message);
                Button errorActionButton = errorView.findViewById(R.id.buttonAction);
                errorActionButton.setText("बंद करें");
                ((ImageView) errorView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

                AlertDialog errorDialog = errorBuilder.create();
                // This branch wires ClearFormClickListener, while the other failure paths use
                // ClearFormOnClickListener; each gets this handler and the dialog.
                errorView.findViewById(R.id.buttonAction).setOnClickListener(new ClearFormClickListener(this, errorDialog));
                // getWindow is checked because it can be null. The transparent background lets the
                // inflated layout's own background show instead of the default dialog frame.
                if (errorDialog.getWindow() != null) {
                    errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                errorDialog.show();
            } else if (statusCode.equals("200")) {
                activity.progressDialog.dismiss();
                // A reply without data or data.token throws here into the catch, which then shows
                // the exception text. The progress dialog was already dismissed above.
                JSONObject data = jsonObject.getJSONObject("data");
                activity.token = data.getString("token");
                {
                    // The token is saved under the key "token" in a private preferences file also
                    // named "token", so it outlives this activity.
                    SharedPreferences prefs = activity.getSharedPreferences("token", Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putString("token", activity.token);
                    prefsEditor.commit();
                    prefsEditor.apply();
                }
                String message = null;
                try {
                    message = jsonObject.getString("msg");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                AlertDialog.Builder successBuilder = new AlertDialog.Builder(activity);
                View successView = LayoutInflater.from(activity).inflate(R.layout.layout_success_dialog,
                        activity.findViewById(R.id.layoutDialogContainer));
                successBuilder.setCancelable(false);
                successBuilder.setView(successView);
                ((TextView) successView.findViewById(R.id.textTitle)).setText("सफल");
                ((TextView) successView.findViewById(R.id.textMessage)).setText(message);
                Button buttonAction = successView.findViewById(R.id.buttonAction);
                buttonAction.setText("ओके");
                ((ImageView) successView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.correct);

                AlertDialog successDialog = successBuilder.create();

                // The success button gets EnableFieldsClickListener, built with this handler and
                // the success dialog.
                successView.findViewById(R.id.buttonAction).setOnClickListener(new EnableFieldsClickListener(this, successDialog));
                if (successDialog.getWindow() != null) {
                    successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                successDialog.show();
            } else {
                // Any other code, for example "400" or "500", is treated as a failure and shown
                // with the server's msg.
                activity.progressDialog.dismiss();

                String message = null;
                try {
                    message = jsonObject.getString("msg");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                AlertDialog.Builder errorBuilder = new AlertDialog.Builder(activity);
                View errorView = LayoutInflater.from(activity).inflate(R.layout.layout_error_dialog,
                        activity.findViewById(R.id.layoutDialogContainer));

                errorBuilder.setCancelable(false);
                errorBuilder.setView(errorView);
                ((TextView) errorView.findViewById(R.id.textTitle)).setText("असफल");
                ((TextView) errorView.findViewById(R.id.textMessage)).setText(message);
                Button errorActionButton = errorView.findViewById(R.id.buttonAction);
                errorActionButton.setText("बंद करें");
                ((ImageView) errorView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

                AlertDialog errorDialog = errorBuilder.create();
                errorView.findViewById(R.id.buttonAction).setOnClickListener(new ClearFormOnClickListener(this, errorDialog));
                if (errorDialog.getWindow() != null) {
                    errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                errorDialog.show();
            }
        } catch (JSONException ex) {
            // Reached when statusCode is missing or, in the 200 branch, when data or token is
            // missing. The message shown is ex.toString() rather than a server msg.
            ex.printStackTrace();
            activity.progressDialog.dismiss();
            AlertDialog.Builder errorBuilder = new AlertDialog.Builder(activity);
            View errorView = LayoutInflater.from(activity).inflate(R.layout.layout_error_dialog,
                    activity.findViewById(R.id.layoutDialogContainer));
            errorBuilder.setCancelable(false);
            errorBuilder.setView(errorView);
            ((TextView) errorView.findViewById(R.id.textTitle)).setText("असफल");
            ((TextView) errorView.findViewById(R.id.textMessage)).setText(ex.toString());
            Button errorActionButton = errorView.findViewById(R.id.buttonAction);
            errorActionButton.setText("बंद करें");
            ((ImageView) errorView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

            AlertDialog errorDialog = errorBuilder.create();
            errorView.findViewById(R.id.buttonAction).setOnClickListener(new ClearFormOnClickListener(this, errorDialog));
            if (errorDialog.getWindow() != null) {
                errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            errorDialog.show();
        }
    }
}
