/*
 * Keeps a WebSocket session to the MS signaling server for WebRTC setup. The session signs in with
 * the user token, sends periodic pings, forwards the local offer and ICE candidates as
 * "msg_spread" messages, and turns incoming server messages into OnSignalingClientListener
 * callbacks. The expected order is: connect2MS opens the socket; onWebsocketOpen calls login2MS; a
 * "200" sign_in_ack marks the session signed in and starts the heartbeat timer; after that, sends
 * and received messages flow. The socket reference, the two login flags and the two timers are
 * shared by every method. The reconnect timer tears the session down and opens a fresh socket,
 * which then signs in again through onWebsocketOpen.
 */
package com.briteto.roamtool.rt2;

import android.text.TextUtils;
import android.util.Log;

import com.youth.banner.util.LogUtils;
import com.briteto.common.util.LogUtil;
import com.briteto.common.util.TimerUtil;
import app.common.AppHelper;
import com.briteto.gamestore.Tools.gametool.ThreadManager;
import com.briteto.gamestore.Tools.gametool.bean.CandidateInfo;
import com.briteto.gamestore.Tools.gametool.bean.ForwardMsgBean;
import com.briteto.gamestore.Tools.gametool.bean.OfferInfo;
import com.briteto.gamestore.Tools.rt.RtConstants;
import com.briteto.jyengine.ms.OkWebSocketChannel;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * rtc 信令通讯服务
 * */
public class RtSignalingClient {
    /**
     * Pool taken from ThreadManager; the OkWebSocket subclass runs every connect and send on it,
     * so callers never block on the network.
     */
    private final ThreadPoolExecutor executor;

    /**
     * Receives every parsed server message and every reportError text. reportError calls it
     * without a null check, so the constructor must be given a non-null listener.
     */
    private OnSignalingClientListener wsListener ;

    private boolean isLoggingInMs;
    private boolean isLoginMs;
    /**
     * Replaced with a new socket on each connect or reconnect, and set to null by disconnect2Ms;
     * every sender checks it for null first.
     */
    private OkWebSocket wsClient;
    private TimerUtil heartBeatTimer;
    private TimerUtil reConnectMsTimer;
    /**
     * Callbacks fired from OkWebSocketChannelListener. Several receive the whole server message as
     * a JSON string rather than only its data part.
     */
    interface OnSignalingClientListener{
        void onReportError(String err);
        void onApplyVerifySignAck(String msgInfo);
        void onManualVerifySignAck(String msgInfo);
        void onAddRoomInfoVerifyAck(String msgInfo);
        void onPswVerifySuccessAck(String msgInfo);
        void onConnectRemoteError(int code, String retcode, String msgInfo);
        void onCloseRoomSign(String msgInfo);
        void onOutRoomSign(String msgInfo);
        void onControlInfoSignAck(String msgInfo);
        void onRemoteShutdownService(String msgInfo);
        void onMsLoginSuccess();
        void onHeartBeatAck();
        void onSendTurnsAck();
        void onGetSupportSetting(String msgData);
        void onMsg2H5(String msgInfo);
        void onOtherAck(String msgInfo);
        void onRoomDestroy(int room_id, String user_key, String nickname);
        void onRemoteDescription(SessionDescription sdp);
        void onRemoteIceCandidate(IceCandidate candidate);
        void timeOut();
    }

    /**
     * Both timers are created here but not started, so later code can call start and stop on them
     * before any connection exists.
     */
    public RtSignalingClient(OnSignalingClientListener wsListener) {
        this.wsListener = wsListener;
        this.executor = ThreadManager.getPool();
        this.initTimer();
    }

    // 连接ms服务器
    void connect2MS() {
        // Without MS settings in RtConstants.msLimitBean, nothing is opened and nothing is
        // reported.
        if (RtConstants.msLimitBean !=null && RtConstants.msLimitBean.getMs() != null) {
            String msUrl = RtConstants.msLimitBean.getMs().getUrl();
            LogUtil.d("connect2MS:" + msUrl);
            // The two flags keep a second socket from being opened while one is signing in or
            // signed in. isLoggingInMs is cleared by a sign_in_ack with status "200".
            // disconnect2Ms() also clears it.
            if (!isLoginMs && !isLoggingInMs) {
                isLoggingInMs = true;
                // Each socket gets its own listener instance; the listener works on the shared
                // wsClient field rather than on the socket that raised the event.
                wsClient = new OkWebSocket(new OkWebSocketChannelListener());
                wsClient.connect(msUrl);
            }
        }
    }

