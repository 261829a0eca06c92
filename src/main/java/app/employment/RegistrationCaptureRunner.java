/*
 * Delayed task, posted after the fourth counted blink, that asks the registration form's camera
 * source to take a picture. It passes no shutter callback and gives the form as the picture
 * callback.
 */
package app.employment;

import com.google.android.gms.vision.CameraSource;
import com.lanberio.cge_rozgarapp.registration_form;

public final class RegistrationCaptureRunner implements Runnable {

    /**
     * Kept so that the form's cameraSource field can be read later, on the UI thread.
     */
    public final registration_form registrationForm;


    public RegistrationCaptureRunner(registration_form registrationForm) {
        this.registrationForm = registrationForm;
    }

    /**
     * Moves the work to the UI thread. cameraSource is read when the posted task runs, not when this
     * runner was created.
     */
    @Override
    public final void run() {
        this.registrationForm.runOnUiThread(
            new Runnable() {
                @Override
                public final void run() {
                    CameraSource cameraSource = registrationForm.cameraSource;
                    // A null cameraSource at that moment means nothing happens.
                    if (cameraSource != null) cameraSource.takePicture(null, registrationForm);
                }
            }
        );
    }
}
