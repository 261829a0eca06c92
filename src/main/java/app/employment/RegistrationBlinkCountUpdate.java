/*
 * Runnable that writes a blink count into the registration form's blinkCountText label, after a
 * fixed caption.
 */
package app.employment;

import com.lanberio.cge_rozgarapp.registration_form;

import android.support.v4.media.MediaUtils;

/**
 * Shows the blink count on the registration form.
 */
public final class RegistrationBlinkCountUpdate implements Runnable {
    public final registration_form form;
    /**
     * The count is fixed when the task is created, so the label shows the value at posting time.
     */
    public final int count;

    public RegistrationBlinkCountUpdate(registration_form form, int count) {
        this.form = form;
        this.count = count;
    }

    @Override
    public final void run() {
        // runOnUiThread runs the update at once when called on the main thread and posts it
        // otherwise, so the label is only changed on the UI thread, whichever thread runs this
        // task.
        form.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                form.blinkCountText.setText(MediaUtils.newStringBuilder("पलके झपकने की संख्या: - ").append(count).toString());
            }
        });
    }
}
