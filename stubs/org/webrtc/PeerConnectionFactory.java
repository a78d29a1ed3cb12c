// Stand-in for WebRTC (org.webrtc): the factory of peer connections and its tracer.
package org.webrtc;

public class PeerConnectionFactory {
    /**
     * Does nothing here, while WebRTC's dispose frees the native factory.
     */
    public void dispose() {
    }

    public static void stopInternalTracingCapture() {
    }

    public static void shutdownInternalTracer() {
    }
}
