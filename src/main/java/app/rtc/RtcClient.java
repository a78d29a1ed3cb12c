/*
 * Creates one shared client that joins a WebSocket signaling channel to a WebRTC peer connection
 * and relays events from both to two upper-layer listeners. Signaling events go to listener,
 * except control info, setting acks and session-out, which go to peerListener with the peer
 * connection's errors and stats. When the peer connection produces a local description, the SDP is
 * rewritten to prefer the configured codec and sent as an offer from userKey to roomKey. Remote
 * answers and ICE candidates that arrive over signaling are passed into the peer connection.
 */
package app.rtc;

import com.briteto.common.util.LogUtil;

import data.model.LogReporter;
import com.briteto.gamestore.Tools.gametool.ThreadManager;
import engine.EngineSession;
import com.briteto.gamestore.Tools.cache.CacheManager;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * 封装信令通道与PeerConnection，完成WebRTC流程
 */
public class RtcClient {
    /**
     * Shared instance, created lazily by getInstance.
     */
    public static RtcClient instance;
    /**
     * Gets login, verification, room and raw-message events; any event that arrives while it is
     * null is dropped.
     */
    public CallEventListener listener;
    /**
     * Gets peer connection errors and stats, plus control info, setting acks and session-out from
     * signaling; null drops those events.
     */
    public SignalListener peerListener;
    public final SignalingClient signaling;
    public final PeerConnectionClient rtcConnection;
    /**
     * Used as the from and to of the offer, so both must be set before the peer connection
     * produces its local description.
     */
    public String userKey, roomKey;
    public boolean connected;

