/*
 * Holds one set of connection and stream statistics as strings, and routes every write and every
 * read through AppHelper.isEmptyValue so that a value the helper calls empty becomes "0". Setters
 * normalise on write. Getters normalise again on read, for fields that were never set, and store
 * the "0" they return. No field is computed from another, so the setters can be called in any
 * order and each field is independent. Nothing here synchronises access, and a getter can write,
 * so sharing one instance across threads needs outside coordination.
 */
package com.briteto.gamestore.Tools.gametool.bean;

import app.common.AppHelper;

/**
 * 网络情况，空值一律记为 "0"
 */
public class QosDetailBean {

    /**
     * Every metric is a String, even counts, rates and sizes, so the "0" placeholder is text and
     * callers must parse numbers themselves.
     */
    private String localAddress;//本地WebRTC地址
    /**
     * Normalised separately from localAddress, so one can hold real text while the other reads
     * "0".
     */
    private String localCandidateType;//本地WebRTC类型
    private String remoteAddress;//远程WebRTC地址
    private String remoteCandidateType;//远程WebRTC类型
    /**
     * Kept as the caller's text, so a count of twelve is stored as "12" and must be parsed by
     * whoever reads it.
     */
    private String nacksSent;//丢包重传请求的数量
    private String pliCount;
    private String jitterBufferMs;//抖动毫秒数
    /**
     * The three frame fields are stored side by side, but this class computes no total or ratio
     * among them.
     */
    private String frameRateDropped;//丢帧数
    private String frameRateReceived;//接收帧数
    private String frameRateOutput;//输出帧数
    /**
     * As with every field, "0" here means no value rather than a speed class.
     */
    private String networkSpeed;//网络分类
    /**
     * "0" means the connection type was not set.
     */
    private String networkType;//连接类型
    /**
     * Holds free text, yet an unset value still reads back as "0", so display code cannot tell it
     * apart from a value literally equal to "0".
     */
    private String decoder;//解码器类型
    private String decodeMs;//解码时间 毫秒
    private String packetsLost;//丢包数
    private String packetsReceived;//接收包总数
    /**
     * This rate is not derived from packetsLost and packetsReceived here; the caller's value is
     * stored as given.
     */
    private String packetsLostRate;//丢包率
    /**
     * No unit is fixed here, unlike jitterBufferMs and decodeMs, whose names carry one; nothing
     * converts or checks it.
     */
    private String networkDelay;//网络延迟
    /**
     * "0" means no width was set. Code that divides by width or height, for example to get an
     * aspect ratio, must check for it.
     */
    private String frameWidth;//宽
    /**
     * Needs the same zero check as frameWidth before it is used as a divisor.
     */
    private String frameHeight;//高

    /**
     * A field never set through its setter can still be empty, so each getter repeats the check.
     * The getter also writes "0" back into the field, so a read is not free of side effects: after
     * the first read the field is no longer empty.
     */
    public String getLocalAddress() {
        if (AppHelper.isEmptyValue(localAddress)){
            this.localAddress = "0";
        }
        // Returns the field itself, so the caller sees whatever this object last stored there.
        return localAddress;

    }
    /**
     * An empty value, as AppHelper.isEmpty judges it, is stored as "0". Afterwards a missing value
     * and a real zero look the same.
     */
    public void setLocalAddress(String localAddress) {
        if (AppHelper.isEmptyValue(localAddress)){
            this.localAddress = "0";
        }else{
            // Non-empty input is kept unchanged, with no trimming or format check, so text that is
            // not a number is stored for a numeric metric too.
            this.localAddress = localAddress;
        }
    }

    /**
     * Follows the same pattern as getLocalAddress. Each read calls the helper again on the current
     * field.
     */
    public String getLocalCandidateType() {
        if (AppHelper.isEmptyValue(localCandidateType)){
            this.localCandidateType = "0";
        }
        return localCandidateType;
    }
    public void setLocalCandidateType(String localCandidateType) {
        if (AppHelper.isEmptyValue(localCandidateType)){
            this.localCandidateType = "0";
        }else{
            this.localCandidateType = localCandidateType;
        }
    }

