/*
 * Each constructed session overwrites one static field with its connection, so the newest
 * session's connection replaces any earlier one process-wide.
 */
package engine;

import app.rtc.PeerConnectionClient;

/**
 * The stream session the client's RTC connection belongs to: RtcClient opens it with its
 * connection (the one current session).
 */
public class EngineSession {
    private static PeerConnectionClient current;

    public EngineSession(PeerConnectionClient connection) {
        current = connection;
    }
}
