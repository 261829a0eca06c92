/*
 * Handles a failed request from registration_form with a custom error dialog inflated from
 * layout_error_dialog that shows the VolleyError text. The dialog's button puts the Aadhaar part
 * of the form back to a fresh state and then closes the dialog. The progress dialog is dismissed
 * before anything is built, and the stack trace is printed after the dialog is shown.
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

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RegistrationErrorDialogListener implements Response.ErrorListener {
    public final registration_form activity;

    public RegistrationErrorDialogListener(registration_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError errorResponse) {
        activity.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = MediaUtils.inflateDialogView(LayoutInflater.from(activity), R.layout.layout_error_dialog, activity.findViewById(R.id.layoutDialogContainer), builder, false);
        ((TextView) dialogView.findViewById(R.id.textTitle)).setText("असफल");
        ((TextView) dialogView.findViewById(R.id.textMessage)).setText(errorResponse.toString());
        ((Button) dialogView.findViewById(R.id.buttonAction)).setText("बंद करें");
        ((ImageView) dialogView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);
        // Created before the click handler is attached because the lambda captures alertDialog in
        // order to dismiss it.
        AlertDialog alertDialog = builder.create();
        // Closing the dialog resets the Aadhaar entry so it can be retried
        dialogView.findViewById(R.id.buttonAction).setOnClickListener((View view) -> {
            activity.adhar_tv.setText("");
            // Unchecked and then re-enabled so the declaration can be ticked again.
            activity.aadhaarDeclarationCheck.setChecked(false);
            activity.aadhaarDeclarationCheck.setEnabled(true);
            // View.GONE hides the OTP button, so it takes no layout space.
            activity.btn_aadhar_otp.setVisibility(View.GONE);
            alertDialog.dismiss();
        });
        // getWindow() may return null, so the transparent background is applied only when a window
        // exists.
        if (alertDialog.getWindow() != null) {
            MediaUtils.setWindowBackgroundColor(
                Color.TRANSPARENT,
                alertDialog.getWindow()
            );
        }
        alertDialog.show();
        errorResponse.printStackTrace();
    }
}
