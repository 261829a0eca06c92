/*
 * Volley success listener for the registration submit on registration_form. It reads statusCode
 * from the JSON reply, closes the progress dialog, builds a custom dialog from either the success
 * or the error layout on a transparent window, and then shows it. The success OK button passes the
 * dialog to FormDownloadPromptListener, while the failure button gets CloseDialogClickListener.
 * Each JSON lookup that fails is logged and leaves its value null instead of stopping the handler.
 */
package app.employment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.registration_form;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Shows the result of a registration submit. "201" gives a success dialog with the registration
 * number and the server message; any other code, or none, gives an error dialog.
 */
public final class RegistrationSubmitHandler implements Response.Listener {

    /**
     * Activity used as the dialog context, as the root for the container lookup and as the owner
     * of the progress dialog.
     */
    public final registration_form form;

    public RegistrationSubmitHandler(registration_form form) {
        this.form = form;
    }

    @Override
    public void onResponse(Object response) {
        // The cast relies on the submit request delivering a JSONObject; any other type fails here
        // before a dialog is built.
        JSONObject jsonObject = (JSONObject) response;

        // Stays null if the key is missing; "201".equals(null) is false, so that reply takes the
        // error path.
        String statusCode = null;

        try {
            // A missing key makes getString throw, leaving statusCode null.
            statusCode = jsonObject.getString("statusCode");
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        AlertDialog alertDialog;

        if ("201".equals(statusCode)) {
            // Progress is hidden in both branches before the result dialog appears.
            form.progressDialog.dismiss();

            String registrationNumber = null;
            String message = null;

            try {
                // Both reads share one try, so if "data" fails, msg isn't read either and both
                // print as "null".
                registrationNumber = jsonObject.getString("data");
                message = jsonObject.getString("msg");
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(form);

            // Inflated with the form's layoutDialogContainer as parent but not attached, so layout
            // parameters come from that parent and setView is what places the view in the dialog.
            View viewAlert = LayoutInflater.from(form).inflate(
                    R.layout.layout_success_dialog,
                    form.findViewById(R.id.layoutDialogContainer),
                    false
            );

            // Example: data 17 and msg ok make the message read "पंजीयन क्रमांक :- 17 सन्देश :-
            // ok".
            builder.setView(viewAlert);

            ((TextView) viewAlert.findViewById(R.id.textTitle)).setText("सफल");
            ((TextView) viewAlert.findViewById(R.id.textMessage)).setText("पंजीयन क्रमांक :- " + registrationNumber + " सन्देश :- " + message);
            ((Button) viewAlert.findViewById(R.id.buttonAction)).setText("ओके");
            ((ImageView) viewAlert.findViewById(R.id.imageIcon)).setImageResource(R.drawable.correct);

            // Created before the button listener is set, since FormDownloadPromptListener is given
            // this dialog.
            alertDialog = builder.create();

            // OK hands off to FormDownloadPromptListener with this dialog instead of only
            // dismissing it.
            viewAlert.findViewById(R.id.buttonAction).setOnClickListener(new FormDownloadPromptListener(this, alertDialog));

            if (alertDialog.getWindow() != null) {
                // A transparent window lets the custom layout's own background show.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

        }

        else {
            form.progressDialog.dismiss();

            String message = null;

            try {
                // A missing "msg" leaves message null.
                message = jsonObject.getString("msg");
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(form);

            // Same inflation as the success branch, with the error layout.
            View viewAlert = LayoutInflater.from(form).inflate(
                    R.layout.layout_error_dialog,
                    form.findViewById(R.id.layoutDialogContainer),
                    false
            );

            builder.setView(viewAlert);

            ((TextView) viewAlert.findViewById(R.id.textTitle)).setText("असफल");
            ((TextView) viewAlert.findViewById(R.id.textMessage)).setText(message);
            ((Button) viewAlert.findViewById(R.id.buttonAction)).setText("बंद करें");
            ((ImageView) viewAlert.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

            alertDialog = builder.create();

            // This button gets CloseDialogClickListener with the dialog, not
            // FormDownloadPromptListener.
            viewAlert.findViewById(R.id.buttonAction).setOnClickListener(new CloseDialogClickListener(alertDialog));

            // getWindow can return null, so the transparent background is guarded as in the
            // success branch.
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

        }

        // Both branches assign alertDialog, so one show call covers either outcome.
        alertDialog.show();

    }
}
