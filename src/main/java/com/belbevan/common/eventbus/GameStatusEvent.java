package com.belbevan.common.eventbus;

/** The engine's game status: 1 starting, 2 begun, 3 stopped, 4 error (code, msg), 5 idle timeout, 6 QOS (rtt, packet loss). */
public class GameStatusEvent {

    private int status;

    private String code;

    private String msg;

    private String rtt;

    private String packetLostRate;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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
