/*
 * Handles a failed Volley request from the new candidate renewal form. It closes the progress
 * dialog and shows a custom error dialog holding the error text. The dialog's button does not just
 * close the dialog: it opens the dashboard and finishes the form. The stack trace is printed after
 * the dialog is shown.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanberio.cge_rozgarapp.NewCandidateRenewalForm;
import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.dashboard;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RenewalErrorCallback implements Response.ErrorListener {

    public final NewCandidateRenewalForm form;

    public RenewalErrorCallback(NewCandidateRenewalForm form) {
        this.form = form;
    }

    @Override
    public void onErrorResponse(VolleyError responseError) {
        form.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(form);
        // The container is passed only so the inflated layout gets its layout parameters. Because
        // attachToRoot is false, the view is not added to the form and is handed to the builder
        // instead.
        View viewAlert = LayoutInflater.from(form).inflate(R.layout.layout_error_dialog, (ViewGroup) form.findViewById(R.id.layoutDialogContainer), false);
        builder.setView(viewAlert);
        ((TextView) viewAlert.findViewById(R.id.textTitle)).setText("असफल");
        ((TextView) viewAlert.findViewById(R.id.textMessage)).setText(responseError.toString());
        ((Button) viewAlert.findViewById(R.id.buttonAction)).setText("बंद करें");
        ((ImageView) viewAlert.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);
        // The dialog is created here, not shown, so that the button's listener below can hold a
        // reference to it and dismiss it.
        final AlertDialog alertDialog = builder.create();
        viewAlert.findViewById(R.id.buttonAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pressing the button moves the user to the dashboard and finishes the renewal
                // form, so a back press does not return to the failed form.
                Intent intent = new Intent(form.getApplicationContext(), dashboard.class);
                form.startActivity(intent);
                form.finish();
                alertDialog.dismiss();


            }
        });
        // getWindow may return null, so the check comes first. The transparent background lets the
        // custom layout's own shape show instead of the default dialog frame.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();

        responseError.printStackTrace();
    }

}
