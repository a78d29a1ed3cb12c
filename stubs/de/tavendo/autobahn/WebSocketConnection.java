package de.tavendo.autobahn;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;

/**
 * Stand-in for Autobahn|Android's WebSocketConnection (not served by the registry), handing the work on
 * to Java-WebSocket's client: it connects, sends text frames and reports open, messages and close to
 * the observer.
 */
public class WebSocketConnection implements WebSocket {
    private WebSocketClient client;

    @Override
    public void connect(URI uri, final WebSocketConnectionObserver observer) throws WebSocketException {
        if (client != null && client.isOpen()) {
            throw new WebSocketException("already connected");
        }
        String scheme = uri.getScheme();
        if (!"ws".equals(scheme) && !"wss".equals(scheme)) {
            throw new WebSocketException("unsupported scheme: " + scheme);
        }
        client = new WebSocketClient(uri) {
            // These callbacks run on Java-WebSocket's own connection thread, whereas Autobahn
            // delivers its observer calls on the main thread.
            @Override
            public void onOpen(ServerHandshake handshake) {
                observer.onOpen();
            }

            @Override
            public void onMessage(String message) {
                observer.onTextMessage(message);
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                byte[] payload = new byte[bytes.remaining()];
                bytes.get(payload);
                observer.onBinaryMessage(payload);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                WebSocketConnectionObserver.WebSocketCloseNotification why;
                // Autobahn can also report INTERNAL_ERROR, SERVER_ERROR and RECONNECT; here every
                // code other than the three below becomes CONNECTION_LOST.
                if (code == CloseFrame.NORMAL) {
                    why = WebSocketConnectionObserver.WebSocketCloseNotification.NORMAL;
                } else if (code == CloseFrame.NEVER_CONNECTED) {
                    why = WebSocketConnectionObserver.WebSocketCloseNotification.CANNOT_CONNECT;
                } else if (code == CloseFrame.PROTOCOL_ERROR) {
                    why = WebSocketConnectionObserver.WebSocketCloseNotification.PROTOCOL_ERROR;
                } else {
                    why = WebSocketConnectionObserver.WebSocketCloseNotification.CONNECTION_LOST;
                }
                observer.onClose(why, reason);
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        client.connect();
    }

    @Override
    public void disconnect() {
        if (client != null) {
            client.close();
        }
    }

    @Override
    public void sendTextMessage(String payload) {
        client.send(payload);
    }
}
