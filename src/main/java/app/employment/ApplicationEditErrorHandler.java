/*
 * Turns a failed Volley request from the application_edit screen into a custom error dialog.
 * Volley calls onErrorResponse on failure. It closes the screen's progress dialog, fills the error
 * layout's title, message, button and icon, and shows the dialog with a transparent window
 * background. The single button only closes the dialog, so the user stays on the edit screen.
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
import com.lanberio.cge_rozgarapp.application_edit;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

public final class ApplicationEditErrorHandler implements ErrorListener {
    public final application_edit activity;

    public ApplicationEditErrorHandler(application_edit activity) { this.activity = activity; }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Assumes the activity's progressDialog was created before the request was queued; it is
        // closed first so it does not remain underneath the error dialog.
        activity.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = MediaUtils.inflateDialogView(inflater,R.layout.layout_error_dialog,activity.findViewById(R.id.layoutDialogContainer), builder, false);

        ((TextView)view.findViewById(R.id.textTitle)).setText("असफल");
        ((TextView)view.findViewById(R.id.textMessage)).setText(error.toString());
        ((Button)view.findViewById(R.id.buttonAction)).setText("बंद करें");
        ((ImageView)view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

        // The dialog is created before the click listener is attached so the listener can capture
        // and dismiss this exact dialog.
        final AlertDialog alertDialog = builder.create();
        view.findViewById(R.id.buttonAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        if (alertDialog.getWindow() != null) {
            MediaUtils.setWindowBackgroundColor(Color.TRANSPARENT, alertDialog.getWindow());
        }
        alertDialog.show();
        error.printStackTrace();
    }
}
