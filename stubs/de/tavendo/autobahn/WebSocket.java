package de.tavendo.autobahn;

/**
 * Stand-in for Autobahn|Android's WebSocket (not served by the registry): a text WebSocket client and
 * the observer it reports to.
 */
public interface WebSocket {

    void connect(java.net.URI uri, WebSocketConnectionObserver observer) throws WebSocketException;

    void disconnect();

    void sendTextMessage(String payload);

    interface WebSocketConnectionObserver {
        enum WebSocketCloseNotification {
            NORMAL, CANNOT_CONNECT, CONNECTION_LOST, PROTOCOL_ERROR, INTERNAL_ERROR, SERVER_ERROR, RECONNECT
        }

        void onOpen();

        void onClose(WebSocketCloseNotification code, String reason);

        void onTextMessage(String payload);

        void onRawTextMessage(byte[] payload);

        void onBinaryMessage(byte[] payload);
    }
}
