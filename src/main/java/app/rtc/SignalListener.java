package app.rtc;

import data.model.LogReporter;

/**
 * Callbacks for peer connection errors, control info, session end and setting changes, plus each
 * stats report.
 */
public interface SignalListener {
    void onPeerConnectionError(String error);
    void onSessionOut(String message);
    void onControlInfo(String message);
    void onChangeSettingAck(String message);
    void onStatsReport(LogReporter report);
}
