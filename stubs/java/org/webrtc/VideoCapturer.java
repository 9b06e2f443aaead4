/* Stand-in for WebRTC's org.webrtc.VideoCapturer (google-webrtc is native and not served). */
package org.webrtc;

public interface VideoCapturer {}
