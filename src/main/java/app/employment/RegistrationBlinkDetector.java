/*
 * Face tracker that drives the registration form's blink capture. Each face update moves a
 * three-state eye machine (waiting, open, closed) using the lower of the two eye-open
 * probabilities, and a closed-to-open change counts as one blink. On the fourth blink it posts
 * RegistrationCaptureRunner and restarts the count; otherwise it posts a label update. All state
 * lives in the tracker's fields, so one tracker instance counts one sequence.
 */
package app.employment;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.lanberio.cge_rozgarapp.registration_form;

/**
 * Counts blinks from the face's two eye-open values; every fourth blink posts the registration
 * callback to the main thread after 220 ms.
 */
public final class RegistrationBlinkDetector extends Tracker<Face> {

    public final registration_form form;
    // Eye state: 0 = waiting for open eyes, 1 = eyes open, 2 = eyes closed
    public int blinkState = 0;
    /**
     * Blinks since the last capture. It is reset right after reaching 4, so between updates it is
     * always 0 to 3.
     */
    public int blinkCount = 0;

    public RegistrationBlinkDetector(registration_form form) {
        this.form = form;
    }

    @Override
    public void onUpdate(Detector.Detections<Face> detections, Face face) {
        float leftOpen = face.getIsLeftEyeOpenProbability();
        float rightOpen = face.getIsRightEyeOpenProbability();

        // Frames where either eye reads -1 leave the state unchanged.
        if (leftOpen == -1 || rightOpen == -1) return;

        // The less-open eye decides, so both eyes must pass each threshold.
        float eyeOpen = Math.min(leftOpen, rightOpen);

        switch (blinkState) {
            case 0: // Waiting for open eyes
                // Example: a frame reading 0.9 and 0.7 gives eyeOpen 0.7, so the state stays 0
                // until both eyes read above 0.85.
                if (eyeOpen > 0.85f) blinkState = 1;
                break;

            case 1: // Eyes open, waiting for them to close
                // Values between 0.4 and 0.85 keep the current state; 0.6 neither opens nor
                // closes.
                if (eyeOpen < 0.4f) {
                    blinkState = 2;
                }
                break;

            case 2: // Eyes closed, reopening counts as a blink
                if (eyeOpen > 0.85f) {
                    Log.i("Camera Demo", "blink has occurred!");
                    blinkState = 0;
                    blinkCount++;
                }

                // Four blinks trigger the final action
                if (blinkCount == 4) {

                    // The count resets to 0, so the next four blinks trigger again.
                    new Handler(Looper.getMainLooper()).postDelayed(new RegistrationCaptureRunner(form), 220);
                    blinkCount = 0;

                }
                else {
                    // This branch also runs on closed-eye frames where no blink happened, so the
                    // label update is posted again on each such frame with an unchanged count.
                    new Handler(Looper.getMainLooper()).postDelayed(new RegistrationBlinkCountUpdate(form, blinkCount), 0);
                }
                break;
        }
    }


}
