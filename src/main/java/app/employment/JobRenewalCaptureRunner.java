/*
 * Asks the renewal form's camera source for a still picture on the UI thread.
 * JobRenewalBlinkDetector posts it with a delay after the fourth blink.
 */
package app.employment;

import com.lanberio.cge_rozgarapp.job_renewal_form;

/**
 * Triggers a camera capture on the renewal form from the UI thread.
 */
public final class JobRenewalCaptureRunner implements Runnable {
    public final job_renewal_form activity;

    public JobRenewalCaptureRunner(job_renewal_form activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The camera source can be null when this runs, and in that case no capture is taken.
                if (activity.cameraSource != null) {
                    // The form itself is the picture callback, so the image data comes back to it.
                    // No shutter callback is given.
                    activity.cameraSource.takePicture(null, activity);
                }
            }
        });
    }
}