    public String getRemoteAddress() {
        if (AppHelper.isEmptyValue(remoteAddress)){
            this.remoteAddress = "0";
        }
        return remoteAddress;
    }
    public void setRemoteAddress(String remoteAddress) {
        if (AppHelper.isEmptyValue(remoteAddress)){
            this.remoteAddress = "0";
        }else{
            this.remoteAddress = remoteAddress;
        }
    }

    public String getRemoteCandidateType() {
        if (AppHelper.isEmptyValue(remoteCandidateType)){
            this.remoteCandidateType = "0";
        }
        return remoteCandidateType;
    }
    public void setRemoteCandidateType(String remoteCandidateType) {
        if (AppHelper.isEmptyValue(remoteCandidateType)){
            this.remoteCandidateType = "0";
        }else{
            this.remoteCandidateType = remoteCandidateType;
        }
    }

    public String getNacksSent() {
        if (AppHelper.isEmptyValue(nacksSent)){
            this.nacksSent = "0";
        }
        return nacksSent;
    }
    /**
     * Worked case: setNacksSent("12") stores "12". An empty argument stores "0", and a later
     * getNacksSent() returns "0", the same as for a real zero.
     */
    public void setNacksSent(String nacksSent) {
        if (AppHelper.isEmptyValue(nacksSent)){
            this.nacksSent = "0";
        }else{
            this.nacksSent = nacksSent;
        }
    }

    public String getPliCount() {
        if (AppHelper.isEmptyValue(pliCount)){
            this.pliCount = "0";
        }
        return pliCount;
    }
    public void setPliCount(String pliCount) {
        if (AppHelper.isEmptyValue(pliCount)){
            this.pliCount = "0";
        }else{
            this.pliCount = pliCount;
        }
    }

    /**
     * Milliseconds only by name: the string is returned as stored, with no conversion.
     */
    public String getJitterBufferMs() {
        if (AppHelper.isEmptyValue(jitterBufferMs)){
            this.jitterBufferMs = "0";
        }
        return jitterBufferMs;
    }
    public void setJitterBufferMs(String jitterBufferMs) {
        if (AppHelper.isEmptyValue(jitterBufferMs)){
            this.jitterBufferMs = "0";
        }else{
            this.jitterBufferMs = jitterBufferMs;
        }
    }

    /**
     * An unset dropped count reads "0", the same as a stream that truly dropped nothing.
     */
    public String getFrameRateDropped() {
        if (AppHelper.isEmptyValue(frameRateDropped)){
            this.frameRateDropped = "0";
        }
        return frameRateDropped;
    }
    public void setFrameRateDropped(String frameRateDropped) {
        if (AppHelper.isEmptyValue(frameRateDropped)){
            this.frameRateDropped = "0";
        }else{
            this.frameRateDropped = frameRateDropped;
        }
    }

    public String getFrameRateReceived() {
        if (AppHelper.isEmptyValue(frameRateReceived)){
            this.frameRateReceived = "0";
        }
        return frameRateReceived;
    }
    public void setFrameRateReceived(String frameRateReceived) {
        if (AppHelper.isEmptyValue(frameRateReceived)){
            this.frameRateReceived = "0";
        }else{
            this.frameRateReceived = frameRateReceived;
        }
    }

    public String getFrameRateOutput() {
        if (AppHelper.isEmptyValue(frameRateOutput)){
            this.frameRateOutput = "0";
        }
        return frameRateOutput;
    }
    public void setFrameRateOutput(String frameRateOutput) {
        if (AppHelper.isEmptyValue(frameRateOutput)){
            this.frameRateOutput = "0";
        }else{
            this.frameRateOutput = frameRateOutput;
        }
    }

    public String getNetworkSpeed() {
        if (AppHelper.isEmptyValue(networkSpeed)){
            this.networkSpeed = "0";
        }
        return networkSpeed;
    }
    /**
     * Like the others, an empty argument overwrites any earlier value with "0" instead of keeping
     * it.
     */
    public void setNetworkSpeed(String networkSpeed) {
        if (AppHelper.isEmptyValue(networkSpeed)){
            this.networkSpeed = "0";
        }else{
            this.networkSpeed = networkSpeed;
        }
    }

