/*
 * Wraps an autobahn WebSocketConnection for text-only signalling. connect opens the socket, and
 * the observer reposts every open, close and text callback to the supplied Handler, where the
 * state field decides whether the WebSocketEvent listener hears it. State moves from NEW to
 * CONNECTED on open, and to CLOSED or ERROR on close, local disconnect or failure; a transition is
 * not reported again while the state already holds that value. disconnect can block its caller
 * until onClose signals through closeEventLock, the only data guarded by a lock. Binary and raw
 * text frames are logged and dropped.
 */
package com.belbevan.gplibrary;

import android.os.Handler;

import com.belbevan.common.util.LogUtil;

import de.tavendo.autobahn.WebSocket;
import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;

import java.net.URI;
import java.net.URISyntaxException;

public class WebSocketChannel {
    String TAG = "WebSocketChannel";

    /**
     * Milliseconds, as Object.wait(long) takes them; it bounds how long disconnect(true) blocks.
     */
    private static final int CLOSE_TIMEOUT = 1000;
    private final Handler handler;
    boolean isConnected = false;
    WebSocketEvent event;
    /**
     * Set to true by onClose under closeEventLock and cleared by connect; disconnect(true) waits
     * on it.
     */
    private boolean closeEvent;
    private WebSocketConnection ws = new WebSocketConnection();
    private final Object closeEventLock = new Object();
    /**
     * Written by posted runnables on the handler thread and directly by disconnect on the caller's
     * thread.
     */
    WebSocketConnectionState state = WebSocketConnectionState.NEW;
    WebSocket.WebSocketConnectionObserver wsObserver = new WebSocket.WebSocketConnectionObserver() {

        @Override
        public void onOpen() {
            LogUtil.d("onOpen: ");
            // Hopping to the handler thread means the state check and the listener call happen on
            // one thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // An open that arrives after a local disconnect closes the socket and is not
                    // reported.
                    if (state == WebSocketConnectionState.CLOSED) {
                        ws.disconnect();
                        return;
                    }
                    // A second open while already CONNECTED is not reported to the listener again.
                    if (state != WebSocketConnectionState.CONNECTED) {
                        state = WebSocketConnectionState.CONNECTED;
                        event.onWebsocketOpen();
                    }
                }
            });
        }

        @Override
        public void onClose(WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification code, String reason) {
            LogUtil.d("WebSocket connection closed. Code: " + code + ". Reason: " + reason + ". State: " + state);
            // The waiter is woken here on the socket's thread, not in a posted runnable. A
            // disconnect(true) running on the handler thread would otherwise wait for a task that
            // cannot start until it returns.
            synchronized (closeEventLock) {
                closeEvent = true;
                closeEventLock.notify();
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // disconnect sets CLOSED first, so a close that follows a local disconnect
                    // never reaches onWebSocketClose; only a remote or failed close does.
                    if (state != WebSocketConnectionState.CLOSED) {
                        state = WebSocketConnectionState.CLOSED;
                        event.onWebSocketClose();
                    }
                }
            });
        }

        @Override
        public void onTextMessage(String payload) {
            final String message = payload;
            LogUtil.d("onTextMessage: <---" + payload);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Text that arrives after a disconnect or an error is dropped here.
                    if (state == WebSocketConnectionState.CONNECTED) {
                        event.onWebsocketMessage(message);
                    }
                }
            });
        }

        @Override
        public void onBinaryMessage(byte[] payload) {
            LogUtil.d("onBinaryMessage: ");
        }

        @Override
        public void onRawTextMessage(byte[] payload) {
            LogUtil.d("onRawTextMessage: ");
        }
    };

    public WebSocketChannel(Handler handler, WebSocketEvent event) {
        this.handler = handler;
        this.event = event;
    }

    /**
     * Returns true whenever the state is CONNECTED, even if sendTextMessage threw; that failure
     * goes out through reportError instead. false means nothing was attempted.
     */
    public boolean async_send(String message) {
        if (state == WebSocketConnectionState.CONNECTED) {
            LogUtil.d("async_send--->: " + message);
            try {
                ws.sendTextMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
                reportError("WebSocket async_send error: " + e.getMessage());
            }

            return true;
        }else{
            return false;
        }
    }

    /**
     * Define websocket state.
     */
    public enum WebSocketConnectionState {
        NEW, CONNECTED, CLOSED, ERROR
    }


    /**
     * Callback interface for messages delivered on WebSocket. All events
     * are dispatched from a looper thread.
     */
    public static interface WebSocketEvent {
        //        开启websock
        void onWebsocketOpen();

        //        websock收到信息
        void onWebsocketMessage(String message);

        void onWebSocketClose();

        void onWebSocketError(String description);
    }


    // Initialize WebSocket client
//    参数是信令的websocket 地址
    public void connect(final String wsURL) {
        // Only a NEW channel connects; after disconnect the state is CLOSED, so this instance
        // cannot connect again.
        if (state != WebSocketConnectionState.NEW) {
            LogUtil.e("WebSocket is already connected.");
            return;
        }
        LogUtil.d("Connecting WebSocket to: " + wsURL);

        // Cleared before connecting so that disconnect(true) waits for the close of this
        // connection.
        closeEvent = false;
        try {

            ws.connect(new URI(wsURL), wsObserver);
        } catch (URISyntaxException e) {
            LogUtil.e("URI error: " + e.getMessage());
            reportError("URI error: " + e.getMessage());
        } catch (WebSocketException e) {
            LogUtil.e("WebSocket connection error: " + e.getMessage());
            reportError("WebSocket connection error: " + e.getMessage());
        }
    }


    // Disconnect from server.
    public void disconnect(boolean waitForComplete) {
        LogUtil.d("Disconnect WebSocket. State: " + state);
        if (state == WebSocketConnectionState.NEW
                || state == WebSocketConnectionState.CONNECTED
                || state == WebSocketConnectionState.ERROR) {
            ws.disconnect();
            // Setting CLOSED makes the pending close runnable stay silent and makes a late onOpen
            // drop the socket.
            state = WebSocketConnectionState.CLOSED;

            // Wait for websocket close event to complete.
            if (waitForComplete) {
                synchronized (closeEventLock) {
                    // Waits at most once, for up to CLOSE_TIMEOUT, then breaks whether or not the
                    // close arrived. An interrupt loops and waits again, and an already seen close
                    // skips the wait.
                    while (!closeEvent) {
                        try {
                            LogUtil.d("closeEventLock.wait");
                            closeEventLock.wait(CLOSE_TIMEOUT);
                            break;
                        } catch (InterruptedException e) {
                            LogUtil.e("Wait error: " + e.toString());
                        }
                    }
                }
            }
        }
    }

    private void reportError(final String errorMessage) {
        LogUtil.e(errorMessage);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Repeated errors while already in ERROR are logged but reach onWebSocketError
                // only once.
                if (state != WebSocketConnectionState.ERROR) {
                    state = WebSocketConnectionState.ERROR;
                    event.onWebSocketError(errorMessage);
                }
            }
        });
    }

    public WebSocketConnectionState getState() {
        return state;
    }
}
