/*
 * Hosts a SurfaceView whose holder callback and the start method meet in startIfReady. The camera
 * starts only once a source has been requested and the surface has been created, in whichever
 * order the two arrive. stop and release forward to the wrapper, and release also drops it, so a
 * new start is needed afterwards. On each layout the child surface is stretched over this whole
 * view.
 */
package com.milevo.toastcambiz.common.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Shows the camera preview of a CameraSourceWrapper on a SurfaceView filling this view. The camera
 * starts once both a source is given and the surface exists.
 */
public class CameraSourcePreview extends ViewGroup {
    private final SurfaceView surfaceView;
    private CameraSourceWrapper cameraSource;
    /**
     * Set by start and cleared only after a successful camera start, so a request made before the
     * surface exists is replayed from surfaceCreated.
     */
    private boolean startRequested = false;
    private boolean surfaceAvailable = false;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Marked before the check so a start call that came first now proceeds; a failing
                // start is only printed here and leaves startRequested set.
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only the flag is cleared, so later starts wait for the next surfaceCreated.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSourceWrapper cameraSource) throws IOException {
        // A null source stops the current camera first; the field then becomes null and nothing is
        // started.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (this.cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        // Both conditions must hold, so whichever of start and surfaceCreated comes second
        // performs the actual start.
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            startRequested = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Coordinates are relative to this view: a view with left 100 and right 820 gives its
        // surface the span 0 to 720.
        surfaceView.layout(0, 0, right - left, bottom - top);
    }
}
