package app.employment;

import com.google.android.gms.vision.CameraSource;
import com.lanberio.cge_rozgarapp.registration_form;

public final class RegistrationCallbackRunner implements Runnable {

    public final registration_form registrationForm;


    public RegistrationCallbackRunner(registration_form registrationActivity) {
        this.registrationForm = registrationActivity;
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
                    registration_form form = registrationForm;
                    CameraSource callback = form.cameraSource;
                    // A null callback at that moment means nothing happens.
                    if (callback != null) callback.takePicture(null, form);
                }
            }
        );
    }
}
