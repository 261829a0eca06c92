/*
 * Volley error listener for the Aadhaar OTP check on registration_form. It closes the progress
 * dialog, inflates the shared error layout, fills its title, message, button text and icon from
 * the VolleyError, and shows it on a transparent window. The button's listener wipes the Aadhaar
 * number and OTP fields and unticks the declaration box, so another OTP check needs the number
 * entered and confirmed again; it then closes the dialog.
 */
package app.employment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.support.v4.media.MediaUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.registration_form;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Error listener for the Aadhaar OTP check on the registration form. It shows a failure dialog
 * and, on close, resets the Aadhaar step.
 */
public final class RegistrationOtpValidateErrorHandler implements Response.ErrorListener {
    /**
     * Activity that owns the progress dialog, the Aadhaar fields and the declaration checkbox
     * changed here.
     */
    public final registration_form form;

    public RegistrationOtpValidateErrorHandler(registration_form form) {
        this.form = form;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Dismissed first so the spinner does not stay above the error dialog.
        form.progressDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(form);
        // The builder, the layout, the form's dialog container and false all go to this helper,
        // and this method makes no separate builder.setView call; the lookups below read from the
        // returned view.
        View view = MediaUtils.inflateDialogView(LayoutInflater.from(form),
                R.layout.layout_error_dialog, form.findViewById(R.id.layoutDialogContainer), builder, false);

        ((TextView) view.findViewById(R.id.textTitle)).setText("असफल");
        ((TextView) view.findViewById(R.id.textMessage)).setText(error.toString());
        ((Button) view.findViewById(R.id.buttonAction)).setText("बंद करें");
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

        // Created before the button listener is attached, because the listener must capture this
        // dialog in order to close it.
        final AlertDialog dialog = builder.create();
        view.findViewById(R.id.buttonAction).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the number and OTP, re-enabling the declaration box and
                        // unchecking it makes the user redo the whole Aadhaar step.
                        form.adhar_tv.setText("");
                        form.aadhaarDeclarationCheck.setEnabled(true);
                        form.aadhaarDeclarationCheck.setChecked(false);
                        form.PinViewAadharOTP.setText("");
                        dialog.dismiss();
                    }
                }
        );

        // getWindow can return null, so the background change is guarded.
        if (dialog.getWindow() != null) {
            MediaUtils.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        }
        dialog.show();
        // Logged only after the dialog is shown.
        error.printStackTrace();
    }
}
