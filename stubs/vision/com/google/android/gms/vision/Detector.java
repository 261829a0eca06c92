/*
 * isOperational is always true, unlike the library's, which waits for its native code;
 * receiveFrame takes an item, not a Frame, and keys it 0.
 */
package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * Stand-in for Google Mobile Vision's Detector (play-services-vision): an ML detector, which cannot
 * run here. It is operational but finds nothing in camera frames by itself; receiveFrame passes
 * its processor what a run feeds it.
 */
public abstract class Detector<T> {
    private Processor<T> processor;

    public boolean isOperational() {
        return true;
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /**
     * Stand-in only: a camera frame in which the detector found item. The processor receives it as
     * that frame's detections.
     */
    public void receiveFrame(T item) {
        if (processor != null) {
            SparseArray<T> items = new SparseArray<>();
            items.append(0, item);
            processor.receiveDetections(new Detections<>(items));
        }
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
