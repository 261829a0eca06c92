/*
 * Handles a failed renewal submission on job_renewal_form by closing its progress dialog and
 * showing the custom error layout in a transparent window. Unlike the plain alert handlers, its
 * close button does not leave the user on the form. It opens the dashboard, finishes the form
 * activity and then dismisses the dialog, so Back cannot return to the failed form.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.media.MediaUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.dashboard;
import com.lanberio.cge_rozgarapp.job_renewal_form;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

public final class RenewalErrorDialogHandler implements ErrorListener {
    public final job_renewal_form form;

    public RenewalErrorDialogHandler(job_renewal_form form) {
        this.form = form;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.form.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.form);
        LayoutInflater inflater = LayoutInflater.from(this.form);
        View view = MediaUtils.inflateDialogView(inflater, R.layout.layout_error_dialog, (ViewGroup) this.form.findViewById(R.id.layoutDialogContainer), builder, false);

        ((TextView) view.findViewById(R.id.textTitle)).setText("असफल");
        ((TextView) view.findViewById(R.id.textMessage)).setText(error.toString());
        ((Button) view.findViewById(R.id.buttonAction)).setText("बंद करें");
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

        // Created before the click listener is set so that the listener can dismiss this dialog.
        final AlertDialog dialog = builder.create();
        view.findViewById(R.id.buttonAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The intent names the dashboard through the application context but is started
                // from the form activity, so it joins the form's task without extra flags.
                Intent intent = new Intent(form.getApplicationContext(), dashboard.class);
                form.startActivity(intent);
                form.finish();
                dialog.dismiss();
            }
        });

        if (dialog.getWindow() != null) {
            MediaUtils.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        }

        dialog.show();
        error.printStackTrace();
    }
}
