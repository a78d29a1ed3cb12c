package app.rtc;

import data.model.LogReporter;

/**
 * Callbacks for signalling errors, messages, status and closure, plus each stats report.
 */
public interface SignalListener {
    void onSignalError(String error);
    void onSignalMessage(String message);
    void onSignalStatus(String error);
    void onSignalClosed(String error);
    void onStatsReport(LogReporter report);
}
