package app.rtc;

/**
 * Signalling events that RtcClient passes up, each named after the signalling message it reports.
 */
public interface CallEventListener {
    void onConnectionError(String error);
    void onReady();
    void onVerifyFailed(int error, String errorStatus,String message);
    void onRoomDestroyed(int roomId, String userKey,String nickname);
    void onCloseRoom(String message);
    void onManualVerifySuccess(String message);
    void onOutRoom(String message);
    void onSendTurnsAck();
    void onMessageToH5(String message);
    void onPasswordVerifySuccess(String message);
    void onAddRoomInfoVerified(String message);
    void onDataReceived(String message);
    void onApplyVerifySuccess(String message);
}
