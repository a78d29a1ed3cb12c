/*
 * Event carrying one level value, set through setLevel.
 */
package com.belbevan.common.eventbus;

public class CodeRateEvent {
    private int level;

    public void setLevel(int level) {
        this.level = level;
    }
}
