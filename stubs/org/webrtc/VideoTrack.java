// Stand-in for WebRTC (org.webrtc): a remote video track and the sinks it feeds.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack {
    private final List<VideoSink> sinks = new ArrayList<>();

    /**
     * Only adds the sink to a list here, while WebRTC's addSink sends the track's frames to it.
     */
    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }
}
