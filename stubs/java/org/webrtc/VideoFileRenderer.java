/* Stand-in for WebRTC's org.webrtc.VideoFileRenderer (google-webrtc is native and not served). */
package org.webrtc;

public class VideoFileRenderer {
    public void release() {}
}
