/*
 * Acts as one object for the whole process between RtSignalingClient and the two screen listeners.
 * Each outgoing call builds a JSON info object, and send wraps it in an envelope addressed from
 * the static state in RtConstants (gameMode, sc_id, serverDeviceId, roomDeviceId). That state must
 * therefore hold the intended session before any send. Incoming callbacks are relayed unchanged to
 * the registered listener for their kind, or dropped when none is set.
 */
package com.briteto.roamtool.rt2;

import android.content.Context;
import android.view.InputDevice;
import android.view.View;

import com.briteto.common.util.LogUtil;
import com.briteto.gamestore.Tools.JsonUtil;
import com.briteto.gamestore.Tools.rt.RtConstants;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;


/**
 * The portal's remote play of a device or room: the signalling with the MS server
 * ({@link RtSignalingClient}), the messages to the far end (apply, verify, turns, room, settings,
 * stream start and stop), and the reports to the portal screen and the stream screen. Messages to
 * the far end go as "msg_spread" to its device: the remote device for a remote connection, the
 * room owner's device for a room. The stream itself (WebRTC) is not drawn here: the views handed to
 * {@link #initRtcClient} stay as they are.
 */
public class RtWhaleCloud implements RtSignalingClient.OnSignalingClientListener {
    /**
     * volatile, so the double-checked getInstance never hands out an object that is only partly
     * built.
     */
    private static volatile RtWhaleCloud instance;
    /**
     * Created once with this object as its listener, so all incoming signalling arrives through
     * the overrides below.
     */
    private final RtSignalingClient signalingClient;
    private OnRtClientListener.OnSignalingClientListener signalingListener;
    private OnRtClientListener.OnRtcClientListener rtcListener;
    private View videoView;
    private View legacyView;

    private RtWhaleCloud() {
        signalingClient = new RtSignalingClient(this);
    }