    /**
     * Sets up the two timers. The heartbeat timer is started only after a successful sign-in. The
     * reconnect timer is armed by ERROR states, by a failed sign_in_ack, by onWebSocketError and
     * by duankai_connect.
     */
    private void initTimer(){
        heartBeatTimer = new TimerUtil() {
            @Override
            public void runnable() {
                try {
                    if (wsClient != null){
                        OkWebSocketChannel.WebSocketConnectionState state = wsClient.getState();
                        if (state != null){
                            LogUtil.d("initTimer wsClient.getState:"+state.name());
                            // Sends {"type":"ping","from_tag":"UA"} only while CONNECTED; the
                            // server's "ping_ack" reply becomes onHeartBeatAck. States other than
                            // CONNECTED and ERROR are only logged.
                            if (state == OkWebSocketChannel.WebSocketConnectionState.CONNECTED){
                                try {
                                    JSONObject obj = new JSONObject();
                                    obj.put("type", "ping");
                                    obj.put("from_tag", "UA");
                                    wsClient.async_send(obj.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // When the ping cannot be built, the heartbeat stops and the
                                    // failure goes to the listener; no reconnect is armed on this
                                    // path.
                                    if (heartBeatTimer!=null){
                                        heartBeatTimer.stop();
                                    }
                                    reportError("ping2MS error: " + e.toString());
                                }
                            } else if (state == OkWebSocketChannel.WebSocketConnectionState.ERROR) {
                                if(reConnectMsTimer != null){
                                    reConnectMsTimer.start(10000, 10000);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("RtSignalingClient initTimer e="+ e.getMessage());
                    if(reConnectMsTimer != null){
                        reConnectMsTimer.start(10000, 10000);
                    }
                }
            }
        };

        // Each tick fully tears down the session through disconnect2Ms, which also stops this
        // timer, waits three seconds, then opens a new socket on the same MS URL.
        reConnectMsTimer = new TimerUtil() {
            @Override
            public void runnable() {
                disconnect2Ms();
                // 奇怪的写法
                try{
                    // The sleep blocks the timer's own thread for three seconds between the
                    // teardown and the new connect.
                    Thread.sleep(3000);
                } catch (InterruptedException e){
                    e.printStackTrace();
                }

                // When this socket opens, onWebsocketOpen stops the reconnect timer and signs in
                // again; the heartbeat resumes only after the next successful sign_in_ack.
                wsClient = new OkWebSocket(new OkWebSocketChannelListener());
                wsClient.connect(RtConstants.msLimitBean.getMs().getUrl());
            }
        };
    }
    /**
     * After this call both login flags are false, the socket is closed and dropped, and both
     * timers are stopped, so connect2MS can open a new socket.
     */
    void disconnect2Ms() {
        if (isLoginMs || isLoggingInMs) {
            isLoggingInMs = false;
        }
        isLoginMs = false;
        if (wsClient != null) {
            wsClient.disconnect(true);
            wsClient = null;
        }
        if (heartBeatTimer != null) {
            heartBeatTimer.stop();
        }
        // 是否要注销重连，
        if (reConnectMsTimer != null) {
            reConnectMsTimer.stop();
        }

        // This report is sent on every call, even when no socket existed.
        reportError("ms连接断开");
    }
    /**
     * Sends a prebuilt string unchanged, and only while the socket is CONNECTED. Otherwise the
     * state name is reported; nothing is sent or reported when the socket or its state is null.
     */
    void sendForwardMsg2Ms(String sendMsg) {
        if (wsClient!=null && wsClient.getState() != null){
            LogUtil.d("sendForwardMsg2Ms wsClient.getState:"+wsClient.getState().name());
            if (wsClient.getState() == OkWebSocketChannel.WebSocketConnectionState.CONNECTED) {
                LogUtil.d("sendForwardMsg2Ms :"+sendMsg);
                wsClient.async_send(sendMsg);
            }else{
                reportError(String.format("ms已断开 state = %s",wsClient.getState().name()));
            }
        }
    }

    /**
     * Wraps the local SDP in an OfferInfo of type "offer", inside a "rtp-sdp" DataBean addressed
     * to destType/destId. The outer target is RtConstants.serverDeviceId when destType is "device"
     * and roomDeviceId for any other value. Unlike sendForwardMsg2Ms, this does not check the
     * connection state before sending.
     */
    void sendOfferSdp(String destType, String destId, SessionDescription sdp){
        if(wsClient!=null){
            LogUtil.d("sendOfferSdp:"+sdp.type.canonicalForm()+ " / " + sdp.type.name() + " / "+sdp.description);
            OfferInfo.SdpBean sdpBean = new OfferInfo.SdpBean(sdp.description, "offer");
            OfferInfo offerInfo = new OfferInfo(sdpBean, "offer");
            ForwardMsgBean forwardBean = new ForwardMsgBean(
                    new ForwardMsgBean.DataBean("CLI", destType, destId, offerInfo, "rtp-sdp"),
                    "UA",
                    "device".equals(destType) ? RtConstants.serverDeviceId : RtConstants.roomDeviceId,
                    "UA",
                    "msg_spread"
            );
            LogUtil.d("sendToPeer_offer: " + forwardBean.toString());
            wsClient.async_send(forwardBean.toString());
        }
    }

    /**
     * Same envelope as sendOfferSdp, but the info type is "sdp" and it carries the candidate line,
     * m-line index and mid. The receive side reads an incoming "rtp-sdp" with info type "sdp" back
     * into an IceCandidate.
     */
    void sendLocalIceCandidate(String destType, String destId, IceCandidate candidate){
        if(wsClient != null){
            CandidateInfo.SdpBean sdpBean = new CandidateInfo.SdpBean(candidate.sdp, candidate.sdpMLineIndex, candidate.sdpMid);
            CandidateInfo candidateInfo = new CandidateInfo(sdpBean, "sdp");
            ForwardMsgBean forwardBean = new ForwardMsgBean(
                    new ForwardMsgBean.DataBean("CLI", destType, destId, candidateInfo, "rtp-sdp"),
                    "UA",
                    "device".equals(destType) ? RtConstants.serverDeviceId : RtConstants.roomDeviceId,
                    "UA",
                    "msg_spread"
            );
            LogUtil.d("sendToPeer_candidate: " + forwardBean.toString());
            wsClient.async_send(forwardBean.toString());
        }
    }

    /**
     * Moves connect and async_send onto the shared pool by calling the base implementation inside
     * a task. If the pool runs more than one thread, two queued sends may reach the socket in
     * either order.
     */
    private class OkWebSocket extends OkWebSocketChannel {
        public OkWebSocket(OkWebSocketChannel.WebSocketEvent event) {
            super(event);
        }

        @Override
        public boolean async_send(String message) {
            executor.execute(() -> OkWebSocket.super.async_send(message));
            // Returns true as soon as the task is queued, so callers never learn whether the send
            // itself succeeded.
            return true;
        }

        @Override
        public void connect(String url) {
            executor.execute(() -> OkWebSocket.super.connect(url));
        }
    }
    /**
     * Sends {"user_token", "type":"sign_in", "from_tag":"UA"}; the server's "sign_in_ack" is
     * handled in onWebsocketMessage.
     */
    private void login2MS() {
        if (wsClient!=null){
            LogUtil.d("login2MS");
            try {
                JSONObject obj = new JSONObject();
                obj.put("user_token", RtConstants.userToken);
                obj.put("type", "sign_in");
                obj.put("from_tag", "UA");
                wsClient.async_send(obj.toString());
                // reportError also carries progress text such as this, not only failures.
                reportError("login2MS");
            } catch (JSONException e) {
                e.printStackTrace();
                reportError("login2MS json error: " + e.toString());
            }catch (Exception e){
                reportError("login2MS error: " + e.toString());
            }
        }
    }

    /**
     * Logs the text and forwards it to the listener on the calling thread.
     */
    private void reportError(String desc){
        LogUtil.e("reportError:"+desc);
        wsListener.onReportError(desc);
    }


    class OkWebSocketChannelListener implements OkWebSocketChannel.WebSocketEvent {

        @Override
        public void onWebsocketOpen() {
            Log.i("RtSignal","onWebsocketOpen=");
            LogUtil.d("onWebsocketOpen");
            // Stops the reconnect timer so that it does not tear down the socket that has just
            // opened.
            reConnectMsTimer.stop();
            login2MS();
        }

        /**
         * A message is read only if it has a "data" object and a "type" string; anything else is
         * dropped silently. "status" is optional and decides which branch handles the message.
         */
        @Override
        public void onWebsocketMessage(String message) {
            Log.i("RtSignal","onWebsocketMessage="+message);

            JSONObject jobjMsg;
            JSONObject data;
            String type;
            LogUtil.d(message);
            try {
                jobjMsg = new JSONObject(message);
                data = jobjMsg.getJSONObject("data");
                type = jobjMsg.getString("type");
            } catch (JSONException e) {
                return;
            }
            String status = null;
            try {
                status = jobjMsg.getString("status");
            } catch (JSONException e) {
            }

            // 带 status 的是 ms 应答消息，不带 status 的按业务消息处理
            if (status != null) {
                // Acks with a status other than "200" are ignored, except sign_in_ack, which must
                // handle its failure case.
                if (!"200".equals(status) && !"sign_in_ack".equals(type)){
                    return;
                }
                try {
                    switch (type){
                        case "sign_in_ack":
                            if("200".equals(status)){
                                LogUtil.d("ms登录成功");
                                reportError("ms登录成功");
                                isLoginMs = true;
                                isLoggingInMs = false;
                                wsListener.onMsLoginSuccess();
                                if (heartBeatTimer!=null){
                                    // The heartbeat starts only after the server accepts the
                                    // sign-in.
                                    heartBeatTimer.start(10000,30000);
                                }
                            }else{
                                if (heartBeatTimer != null) {
                                    // A rejected sign-in arms the reconnect timer, which tears the
                                    // socket down and signs in again.
                                    reConnectMsTimer.start(10000, 10000);
                                }
                            }
                            break;
                        case "ping_ack":
                            wsListener.onHeartBeatAck();
                            break;
                        case "msg_spread_ack":
                            // If the ack's data has no "key", the exception is caught below and
                            // the message falls through to the business handling after the catch.
                            if ("SendTurnSign".equals(data.getString("key"))){
                                wsListener.onSendTurnsAck();
                            }else{
                                wsListener.onOtherAck(data.toString());
                            }

                            break;
                    }
                    // Every status-bearing message that parses ends here, including acks of types
                    // not listed in the switch.
                    return;
                } catch (JSONException e) { }
            }
            try {
                Log.i("logs","data json===="+data);
                // For "msg_to_h5", an "as_room_destroy" key also fires onRoomDestroy, with
                // optInt/optString defaults (0 or empty text) for missing fields. onMsg2H5 runs in
                // every case, including destroy messages.
                if ("msg_to_h5".equals(type)){
                    try {
                        String key = data.getString("key");
                        if (AppHelper.isEqual(key,"as_room_destroy")){
                            wsListener.onRoomDestroy(data.optInt("room_id"),data.optString("user_key"),data.optString("nickname"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    wsListener.onMsg2H5(data.toString());
                }else{
                    // A message without "key" throws here; the outer catch logs it and the message
                    // is dropped.
                    String key = data.getString("key");

                    // The result code is read from info.retcode, then info.status. If neither
                    // exists, the five verify/start acks are dropped, while other keys go on with
                    // a null retcode. For example, info {"status":"202"} with key
                    // PasswordVerifySignAck gives retcode "202" and calls
                    // onConnectRemoteError(4102, "202", message).
                    String retcode = null;
                    try {
                        retcode = data.getJSONObject("info").getString("retcode");
                    } catch (JSONException e) {
                        try {
                            retcode = data.getJSONObject("info").getString("status");
                        } catch (JSONException ee) {
                            if(AppHelper.isEqual("ApplyVerifySignAck", key)|| AppHelper.isEqual("ManualVerifySignAck", key)
                                    || AppHelper.isEqual("AddRoomInfoVerifyAck", key)
                                    || AppHelper.isEqual("StartRtcSignAck", key)
                                    || AppHelper.isEqual("PasswordVerifySignAck", key)) {
                                return;
                            }
                        }
                    }

                    switch (key){
                        case "ApplyVerifySignAck":
                            if(AppHelper.isEqual(retcode, "200")) {
                                wsListener.onApplyVerifySignAck(jobjMsg.toString());
                            }else {
                                wsListener.onConnectRemoteError(4097,retcode, jobjMsg.toString());
                            }
                            break;
                        case "ManualVerifySignAck":
                            if(AppHelper.isEqual(retcode, "200")) {
                                wsListener.onManualVerifySignAck(jobjMsg.toString());
                            } else  if(AppHelper.isEqual(retcode, "500")) {
                                wsListener.onConnectRemoteError(4098,retcode, jobjMsg.toString());
                            } else {
                                wsListener.onConnectRemoteError(4097,retcode, jobjMsg.toString());
                            }
                            break;
                        case "PasswordVerifySignAck":
                            if(AppHelper.isEqual(retcode, "200")) {
                                wsListener.onPswVerifySuccessAck(jobjMsg.toString());
                            } else  if(AppHelper.isEqual(retcode, "202")) {
                                wsListener.onConnectRemoteError(4102,retcode, jobjMsg.toString());
                            } else {
                                wsListener.onConnectRemoteError(4103,retcode, jobjMsg.toString());
                            }
                            break;
                        case "AddRoomInfoVerifyAck":
                            if(AppHelper.isEqual(retcode, "200")) {
                                wsListener.onAddRoomInfoVerifyAck(jobjMsg.toString());
                            } else {
                                wsListener.onConnectRemoteError(4100,retcode, jobjMsg.toString());
                            }
                            break;
                        // A successful settings change fires no callback; only failures reach the
                        // listener.
                        case "ChangeSettingSignAck":
                            if(!AppHelper.isEqual(retcode, "200")) {
                                wsListener.onConnectRemoteError(4101,retcode, jobjMsg.toString());
                            }
                            break;
                        case "CloseRoomSign":
                            wsListener.onCloseRoomSign(jobjMsg.toString());
                            break;
                        case "OutRoomSign":
                            wsListener.onOutRoomSign(jobjMsg.toString());
                            break;
                        case "ControlInfoSignAck":
                            wsListener.onControlInfoSignAck(jobjMsg.toString());
                            break;
                        // These three keys all end the remote service through the same callback.
                        case "SessionOutSign":
                        case "GameProcessExistsAck":
                        case "CloseRemoteConnectSign":
                            wsListener.onRemoteShutdownService(jobjMsg.toString());
                            break;
                        case "GetChangeSettingSignAck":
                            wsListener.onGetSupportSetting(jobjMsg.toString());
                            break;
                        case "StartRtcSignAck":
                            if (!AppHelper.isEqual(retcode, "200")){
                                wsListener.onConnectRemoteError(4099,retcode, jobjMsg.toString());
                            }
                            break;
                        // An "answer" becomes a remote ANSWER description from info.sdp.sdp, and
                        // an "sdp" becomes a remote ICE candidate; other info types and malformed
                        // payloads are ignored without a report.
                        case "rtp-sdp":
                            try {
                                JSONObject jinfo = data.getJSONObject("info");
                                String infoType = jinfo.getString("type");
                                LogUtil.d("rtp-sdp:"+String.format("infoType = %s", infoType));
                                if ("answer".equals(infoType)){
                                    String remoteSdp = jinfo.getJSONObject("sdp").getString("sdp");
                                    SessionDescription sdp = new SessionDescription(
                                            SessionDescription.Type.ANSWER,
                                            remoteSdp);
                                    wsListener.onRemoteDescription(sdp);
                                }else if("sdp".equals(infoType)){
                                    JSONObject candidate = jinfo.getJSONObject("sdp");
                                    String candi = candidate.getString("candidate");
                                    String sdpMid = candidate.getString("sdpMid");
                                    int sdpMLineIndex = candidate.getInt("sdpMLineIndex");
                                    // An empty or null mid or candidate string is replaced with ""
                                    // before the IceCandidate is built.
                                    IceCandidate iceCandidate = new IceCandidate(TextUtils.isEmpty(sdpMid)? "":sdpMid, sdpMLineIndex, TextUtils.isEmpty(candi)? "":candi);
                                    wsListener.onRemoteIceCandidate(iceCandidate);
                                }
                            } catch (JSONException e) {}
                            break;
                        default:
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Only reports the close; it neither clears the login flags nor arms a reconnect.
         */
        @Override
        public void onWebSocketClose() {
            LogUtil.d("onWebSocketClose");
            reportError("onWebSocketClose");
        }

        @Override
        public void onWebSocketError(String reason) {
            reportError("连接中断,网络异常");
            LogUtil.e("onWebSocketError 连接中断,网络异常:"+reason);
            if(wsClient!=null){
                // Reconnect is armed only when the socket is not CONNECTED at the time the error
                // arrives.
                if(wsClient.getState() != OkWebSocketChannel.WebSocketConnectionState.CONNECTED){
                    if(reConnectMsTimer!=null){
                        reConnectMsTimer.start(5000,10000);
                    }
                }
            }
        }
    }

    /**
     * Returns false and arms the reconnect timer when a socket exists but is not CONNECTED. It
     * returns true when the socket is connected, and also when there is no socket at all.
     */
    public Boolean duankai_connect(){
        if(RtSignalingClient.this.wsClient!=null){
                if(wsClient.getState() != OkWebSocketChannel.WebSocketConnectionState.CONNECTED){
                    Log.i("RtSignal", "MS 已断开 尝试重连"+ OkWebSocketChannel.WebSocketConnectionState.NEW);
                    reConnectMsTimer.start(5000,10000);
                    return false;
            }
        }
        Log.i("RtSignal", "MS ");
        return true;
    }
}
