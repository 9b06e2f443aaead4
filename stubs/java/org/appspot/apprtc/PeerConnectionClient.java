/*
 * Stand-in for the AppRTC demo's org.appspot.apprtc.PeerConnectionClient (WebRTC's example app over native
 * WebRTC, neither to be had): no media. createOffer/createAnswer report a local description at once, and once
 * both descriptions are set the connection reports itself up (onIceConnected).
 */
package org.appspot.apprtc;

import android.content.Context;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;

import java.util.List;

public class PeerConnectionClient {
    public static class PeerConnectionParameters {
        public final boolean videoCallEnabled;

        /**
         * Keeps only videoCallEnabled, and ignores every other argument; this overload sets it to
         * false.
         */
        public PeerConnectionParameters(boolean videoCallEnabled, boolean loopback, int videoWidth, int videoHeight,
                                        int videoFps, int videoMaxBitrate, String videoCodec,
                                        boolean videoCodecHwAcceleration, boolean videoFlexfecEnabled,
                                        int audioStartBitrate, String audioCodec, boolean noAudioProcessing,
                                        boolean aecDump, boolean useOpenSLES, boolean disableBuiltInAEC,
                                        boolean disableBuiltInAGC, boolean disableBuiltInNS,
                                        boolean enableLevelControl, boolean tracing) {
            this.videoCallEnabled = videoCallEnabled;
        }

        public PeerConnectionParameters(int audioStartBitrate, String audioCodec, boolean noAudioProcessing,
                                        boolean aecDump, boolean useOpenSLES, boolean disableBuiltInAEC,
                                        boolean disableBuiltInAGC, boolean disableBuiltInNS,
                                        boolean enableLevelControl, boolean tracing, Object dataChannelParameters) {
            this.videoCallEnabled = false;
        }
    }

    public interface PeerConnectionEvents {
        void onLocalDescription(SessionDescription sdp);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnected();

        void onIceDisconnected();

        void onPeerConnectionStatsReady(StatsReport[] reports);

        void onPeerConnectionError(String description);
    }

    private PeerConnectionEvents events;
    private boolean localSet;
    private boolean remoteSet;

    public static PeerConnectionClient getInstance() {
        return new PeerConnectionClient();
    }

    public void setPeerConnectionFactoryOptions(PeerConnectionFactory.Options options) {}

    public void createPeerConnectionFactory(Context context, PeerConnectionParameters parameters, PeerConnectionEvents events) {
        this.events = events;
    }

    public void createPeerConnection(EglBase.Context renderEglContext, List<? extends VideoRenderer.Callbacks> remoteRenders,
                                     VideoCapturer videoCapturer, AppRTCClient.SignalingParameters signalingParameters) {}

    public void createOffer() {
        localDescription(SessionDescription.Type.OFFER);
    }

    public void createAnswer() {
        localDescription(SessionDescription.Type.ANSWER);
    }

    public void setRemoteDescription(SessionDescription sdp) {
        remoteSet = true;
        connectIfReady();
    }

    public void addRemoteIceCandidate(IceCandidate candidate) {}

    public void removeRemoteIceCandidates(IceCandidate[] candidates) {}

    public void enableStatsEvents(boolean enable, int periodMs) {}

    public void close() {
        events = null;
    }

    /**
     * Calls onLocalDescription at once on the caller's thread, with a placeholder SDP. The demo's
     * client works on its own executor thread instead. This method does nothing before
     * createPeerConnectionFactory or after close.
     */
    private void localDescription(SessionDescription.Type type) {
        if (events == null) return;
        localSet = true;
        events.onLocalDescription(new SessionDescription(type, "v=0\r\n"));
        connectIfReady();
    }

    /**
     * Fires onIceConnected once both descriptions are set. Only localSet is cleared afterwards, so
     * each later local description fires it again.
     */
    private void connectIfReady() {
        if (events != null && localSet && remoteSet) {
            localSet = false;
            events.onIceConnected();
        }
    }
}
