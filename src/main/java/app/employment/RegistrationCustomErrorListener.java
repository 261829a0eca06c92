/*
 * Volley error callback for the registration form that shows a custom-layout dialog instead of a
 * standard alert. It closes the progress dialog, inflates the error layout, and sets its title,
 * message, button label and icon. It then wires the button to close the dialog, shows it, and
 * prints the stack trace.
 */
package app.employment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.registration_form;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class RegistrationCustomErrorListener implements Response.ErrorListener {
    public final registration_form registrationForm;

    public RegistrationCustomErrorListener(registration_form registrationForm) {
        this.registrationForm = registrationForm;
    }

    @Override
    public final void onErrorResponse(VolleyError errorResponse) {
        this.registrationForm.progressDialog.dismiss();
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.registrationForm);

        // The message is the error's toString text, as in the standard-alert error listeners.
        View view = android.support.v4.media.MediaUtils.inflateDialogView(LayoutInflater.from(this.registrationForm), R.layout.layout_error_dialog, this.registrationForm.findViewById(R.id.layoutDialogContainer), alertBuilder, false);
        ((TextView) view.findViewById(R.id.textTitle)).setText("असफल");
        ((TextView) view.findViewById(R.id.textMessage)).setText(errorResponse.toString());
        ((Button) view.findViewById(R.id.buttonAction)).setText("बंद करें");
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

        // The dialog is created before the button listener is attached, because the click must
        // dismiss this exact instance.
        AlertDialog alertDialog = alertBuilder.create();
        view.findViewById(R.id.buttonAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // getWindow can return null, hence the check; when a window exists, its background is made
        // transparent before showing.
        if (alertDialog.getWindow() != null) {
            android.support.v4.media.MediaUtils.setWindowBackgroundColor(Color.TRANSPARENT, alertDialog.getWindow());
        }
        // setCancelable is never called here, so the builder default applies and the back key can
        // close this dialog.
        alertDialog.show();
        errorResponse.printStackTrace();
    }
}
