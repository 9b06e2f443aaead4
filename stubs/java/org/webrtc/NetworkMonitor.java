/* Stand-in for WebRTC's org.webrtc.NetworkMonitor (google-webrtc is native and not served): monitors nothing. */
package org.webrtc;

public class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public static NetworkMonitor getInstance() { return INSTANCE; }

    public void stopMonitoring() {}
}
