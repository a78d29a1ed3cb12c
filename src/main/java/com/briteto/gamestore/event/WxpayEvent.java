/*
 * Carries a payment event whose state is set at construction; whitch stays null until its setter
 * is called, and both fields stay mutable.
 */
package com.briteto.gamestore.event;

public class WxpayEvent
{
    private String whitch;

    public String getWhitch() {
        return whitch;
    }

    public void setWhitch(String whitch) {
        this.whitch = whitch;
    }

    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
    public WxpayEvent(String state)
    {
        this.state = state;
    }
}
