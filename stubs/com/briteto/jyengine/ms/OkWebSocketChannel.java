// Stand-in for the cloud-game engine's signalling socket (com.briteto.jyengine.ms.OkWebSocketChannel), on OkHttp's WebSocket.
package com.briteto.jyengine.ms;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class OkWebSocketChannel {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final WebSocketEvent event;
    private volatile WebSocketConnectionState state = WebSocketConnectionState.NEW;
    private WebSocket ws;

    public enum WebSocketConnectionState {
        NEW, CONNECTED, CLOSED, ERROR
    }

    public interface WebSocketEvent {
        void onWebsocketOpen();

        void onWebsocketMessage(String message);

        void onWebSocketClose();

        void onWebSocketError(String reason);
    }

    public OkWebSocketChannel(WebSocketEvent event) {
        this.event = event;
    }

    public WebSocketConnectionState getState() {
        return state;
    }

    public void connect(String url) {
        synchronized (this) {
            if (ws != null) {
                ws.cancel();
            }
            state = WebSocketConnectionState.NEW;
            ws = CLIENT.newWebSocket(new Request.Builder().url(url).build(), new Listener());
        }
    }

    /** Queues the text frame; false when the socket is not open. */
    public boolean async_send(String message) {
        WebSocket socket = ws;
        return socket != null && state == WebSocketConnectionState.CONNECTED && socket.send(message);
    }

    /** Closes the socket; no close event follows a local disconnect. */
    public void disconnect(boolean waitForClose) {
        WebSocket socket;
        synchronized (this) {
            socket = ws;
            ws = null;
        }
        if (socket != null) {
            socket.close(1000, "disconnect");
            state = WebSocketConnectionState.CLOSED;
        }
    }

    /** Whether the event is of the current socket; waits for a connect() still storing it. */
    private synchronized boolean current(WebSocket webSocket) {
        return webSocket == ws;
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            if (!current(webSocket)) return;
            state = WebSocketConnectionState.CONNECTED;
            event.onWebsocketOpen();
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (!current(webSocket)) return;
            event.onWebsocketMessage(text);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (!current(webSocket)) return;
            state = WebSocketConnectionState.CLOSED;
            event.onWebSocketClose();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (!current(webSocket)) return;
            state = WebSocketConnectionState.ERROR;
            event.onWebSocketError(String.valueOf(t.getMessage()));
        }
    }
}
