/*
 * Button handler for the failed-feedback dialog: it empties the FeedBack screen's feedback input,
 * reached through the owning FeedbackResponseListener, then dismisses the dialog it was given.
 */
package app.employment;

import android.app.AlertDialog;
import android.view.View;

public final class FeedbackErrorButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final FeedbackResponseListener owner;

    public FeedbackErrorButtonListener(FeedbackResponseListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.feedbackInput.setText("");
        dialog.dismiss();
    }
}
