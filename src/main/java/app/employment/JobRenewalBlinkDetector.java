/*
 * Turns per-frame eye-open probabilities from the face tracker into blinks, using a three-state
 * machine in blinkState and a counter in blinkCount. Only work that touches the screen is posted
 * to the main looper: label updates through JobRenewalBlinkCountUpdate and, on every fourth blink,
 * a capture through JobRenewalCaptureRunner. Both fields persist across frames, so one instance
 * follows one face for the whole session.
 */
package app.employment;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanberio.cge_rozgarapp.job_renewal_form;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;

/**
 * Counts blinks from face results. Every fourth blink triggers a capture, and blinks in between
 * update the on-screen count.
 */
public final class JobRenewalBlinkDetector extends Tracker<Face> {
    /**
     * 0 waits for open eyes, 1 waits for closed eyes and 2 waits for them to reopen. Only the step
     * from 2 back to 0 counts a blink.
     */
    public int blinkState = 0;
    /**
     * Goes from 0 up to 4 and is set back to 0 in the same frame that it reaches 4.
     */
    public int blinkCount = 0;
    public final job_renewal_form activity;

    public JobRenewalBlinkDetector(job_renewal_form activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpdate(Detector.Detections<Face> detections, Face faceResult) {
        // The vision API reports -1 when it could not classify an eye.
        float leftEye = faceResult.getIsLeftEyeOpenProbability();
        float rightEye = faceResult.getIsRightEyeOpenProbability();

        // A value of -1 for either eye skips the frame and leaves the state unchanged.
        if (leftEye != -1 && rightEye != -1) {
            // The lower of the two eyes is used, so both eyes must pass a threshold. For example,
            // left 0.9 and right 0.3 counts as 0.3, which is closed.
            float eyeOpen = Math.min(leftEye, rightEye);

            // Values between 0.4 and 0.85 never change the state, so small flickers do not count
            // as blinks.
            switch (blinkState) {
                case 0: // waiting for open eyes
                    if (eyeOpen > 0.85F) {
                        blinkState = 1;
                    }
                    break;

                case 1: // waiting for closed eyes
                    if (eyeOpen < 0.4F) {
                        blinkState = 2;
                    }
                    break;

                case 2: // waiting for eyes to reopen
                    if (eyeOpen > 0.85F) {
                        Log.i("Camera Demo", "blink has occurred!");
                        blinkState = 0;
                        blinkCount++;
                    }

                    // This check runs on every frame while in state 2, not only when a blink
                    // completes.
                    if (blinkCount == 4) {
                        // On the fourth blink, a capture is posted after 220 ms and the count
                        // returns to 0. The label is not updated to 4.
                        new Handler(Looper.getMainLooper()).postDelayed(new JobRenewalCaptureRunner(activity), 220);
                        blinkCount = 0;
                    } else {
                        // Frames that stay closed in state 2 also post an update, showing the
                        // current count again. Trace from count 0: open 0.9 moves to state 1,
                        // closed 0.2 moves to state 2, another closed frame posts 0, and reopening
                        // at 0.9 makes the count 1 and posts 1.
                        new Handler(Looper.getMainLooper()).postDelayed(new JobRenewalBlinkCountUpdate(activity, blinkCount), 0);
                    }
                    break;
            }
        }
    }
}
