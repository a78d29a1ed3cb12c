/*
 * Receives per-stream statistics, one report method each: decoded and dropped frame rates, decode
 * and jitter-buffer times, codec, frame size, addresses and candidate types, NACK and PLI counts,
 * round-trip time, bitrate, network type and packet counts. Every method hands its string to
 * AppHelper.isEmptyValue and returns nothing. The methods share no state, so they can be called in
 * any order.
 */
package data.model;

import app.common.AppHelper;

/**
 * Has no fields, so one instance can serve every caller and stream.
 */
public class LogReporter {

    /**
     * Values arrive as strings, so a numeric statistic such as a frame rate has to be turned into
     * text before the call.
     */
    public void reportDecodedFrameRate(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportDroppedFrameRate(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportDecodeMs(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportCodecName(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportFrameHeight(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportFrameRate(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportFrameWidth(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportJitterBufferMs(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportLocalAddress(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportLocalCandidateType(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportNackCount(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportRoundTripTimeMs(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportBitrateKb(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportNetworkType(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportPacketsLost(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportPacketLossPercent(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportPacketsReceived(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportPliCount(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportRemoteAddress(String message) {
        AppHelper.isEmptyValue(message);
    }

    public void reportRemoteCandidateType(String message) {
        AppHelper.isEmptyValue(message);
    }


}
