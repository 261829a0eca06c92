/*
 * Replaces Robolectric's handling of AbsSpinner.setSelection(int) with the framework's own code,
 * so selection listeners get one callback, on layout, as on a device, and tests must let the
 * looper run before reading its effects.
 */
package com.lanberio.cge_rozgarapp;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's AbsSpinner.setSelection(int) reports the selection at once and again on layout; a
 * device reports it once, on layout. Registered for every test in robolectric.properties.
 */
@Implements(AbsSpinner.class)
public class SpinnerAsOnDevice extends ShadowAbsSpinner {
    @RealObject
    private AbsSpinner spinner;

    @Implementation
    @Override
    protected void setSelection(int position) {
        reflector(AbsSpinnerReflector.class, spinner).setSelection(position);
    }

    @ForType(AbsSpinner.class)
    interface AbsSpinnerReflector {
        @Direct
        void setSelection(int position);
    }
}
