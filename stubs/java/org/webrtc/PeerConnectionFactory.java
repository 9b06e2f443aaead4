/* Stand-in for WebRTC's org.webrtc.PeerConnectionFactory (google-webrtc is native and not served): loads nothing. */
package org.webrtc;

import android.content.Context;

public class PeerConnectionFactory {
    public static class Options {}

    public static class InitializationOptions {
        public static Builder builder(Context applicationContext) { return new Builder(); }

        public static class Builder {
            public InitializationOptions createInitializationOptions() { return new InitializationOptions(); }
        }
    }

    /**
     * Loads no native library, unlike the real initialize.
     */
    public static void initialize(InitializationOptions options) {}

    public static void shutdownInternalTracer() {}
}
