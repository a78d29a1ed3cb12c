package com.belbevan.common.eventbus;

/** A handle was plugged in or out; the message says which. */
public class HandleChangeEvent {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
