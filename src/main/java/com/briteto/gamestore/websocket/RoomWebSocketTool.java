/*
 * Keeps one shared WebSocket connection for the room screens, signs the user in over it, and turns
 * server pushes into app events, stored settings and activity launches. connent builds the client
 * once and later revives it. After each open, the Call sends a sign-in, and each incoming message
 * is parsed and routed by its type and its data key. The isLogin flag, driven by sign-in acks,
 * decides whether wsPing pings or signs in again. Both wsLogin and wsPing fall back to connent
 * with the stored URL when the socket is closed or closing.
 */
package com.briteto.gamestore.websocket;

import android.util.Log;

import utils.SpUtils;
import com.briteto.gamestore.App;
import app.common.AppHelper;
import com.briteto.gamestore.Tools.together.RoomSPTool;
import app.model.ActivityEvent;
import app.model.QueueEvent;
import com.briteto.gamestore.event.WebSocketEvent;
import com.briteto.gamestore.ui.activity.TouMingActivity;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间页ws
 */
public class RoomWebSocketTool {
    private static RoomWebSocketTool instance;
    /**
     * Null until the first non-empty connent. After that the same client is kept for the life of
     * the singleton, even after close, so later calls revive it instead of building a new one.
     */
    private JWebSocketClient mJWebSocketClient = null;
    /**
     * Set by a sign_in_ack with status 200 and reset by any other sign_in_ack or the error
     * callback; while it is false, wsPing signs in instead of pinging.
     */
    private Boolean isLogin = false;

