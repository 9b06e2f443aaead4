/*
 * Stand-in for the AppRTC demo's org.appspot.apprtc.AppRTCClient (WebRTC's example app, not published),
 * in the shape the player's copy had: rooms carry a seek time and channels close with a CloseType.
 */
package org.appspot.apprtc;

import com.nhn.toastcamplayer.apprtc.socketio.OnSocketIOEvent;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import java.util.List;

/**
 * Unlike the AppRTC demo's interface, room parameters here carry no loopback flag but an optional
 * seekTime (null from the three-argument constructor), and signaling parameters carry no client id
 * or WebSocket URLs.
 */
public interface AppRTCClient {
    class RoomConnectionParameters {
        public final String roomUrl;
        public final String roomId;
        public final String urlParameters;
        public final Long seekTime;

        public RoomConnectionParameters(String roomUrl, String roomId, String urlParameters, Long seekTime) {
            this.roomUrl = roomUrl;
            this.roomId = roomId;
            this.urlParameters = urlParameters;
            this.seekTime = seekTime;
        }

        public RoomConnectionParameters(String roomUrl, String roomId, String urlParameters) {
            this(roomUrl, roomId, urlParameters, null);
        }
    }

    void connectToRoom(RoomConnectionParameters connectionParameters);

    void sendOfferSdp(SessionDescription sdp);

    void sendAnswerSdp(SessionDescription sdp);

    void sendLocalIceCandidate(IceCandidate candidate);

    void sendLocalIceCandidateRemovals(IceCandidate[] candidates);

    void disconnectFromRoom();

    class SignalingParameters {
        public final List<PeerConnection.IceServer> iceServers;
        public final boolean initiator;
        public final SessionDescription offerSdp;
        public final List<IceCandidate> iceCandidates;

        public SignalingParameters(List<PeerConnection.IceServer> iceServers, boolean initiator,
                                   SessionDescription offerSdp, List<IceCandidate> iceCandidates) {
            this.iceServers = iceServers;
            this.initiator = initiator;
            this.offerSdp = offerSdp;
            this.iceCandidates = iceCandidates;
        }
    }

    interface SignalingEvents {
        void onConnectedToRoom(SignalingParameters params);

        void onRemoteDescription(SessionDescription sdp);

        void onRemoteIceCandidate(IceCandidate candidate);

        void onRemoteIceCandidatesRemoved(IceCandidate[] candidates);

        void onChannelClose();

        void onChannelClose(OnSocketIOEvent.CloseType type);

        void onChannelError(String description);
    }
}
