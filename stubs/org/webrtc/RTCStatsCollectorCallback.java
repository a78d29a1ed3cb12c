// Stand-in for WebRTC (org.webrtc): the receiver of a stats report.
package org.webrtc;

public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
