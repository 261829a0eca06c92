/*
 * Handles a status reply for job_renewal_form by branching on the string statusCode, and every
 * path dismisses the progress dialog first. "200" reads data.token and stores it both on the
 * activity and in the "token" shared preferences. It then shows the success layout with the
 * server's msg, and its button uses AadhaarOtpSentClickListener. "204" and every other code show
 * the error layout with msg and a ResetClickListener button. A JSON error in the outer block also
 * shows the error layout, with the exception text as the message.
 */
package app.employment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.job_renewal_form;

import org.json.JSONException;
import org.json.JSONObject;

public final class JobRenewalStatusListener implements Response.Listener {
    public final job_renewal_form activity;

    public JobRenewalStatusListener(job_renewal_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        var res = (JSONObject) response;

        try {
            // A missing statusCode throws JSONException here, and the reply goes straight to the
            // outer catch.
            var statusCode = res.getString("statusCode");

            if (statusCode.equals("204")) {
                activity.progressDialog.dismiss();
                // If msg is missing, the inner catch leaves strMsg null, and the dialog still
                // shows with its message set from null rather than the whole reply failing.
                String strMsg = null;

                try {
                    strMsg = res.getString("msg");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

                var builder = new AlertDialog.Builder(activity);
                // Because a root is passed, inflate attaches the layout to layoutDialogContainer
                // when that view exists and returns the container, so the lookups below search it.
                var view = LayoutInflater.from(activity).inflate(R.layout.layout_error_dialog, activity.findViewById(R.id.layoutDialogContainer));
                // Not cancelable, so the dialog closes only through the action button's listener.
                builder.setCancelable(false);
                builder.setView(view);

                ((TextView)view.findViewById(R.id.textTitle)).setText("असफल");
                ((TextView)view.findViewById(R.id.textMessage)).setText(strMsg);
                ((Button)view.findViewById(R.id.buttonAction)).setText("बंद करें");
                ((ImageView)view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

                var alertDialog = builder.create();

                // The listener is given the dialog created just above, so it can dismiss this
                // exact dialog.
                view.findViewById(R.id.buttonAction).setOnClickListener(new ResetClickListener(this, alertDialog));

                // getWindow may return null; when it does not, the default dialog background is
                // replaced with a transparent one.
                if(alertDialog.getWindow() != null){
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                alertDialog.show();
            }
            else if (statusCode.equals("200")) {
                activity.progressDialog.dismiss();
                // This branch needs a data object holding a token. If either is missing, the outer
                // catch shows the exception instead of the success dialog, and it dismisses the
                // progress dialog a second time.
                var data = res.getJSONObject("data");

                //Set Token
                activity.token = data.getString("token");
                // The token is kept in the activity field and also in the private "token"
                // preferences file under the key "token".
                SharedPreferences.Editor editor = activity.getSharedPreferences("token", Context.MODE_PRIVATE).edit();
                editor.putString("token", activity.token);
                // commit writes the edit synchronously; apply then queues the same edits to be
                // written asynchronously.
                editor.commit();
                editor.apply();

                String strMsg = null;

                try {
                    strMsg = res.getString("msg");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

                var builder = new AlertDialog.Builder(activity);
                var view = LayoutInflater.from(activity).inflate(R.layout.layout_success_dialog, activity.findViewById(R.id.layoutDialogContainer));
                builder.setCancelable(false);
                builder.setView(view);

                ((TextView)view.findViewById(R.id.textTitle)).setText("सफल");
                ((TextView)view.findViewById(R.id.textMessage)).setText(strMsg);
                ((Button)view.findViewById(R.id.buttonAction)).setText("ओके");
                ((ImageView)view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.correct);

                var alertDialog = builder.create();

                // Only this success branch uses AadhaarOtpSentClickListener; every error dialog in
                // this method uses ResetClickListener.
                view.findViewById(R.id.buttonAction).setOnClickListener(new AadhaarOtpSentClickListener(this, alertDialog));

                if(alertDialog.getWindow() != null){
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                alertDialog.show();
            } else {
                // Any statusCode other than "200" and "204" lands here and builds the same error
                // dialog as the "204" branch.
                activity.progressDialog.dismiss();

                String strMsg = null;

                try {
                    strMsg = res.getString("msg");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

                var builder = new AlertDialog.Builder(activity);

                var view = LayoutInflater.from(activity).inflate(R.layout.layout_error_dialog, activity.findViewById(R.id.layoutDialogContainer));
                builder.setCancelable(false);
                builder.setView(view);

                ((TextView)view.findViewById(R.id.textTitle)).setText("असफल");
                ((TextView)view.findViewById(R.id.textMessage)).setText(strMsg);
                ((Button)view.findViewById(R.id.buttonAction)).setText("बंद करें");
                ((ImageView)view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

                var alertDialog = builder.create();

                view.findViewById(R.id.buttonAction).setOnClickListener(new ResetClickListener(this, alertDialog));

                if(alertDialog.getWindow() != null){
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                alertDialog.show();

            }
        } catch (JSONException ex) {
            // Reached on any JSON error that the inner msg lookups do not catch, such as a missing
            // statusCode, data object or token.
            ex.printStackTrace();
            activity.progressDialog.dismiss();

            var builder = new AlertDialog.Builder(activity);

            var view = LayoutInflater.from(activity).inflate(R.layout.layout_error_dialog, activity.findViewById(R.id.layoutDialogContainer));
            builder.setCancelable(false);
            builder.setView(view);

            ((TextView)view.findViewById(R.id.textTitle)).setText("असफल");
            ((TextView)view.findViewById(R.id.textMessage)).setText(ex.toString());
            ((Button)view.findViewById(R.id.buttonAction)).setText("बंद करें");
            ((ImageView)view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

            var alertDialog = builder.create();

            // Same reset listener as the other error dialogs, bound to this dialog.
            view.findViewById(R.id.buttonAction).setOnClickListener(new ResetClickListener(this, alertDialog));

            if(alertDialog.getWindow() != null){
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            alertDialog.show();

        }
    }
}
