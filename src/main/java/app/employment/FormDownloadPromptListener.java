/*
 * On a click, replaces the current dialog with a warning that asks, in Hindi, whether to download
 * the X-10 form. Yes is handled by StartMainClickListener and No by OpenDashboardClickListener,
 * and each is given the new dialog so it can close it.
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

public final class FormDownloadPromptListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final RegistrationSubmitHandler handler;

    public FormDownloadPromptListener(RegistrationSubmitHandler handler, AlertDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final registration_form form = handler.form;
        AlertDialog.Builder builder = new AlertDialog.Builder(form);
        // The texts set below replace whatever the warning layout holds by default, so one layout
        // can serve other prompts.
        View view = MediaUtils.inflateDialogView(LayoutInflater.from(form),
                R.layout.layout_warning_dialog, form.findViewById(R.id.layoutDialogContainer), builder, false);

        ((TextView) view.findViewById(R.id.textTitle)).setText("चेतावनी");
        ((TextView) view.findViewById(R.id.textMessage)).setText("क्या आप X-10 फॉर्म डाउनलोड करना चाहते है?");
        ((Button) view.findViewById(R.id.buttonYes)).setText("हाँ");
        ((Button) view.findViewById(R.id.buttonNo)).setText("नहीं");
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.warning);

        // The dialog is created before the button listeners are attached, because each listener
        // needs a reference to it.
        final AlertDialog warningDialog = builder.create();

        view.findViewById(R.id.buttonYes).setOnClickListener(
                new StartMainClickListener(form, warningDialog)
        );

        view.findViewById(R.id.buttonNo).setOnClickListener(
                new OpenDashboardClickListener(form, warningDialog)
        );

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame; the null check skips this when there is no window.
        if (warningDialog.getWindow() != null) {
            MediaUtils.setWindowBackgroundColor(Color.TRANSPARENT, warningDialog.getWindow());
        }
        warningDialog.show();
        // Hides reg_form_llB on the form while the prompt is up, then closes the dialog whose
        // button was pressed.
        handler.form.reg_form_llB.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