    public String getNetworkType() {
        if (AppHelper.isEmptyValue(networkType)){
            this.networkType = "0";
        }
        return networkType;
    }
    public void setNetworkType(String networkType) {
        if (AppHelper.isEmptyValue(networkType)){
            this.networkType = "0";
        }else{
            this.networkType = networkType;
        }
    }

    public String getDecoder() {
        if (AppHelper.isEmptyValue(decoder)){
            this.decoder = "0";
        }
        return decoder;
    }
    public void setDecoder(String decoder) {
        if (AppHelper.isEmptyValue(decoder)){
            this.decoder = "0";
        }else{
            this.decoder = decoder;
        }
    }

    public String getDecodeMs() {
        if (AppHelper.isEmptyValue(decodeMs)){
            this.decodeMs = "0";
        }
        return decodeMs;
    }
    public void setDecodeMs(String decodeMs) {
        if (AppHelper.isEmptyValue(decodeMs)){
            this.decodeMs = "0";
        }else{
            this.decodeMs = decodeMs;
        }
    }

    /**
     * Setting packetsLost to "5" and packetsReceived to "95" leaves packetsLostRate untouched. It
     * keeps whatever setPacketsLostRate last stored, or "0".
     */
    public String getPacketsLost() {
        if (AppHelper.isEmptyValue(packetsLost)){
            this.packetsLost = "0";
        }
        return packetsLost;
    }
    public void setPacketsLost(String packetsLost) {
        if (AppHelper.isEmptyValue(packetsLost)){
            this.packetsLost = "0";
        }else{
            this.packetsLost = packetsLost;
        }
    }

    public String getPacketsReceived() {
        if (AppHelper.isEmptyValue(packetsReceived)){
            this.packetsReceived = "0";
        }
        return packetsReceived;
    }
    public void setPacketsReceived(String packetsReceived) {
        if (AppHelper.isEmptyValue(packetsReceived)){
            this.packetsReceived = "0";
        }else{
            this.packetsReceived = packetsReceived;
        }
    }

    public String getPacketsLostRate() {
        if (AppHelper.isEmptyValue(packetsLostRate)){
            this.packetsLostRate = "0";
        }
        return packetsLostRate;
    }
    /**
     * A rate such as "5%" is stored exactly as given. Parsing it as a number is left to the caller
     * and fails on the percent sign.
     */
    public void setPacketsLostRate(String packetsLostRate) {
        if (AppHelper.isEmptyValue(packetsLostRate)){
            this.packetsLostRate = "0";
        }else{
            this.packetsLostRate = packetsLostRate;
        }
    }

    public String getNetworkDelay() {
        if (AppHelper.isEmptyValue(networkDelay)){
            this.networkDelay = "0";
        }
        return networkDelay;
    }
    public void setNetworkDelay(String networkDelay) {
        if (AppHelper.isEmptyValue(networkDelay)){
            this.networkDelay = "0";
        }else{
            this.networkDelay = networkDelay;
        }
    }

    /**
     * Integer.parseInt on this result gives 0 for an unset width. It throws NumberFormatException
     * if the setter was given non-numeric text.
     */
    public String getFrameWidth() {
        if (AppHelper.isEmptyValue(frameWidth)){
            this.frameWidth = "0";
        }
        return frameWidth;
    }
    public void setFrameWidth(String frameWidth) {
        if (AppHelper.isEmptyValue(frameWidth)){
            this.frameWidth = "0";
        }else{
            this.frameWidth = frameWidth;
        }
    }

    public String getFrameHeight() {
        if (AppHelper.isEmptyValue(frameHeight)){
            this.frameHeight = "0";
        }
        return frameHeight;
    }
    /**
     * Width and height are set separately. After setFrameWidth("1920") alone, the pair reads
     * "1920" by "0" until this setter runs.
     */
    public void setFrameHeight(String frameHeight) {
        if (AppHelper.isEmptyValue(frameHeight)){
            this.frameHeight = "0";
        }else{
            // Stored without checking it against frameWidth or any range, so "0", negative or
            // non-numeric text is kept as passed.
            this.frameHeight = frameHeight;
        }
    }
}
