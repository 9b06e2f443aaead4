/* Stand-in for WebRTC's org.webrtc.CameraVideoCapturer (google-webrtc is native and not served). */
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {}
}
