/*
 * Carries one set of stream quality readings as text: addresses, packet and frame counts, frame
 * rates, decoding time, delay and frame size. Every field is a String, and every getter and setter
 * maps an empty value to "0", so a reading that was never supplied comes back as "0". The getters
 * do this by overwriting the field itself, so a get can change the object's state. The setters
 * apply the same rule before storing. Numeric readings stay unparsed, and callers convert them
 * themselves.
 */
package com.briteto.roamtool.bean;

import com.miretix.util.BaseUtil;

/**
 * All fields start unset. Each becomes "0" on its first read through the getter, or when it is set
 * to an empty value. The address and candidate-type fields get the same "0" placeholder even
 * though they are not counts.
 */
public class QosDetailBean {

    private String localAddress;//本地地址
    private String localCandidateType;//本地地址的类型
    private String remoteAddress;//远程地址
    private String remoteCandidateType;//远程地址的类型
    private String nacksSent;// 丢包请求数
    private String pliCount; //丢帧请求数
    private String jitterBufferMs;//累计视频延迟ms
    private String frameRateDropped;//丢帧率
    private String frameRateReceived; //接收帧率
    private String frameRateOutput;// 输出帧率
    private String networkSpeed;// 接收的字节数
    private String networkType;//网络连接类型
    private String decoder;//解码类型
    private String decodeMs;//解码耗时
    private String packetsLost;//丢包总数
    private String packetsReceived; //收包总数
    private String packetsLostRate; //丢包率
    private String networkDelay;//ping 延迟时间
    private String frameWidth;//帧宽度
    private String frameHeight;//帧高度

    /**
     * Reading replaces an empty address with "0" in the field itself. On a never-set object, the
     * first read stores "0" and a second read finds it already there.
     */
    public String getLocalAddress() {
        if (BaseUtil.isEmpty(localAddress)) {
            localAddress = "0";
        }
        return localAddress;
    }

    /**
     * An empty argument is swapped for "0" before storing, so the stored value matches what the
     * getter would later return. For example, setting an empty string and then reading gives "0".
     */
    public void setLocalAddress(String localAddress) {
        if (BaseUtil.isEmpty(localAddress)) {
            localAddress = "0";
        }
        this.localAddress = localAddress;
    }

    public String getLocalCandidateType() {
        if (BaseUtil.isEmpty(localCandidateType)) {
            localCandidateType = "0";
        }
        return localCandidateType;
    }

    public void setLocalCandidateType(String localCandidateType) {
        if (BaseUtil.isEmpty(localCandidateType)) {
            localCandidateType = "0";
        }
        this.localCandidateType = localCandidateType;
    }

    public String getRemoteAddress() {
        if (BaseUtil.isEmpty(remoteAddress)) {
            remoteAddress = "0";
        }
        return remoteAddress;
    }

    public void setRemoteAddress(String remoteAddress) {
        if (BaseUtil.isEmpty(remoteAddress)) {
            remoteAddress = "0";
        }
        this.remoteAddress = remoteAddress;
    }

    public String getRemoteCandidateType() {
        if (BaseUtil.isEmpty(remoteCandidateType)) {
            remoteCandidateType = "0";
        }
        return remoteCandidateType;
    }

    public void setRemoteCandidateType(String remoteCandidateType) {
        if (BaseUtil.isEmpty(remoteCandidateType)) {
            remoteCandidateType = "0";
        }
        this.remoteCandidateType = remoteCandidateType;
    }

    /**
     * Counts arrive as text. A count that was never given reads as "0", which a caller parsing it
     * as a number gets as zero.
     */
    public String getNacksSent() {
        if (BaseUtil.isEmpty(nacksSent)) {
            nacksSent = "0";
        }
        return nacksSent;
    }

    public void setNacksSent(String nacksSent) {
        if (BaseUtil.isEmpty(nacksSent)) {
            nacksSent = "0";
        }
        this.nacksSent = nacksSent;
    }

    public String getPliCount() {
        if (BaseUtil.isEmpty(pliCount)) {
            pliCount = "0";
        }
        return pliCount;
    }

    public void setPliCount(String pliCount) {
        if (BaseUtil.isEmpty(pliCount)) {
            pliCount = "0";
        }
        this.pliCount = pliCount;
    }

    /**
     * The value is kept exactly as supplied, with no unit conversion. Only the empty case is
     * rewritten.
     */
    public String getJitterBufferMs() {
        if (BaseUtil.isEmpty(jitterBufferMs)) {
            jitterBufferMs = "0";
        }
        return jitterBufferMs;
    }

    public void setJitterBufferMs(String jitterBufferMs) {
        if (BaseUtil.isEmpty(jitterBufferMs)) {
            jitterBufferMs = "0";
        }
        this.jitterBufferMs = jitterBufferMs;
    }

    /**
     * A rate is a plain string here, like the counts. "0" is returned both for a real zero and for
     * a rate that was never supplied, so the bean cannot tell the two apart.
     */
    public String getFrameRateDropped() {
        if (BaseUtil.isEmpty(frameRateDropped)) {
            frameRateDropped = "0";
        }
        return frameRateDropped;
    }