    private RoomWebSocketTool() {
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from building two instances.
     */
    public static RoomWebSocketTool getInstance() {
        if (instance == null) {
            synchronized (RoomWebSocketTool.class) {
                if (instance == null) {
                    instance = new RoomWebSocketTool();
                }
            }
        }
        return instance;
    }

    /**
     * An empty url is ignored and a null url fails at equals. The url is used only when the client
     * is first built; later calls reuse the client's own URI whatever is passed in, and an open
     * client is left as it is.
     */
    public void connent(String url) {
        if (url.equals("")) return;
        if (mJWebSocketClient == null) {
            Log.i("ZSS", "websocket开始连接=" + url);
            URI uri = URI.create(url);
            // These callbacks run on the client's connection thread, so events are posted and
            // activities are launched from that thread.
            mJWebSocketClient = new JWebSocketClient(uri, new Call() {
                @Override
                public void msg(String data) {
                    Log.i("ZSS", "websocket=msg=" + data);
                    JSONObject resultObject;
                    try {
                        resultObject = new JSONObject(data);
                    } catch (JSONException e1) {
                        return;
                    }
                    String wstype;//消息类型
                    JSONObject wsdata;
                    int wsstatus;
                    // A message needs a string type and an object data, and the two ack types also
                    // need an int status. If any of these is missing, the message is logged and
                    // dropped.
                    try {
                        wstype = resultObject.getString("type");
                        wsdata = resultObject.getJSONObject("data");
                        wsstatus = wstype.equals("ping_ack") || wstype.equals("sign_in_ack") ? resultObject.getInt("status") : 0;

                    } catch (JSONException e1) {
                        Log.i("ZSS", "---ws解析异常=" + e1.getMessage());
                        return;
                    }
                    if (wstype.equals("ping_ack")) {//消息应答
                        return;
                    }
                    // A sign-in ack marks the session signed in only when the status switch below sees 200.
                    if (wstype.equals("sign_in_ack")) {//登陆应答
                        isLogin = false;
                    }
                    if (wstype.equals("ping_ack") || wstype.equals("sign_in_ack")) {
                        // A 200 marks the session signed in and notifies the game screen. A 400
                        // sends the sign-in again at once, which repeats for every 400 reply. Any
                        // other status leaves the flag false from the reset above.
                        switch (wsstatus) {
                            case 200:
                                isLogin = true;
                                EventBus.getDefault().post(new WebSocketEvent("RoomGameActivity", wstype));
                                break;
                            case 400:
                                isLogin = false;
                                wsLogin();
                                break;
                        }
                    } else {
                        // Other types are routed by data.key, and a missing key only prints the
                        // stack trace. The screen checks match by substring against the name
                        // RoomSPTool stores.
                        String wskey;//消息关键字
                        try {
                            wskey = wsdata.getString("key");

                            switch (wskey) {
                                case "as_gain_control":
                                    // The game screen handles the event itself. The playing screen
                                    // is finished first and TouMingActivity is then launched with
                                    // 13, as it is on any other screen.
                                    if (RoomSPTool.getCurrentActivtiy().contains("RoomGameActivity")) {
                                        EventBus.getDefault().post(new WebSocketEvent("RoomGameActivity", wstype, wskey));
                                    } else if (RoomSPTool.getCurrentActivtiy().contains("RoomPlayingActivity")) {
                                        EventBus.getDefault().post(new ActivityEvent("RoomPlayingActivity", "finish"));
                                        TouMingActivity.launch(App.getAppContext(), 13, "", "");
                                    } else {
                                        TouMingActivity.launch(App.getAppContext(), 13, "", "");
                                    }
                                    break;
                                case "as_room_destroy":
                                    // Handled the same way whichever screen is showing: the
                                    // playing screen is finished, all stored room data is wiped,
                                    // and refresh_ball is posted to JYService.
                                    EventBus.getDefault().post(new ActivityEvent("RoomPlayingActivity", "finish"));
                                    RoomSPTool.clearRoomAllData();
                                    EventBus.getDefault().post(new QueueEvent("JYService", "refresh_ball"));
                                    break;
                                case "as_room_stop_game":
                                    EventBus.getDefault().post(new WebSocketEvent("RoomGameActivity", wstype, wskey));
                                    EventBus.getDefault().post(new ActivityEvent("RoomPlayingActivity", "finish"));
                                    break;
                                case "as_withdraw_control":
                                    // Both room screens get the same event addressed to
                                    // RoomGameActivity. Elsewhere, user_game_state becomes "10"
                                    // and room_game_scid is cleared before launching with 14.
                                    if (RoomSPTool.getCurrentActivtiy().contains("RoomGameActivity")) {
                                        EventBus.getDefault().post(new WebSocketEvent("RoomGameActivity", wstype, wskey));
                                    } else if (RoomSPTool.getCurrentActivtiy().contains("RoomPlayingActivity")) {
                                        EventBus.getDefault().post(new WebSocketEvent("RoomGameActivity", wstype, wskey));
                                    } else {
                                        SpUtils.putString("user_game_state", "10");
                                        SpUtils.putString("room_game_scid", "");
                                        TouMingActivity.launch(App.getAppContext(), 14, "", "");
                                    }
                                    break;
                                case "as_move_mike":
                                    // Only the game screen gets the event. The playing screen
                                    // falls to the reset branch and is launched with 15.
                                    if (RoomSPTool.getCurrentActivtiy().contains("RoomGameActivity")) {
                                        EventBus.getDefault().post(new WebSocketEvent("RoomGameActivity", wstype, wskey));
                                    } else {
                                        SpUtils.putString("user_game_state", "10");
                                        SpUtils.putString("room_game_scid", "");
                                        TouMingActivity.launch(App.getAppContext(), 15, "", "");
                                    }
                                    break;
                                case "as_control_change":
                                    // Stores has_power as a decimal string, so 2 becomes "2". A
                                    // missing or non-numeric value throws and is caught below, and
                                    // nothing is stored.
                                    SpUtils.putString("room_game_handle_pos", String.valueOf(wsdata.getInt("has_power")));
                                    break;
                                case "return_control": {
                                    EventBus.getDefault().post(new WebSocketEvent("RoomGameActivity", wstype, wskey));
                                    break;
                                }
                                // Unknown keys get the same event as return_control, so the game
                                // screen still receives them.
                                default: {
                                    EventBus.getDefault().post(new WebSocketEvent("RoomGameActivity", wstype, wskey));
                                    break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void connectSuc() {
                    Log.i("ZSS", "websocket连接成功"+RoomSPTool.getMsLimitUrl());
                    // Every open, including one from reconnect, is followed by a sign-in, so
                    // isLogin is set again by the new ack.
                    wsLogin();
                }

                @Override
                public void error(String error) {
                    isLogin = false;
                    Log.i("ZSS", "websocket-error");
                }

                @Override
                public void close() {
                    Log.i("ZSS", "websocket-close");
                }
            });
            mJWebSocketClient.connect();

        } else if (mJWebSocketClient != null && !mJWebSocketClient.isOpen()) {
            Log.i("ZSS", "websocket断开重连");
            // connect throws IllegalStateException once the client's thread has started. That
            // exception is ignored so that the pending attempt can carry on.
            if (mJWebSocketClient.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                Log.i("ZSS", "websocket断开重连1111");
                try {
                    mJWebSocketClient.connect();
                } catch (IllegalStateException e) {
                }
            } else if (mJWebSocketClient.getReadyState().equals(ReadyState.CLOSING) || mJWebSocketClient.getReadyState().equals(ReadyState.CLOSED)) {
                Log.i("ZSS", "websocket断开重连22222");
                // Reuses the same client object and URI.
                mJWebSocketClient.reconnect();
            }
        }
    }

    /**
     * 连接服务器之后，都需要登陆ws
     */
    public void wsLogin() {
        // With no client, nothing happens. A closed or closing socket is reopened rather than
        // written to, and the sign-in then comes from connectSuc. A send before the socket opens
        // throws WebsocketNotConnectedException, which is dropped.
        if (mJWebSocketClient != null) {
            if (mJWebSocketClient.isClosed() || mJWebSocketClient.isClosing()) {
                Log.i("ZSS", "websocket断开 消息无法发送");
                connent(RoomSPTool.getMsLimitUrl());
            } else {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("from_tag", "UA");
                    jsonObject.put("user_token", AppHelper.getUserToken());
                    jsonObject.put("type", "sign_in");
                    mJWebSocketClient.send(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (WebsocketNotConnectedException e) {

                }
            }
        }
    }

    /**
     * 发送ping，未登录时先登录
     */
    public void wsPing() {
        // Closing the socket does not reset isLogin, so the closed check below still matters when
        // the flag is true. The reopen then signs in again through connectSuc.
        if (mJWebSocketClient != null) {
            if (!isLogin) {
                wsLogin();
                return;
            }
            if (mJWebSocketClient.isClosed() || mJWebSocketClient.isClosing()) {
                Log.i("ZSS", "websocket断开 消息无法发送");
                connent(RoomSPTool.getMsLimitUrl());

            } else {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "ping");
                    jsonObject.put("from_tag", "UA");
                    mJWebSocketClient.send(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (WebsocketNotConnectedException e) {
                }
            }
        } else {
            connent(RoomSPTool.getMsLimitUrl());
        }

    }

    /**
     * 关闭ws
     */
    public void closeconnent() {
        // Starts the close handshake but keeps the client, so a later connent or wsPing revives
        // this object through reconnect.
        if (mJWebSocketClient != null) {
            mJWebSocketClient.close();
        }
    }

    public interface Call {
        void close();

        void connectSuc();

        void error(String error);

        void msg(String msg);
    }

}
