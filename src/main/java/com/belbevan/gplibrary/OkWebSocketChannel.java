/*
 * Adds no behaviour: the constructor passes the handler and event listener straight to
 * WebSocketChannel.
 */
package com.belbevan.gplibrary;

import android.os.Handler;

/**
 * The signalling socket that the room and stream clients open: the same channel as
 * WebSocketChannel, under the name those clients use.
 */
public class OkWebSocketChannel extends WebSocketChannel {
    public OkWebSocketChannel(Handler handler, WebSocketEvent event) {
        super(handler, event);
    }
}
