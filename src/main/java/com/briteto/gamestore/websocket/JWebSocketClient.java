/*
 * Adapts the Java-WebSocket client to the room socket tool. It speaks the RFC 6455 draft and
 * forwards the opened event and each text message to the Call it was built with, while close and
 * error events are only logged.
 */
package com.briteto.gamestore.websocket;

import android.os.Build;
import android.util.Log;

import java.net.URI;

import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {

    /**
     * Receives connectSuc and msg. It must not be null, because both callbacks use it without a
     * check.
     */
    private RoomWebSocketTool.Call call;

    public JWebSocketClient(URI serverUri, RoomWebSocketTool.Call call) {
        super(serverUri, new Draft_6455());
        this.call = call;
    }

    @Override
    public void onOpen(ServerHandshake serverHandshakedata) {
        Log.e("JWebSocketClient", "onOpen()");
        call.connectSuc();
    }

    @Override
    public void onMessage(String message) {
        Log.e("JWebSocketClient", "onMessage()");
        call.msg(message);
    }


    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e("JWebSocketClient", "onClose()" + reason + "-****-" + remote);
    }

    @Override
    public void onError(Exception ex) {
        Log.e("JWebSocketClient", "onError()" + ex);

    }

    /**
     * From Android N on, the library's default parameter setup runs. On older versions that setup
     * is skipped and the parameters stay as passed in.
     */
    @Override
    protected void onSetSSLParameters(SSLParameters sslParameters) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.onSetSSLParameters(sslParameters);
        }
    }

}
