package com.belbevan.gamestore.net;

import com.belbevan.gamestore.entity.OnlineUserEntity;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import wwyl.sg.StreamGamePrefs;

/**
 * Signaling contract for an online room. Connect to the MS first, then sign in, then exchange SDP
 * and ICE candidates. Results come back through SignalingEvents.
 */
public interface IOnlineClient {
    /**
     * Callback interface for messages delivered on signaling channel.
     */
    public static interface SignalingEvents {
        /**
         * Callback fired once the channel is connected to the MS.
         */
        public void onConnectedToMS();

        /**
         * Callback fired once the sign in to the MS is acknowledged.
         */
        public void onSignInToMS();

        /**
         * Callback fired once the channel is shut down.
         */
        public void onChannelClose();
        /**
         * Callback when user is release or kicked out the room.
         */
        public void onUserOut();

        /**
         * Callback when user current room is close.
         */
        public void onRoomClose();

        /**
         * Carries the member list of the room each time the server sends one.
         */
        public void onUserList(OnlineUserEntity entity);

        /**
         * Callback fired once the channel error happened.
         */
        public void onChannelError(final String description);

        public void onRemoteDescription(final SessionDescription sdp);

        public void onRemoteIceCandidate(final IceCandidate candidate);

        public void onRemoteIceCandidatesRemoved(final IceCandidate[] candidates);

    }


    /**
     * Opens the signaling channel using the given preferences. The sign-in and send methods rely
     * on this connection.
     */
    public void connectToMS(final StreamGamePrefs gamePrefs);

    public void signInToMS();

    public void disconnectFromMS() ;

    public void sendOfferSdp(final SessionDescription sdp);
    public void sendAnswerSdp(final SessionDescription sdp);
    public void sendLocalIceCandidate(final IceCandidate candidate);
    public void sendLocalIceCandidateRemovals(final IceCandidate[] candidates);
}