    public void setFrameRateDropped(String frameRateDropped) {
        if (BaseUtil.isEmpty(frameRateDropped)) {
            frameRateDropped = "0";
        }
        this.frameRateDropped = frameRateDropped;
    }

    public String getFrameRateReceived() {
        if (BaseUtil.isEmpty(frameRateReceived)) {
            frameRateReceived = "0";
        }
        return frameRateReceived;
    }

    public void setFrameRateReceived(String frameRateReceived) {
        if (BaseUtil.isEmpty(frameRateReceived)) {
            frameRateReceived = "0";
        }
        this.frameRateReceived = frameRateReceived;
    }

    public String getFrameRateOutput() {
        if (BaseUtil.isEmpty(frameRateOutput)) {
            frameRateOutput = "0";
        }
        return frameRateOutput;
    }

    public void setFrameRateOutput(String frameRateOutput) {
        if (BaseUtil.isEmpty(frameRateOutput)) {
            frameRateOutput = "0";
        }
        this.frameRateOutput = frameRateOutput;
    }

    public String getNetworkSpeed() {
        if (BaseUtil.isEmpty(networkSpeed)) {
            networkSpeed = "0";
        }
        return networkSpeed;
    }

    public void setNetworkSpeed(String networkSpeed) {
        if (BaseUtil.isEmpty(networkSpeed)) {
            networkSpeed = "0";
        }
        this.networkSpeed = networkSpeed;
    }

    /**
     * Even this non-numeric field falls back to "0". A caller comparing the connection type
     * against named values must also handle "0".
     */
    public String getNetworkType() {
        if (BaseUtil.isEmpty(networkType)) {
            networkType = "0";
        }
        return networkType;
    }

    public void setNetworkType(String networkType) {
        if (BaseUtil.isEmpty(networkType)) {
            networkType = "0";
        }
        this.networkType = networkType;
    }

    public String getDecoder() {
        if (BaseUtil.isEmpty(decoder)) {
            decoder = "0";
        }
        return decoder;
    }

    public void setDecoder(String decoder) {
        if (BaseUtil.isEmpty(decoder)) {
            decoder = "0";
        }
        this.decoder = decoder;
    }

    public String getDecodeMs() {
        if (BaseUtil.isEmpty(decodeMs)) {
            decodeMs = "0";
        }
        return decodeMs;
    }

    public void setDecodeMs(String decodeMs) {
        if (BaseUtil.isEmpty(decodeMs)) {
            decodeMs = "0";
        }
        this.decodeMs = decodeMs;
    }

    public String getPacketsLost() {
        if (BaseUtil.isEmpty(packetsLost)) {
            packetsLost = "0";
        }
        return packetsLost;
    }

    public void setPacketsLost(String packetsLost) {
        if (BaseUtil.isEmpty(packetsLost)) {
            packetsLost = "0";
        }
        this.packetsLost = packetsLost;
    }

    public String getPacketsReceived() {
        if (BaseUtil.isEmpty(packetsReceived)) {
            packetsReceived = "0";
        }
        return packetsReceived;
    }

    public void setPacketsReceived(String packetsReceived) {
        if (BaseUtil.isEmpty(packetsReceived)) {
            packetsReceived = "0";
        }
        this.packetsReceived = packetsReceived;
    }

    /**
     * The loss rate is stored as given and is not derived here from packetsLost and
     * packetsReceived. A caller that wants the three to agree must set all of them.
     */
    public String getPacketsLostRate() {
        if (BaseUtil.isEmpty(packetsLostRate)) {
            packetsLostRate = "0";
        }
        return packetsLostRate;
    }

    public void setPacketsLostRate(String packetsLostRate) {
        if (BaseUtil.isEmpty(packetsLostRate)) {
            packetsLostRate = "0";
        }
        this.packetsLostRate = packetsLostRate;
    }

    public String getNetworkDelay() {
        if (BaseUtil.isEmpty(networkDelay)) {
            networkDelay = "0";
        }
        return networkDelay;
    }

    public void setNetworkDelay(String networkDelay) {
        if (BaseUtil.isEmpty(networkDelay)) {
            networkDelay = "0";
        }
        this.networkDelay = networkDelay;
    }

    /**
     * Width and height are separate strings that each default to "0" independently. Joining them
     * yields "0x0" when neither was set.
     */
    public String getFrameWidth() {
        if (BaseUtil.isEmpty(frameWidth)) {
            frameWidth = "0";
        }
        return frameWidth;
    }

    public void setFrameWidth(String frameWidth) {
        if (BaseUtil.isEmpty(frameWidth)) {
            frameWidth = "0";
        }
        this.frameWidth = frameWidth;
    }

    public String getFrameHeight() {
        if (BaseUtil.isEmpty(frameHeight)) {
            frameHeight = "0";
        }
        return frameHeight;
    }

    /**
     * Same rule as the other setters: an empty height is stored as "0" and is not left empty.
     */
    public void setFrameHeight(String frameHeight) {
        if (BaseUtil.isEmpty(frameHeight)) {
            frameHeight = "0";
        }
        this.frameHeight = frameHeight;
    }
}
