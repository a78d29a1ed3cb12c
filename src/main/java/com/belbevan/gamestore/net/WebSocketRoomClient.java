/*
 * Keeps a WebSocket signaling connection to a room server and turns its JSON messages into
 * SignalingEvents callbacks. Public calls post their work to a private HandlerThread, so the
 * internal methods run one at a time on it. connectToMS creates the channel, and it must run
 * before signInToMS or ping, which send on that channel. Sign-in success comes back only as an
 * incoming room_sign_in_ack. state moves through NEW, CONNECTED, SIGNIN, CLOSED and ERROR, and
 * reportError uses it to raise onChannelError once per failure streak. disconnectFromMS closes the
 * channel and ends the thread, after which posted work does not run.
 */
package com.belbevan.gamestore.net;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;
import com.belbevan.common.config.CommonConstant;
import com.belbevan.common.util.LogUtil;
import com.belbevan.gamestore.entity.OnlineUserEntity;
import com.belbevan.gplibrary.OkWebSocketChannel;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;

/**
 * Websocket client implementation.
 *
 * <p>Public methods post their work to an internal handler thread.
 */
public class WebSocketRoomClient implements OkWebSocketChannel.WebSocketEvent {
    private static final String TAG = "WSRTCClient";
    /**
     * Bound to the looper of the thread started in the constructor; it is also passed to
     * OkWebSocketChannel.
     */
    private final Handler handler;
    private OnlinePrefs connectionParameters;
    private IOnlineClient.SignalingEvents events;
    private OkWebSocketChannel wsClient;
    /**
     * Read by reportError to suppress repeated errors; reset to NEW on each connect.
     */
    private ConnectionState state;

    private enum ConnectionState { NEW, CONNECTED, SIGNIN, CLOSED, ERROR }

