/* Stand-in for WebRTC's org.webrtc.PeerConnection (google-webrtc is native and not served): the ICE server type only. */
package org.webrtc;

public class PeerConnection {
    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }
}
