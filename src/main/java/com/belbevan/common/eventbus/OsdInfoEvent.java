/*
 * Event carrying one show flag, which is false until setShow.
 */
package com.belbevan.common.eventbus;

public class OsdInfoEvent {
    private boolean show;

    public void setShow(boolean show) {
        this.show = show;
    }
}
