// Stand-in for WebRTC (org.webrtc): a data channel; none is opened here.
package org.webrtc;

/**
 * An interface here, while WebRTC's DataChannel is a class.
 */
public interface DataChannel {
    void dispose();
}
