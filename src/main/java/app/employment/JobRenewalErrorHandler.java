/*
 * Volley error callback for requests made from the job renewal form, such as sending the Aadhaar
 * OTP. It dismisses the form's progress dialog and shows the error dialog layout with the
 * VolleyError's text. Its close button resets the Aadhaar declaration inputs before dismissing.
 * The stack trace is printed after the dialog is shown.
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
import com.lanberio.cge_rozgarapp.job_renewal_form;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class JobRenewalErrorHandler implements Response.ErrorListener {

    public final job_renewal_form activity;

    public JobRenewalErrorHandler(job_renewal_form activity) {
        this.activity = activity;
    }

    // Error callback of the request
    @Override
    public final void onErrorResponse(VolleyError error) {
        // progressDialog must be non-null; it is closed before the error dialog is built, so it is
        // never left showing behind it.
        activity.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater li = LayoutInflater.from(activity);
        View dialogView = li.inflate(R.layout.layout_error_dialog, activity.findViewById(R.id.layoutDialogContainer), false);
        builder.setView(dialogView);
        TextView txtTitle = dialogView.findViewById(R.id.textTitle);
        txtTitle.setText("असफल");
        TextView txtmessage = dialogView.findViewById(R.id.textMessage);
        // Throwable.toString gives the error's class name, followed by its message when one
        // exists, so the user sees the raw Volley error text.
        txtmessage.setText(error.toString());
        Button submit = dialogView.findViewById(R.id.buttonAction);
        submit.setText("बंद करें");
        ImageView imageView = dialogView.findViewById(R.id.imageIcon);
        imageView.setImageResource(R.drawable.file);
        // The dialog is created before the listener is set because the anonymous listener captures
        // this final reference to dismiss it.
        final android.app.AlertDialog alertDialog = builder.create();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing restarts the declaration step: the Aadhaar number is cleared, the box is
                // unchecked and re-enabled, and the send-OTP button is hidden.
                activity.numberInput.setText("");
                activity.numberInput.setText("");
                activity.consentCheckBox.setChecked(false);
                activity.consentCheckBox.setEnabled(true);
                activity.sendOtpButton.setVisibility(View.GONE);
                alertDialog.dismiss();


            }
        });
        if(alertDialog.getWindow()!=null){
            // A transparent ColorDrawable lets only the layout's own background show.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
        error.printStackTrace();
    }
}
