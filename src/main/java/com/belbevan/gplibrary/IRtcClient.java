/*
 * Declares the SignalingEvents callbacks a player implements: the MS connect and sign-in, channel
 * close and errors, the remote WebRTC session description and ICE candidates, and the game's
 * start, pause, stop and error.
 */
package com.belbevan.gplibrary;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * What the stream's signalling client reports to the player.
 */
public interface IRtcClient {
    interface SignalingEvents {
        void onConnectedToMS();

        void onSignInToMS();

        void onChannelClose();

        void onChannelError(String description);

        void onRemoteDescription(SessionDescription sdp);

        void onRemoteIceCandidate(IceCandidate candidate);

        void onGameStart(String code, String msg);

        void onGamePause();

        void onGameStop();

        void onGameError(String msg);
    }
}
