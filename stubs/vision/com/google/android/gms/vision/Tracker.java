/*
 * Only onUpdate exists; the library's Tracker also has onNewItem, onMissing and onDone.
 */
package com.google.android.gms.vision;

/**
 * Stand-in for Google Mobile Vision's Tracker (play-services-vision), the callback through which
 * the face detector, an ML library that cannot run here, reports a followed item.
 */
public abstract class Tracker<T> {
    public void onUpdate(Detector.Detections<T> detections, T item) {
    }
}
