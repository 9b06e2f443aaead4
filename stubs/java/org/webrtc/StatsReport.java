/* Stand-in for WebRTC's org.webrtc.StatsReport (google-webrtc is native and not served). */
package org.webrtc;

public class StatsReport {}
