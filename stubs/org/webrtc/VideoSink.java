// Stand-in for WebRTC (org.webrtc): a receiver of video frames.
package org.webrtc;

/**
 * Has no onFrame method, unlike WebRTC's VideoSink, so no frames reach a sink.
 */
public interface VideoSink {
}
