// Stand-in for WebRTC (org.webrtc): a peer connection; none is made here, as no stream can be had.
package org.webrtc;

/**
 * An interface here, while WebRTC's PeerConnection is a class.
 */
public interface PeerConnection {
    SessionDescription getRemoteDescription();

    void setLocalDescription(SdpObserver observer, SessionDescription sdp);

    void setRemoteDescription(SdpObserver observer, SessionDescription sdp);

    boolean addIceCandidate(IceCandidate candidate);

    void getStats(RTCStatsCollectorCallback callback);

    void dispose();
}
