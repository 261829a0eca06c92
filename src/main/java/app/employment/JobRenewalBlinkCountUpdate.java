/*
 * Writes a blink count into the renewal form's blinkCountText label. JobRenewalBlinkDetector
 * creates one task per update and posts it to the main looper.
 */
package app.employment;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import android.support.v4.media.MediaUtils;

/**
 * Shows the blink count on the renewal form.
 */
public final class JobRenewalBlinkCountUpdate implements Runnable {
    public final job_renewal_form activity;
    /**
     * The count is fixed when the task is created, so the label shows the value at posting time.
     */
    public final int count;

    public JobRenewalBlinkCountUpdate(job_renewal_form activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public final void run() {
        // The task is posted through a main-looper Handler, so it already runs on the UI thread
        // and runOnUiThread runs the inner block at once instead of queueing it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The label is the fixed prefix text followed by the count.
                activity.blinkCountText.setText(MediaUtils.newStringBuilder("पलके झपकने की संख्या: - ").append(count).toString());
            }
        });
    }
}
