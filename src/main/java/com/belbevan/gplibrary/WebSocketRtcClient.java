/*
 * Builds and parses the JSON signalling messages that sign this device into MS, start and stop a
 * game, and exchange WebRTC SDP and ICE candidates with the peer addressed by gl_key. Most public
 * methods post their work to a private HandlerThread, so message building, the state field and the
 * channel callbacks all run on that one thread; sendPlayStop and sendCodeRateLevel run on the
 * caller's thread instead. wsClient exists only after connectToMS has run. The sends guarded by
 * SIGNIN succeed only after a sign_in_ack message arrives. disconnectFromMS closes the channel and
 * ends the thread, and failures reach the listener through onChannelError.
 */
package com.belbevan.gplibrary;

import android.os.Handler;
import android.os.HandlerThread;

import com.belbevan.common.config.CommonConstant;
import com.belbevan.common.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import wwyl.sg.StreamGamePrefs;

public class WebSocketRtcClient implements OkWebSocketChannel.WebSocketEvent {
    private static final String TAG = "WSRTCClient";
    /**
     * Bound to the looper of the HandlerThread started in the constructor, and also handed to
     * every OkWebSocketChannel this class creates.
     */
    private final Handler handler;
    private IRtcClient.SignalingEvents events;
    private OkWebSocketChannel wsClient;
    /**
     * Moves NEW to CONNECTED on open, to SIGNIN on sign_in_ack, and to CLOSED on disconnect or
     * ERROR on any reported failure; connectToMSInternal resets it to NEW.
     */
    private ConnectionState state;// 连接状态
    private StreamGamePrefs connectionParameters;

