// Stand-in for WebRTC (org.webrtc): the EGL context holder; there is no GPU stream here.
package org.webrtc;

public interface EglBase {
    void release();
}
