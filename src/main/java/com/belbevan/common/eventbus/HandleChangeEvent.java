/*
 * Event carrying one message string, which is null until setMessage.
 */
package com.belbevan.common.eventbus;

public class HandleChangeEvent {
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
