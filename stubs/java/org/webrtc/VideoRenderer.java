/* Stand-in for WebRTC's org.webrtc.VideoRenderer (pre-M72 API; google-webrtc is native and not served). */
package org.webrtc;

public class VideoRenderer {
    public static class I420Frame {}

    public interface Callbacks {
        void renderFrame(I420Frame frame);
    }

    public static void renderFrameDone(I420Frame frame) {}
}
