package com.belbevan.common.eventbus;

/** Adds or removes the on-screen (local virtual) handle. */
public class LocalHandleEvent {

    private boolean addLocalHandle;

    public boolean isAddLocalHandle() {
        return addLocalHandle;
    }

    public void setAddLocalHandle(boolean addLocalHandle) {
        this.addLocalHandle = addLocalHandle;
    }
}
