/*
 * Manages the WebSocket signaling link. It sends sign_in once the socket opens, starts periodic
 * pings after a successful login response, sends offers, and turns incoming JSON packets into
 * SignalingListener callbacks. Socket connect and send run as tasks on the channel's executor. Two
 * timers share the channel field: the ping timer sends pings while connected and starts the
 * reconnect timer on error. The reconnect timer tears everything down through disconnect, waits
 * three seconds, then builds a fresh channel and connects it to the configured server URL.
 */
package app.rtc;

import static app.logger.StringUtils.contentEquals;

import android.text.TextUtils;

import com.youth.banner.util.LogUtils;
import com.briteto.common.util.LogUtil;
import com.briteto.common.util.TimerUtil;
import com.briteto.jyengine.ms.OkWebSocketChannel;

import com.briteto.gamestore.Tools.rt.RtConstants;
import data.model.ClientInfo;
import data.model.RequestInfo;
import com.briteto.gamestore.Tools.gametool.ThreadManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * SDP通道（WebSocket）
 * <p>
 * 处理和服务器的连接
 */
public class SignalingClient {

    /**
     * Null means no socket; the ping timer, signIn and sendOffer do nothing while it is null.
     */
    public SignalingSocket channel;
    public TimerUtil pingTimer, reconnectTimer;
    /**
     * signedIn becomes true on a successful login response and false on disconnect; pendingSignIn
     * is only cleared here.
     */
    public boolean signedIn, pendingSignIn;
    public SignalingListener listener;

    public SignalingClient(SignalingListener listener) {
        this.listener = listener;
        //初始化引擎
        ThreadManager.init();
        // The timers are only created here; none is started until a socket error, a login response
        // or an ERROR state starts one.
        initTimers();
    }

    /**
     * Clears the sign-in flag, closes and drops the socket, and stops both timers. It then calls
     * reportError with an empty message, so the listener's onError also fires on a deliberate
     * disconnect.
     */
    public void disconnect() {
        signedIn = false;
        if (channel != null) {
            //关闭WebSocket连接
            channel.disconnect(true);
            channel = null;
        }
        if (pingTimer != null) {
            //停止发送心跳包的定时器
            pingTimer.stop();
        }
        if (reconnectTimer != null) {
            //停止重连的定时器
            reconnectTimer.stop();
        }
        //向上层通知连接状态
        reportError("");
    }

    /**
     * 在executor线程中执行连接和发送
     */
    public class SignalingSocket extends OkWebSocketChannel {
        public SignalingSocket(WebSocketEvent socketEvent) {
            super(socketEvent);
        }

        @Override
        public boolean async_send(String data) {
            // Returns true as soon as the task is queued, so the result says nothing about whether
            // the data was actually sent.
            executor.execute(() -> asyncSendTask(data));
            return true;
        }

        @Override
        public void connect(String url) {
            executor.execute(() -> connectTask(url));
        }

        /**
         * These helpers call the base methods; a lambda calling connect or async_send directly
         * would hit the overrides and queue the task again forever.
         */
        private void connectTask(String url) {
            super.connect(url);
        }

        private void asyncSendTask(String data) {
            super.async_send(data);
        }
    }