    public static RtWhaleCloud getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads from each creating one.
        if (instance == null) {
            synchronized (RtWhaleCloud.class) {
                if (instance == null) {
                    instance = new RtWhaleCloud();
                }
            }
        }
        return instance;
    }

    public void setOnSignalingClientListener(OnRtClientListener.OnSignalingClientListener listener) {
        // Replaces any earlier listener; passing null silences signalling reports.
        signalingListener = listener;
    }

    public void setOnRtcClientListener(OnRtClientListener.OnRtcClientListener listener) {
        rtcListener = listener;
    }

    /** Signs in to the MS server of RtConstants.msLimitBean. */
    public void connect2MS() {
        signalingClient.connect2MS();
    }

    public void disconnect2Ms() {
        signalingClient.disconnect2Ms();
    }

    /** The current session: the remote connection's or the room player's id. */
    public String getConversationId() {
        return RtConstants.sc_id;
    }

    /** True for a remote device, false for a room. */
    public boolean isRemoteConnect() {
        // The constant is compared first, so a null gameMode gives false instead of throwing.
        return RtConstants.GAME_MODE_DEVICE.equals(RtConstants.gameMode);
    }

    /** The views the stream would be drawn in. */
    public void initRtcClient(View videoView, View legacyView) {
        this.videoView = videoView;
        this.legacyView = legacyView;
    }

    /** True when a mouse is plugged in. */
    public Boolean isHasPhysicsMouse() {
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            // Virtual devices are skipped, so only a real mouse counts; the first match ends the
            // scan.
            if (device != null && !device.isVirtual() && device.supportsSource(InputDevice.SOURCE_MOUSE)) {
                return true;
            }
        }
        return false;
    }

    public void sendForwardMsg2Ms(String msg) {
        signalingClient.sendForwardMsg2Ms(msg);
    }

    /** Asks the remote device for a connection (RtConstants.sc_id is its id). */
    public void sendForwardApplyConversationMsg2Ms() {
        // send picks the target from the current gameMode, so this goes to serverDeviceId unless
        // gameMode is a room.
        send("ApplyVerifySign", info("apply_connection_id", RtConstants.sc_id, "device_id", RtConstants.serverDeviceId));
    }

    /** The user accepts the far end's manual check: its info goes back. */
    public void sendManualVerifySignMsg2Ms(String msData) {
        // Starts empty, so ManualVerifySign is still sent, with {}, when msData is not JSON or
        // lacks data.info.
        JSONObject info = new JSONObject();
        try {
            // Expects msData shaped like {"data":{"info":{...}}}; the inner info object is sent
            // back as it came.
            JSONObject data = new JSONObject(msData).optJSONObject("data");
            if (data != null && data.optJSONObject("info") != null) {
                info = data.optJSONObject("info");
            }
        } catch (JSONException e) {
            LogUtil.e("sendManualVerifySignMsg2Ms " + e.getMessage());
        }
        send("ManualVerifySign", info);
    }

    public void sendPswVerifySignMsg2Ms(String password) {
        send("PasswordVerifySign", info("apply_connection_id", RtConstants.sc_id, "password", password));
    }

    /** The TURN servers of RtConstants.turnsInfo to the far end of a device or room session. */
    public void sendForwardTurnsMsg2Ms(String conType, String conversationId) {
        JSONObject info = new JSONObject();
        try {
            // turnsInfo is serialized by JsonUtil, parsed again, and only its turns member is
            // kept; a null turns value removes the key, so the info then goes without it.
            info.put("turns", new JSONObject(JsonUtil.toJson(RtConstants.turnsInfo)).opt("turns"));
        } catch (JSONException | RuntimeException e) {
            LogUtil.e("sendForwardTurnsMsg2Ms " + e.getMessage());
        }
        // conType and the id are passed explicitly, so turns can target a device or room session
        // other than the current gameMode.
        send("SendTurnSign", conType, conversationId, info);
    }

    /** Joins a room: its owner's device gets the player's place and configuration. */
    public void sendAddRoomSignMsg2Ms(String roomUserId, String masterDeviceId, String playConfig, String roomId) {
        // Stored before sending, because send addresses room messages to RtConstants.roomDeviceId;
        // ExitRoomSign later reuses this value.
        RtConstants.roomDeviceId = masterDeviceId;
        // The envelope's id here is roomUserId, not sc_id.
        send("AddRoomInfoVerify", RtConstants.GAME_MODE_ROOM, roomUserId,
                info("room_id", roomId, "room_user_id", roomUserId, "play_config", playConfig));
    }

    public void sendExitRoomMsg2Ms() {
        // The owner's device id is both the target and a field inside info.
        send("ExitRoomSign", RtConstants.GAME_MODE_ROOM, RtConstants.sc_id, info("room_device_id", RtConstants.roomDeviceId));
    }

    /** Ends the remote connection with that id. */
    public void stopRemoteConnect(String applyConnectionId) {
        // Always sent as a device message, so it goes to serverDeviceId whatever the current
        // gameMode is.
        send("CloseRemoteConnectSign", RtConstants.GAME_MODE_DEVICE, applyConnectionId,
                info("apply_connection_id", applyConnectionId));
    }

    /**
     * The stream's settings; with ask, the far end is also asked which settings it supports.
     */
    public void sendSettingInfoMsg2Ms(boolean ask, String pixel, String fps, String decodeType) {
        // The query with empty info is sent before the new settings.
        if (ask) {
            send("GetChangeSettingSign", new JSONObject());
        }
        // info turns null values into empty strings; a null fps, for example, sends "fps":"".
        send("ChangeSettingSign", info("pixel", pixel, "fps", fps, "decode_type", decodeType));
    }

    /** Asks the far end to start the stream. */
    public void startGame() {
        // Without a cloud config, decode_format goes out as an empty string.
        send("StartRtcSign", info("decode_format", RtConstants.cloudConfig == null ? null : RtConstants.cloudConfig.decode_format));
    }

    public void sendRtcConnectSuccess() {
        send("RtcConnectSuccessSign", new JSONObject());
    }

    /** Tells the far end of each gamepad plugged in. */
    public void sendAllInsertGamePad() {
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            // Every SOURCE_GAMEPAD bit must be set. One InsertGamePadSign is sent per device,
            // keyed by its input device id as a string.
            if (device != null && (device.getSources() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) {
                send("InsertGamePadSign", info("device_id", String.valueOf(id), "name", device.getName()));
            }
        }
    }

    /** Ends the session of the device or room and closes the stream screen. */
    public void stopGame(Context context) {
        // The stop message follows gameMode. With any other mode, nothing is sent, but the stream
        // listener is still told.
        if (isRemoteConnect()) {
            stopRemoteConnect(RtConstants.sc_id);
        } else if (RtConstants.GAME_MODE_ROOM.equals(RtConstants.gameMode)) {
            sendExitRoomMsg2Ms();
        }
        // onStopGame always follows, whether or not a message went out.
        if (rtcListener != null) {
            rtcListener.onStopGame();
        }
    }

    /**
     * Builds a flat object from alternating keys and values. For example, info("a","1","b",null)
     * gives {"a":"1","b":""}. A trailing key with no value is skipped by the i + 1 bound.
     */
    private static JSONObject info(String... keyValues) {
        JSONObject info = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                info.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
            }
        } catch (JSONException e) {
            LogUtil.e("info " + e.getMessage());
        }
        return info;
    }

    private void send(String key, JSONObject info) {
        // Shorthand for the current session: gameMode becomes con_type and sc_id becomes id.
        send(key, RtConstants.gameMode, RtConstants.sc_id, info);
    }

    private void send(String key, String conType, String id, JSONObject info) {
        // The target is roomDeviceId for a room con_type and serverDeviceId for anything else,
        // including a null conType.
        String toDevice = RtConstants.GAME_MODE_ROOM.equals(conType) ? RtConstants.roomDeviceId : RtConstants.serverDeviceId;
        try {
            // The inner data names the command in key and the session in con_type and id.
            JSONObject data = new JSONObject()
                    .put("FORMUATAG", "CLI")
                    .put("con_type", conType)
                    .put("id", id)
                    .put("info", info)
                    .put("key", key);
            // The outer envelope routes the data as type msg_spread to to_device_id, with UA tags
            // on both ends.
            JSONObject msg = new JSONObject()
                    .put("data", data)
                    .put("from_tag", "UA")
                    .put("to_device_id", toDevice)
                    .put("to_tag", "UA")
                    .put("type", "msg_spread");
            signalingClient.sendForwardMsg2Ms(msg.toString());
        } catch (JSONException e) {
            LogUtil.e("send " + key + " " + e.getMessage());
        }
    }

    /**
     * The overrides below relay each event unchanged, to the signalling listener or, for stream
     * replies, to the stream listener; a null listener drops the event.
     */
    @Override
    public void onReportError(String err) {
        if (signalingListener != null) {
            signalingListener.onReportError(err);
        }
    }

    @Override
    public void onApplyVerifySignAck(String msgInfo) {
        if (signalingListener != null) {
            signalingListener.onApplyVerifySignAck(msgInfo);
        }
    }

    @Override
    public void onManualVerifySignAck(String msgInfo) {
        if (signalingListener != null) {
            signalingListener.onManualVerifySignAck(msgInfo);
        }
    }

    @Override
    public void onAddRoomInfoVerifyAck(String msgInfo) {
        if (signalingListener != null) {
            signalingListener.onAddRoomInfoVerifyAck(msgInfo);
        }
    }

    @Override
    public void onPswVerifySuccessAck(String msgInfo) {
        if (signalingListener != null) {
            signalingListener.onPswVerifySuccessAck(msgInfo);
        }
    }

    @Override
    public void onConnectRemoteError(int code, String retcode, String msgInfo) {
        if (signalingListener != null) {
            signalingListener.onConnectRemoteError(code, retcode, msgInfo);
        }
    }

    @Override
    public void onCloseRoomSign(String msgInfo) {
        if (signalingListener != null) {
            signalingListener.onCloseRoomSign(msgInfo);
        }
    }

    @Override
    public void onOutRoomSign(String msgInfo) {
        if (signalingListener != null) {
            signalingListener.onOutRoomSign(msgInfo);
        }
    }

    /**
     * Control info and remote shutdown go to the stream screen, not the portal.
     */
    @Override
    public void onControlInfoSignAck(String msgInfo) {
        if (rtcListener != null) {
            rtcListener.onControlInfoSignAck(msgInfo);
        }
    }

    @Override
    public void onRemoteShutdownService(String msgInfo) {
        if (rtcListener != null) {
            rtcListener.onRemoteShutdownService(msgInfo);
        }
    }

    @Override
    public void onMsLoginSuccess() {
        if (signalingListener != null) {
            signalingListener.onMsLoginSuccess();
        }
    }

    @Override
    public void onHeartBeatAck() {
    }

    @Override
    public void onSendTurnsAck() {
        if (signalingListener != null) {
            signalingListener.onSendTurnsAck();
        }
    }

    @Override
    public void onGetSupportSetting(String msgData) {
        if (rtcListener != null) {
            rtcListener.onGetSupportSetting(msgData);
        }
    }

    @Override
    public void onMsg2H5(String msgInfo) {
        if (signalingListener != null) {
            signalingListener.onMsg2H5(msgInfo);
        }
    }

    @Override
    public void onOtherAck(String msgInfo) {
        if (signalingListener != null) {
            signalingListener.onOtherAck(msgInfo);
        }
    }

    @Override
    public void onRoomDestroy(int room_id, String user_key, String nickname) {
        if (signalingListener != null) {
            signalingListener.onRoomDestroy(room_id, user_key, nickname);
        }
    }

    @Override
    public void onRemoteDescription(SessionDescription sdp) {
        LogUtil.d("onRemoteDescription: no stream here");
    }

    @Override
    public void onRemoteIceCandidate(IceCandidate candidate) {
        LogUtil.d("onRemoteIceCandidate: no stream here");
    }

    @Override
    public void timeOut() {
        if (rtcListener != null) {
            rtcListener.onRtcConnectTimeout();
        }
    }
}
