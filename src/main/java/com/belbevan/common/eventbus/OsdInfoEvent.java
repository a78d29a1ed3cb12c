package com.belbevan.common.eventbus;

/** Shows or hides the on-screen stream statistics. */
public class OsdInfoEvent {

    private boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