    /**
     * 利用TimerUtil初始化定时器
     */
    public final void initTimers() {
        //TimerUtil来发送心跳数据
        pingTimer = new TimerUtil() {

            // Each tick checks the socket state. CONNECTED sends a ping, ERROR starts the
            // reconnect timer, and a null state or any other state does nothing.
            @Override
            public void runnable() {
                try {
                    if (channel != null) {
                        OkWebSocketChannel.WebSocketConnectionState wsConnectionState = channel.getState();
                        if (wsConnectionState == null) {
                            return;
                        }
                        LogUtil.d("initTimer wsClient.getState:" + wsConnectionState.name());
                        if (wsConnectionState == OkWebSocketChannel.WebSocketConnectionState.CONNECTED) {
                            try {
                                JSONObject object = new JSONObject();
                                String uuid = "";
                                object.put("type", "ping");
                                object.put("from_tag", uuid);
                                channel.async_send(object.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A ping that cannot be built stops further pings and is reported
                                // to the listener.
                                if (pingTimer != null) {
                                    pingTimer.stop();
                                }
                                reportError(e.toString() + "");
                            }
                        } else if (wsConnectionState == OkWebSocketChannel.WebSocketConnectionState.ERROR) {
                            //连接处于错误状态时启动重连
                            if (reconnectTimer != null) {
                                reconnectTimer.start(10000f, 10000f);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("RtSignalingClient initTimer e=" + e.getMessage());
                    // Any other failure during the tick, such as from getState or send, falls back
                    // to reconnecting with the same 10000 values used for the ERROR state.
                    if (reconnectTimer != null) {
                        reconnectTimer.start(10000f, 10000f);
                    }
                }
            }
        };
        //TimerUtil来进行重连逻辑
        reconnectTimer = new TimerUtil() {

            // disconnect also stops this timer from inside its own run. The three-second sleep
            // blocks the timer's thread, and an interrupt is only logged before the reconnect goes
            // ahead.
            @Override
            public void runnable() {
                //断开连接
                disconnect();
                try {
                    Thread.sleep(3 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // 创建新的SocketChannel
                channel = new SignalingSocket(new SocketEventHandler());
                //连接服务器
                channel.connect(RtConstants.msLimitBean.getMs().getUrl());
            }
        };
    }

    /**
     * 当websocket连接成功时，客户端主动向服务端发送sign_in，消息内容通过json字段信息表述，主要包括user_token、type和from标识
     */
    public final void signIn() {
        //信令Socket连接建立后发送的信息
        if (channel != null) {
            LogUtil.d("");
            //使用json字符串传递信息
            try {
                // The message carries the stored user token. reportError with an empty message is
                // called right after the send is queued, before the socket has actually written
                // it.
                JSONObject object = new JSONObject();
                object.put("user_token", RtConstants.userToken);
                //消息类型
                object.put("type", "sign_in");
                object.put("from_tag", "");
                //向Server发送该JSON
                channel.async_send(object.toString());
                //向上层通知ws连接状态
                reportError("");
            } catch (JSONException e) {
                e.printStackTrace();
                reportError(e.toString() + "");
            } catch (Exception e) {
                reportError(e.toString() + "");
            }
        }
    }

    /**
     * The listener comes from the constructor and is used without a null check, so it must not be
     * null.
     */
    public final void reportError(String errorMessage) {
        LogUtil.e("reportError:" + errorMessage);
        //向上层通知错误信息
        listener.onError(errorMessage);
    }

    /**
     * 输入sdp消息，通过信令通道发送offer
     */
    public void sendOffer(String from, String to, SessionDescription sdp) {
        if (channel != null) {
            // The from and to values go into the message header. The target device id depends on
            // from: "device" selects serverDeviceId, and any other value selects roomDeviceId.
            LogUtil.d("sendOfferSdp:" + sdp.type.canonicalForm() + " / " + sdp.type.name() + " / " + sdp.description);
            //发送offer的参数
            ClientInfo.Detail offerSdp = new ClientInfo.Detail(sdp.description, "");
            ClientInfo offerInfo = new ClientInfo(offerSdp, "offer");
            //发送offer的json格式消息
            RequestInfo offer = new RequestInfo(new RequestInfo.Header("", from,
                    to, offerInfo, ""), "", "device".equals(from) ? RtConstants.serverDeviceId : RtConstants.roomDeviceId,
                    "","msg_spread");
            LogUtil.d("sendToPeer_offer: " + offer.toString());
            channel.async_send(offer.toString());
        }
    }

    public class SocketEventHandler implements OkWebSocketChannel.WebSocketEvent {

        @Override
        public void onWebSocketClose() {
            //向上层通知连接状态
            LogUtil.d("onWebSocketClose");
            // A normal close is also reported to the listener as an error with the text
            // "onWebSocketClose".
            reportError("onWebSocketClose");
        }

        @Override
        public void onWebSocketError(String reason) {
            reportError("连接中断,网络异常");
            LogUtil.e("onWebSocketError 连接中断,网络异常:" + reason);
            // The reconnect timer is started only if a socket still exists and is not CONNECTED;
            // this call uses 5000 as its first value, where the other reconnect calls use 10000.
            if (channel != null) {
                if (channel.getState() != OkWebSocketChannel.WebSocketConnectionState.CONNECTED) {
                    //开启重连的定时器
                    if (reconnectTimer != null) {
                        reconnectTimer.start(5000f, 10000f);
                    }
                }
            }
        }

        @Override
        public void onWebsocketOpen() {
            //连接建立成功时的回调
            LogUtil.d("onWebsocketOpen");
            //WebSocket连接成功，关闭重连定时器
            reconnectTimer.stop();
            // Reconnecting is stopped before sign_in is queued, so a reconnect tick cannot tear
            // down the socket that has just opened.
            signIn();
        }

        @Override
        public void onWebsocketMessage(String message) {
            //来自服务端的响应
            LogUtil.d(message);
            // Each packet needs a "data" object and a "type" string; any packet missing either is
            // dropped without notice.
            JSONObject packet, data;
            String type;
            try {
                packet = new JSONObject(message);
                data = packet.getJSONObject("data");
                type = packet.getString("type");
            } catch (JSONException ignored) {
                return;
            }
            //带status字段的响应在这里处理完毕，解析出错时继续按信令消息处理
            try {
                String status = packet.getString("status");
                if (!"200".equals(status) && !"".equals(type)) {
                    return;
                }
                if ("".equals(type)) {
                    // A successful login sets the flags, notifies the listener and starts pings
                    // with the values 10000 and 30000.
                    if ("200".equals(status)) {
                        LogUtil.d("");
                        reportError("");
                        signedIn = true;
                        pendingSignIn = false;
                        //向上层通知登陆成功
                        listener.onLoginSuccess();
                        //开始发送ping
                        if (pingTimer != null) {
                            pingTimer.start(10000f, 30000f);
                        }
                    } else {
                        //登录失败，开启重连定时器
                        if (pingTimer != null) {
                            reconnectTimer.start(10000f, 10000f);
                        }
                    }
                } else if ("".equals(type)) {
                    //向上层通知收到心跳响应
                    listener.onHeartbeatAck();
                } else if ("msg_spread_ack".equals(type)) {
                    // The SendTurnSign key gets its own callback; every other msg_spread_ack is
                    // forwarded as the raw text of its data object.
                    if ("SendTurnSign".equals(data.getString("key"))) {
                        listener.onSendTurnsAck();
                    } else {
                        listener.onRawMessage(data.toString());
                    }
                }
                return;
            } catch (JSONException ignored) {
            }

            // A room-destroy message triggers onRoomDestroyed, using optInt and optString so a
            // missing field gives 0 or an empty string. Every msg_to_h5 packet, destroy or not, is
            // also forwarded to onMessageToH5.
            if ("msg_to_h5".equals(type)){
                try {
                    if (contentEquals(data.getString("key"), "as_room_destroy")) {
                        listener.onRoomDestroyed(data.optInt("room_id"), data.optString("user_key"), data.optString("nickname"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onMessageToH5(data.toString());
                return;
            }
            // The ack is read from info.retcode, then from info.status. If neither exists, the
            // five verification keys are dropped, and other keys go on with a null ack.
            String ack = null;
            String key;
            try {
                key = data.getString("key");
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            try {
                ack = data.getJSONObject("info").getString("retcode");
            } catch (JSONException e) {
                try {
                    ack = data.getJSONObject("info").getString("status");
                } catch (JSONException ex) {
                    //这些校验消息没有结果码时不再处理
                    if (contentEquals("ApplyVerifySignAck", key) || contentEquals("ManualVerifySignAck", key) || contentEquals("AddRoomInfoVerifyAck", key) || contentEquals("StartRtcSignAck", key) || contentEquals("PasswordVerifySignAck", key)) {
                        return;
                    }
                }
            }
            // Keys not listed here are ignored.
            switch (key) {
                case "rtp-sdp":
                    //Peer发出的answer以及candidate
                    try {
                        JSONObject info = data.getJSONObject("info");
                        String infoType = info.getString("type");
                        LogUtil.d("" + String.format("infoType = %s", infoType));
                        // An "answer" becomes an ANSWER description. The other branch builds an
                        // ICE candidate, where TextUtils.isEmpty turns a null mid or SDP into an
                        // empty string. A malformed info object is skipped without notice.
                        if ("answer".equals(infoType)) {
                            String value = info.getJSONObject("").getString("");
                            SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, value);
                            //向上层通知sdp消息
                            listener.onRemoteDescription(answer);
                        } else if ("".equals(infoType)) {
                            JSONObject value = info.getJSONObject("");
                            String sdp = value.getString("candidate");
                            int sdpMLineindex = value.getInt("sdpMLineIndex");
                            String sdpMid = value.getString("");
                            IceCandidate candidate = new IceCandidate(TextUtils.isEmpty(sdpMid) ? "" : sdpMid, sdpMLineindex, TextUtils.isEmpty(sdp) ? "" : sdp);
                            //向上层通知candidates
                            listener.onRemoteIceCandidate(candidate);
                        }
                    } catch (JSONException ignored) {
                    }
                    break;
                // All three keys end the session the same way, passing the whole packet up.
                case "SessionOutSign":
                case "GameProcessExistsAck":
                case "CloseRemoteConnectSign":
                    //向上层通知断开WebRTC连接
                    listener.onSessionOut(packet.toString());
                    break;
                case "ManualVerifySignAck":
                    // An ack of "200" means success. For example, an ack of "500" calls
                    // onVerifyFailed(4098, "500", packet), and any other value gives 4097.
                    if (contentEquals(ack, "200")) {
                        //向上层通知手动校验成功
                        listener.onManualVerifySuccess(packet.toString());
                    } else {
                        if (contentEquals(ack, "500")) {
                            listener.onVerifyFailed(4098, ack, packet.toString());
                        } else {
                            listener.onVerifyFailed(4097, ack, packet.toString());
                        }
                    }
                    break;
                case "ApplyVerifySignAck":
                    if (contentEquals(ack, "200")) {
                        listener.onApplyVerifySuccess(packet.toString());
                    } else {
                        listener.onVerifyFailed(4097, ack, packet.toString());
                    }
                    break;
                // Three outcomes: "200" succeeds, "202" fails with 4102, and anything else fails
                // with 4103.
                case "PasswordVerifySignAck":
                    if (contentEquals(ack, "200")) {
                        listener.onPasswordVerifySuccess(packet.toString());
                    } else if (contentEquals(ack, "202")) {
                        listener.onVerifyFailed(4102, ack, packet.toString());
                    } else {
                        listener.onVerifyFailed(4103, ack, packet.toString());
                    }
                    break;
                case "StartRtcSignAck":
                    // Only a failure is reported, with code 4099; a successful StartRtcSignAck has
                    // no callback.
                    if (!contentEquals(ack, "200")) {
                        listener.onVerifyFailed(4099, ack, packet.toString());
                    }
                    break;
                case "AddRoomInfoVerifyAck":
                    if (contentEquals(ack, "200")) {
                        listener.onAddRoomInfoVerified(packet.toString());
                    } else {
                        // Room info verification failures use code 4100.
                        listener.onVerifyFailed(4100, ack, packet.toString());
                    }
                    break;
                case "OutRoomSign":
                    listener.onOutRoom(packet.toString());
                    break;
                case "ControlInfoSignAck":
                    listener.onControlInfo(packet.toString());
                    break;
                case "CloseRoomSign":
                    listener.onCloseRoom(packet.toString());
                    break;
                case "ChangeSettingSignAck":
                    // Only failures of a setting change are reported, with code 4101. The separate
                    // GetChangeSettingSignAck below is forwarded whatever its ack.
                    if (!contentEquals(ack, "200")) {
                        listener.onVerifyFailed(4101, ack, packet.toString());
                    }
                    break;
                case "GetChangeSettingSignAck":
                    listener.onChangeSettingAck(packet.toString());
                    break;

            }
        }
    }

    /**
     * RtcClient.SignalingCallback implements this interface. onError also receives an empty
     * message after sign-in is queued, after a successful login and on disconnect, so an empty
     * string does not mean a failure.
     */
    public interface SignalingListener {
        //登录成功
        void onLoginSuccess();

        //收到心跳
        void onHeartbeatAck();

        //收到ice candidate
        void onRemoteIceCandidate(final IceCandidate candidate);

        //收到remote description
        void onRemoteDescription(final SessionDescription sdp);

        //收到控制信息
        void onControlInfo(String message);

        //接收到申请校验
        void onApplyVerifySuccess(String message);

        //接收到原始消息
        void onRawMessage(String message);

        //接收到房间信息验证
        void onAddRoomInfoVerified(String message);

        //接收到密码验证
        void onPasswordVerifySuccess(String message);

        //接收到发往H5的消息
        void onMessageToH5(String message);

        //接收到退出房间
        void onOutRoom(String message);

        //接收到手动校验
        void onManualVerifySuccess(String message);

        //接收到关闭房间
        void onCloseRoom(String message);

        //Session结束
        void onSessionOut(String message);

        //接收到房间被销毁信息
        void onRoomDestroyed(int roomId, String userKey, String nickname);

        //接收到设置改变
        void onChangeSettingAck(String message);

        //收到SendTurnSign的确认
        void onSendTurnsAck();

        //接收连接过程中出现的错误信息
        void onError(String errMsg);

        //验证失败
        void onVerifyFailed(int error, String errorStatus, String message);
    }

}
