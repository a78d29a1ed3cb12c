/*
 * Declares the two callback sets through which RtWhaleCloud reports. It holds one listener of each
 * set, each registered separately. When the matching listener is null, the report is dropped.
 */
package com.briteto.roamtool.rt2;

import com.briteto.roamtool.bean.QosDetailBean;

/**
 * What {@link RtWhaleCloud} reports: the MS signalling (to the portal screen) and the stream of a
 * remote device or room (to the stream screen).
 */
public interface OnRtClientListener {

    /**
     * The signalling with the MS server and the far end.
     */
    interface OnSignalingClientListener {
        void onOtherAck(String msData);

        void onMsg2H5(String msData);

        void onApplyVerifySignAck(String msData);

        void onManualVerifySignAck(String msData);

        void onPswVerifySuccessAck(String msData);

        void onSendTurnsAck();

        void onAddRoomInfoVerifyAck(String msData);

        void onCloseRoomSign(String msData);

        void onOutRoomSign(String msData);

        /** The far end is ready: the stream can be connected. */
        void startconnect();

        void onReportError(String msData);

        void onMsLoginSuccess();

        /**
         * Both codes are passed through from RtSignalingClient unchanged: errorType as an int and
         * errorCode as a string.
         */
        void onConnectRemoteError(int errorType, String errorCode, String errorMsg);

        void onRoomDestroy(int roomId, String userKey, String nickname);
    }

    /**
     * The stream of the remote device or room.
     */
    interface OnRtcClientListener {
        /**
         * Called when the signalling client's timeOut fires, even though that timeout comes from
         * the signalling side.
         */
        void onRtcConnectTimeout();

        void onVideoStreamStatus(int state);

        void onDataChannelMsg(int imgLen, byte[] imgData, byte hot_x, byte hot_y, float xScale, float yScale);

        void onGameFeedBack(Rt2FeedBackEvent event);

        void onFirstFrameRendered(int width, int height, int connect_time);

        void onDataChannelState(String status);

        /**
         * Called at the end of RtWhaleCloud.stopGame, after any stop message went out, and also
         * when no message was sent.
         */
        void onStopGame();

        void onPhysicsMouseChanged(boolean isPhysicsMouse, int numMouse);

        void onRemoteShutdownService(String msg);

        /**
         * RtWhaleCloud sends this reply and onControlInfoSignAck to the stream listener, not to
         * the signalling one.
         */
        void onGetSupportSetting(String msgData);

        void onQosDetailInfo(QosDetailBean qosDetailBean);

        void onControlInfoSignAck(String msgData);

        /**
         * Separate from the signalling set's onReportError; RtWhaleCloud routes the signalling
         * client's errors to the signalling listener only.
         */
        void onReportError(String error);

        void onGameStart();
    }
}
