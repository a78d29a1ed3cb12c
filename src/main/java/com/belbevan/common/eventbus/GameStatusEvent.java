/*
 * Event carrying a game status with a code and message, plus a round-trip time and a packet loss
 * rate kept as strings. Every field has a getter and a setter.
 */
package com.belbevan.common.eventbus;

public class GameStatusEvent {
    private int status;
    private int code;
    private String msg;
    /**
     * Stored as text exactly as set; no number is parsed here.
     */
    private String rtt;
    private String packetLostRate;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRtt() {
        return rtt;
    }

    public void setRtt(String rtt) {
        this.rtt = rtt;
    }

    public String getPacketLostRate() {
        return packetLostRate;
    }

    public void setPacketLostRate(String packetLostRate) {
        this.packetLostRate = packetLostRate;
    }
}
