package app.rtc;

/**
 * Call lifecycle callbacks. socketId identifies the remote side, and role is passed through as an
 * int.
 */
public interface CallEventListener {
    void onConnecting(String error);
    void onReady();
    void onRemoteInvite(int role, String socketId,String error);
    void onRemoteCancel(int role, String socketId,String error);
    void onRemoteAccept(String socketId);
    void onRemoteReject(String socketId);
    void onRemoteBusy(String socketId);
    void onHangUp();
    void onTimeout(String error);
    void onMediaError(String error);
    void onPeerLeft(String error);
    void onDataReceived(String error);
    void onRoomInfo(String error);
}
