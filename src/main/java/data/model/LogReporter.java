package data.model;

import app.common.AppHelper;

public class LogReporter {

    public void logVerbose(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logDebug(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logInfo(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logWarning(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logError(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logTrace(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logNotice(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logAlert(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logCritical(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logEmergency(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logSuccess(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logFailure(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logStart(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logStop(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logPause(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logResume(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logReset(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logFlush(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logOpen(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void logClose(String message) {
        AppHelper.isEmptyValue(message);
    }


}
