/* Stand-in for WebRTC's org.webrtc.Camera1Enumerator (google-webrtc is native and not served): it finds no camera. */
package org.webrtc;

public class Camera1Enumerator implements CameraEnumerator {
    public Camera1Enumerator(boolean captureToTexture) {}

    public String[] getDeviceNames() { return new String[0]; }

    public boolean isFrontFacing(String deviceName) { return false; }

    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) { return null; }
}
