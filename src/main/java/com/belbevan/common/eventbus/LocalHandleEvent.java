/*
 * Event carrying the addLocalHandle flag, set and read through its accessors; it is false until
 * set.
 */
package com.belbevan.common.eventbus;

public class LocalHandleEvent {
    private boolean addLocalHandle;

    public boolean isAddLocalHandle() {
        return addLocalHandle;
    }

    public void setAddLocalHandle(boolean addLocalHandle) {
        this.addLocalHandle = addLocalHandle;
    }
}