    /**
     * Double-checked creation: the outer test skips the lock once an instance exists, and the
     * inner test keeps two threads that both saw null from building two clients.
     */
    public static RtcClient getInstance() {
    	if (instance == null) {
            synchronized (RtcClient.class) {
                if (instance == null){
                    instance = new RtcClient();
                }
            }
        }
        return instance;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Signaling is created before the peer connection, and both callbacks are inner classes that
     * read this client's fields. The EngineSession is given the connection, but no reference to it
     * is kept here.
     */
    public RtcClient() {
        signaling = new SignalingClient(new SignalingCallback());
        rtcConnection = new PeerConnectionClient(new PeerCallback());
        new EngineSession(rtcConnection);
        ThreadManager.init();
    }

    /**
     * Forwards peer connection events to peerListener, and turns each local description into an
     * offer sent over signaling.
     */
    public class PeerCallback implements PeerConnectionClient.PeerConnectionEvents {

        @Override
        public void onPeerConnectionError(String errMsg) {
            if (peerListener != null) {
                //向上层通知连接错误信息
                peerListener.onPeerConnectionError(errMsg);
            }
        }

        @Override
        public void onStatsReport(LogReporter report) {
            //接收webrtc连接返回的状态
            if (peerListener != null) {
                //向上层通知连接状态
                peerListener.onStatsReport(report);
            }
        }

        @Override
        public void onLocalDescription(SessionDescription sdp) {
            LogUtil.d("onLocalDescription: ");
            if (signaling != null) {
                //修改sdp数据，指定编码
                String codecName = CacheManager.getConfig("decode_type");
                // The rebuilt description is always typed OFFER, whatever type the incoming one
                // had, and its SDP text is the result of preferCodec with the codec name read from
                // the "decode_type" config.
                sdp = new SessionDescription(SessionDescription.Type.OFFER,rtcConnection.preferCodec(sdp.description, codecName, false));
                //通过WebSocket发offer
                signaling.sendOffer(userKey, roomKey, sdp);
            }
        }
    }

    /**
     * 信令事件回调
     */
    public class SignalingCallback implements SignalingClient.SignalingListener {
        @Override
        public void onError(String errMsg) {
            if (listener != null) {
                //向上层通知连接状态
                listener.onConnectionError(errMsg);
            }
        }

        @Override
        public void onLoginSuccess() {
            LogUtil.d("onMsLoginSuccess");
            if (listener != null) {
                //向上层通知连接准备过程成功
                listener.onReady();
            }
        }

        @Override
        public void onHeartbeatAck() {
            LogUtil.d("onHeartBeatAck");
        }

        @Override
        public void onRemoteIceCandidate(IceCandidate candidate) {
            LogUtil.d("onRemoteIceCandidate:" + candidate.toString());
            // Remote candidates go straight to the peer connection, with no check of its state
            // here.
            rtcConnection.addIceCandidate(candidate);
        }

        @Override
        public void onRemoteDescription(SessionDescription sdp) {
            LogUtil.d("onRemoteDescription:" + sdp.toString());
            // The answer built by SignalingClient is applied as the remote description, which
            // completes the offer and answer exchange.
            rtcConnection.setRemoteDescription(sdp);
        }

        @Override
        public void onControlInfo(String message) {
            if (peerListener != null) {
                //向上层通知控制信息
                peerListener.onControlInfo(message);
            }
        }

        @Override
        public void onApplyVerifySuccess(String message) {
            LogUtil.d("onApplyVerifySignAck:" + message);
            if (listener != null) {
                //向上层通知申请校验成功
                listener.onApplyVerifySuccess(message);
            }
        }

        @Override
        public void onRawMessage(String message) {
            LogUtil.d("" + message);
            if (listener != null) {
                //向上层通知信令消息
                listener.onDataReceived(message);
            }
        }

        @Override
        public void onAddRoomInfoVerified(String message) {
            if (listener != null) {
                //向上层通知房间信息验证成功
                listener.onAddRoomInfoVerified(message);
            }
        }

        @Override
        public void onPasswordVerifySuccess(String message) {
            LogUtil.d("onPswVerifySuccessAck:" + message);
            if (listener != null) {
                //向上层通知密码验证成功
                listener.onPasswordVerifySuccess(message);
            }
        }

        @Override
        public void onMessageToH5(String message) {
            LogUtil.d("" + message);
            if (listener != null) {
                //向上层通知发往H5的消息
                listener.onMessageToH5(message);
            }

        }

        @Override
        public void onOutRoom(String message) {
            if (listener != null) {
                //向上层通知退出Room的信息
                listener.onOutRoom(message);
            }
        }

        @Override
        public void onManualVerifySuccess(String message) {
            LogUtil.d("onManualVerifySignAck:" + message);
            if (listener != null) {
                //向上层通知手动校验成功
                listener.onManualVerifySuccess(message);
            }
        }

        @Override
        public void onCloseRoom(String message) {
            if (listener != null) {
                listener.onCloseRoom(message);
            }
        }

        @Override
        public void onRoomDestroyed(int roomId, String userKey, String nickname) {
            if (listener != null) {
                //向上层通知Room关闭信息
                listener.onRoomDestroyed(roomId, userKey, nickname);
            }
        }

        @Override
        public void onSessionOut(String message) {
            // The connection is closed only when peerListener is set; with no peerListener the
            // message is ignored and the connection stays open.
            if (peerListener != null) {
                LogUtil.d("RtRtcClient onRemoteShutdownService close");
                //关闭WebRTC连接
                rtcConnection.close();
                peerListener.onSessionOut(message);
            }
        }

        @Override
        public void onChangeSettingAck(String message) {
            if (peerListener != null) {
                //向上层通知设置改变
                peerListener.onChangeSettingAck(message);
            }
        }

        @Override
        public void onSendTurnsAck() {
            LogUtil.d("onSendTurnsAck");
            if (listener != null) {
                listener.onSendTurnsAck();
            }
        }

        /**
         * The error code was chosen by SignalingClient from the ack key and result code.
         */
        @Override
        public void onVerifyFailed(int error, String errorStatus, String message) {
            if (listener != null) {
                listener.onVerifyFailed(error, errorStatus, message);
            }
        }
    }
}