    public WebSocketRtcClient(StreamGamePrefs connectionParameters, IRtcClient.SignalingEvents events) {
        this.connectionParameters = connectionParameters;
        this.events = events;
        state = ConnectionState.NEW;
        final HandlerThread handlerThread = new HandlerThread(TAG);
        // Each instance starts its own thread, and only disconnectFromMS stops it.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public void connectToMS() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                connectToMSInternal();

            }
        });
    }

    /**
     * 向MS 发送登录请求
     */
    public void signInToMS() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                signToMSInternal();
            }
        });
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes of str, always 32 characters for the
     * 16-byte digest.
     */
    public static String getMD5Str(String str) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // The whole process exits if MD5 is unavailable.
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Bytes are masked to 0..255 and padded to two hex digits, so 0x0A becomes "0a" and -1
            // becomes "ff"; without the pad, byte boundaries would be lost.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            else
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
        }
        LogUtil.i(md5StrBuff.toString());
        return md5StrBuff.toString();
    }

    /**
     * The sign field is the MD5 of sn with SIGN_KEY appended, so the server can check the uid
     * without the key being sent. No state check is made, and the boolean from async_send is
     * ignored.
     */
    private void signToMSInternal() {
        try {
            JSONObject json = new JSONObject();
            json.put("id", "sign_in");
            json.put("type", "ua");
            json.put("uid", connectionParameters.sn);
            String signString = connectionParameters.sn + CommonConstant.SIGN_KEY;
            json.put("sign", getMD5Str(signString));
            wsClient.async_send(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            reportError("signToMSInternal json error: " + e.toString());
            return;
        }
    }

    /**
     * 断开连接ms
     */
    public void disconnectFromMS() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                disconnectFromRoomInternal();
                // The quit runs after the disconnect in the same task, so the close is requested
                // first; any task posted after this point is not run.
                handler.getLooper().quit();
            }
        });
    }


    public void sendPlayStart() {
        final StreamGamePrefs prefs = this.connectionParameters;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This guard sets ERROR through reportError, so a start requested before
                // sign_in_ack also disables the other guarded sends.
                if (state != ConnectionState.SIGNIN) {
                    reportError("Sending offer SDP in non SIGNIN state." + String.valueOf(state));
                    return;
                }
                LogUtil.i("sendPlayStart: ");
                try {
                    JSONObject json = new JSONObject();
                    JSONObject jsonBody = new JSONObject();
                    // TURN credentials, session and game settings go inside body, while
                    // play_config and game_args sit on the outer object beside id, from and to.
                    jsonBody.put("turn_url", prefs.turnUrl);
                    jsonBody.put("turn_user", prefs.turnUsr);
                    jsonBody.put("turn_passwd", prefs.turnPsw);
                    jsonBody.put("session_id", prefs.sc_id);
                    jsonBody.put("token", prefs.channel_token);
                    jsonBody.put("game_name", prefs.game);
                    jsonBody.put("force_res", prefs.force_res);
                    jsonBody.put("force_soft_dec", prefs.force_soft_dec);
                    jsonBody.put("sn_user_id", prefs.sn_user_id);
                    jsonBody.put("joystick_num", prefs.joystick_num);

                    json.put("play_config", prefs.play_config);
                    json.put("game_args", prefs.game_args);

                    json.put("id", "start_game");
                    json.put("from", prefs.sn);
                    json.put("to", prefs.gl_key);
                    json.put("body", jsonBody);
                    LogUtil.d("sendPlayStart:" + json.toString());
                    wsClient.async_send(json.toString());
                    return;
                } catch (JSONException e) {
                    reportError("sendPlayStart json error");
                    return;
                }
            }
        });
    }

    public void ping() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                pingToMS();
            }
        });
    }

    private void pingToMS() {
        try {
            JSONObject json = new JSONObject();
            json.put("id", "ping");
            json.put("type", "ua");
            json.put("uid", connectionParameters.sn);
            // room_id is fixed to "0" for every ping.
            json.put("room_id", "0");
            wsClient.async_send(json.toString());
            LogUtil.d("pingToMs...");
        } catch (JSONException e) {
            e.printStackTrace();
            reportError("signToMSInternal json error: " + e.toString());
        }
    }

    public void sendOnLinePlayStart() {
        final StreamGamePrefs prefs = this.connectionParameters;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.SIGNIN) {
                    reportError("Sending offer SDP in non SIGNIN state." + String.valueOf(state));
                    return;
                }
                LogUtil.i("sendPlayStart: ");
                try {
                    JSONObject json = new JSONObject();
                    // Unlike start_game, room_start_game carries only play_config and no body.
                    json.put("id", "room_start_game");
                    json.put("from", prefs.sn);
                    json.put("to", prefs.gl_key);
                    json.put("play_config", prefs.play_config);
                    wsClient.async_send(json.toString());
                } catch (JSONException e) {
                    reportError("sendPlayStart json error");
                }
            }
        });
    }

    public void sendPlayPause() {
        final StreamGamePrefs prefs = this.connectionParameters;
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Runs on the caller's thread with no state check; a JSON failure is only logged, so state
     * never becomes ERROR here.
     */
    public void sendPlayStop() {
        LogUtil.d("sendPlayStop: ");
        try {
            final JSONObject json = new JSONObject();
            json.put("id", "stop_game");
            json.put("from", connectionParameters.sn);
            json.put("to", connectionParameters.gl_key);
            wsClient.async_send(json.toString());
            LogUtil.d("sendToPeer stop game: " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.w("sendPlayStop: ", e.getCause());
        }
    }

    /**
     * Same threading and error handling as sendPlayStop; the level string is sent unchanged, and
     * set_rate_level_ack is only logged on receipt.
     */
    public void sendCodeRateLevel(String lev) {
        LogUtil.d("sendCodeRateLevel: ");
        try {
            final JSONObject json = new JSONObject();
            json.put("id", "set_rate_level");
            json.put("from", connectionParameters.sn);
            json.put("to", connectionParameters.gl_key);
            json.put("level", lev);
            wsClient.async_send(json.toString());
            LogUtil.d("sendToPeer CodeRateLevel: " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.w("sendCodeRateLevel: ", e.getCause());
        }
    }

    //异步交互层
    // Connects to MS server
    private void connectToMSInternal() {
        String connectionUrl = connectionParameters.msUrl;
        LogUtil.d("Connect to MS: " + connectionUrl);
        // Each call resets the state and replaces wsClient with a new channel; the previous one is
        // not disconnected here.
        state = ConnectionState.NEW;

        // Create WebSocket client and connect to server.
        wsClient = new OkWebSocketChannel(handler, this);
        wsClient.connect(connectionUrl);
    }

    // Disconnect from room.
    private void disconnectFromRoomInternal() {
        LogUtil.d("Disconnect. MS state: " + state);
        // CLOSED is set before the channel closes, so a later SIGNIN-guarded send reports an error
        // instead of sending. The null check covers a disconnect with no prior connect.
        state = ConnectionState.CLOSED;

        // Close websocket.
        if (wsClient != null) {
            // true asks the channel to wait for its close, which blocks this handler thread while
            // it does.
            wsClient.disconnect(true);
        }
    }


    public void sendOfferSdp(final SessionDescription sdp) {
        final StreamGamePrefs prefs = this.connectionParameters;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.SIGNIN) {
                    reportError("Sending offer SDP in non SIGNIN state." + String.valueOf(state));
                    return;
                }
                // Any type other than ANSWER is labelled "offer", so PRANSWER is sent as "offer".
                String type = (sdp.type == SessionDescription.Type.ANSWER ? "answer" : "offer");
                LogUtil.d("sendToPeer_offerAnswer: " + type);
                try {
                    JSONObject json = new JSONObject();
                    JSONObject body = new JSONObject();
                    body.put("type", type);
                    body.put("sdp", sdp.description);
                    json.put("id", "rtc_sdp");
                    json.put("from", prefs.sn);
                    json.put("to", prefs.gl_key);
                    json.put("body", body);
                    final String value = json.toString();
                    wsClient.async_send(value);
                } catch (JSONException e) {
                    e.printStackTrace();
                    reportError("sendOfferSdp json error " + e.getCause());
                }
            }
        });
    }

    /**
     * Produces the same rtc_sdp layout as sendOfferSdp; only the error texts differ.
     */
    public void sendAnswerSdp(final SessionDescription sdp) {
        final StreamGamePrefs prefs = this.connectionParameters;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.SIGNIN) {
                    reportError("Sending offer SDP in non SIGNIN state.");
                    return;
                }
                String type = (sdp.type == SessionDescription.Type.ANSWER ? "answer" : "offer");
                LogUtil.d("sendToPeer_offerAnswer: " + type);
                try {
                    JSONObject json = new JSONObject();
                    JSONObject body = new JSONObject();
                    body.put("type", type);
                    body.put("sdp", sdp.description);
                    json.put("id", "rtc_sdp");
                    json.put("from", prefs.sn);
                    json.put("to", prefs.gl_key);
                    json.put("body", body);
                    final String value = json.toString();
                    wsClient.async_send(value);
                } catch (JSONException e) {
                    e.printStackTrace();
                    reportError("sendToPeer_offerAnswer " + e.getCause());
                }
            }
        });
    }


    public void sendLocalIceCandidate(final IceCandidate candidate) {
        final StreamGamePrefs prefs = this.connectionParameters;
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    JSONObject jsonCandidate = new JSONObject();
                    // The candidate is nested as an object under body.sdp, the layout that
                    // onWebsocketMessage parses back for incoming candidates.
                    jsonCandidate.put("candidate", candidate.sdp);
                    jsonCandidate.put("sdpMLineIndex", candidate.sdpMLineIndex);
                    jsonCandidate.put("sdpMid", candidate.sdpMid);
                    JSONObject body = new JSONObject();
                    body.put("type", "candidate");
                    body.put("sdp", jsonCandidate);
                    json.put("id", "rtc_sdp");
                    json.put("from", prefs.sn);
                    json.put("to", prefs.gl_key);
                    json.put("body", body);
                    // There is no SIGNIN guard here, and a JSON failure is only logged.
                    wsClient.async_send(json.toString());
                } catch (JSONException e) {
                    LogUtil.w("sendToPeer_candidate: ", e.getCause());
                }
            }
        });
    }

    public void sendLocalIceCandidateRemovals(final IceCandidate[] candidates) {
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    // --------------------------------------------------------------------
    // WebSocketEvent interface implementation.
    // All events are called by OkWebSocketChannel on a looper thread.
    @Override
    public void onWebsocketOpen() {
        // Only CONNECTED is set here; SIGNIN waits for the server's sign_in_ack.
        state = ConnectionState.CONNECTED;
        events.onConnectedToMS();
    }

    @Override
    public void onWebsocketMessage(final String msg) {
        LogUtil.d("rtcactivity_socketMessage=" + msg);
        // This checks the channel's state, not this client's, so messages still flow while this
        // client is in ERROR.
        if (wsClient.getState() != OkWebSocketChannel.WebSocketConnectionState.CONNECTED) {
            LogUtil.d("Got WebSocket message in non registered state.");
            return;
        }
        try {
            JSONObject json = new JSONObject(msg);
            String type = json.getString("id");
            // Dispatch is by the id field; a message without id throws JSONException and ends up
            // in reportError.
            if (type.equals("sign_in_ack")) {//     登录成功
                state = ConnectionState.SIGNIN;
                LogUtil.d("onWebsocketMessage sign_in_ack: " + state);
                events.onSignInToMS();
            } else if (type.equals("rtc_sdp_ack")) {
                LogUtil.d("onWebsocketMessage: rtc_sdp_ack");
            } else if (type.equals("rtc_sdp")) {
                String from = json.getString("from");
                String to = json.getString("to");
                // body is read as text and parsed again into its own object.
                String bodyStr = json.getString("body");
                JSONObject bodyJson = new JSONObject(bodyStr);
                String sdpType = bodyJson.getString("type");
                String sdp = bodyJson.getString("sdp");
                //接受到onwebsocketmessage  answer
                if (sdpType.equals("answer")) {
                    SessionDescription sessionDescription = new SessionDescription(
                            SessionDescription.Type.ANSWER, sdp);
                    events.onRemoteDescription(sessionDescription);

                    //接受到onwebsocketmessage  offer
                } else if (sdpType.equals("offer")) {
                    // fromCanonicalForm("offer") yields OFFER, matching the fixed ANSWER type of
                    // the branch above.
                    SessionDescription sessionDescription =
                            new SessionDescription(SessionDescription.Type.fromCanonicalForm(sdpType), sdp);
                    events.onRemoteDescription(sessionDescription);
                    //接受到onwebsocketmessage  candidate
                } else if (sdpType.equals("candidate")) {
                    // For candidates the sdp field holds JSON text with sdpMid, sdpMLineIndex and
                    // candidate, parsed a second time here.
                    JSONObject candidateJson = new JSONObject(sdp);
                    String sdpMid = candidateJson.getString("sdpMid");
                    int sdpMLineIndex = candidateJson.getInt("sdpMLineIndex");
                    String candidate = candidateJson.getString("candidate");
                    IceCandidate iceCandidate =
                            new IceCandidate(sdpMid, sdpMLineIndex, candidate);
                    events.onRemoteIceCandidate(iceCandidate);
                }
            } else if (type.equals("start_game")) {
                LogUtil.d("game started");
                String bodyStr = json.getString("body");
                JSONObject bodyJson = new JSONObject(bodyStr);
                // code and msg are passed to onGameStart as strings without interpretation.
                String code = bodyJson.getString("code");
                String message = bodyJson.getString("msg");
                events.onGameStart(code, message);
            } else if (type.equals("pause_game")) {
                LogUtil.d("game pause");
                events.onGamePause();
            } else if (type.equals("stop_game")) {
                LogUtil.d("game stop");
                events.onGameStop();
            } else if (type.equals("server_err")) {
                LogUtil.d("server_err");
                String bodyStr = json.getString("body");
                // The raw body text is passed on as the error description.
                events.onGameError(bodyStr);
            } else if (type.equals("set_rate_level_ack")) {
                LogUtil.d("rate_level_set");
            } else {
                // Unknown ids are logged and otherwise ignored, with no state change.
                LogUtil.w("onWebsocketMessage: unknow msg:" + json.toString());
            }
        } catch (JSONException e) {
            // A missing key or malformed JSON in any branch lands here and sets ERROR. For
            // example, an rtc_sdp without to stops later guarded sends until a new sign_in_ack
            // sets SIGNIN again.
            reportError("WebSocket message JSON parsing error: " + e.toString());
        }
    }

    @Override
    public void onWebSocketClose() {
        // The close is forwarded without changing state, so state stays whatever it was, such as
        // SIGNIN.
        events.onChannelClose();
    }

    @Override
    public void onWebSocketError(String description) {
        // Channel errors are prefixed and routed through the same once-per-ERROR reporting as
        // local failures.
        reportError("WebSocket error: " + description);
    }


    // --------------------------------------------------------------------
    // Helper functions.
    private void reportError(final String errorMessage) {

        LogUtil.d("reportError :" + errorMessage);

        handler.post(new Runnable() {
            @Override
            public void run() {
                // While state is ERROR, further errors are logged but not delivered; for example,
                // a second malformed message after the first is silent.
                if (state != ConnectionState.ERROR) {
                    state = ConnectionState.ERROR;
                    events.onChannelError(errorMessage);
                }
            }
        });
    }

    public void sendPlayResume() {

    }

    /**
     * Private because only this class reads it; the guards compare against SIGNIN and reportError
     * against ERROR.
     */
    private enum ConnectionState {NEW, CONNECTED, SIGNIN, CLOSED, ERROR}
}
