/*
 * A built source never feeds its detector; takePicture calls the jpeg callback before returning,
 * where the library calls it later once the camera has captured, and it never uses the shutter
 * callback.
 */
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Stand-in for Google Mobile Vision's CameraSource (play-services-vision): the device camera, which
 * cannot run here. It opens no camera and shows no preview; a picture is a blank frame, handed to
 * the picture callback as JPEG bytes.
 */
public class CameraSource {
    public static final int CAMERA_FACING_FRONT = 1;

    private CameraSource() {
    }

    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        return this;
    }

    public void stop() {
    }

    public void takePicture(ShutterCallback shutter, PictureCallback jpeg) {
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        jpeg.onPictureTaken(stream.toByteArray());
    }

    public interface ShutterCallback {
    }

    public interface PictureCallback {
        void onPictureTaken(byte[] data);
    }

    public static class Builder {
        public Builder(Context context, Detector<?> detector) {
            if (detector == null) {
                throw new IllegalArgumentException("No detector supplied.");
            }
        }

        public Builder setFacing(int facing) {
            return this;
        }

        public Builder setRequestedFps(float fps) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource();
        }
    }
}
