/*
 * Unlike the library's FaceDetector, it has no detect(Frame); faces arrive only through
 * receiveFrame.
 */
package com.google.android.gms.vision.face;

import android.content.Context;

import com.google.android.gms.vision.Detector;

/**
 * Stand-in for Google Mobile Vision's FaceDetector (play-services-vision): an ML face detector,
 * which cannot run here. It finds no face by itself (see Detector.receiveFrame); the Builder's
 * settings change nothing.
 */
public final class FaceDetector extends Detector<Face> {
    public static final int ALL_CLASSIFICATIONS = 1;

    private FaceDetector() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setClassificationType(int classificationType) {
            return this;
        }

        public Builder setProminentFaceOnly(boolean prominentFaceOnly) {
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector();
        }
    }
}
