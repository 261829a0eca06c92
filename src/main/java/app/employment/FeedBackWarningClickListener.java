/*
 * Click handler for a dialog on the feedback screen. It makes the screen's warning text visible in
 * red and closes the dialog.
 */
package app.employment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;

import com.lanberio.cge_rozgarapp.FeedBack;

public final class FeedBackWarningClickListener implements View.OnClickListener {
    public final FeedBack feedBack;

    public final AlertDialog dialog;

    public FeedBackWarningClickListener(FeedBack feedBack, AlertDialog dialog) {
        this.feedBack = feedBack;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // warningText must already be initialised on the FeedBack instance before any click, or
        // this line throws.
        feedBack.warningText.setVisibility(View.VISIBLE);
        feedBack.warningText.setTextColor(Color.RED);

        dialog.dismiss();

    }
}
