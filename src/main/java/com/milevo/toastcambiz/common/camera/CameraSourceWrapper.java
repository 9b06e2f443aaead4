/*
 * Wraps a Play services CameraSource built through the nested CameraSourceBuilder. The builder
 * forwards facing, preview size and frame rate to the library builder and records the flash mode
 * beside it. The wrapper's start, stop and release pass straight to the built source, so the
 * library's own rules for those calls apply unchanged.
 */
package com.milevo.toastcambiz.common.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;

import java.io.IOException;

/**
 * The scanner screens' camera: a Play services CameraSource feeding the barcode detector. A focus
 * mode turns auto focus on; the flash mode is kept, as CameraSource has no flash control.
 */
public class CameraSourceWrapper {
    private final CameraSource cameraSource;
    private final String flashMode;

    private CameraSourceWrapper(CameraSource cameraSource, String flashMode) {
        this.cameraSource = cameraSource;
        this.flashMode = flashMode;
    }

    public void start(SurfaceHolder holder) throws IOException {
        // The IOException from the library comes through as is; CameraSourcePreview lets it
        // propagate from start or prints it from surfaceCreated.
        cameraSource.start(holder);
    }

    public void stop() {
        cameraSource.stop();
    }

    public void release() {
        cameraSource.release();
    }

    public static class CameraSourceBuilder {
        private final CameraSource.Builder builder;
        private String flashMode = null;

        public CameraSourceBuilder(Context context, Detector<?> detector) {
            builder = new CameraSource.Builder(context, detector);
        }

        public CameraSourceBuilder setFacing(int facing) {
            builder.setFacing(facing);
            return this;
        }

        public CameraSourceBuilder setRequestedPreviewSize(int width, int height) {
            builder.setRequestedPreviewSize(width, height);
            return this;
        }

        public CameraSourceBuilder setRequestedFps(float fps) {
            builder.setRequestedFps(fps);
            return this;
        }

        public CameraSourceBuilder setFocusMode(String mode) {
            // Any string, even an empty one, enables auto focus; only null leaves it off.
            builder.setAutoFocusEnabled(mode != null);
            return this;
        }

        public CameraSourceBuilder setFlashMode(String mode) {
            // Only stored and handed to the wrapper; the library builder never receives it.
            flashMode = mode;
            return this;
        }

        public CameraSourceWrapper build() {
            // Each call builds a new CameraSource from the same library builder, with the flash
            // mode current at that moment.
            return new CameraSourceWrapper(builder.build(), flashMode);
        }
    }
}
