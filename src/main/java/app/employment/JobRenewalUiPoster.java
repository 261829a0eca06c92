package app.employment;

import com.lanberio.cge_rozgarapp.job_renewal_form;

/**
 * Triggers a camera capture on the renewal form from the UI thread.
 */
public final class JobRenewalUiPoster implements Runnable {
    public final job_renewal_form activity;

    public JobRenewalUiPoster(job_renewal_form activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The controller can be null when this runs, and in that case no capture is taken.
                if (activity.cameraController != null) {
                    activity.cameraController.takePicture(null, activity);
                }
            }
        });
    }
}
