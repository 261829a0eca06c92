/*
 * Takes the first face, not the largest, ignores the detector argument, and never calls onNewItem
 * or onMissing as the library does.
 */
package com.google.android.gms.vision.face;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;

/**
 * Stand-in for Google Mobile Vision's LargestFaceFocusingProcessor (play-services-vision), part of
 * the ML face detector, which cannot run here. It hands the first face of each frame's detections
 * to the tracker.
 */
public class LargestFaceFocusingProcessor implements Detector.Processor<Face> {
    private final Tracker<Face> tracker;

    public LargestFaceFocusingProcessor(Detector<Face> detector, Tracker<Face> tracker) {
        this.tracker = tracker;
    }

    @Override
    public void receiveDetections(Detector.Detections<Face> detections) {
        SparseArray<Face> faces = detections.getDetectedItems();
        if (faces.size() > 0) {
            tracker.onUpdate(detections, faces.valueAt(0));
        }
    }
}
