/*
 * Volley success listener for the renewal submit on NewCandidateRenewalForm. It reads statusCode
 * from the JSON reply, closes the progress dialog, and builds either a success dialog showing the
 * data and msg fields or a failure dialog showing msg, both from custom layouts on a transparent
 * window. Both dialogs hand their button to DashboardClickListener with this handler and the
 * dialog, so either outcome ends in the same button handling. JSON lookups that fail are logged
 * and leave their values null.
 */
package app.employment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.media.MediaUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanberio.cge_rozgarapp.NewCandidateRenewalForm;
import com.lanberio.cge_rozgarapp.R;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the renewal submit reply and shows a success or failure dialog.
 */
public final class RenewalSubmitHandler implements Response.Listener {
    /**
     * The renewal form supplies the dialog context, the layout container lookup and the progress
     * dialog.
     */
    public final NewCandidateRenewalForm activity;

    public RenewalSubmitHandler(NewCandidateRenewalForm activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object responseObject) {
        // Both branches assign this dialog, so the show call at the end always has one.
        AlertDialog dialog;
        JSONObject jsonObject = (JSONObject) responseObject;
        String status = null;
        try {
            status = jsonObject.getString("statusCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String statusMsg = null;
        String regNo = null;


        // Only "201" counts as success. Every other code, including "200" or none, takes the
        // failure branch.
        if ("201".equals(status)) {
            // Each branch closes the progress dialog before building its own dialog, so it never
            // sits over the result.
            activity.progressDialog.dismiss();
            try {
                // If data or msg is missing, the exception is logged and the message text contains
                // the word "null" in that place.
                regNo = jsonObject.getString("data");


                statusMsg = jsonObject.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Example: data 42 and msg done give the message "पंजीयन क्रमांक :- 42 सन्देश :-
            // done".
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The builder, layout, container and false go to this helper, with no separate setView
            // call in this method; the lookups below read the returned view.
            View view = MediaUtils.inflateDialogView(LayoutInflater.from(activity),
                    R.layout.layout_success_dialog, (ViewGroup) activity.findViewById(R.id.layoutDialogContainer), builder, false);
            ((TextView) view.findViewById(R.id.textTitle)).setText("सफल");
            ((TextView) view.findViewById(R.id.textMessage)).setText("पंजीयन क्रमांक :- " + regNo + " सन्देश :- " + statusMsg);
            ((Button) view.findViewById(R.id.buttonAction)).setText("ओके");
            ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.correct);

            // Created before the button listener, which must be given this dialog.
            dialog = builder.create();
            // The OK button on the success dialog is handled by DashboardClickListener.
            view.findViewById(R.id.buttonAction).setOnClickListener(
                    new DashboardClickListener(this, dialog)
            );

            if (dialog.getWindow() != null) {
                // A transparent window background leaves only the inflated layout visible, without
                // the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }


        } else {
            activity.progressDialog.dismiss();
            try {
                statusMsg = jsonObject.getString("msg");
            } catch (JSONException e) {
                // A missing msg leaves the message TextView empty.
                statusMsg = null;
                e.printStackTrace();
            }

            // Build custom error dialog using XML layout
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Same helper call as the success branch, with the error layout.
            View view = MediaUtils.inflateDialogView(LayoutInflater.from(activity),
                    R.layout.layout_error_dialog, (ViewGroup) activity.findViewById(R.id.layoutDialogContainer), builder, false);

            // Set error dialog content
            ((TextView) view.findViewById(R.id.textTitle)).setText("असफल");
            ((TextView) view.findViewById(R.id.textMessage)).setText(statusMsg);
            ((Button) view.findViewById(R.id.buttonAction)).setText("बंद करें");
            ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

            dialog = builder.create();
            // Closing the failure dialog sends the user to the dashboard and finishes this form.
            view.findViewById(R.id.buttonAction).setOnClickListener(
                    new DashboardClickListener(this, dialog)
            );

            // getWindow can return null, so the background change is guarded.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // The created dialog only appears here, after its content and button listener are in
        // place.
        dialog.show();
    }
}