    public WebSocketRoomClient(OnlinePrefs roomConnectionParameters, IOnlineClient.SignalingEvents events) {
        this.connectionParameters = roomConnectionParameters;
        this.events = events;
        state = ConnectionState.NEW;
        final HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Creates wsClient, so it must be posted before signInToMS or ping.
     */
    public void connectToMS() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                connectToMSInternal();
            }
        });
    }

    /**
     * The reply arrives as room_sign_in_ack in onWebsocketMessage, which then sets SIGNIN and
     * calls onSignInToMS.
     */
    public void signInToMS()
    {
        handler.post(new Runnable() {
            @Override
            public void run() {
                signToMSInternal();
            }
        });
    }

    public void ping()
    {
        handler.post(new Runnable() {
            @Override
            public void run() {
                pingToMS();
            }
        });
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex characters, two per byte.
     */
    public static String getMD5Str(String str) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Integer.toHexString drops leading zeros, so a byte 0x0a would give "a"; padding it
            // to "0a" keeps every byte at two characters.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        LogUtil.i(md5StrBuff.toString());
        return md5StrBuff.toString();
    }

    /**
     * Sends room_sign_in with the ids and a signature. The signature is the hex MD5 of uid +
     * room_id + sn_user_id + SIGN_KEY + t, where t is the millisecond timestamp also sent in the
     * "t" field.
     */
    private void signToMSInternal()
    {
        try {
            JSONObject json = new JSONObject();
            json.put("id", "room_sign_in");
            json.put("type", "ua");

            json.put("uid", connectionParameters.uid);
            json.put("room_id",connectionParameters.room_id);
            json.put("sn_user_id", connectionParameters.sn_user_id);

            // One timestamp reading is used both for the "t" field and inside the signed string,
            // so the two always match.
            String tmpStr = ""+System.currentTimeMillis();
            json.put("t", tmpStr);
            tmpStr = connectionParameters.uid + connectionParameters.room_id+
                    connectionParameters.sn_user_id+ CommonConstant.SIGN_KEY+tmpStr;
            tmpStr = getMD5Str(tmpStr);
            json.put("sign", tmpStr);

            LogUtil.d("..signToMSInternal=" + json.toString());
            wsClient.async_send(json.toString());
        } catch ( JSONException e) {
            e.printStackTrace();
            reportError("signToMSInternal json error: " + e.toString());
        }
    }

    /**
     * Unlike sign-in, the ping carries only id, type, uid and room_id, with no timestamp or
     * signature.
     */
    private void pingToMS()
    {
        try {
            JSONObject json = new JSONObject();
            json.put("id", "ping");
            json.put("type", "ua");
            json.put("uid", connectionParameters.uid);
            json.put("room_id",connectionParameters.room_id);

            wsClient.async_send(json.toString());
        } catch ( JSONException e) {
            e.printStackTrace();
            reportError("signToMSInternal json error: " + e.toString());
        }
    }


    /**
     * Quitting the looper after the disconnect means any later posts to this handler are not run,
     * so this instance cannot reconnect.
     */
    public void disconnectFromMS() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                disconnectFromRoomInternal();
                handler.getLooper().quit();
            }
        });
    }

    // Connect to the MS channel.
    private void connectToMSInternal() {
        String ms_url = connectionParameters.msUrl;

        LogUtil.d( "Connect to MS: " + ms_url);
        // Resetting to NEW lets reportError deliver a fresh onChannelError if this connection
        // attempt fails.
        state = ConnectionState.NEW;

        wsClient = new OkWebSocketChannel(handler, this);
        wsClient.connect(ms_url);
    }

    // Disconnect from room.
    private void disconnectFromRoomInternal() {
        LogUtil.d("Disconnect. MS state: " + state);
        // CLOSED is set before the channel is closed, and it holds even when wsClient was never
        // created.
        state = ConnectionState.CLOSED;
        if (wsClient != null) {
            wsClient.disconnect(true);
        }
    }

    public void sendPlayResume()
    {

    };

    public void sendLocalIceCandidateRemovals(final IceCandidate[] candidates) {
        handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    // -------------------------------------------------------- Web Socket implementation
    @Override
    public void onWebsocketOpen() {
        // Records the open channel before notifying, so signInToMS can follow from the callback.
        state = ConnectionState.CONNECTED;
        events.onConnectedToMS();
    }

    // WebSocket connection closed.
    @Override
    public void onWebSocketClose() {
        events.onChannelClose();
    }

    // WebSocket error.
    @Override
    public void onWebSocketError(String description) {
        reportError("WebSocket error: " + description);
    }


    @Override
    public void onWebsocketMessage(final String msg) {
        LogUtil.d("..onWebsocketMessage=" + msg);
        // Messages arriving while the channel is not in its CONNECTED state are logged and dropped
        // without any callback.
        if (wsClient.getState() != OkWebSocketChannel.WebSocketConnectionState.CONNECTED) {
            LogUtil.e("Got WebSocket message in non registered state.");
            return;
        }
        try {
            JSONObject json = new JSONObject(msg);
            // getString throws JSONException when "id" is missing, so such a message ends in
            // reportError like a parse failure.
            String id = json.getString("id");

            if ( id.equals("room_sign_in_ack") )
            {
                state = ConnectionState.SIGNIN;
                LogUtil.d("onWebsocketMessage sign_in_ack: " + state);
                events.onSignInToMS();
            }
            else if ( id.equals("room_user_list") ) {
                LogUtil.d("onWebsocketMessage room_user_list: " + msg);
                Gson gson = new Gson();
                // The whole message, not just a sub-object, is mapped by Gson onto
                // OnlineUserEntity.
                OnlineUserEntity entity =  gson.fromJson(msg, OnlineUserEntity.class);
                events.onUserList(entity);
            }
            else if ( id.equals("room_close") ) {
                LogUtil.d("room_close");
                events.onRoomClose();
            }
            else if ( id.equals("room_user_out") ) {
                LogUtil.d("room_user_out");
                events.onUserOut();
            }
            else {
                LogUtil.w("onWebsocketMessage: unknow msg:" + json.toString());
            }
        } catch (JSONException e) {
            reportError("WebSocket message JSON parsing error: " + e.toString());
        }
    }


    /**
     * Logs at once but delivers on the handler thread. onChannelError fires only when state is not
     * already ERROR, so repeated failures give one callback until another transition, such as
     * connectToMSInternal resetting to NEW, changes state.
     */
    private void reportError(final String errorMessage) {
        LogUtil.e("reportError :" + errorMessage);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.ERROR) {
                    state = ConnectionState.ERROR;
                    events.onChannelError(errorMessage);
                }
            }
        });
    }

}
