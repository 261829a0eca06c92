/*
 * Holds only the eye-open values; the library's Face also gives position, size, angles and smiling
 * probability.
 */
package com.google.android.gms.vision.face;

/**
 * Stand-in for Google Mobile Vision's Face (play-services-vision): a face found by the ML face
 * detector, which cannot run here. It carries only the two eye-open values, each between 0 and 1,
 * or -1 when not computed.
 */
public class Face {
    private final float isLeftEyeOpenProbability;
    private final float isRightEyeOpenProbability;

    public Face(float isLeftEyeOpenProbability, float isRightEyeOpenProbability) {
        this.isLeftEyeOpenProbability = isLeftEyeOpenProbability;
        this.isRightEyeOpenProbability = isRightEyeOpenProbability;
    }

    public float getIsLeftEyeOpenProbability() {
        return isLeftEyeOpenProbability;
    }

    public float getIsRightEyeOpenProbability() {
        return isRightEyeOpenProbability;
    }
}
