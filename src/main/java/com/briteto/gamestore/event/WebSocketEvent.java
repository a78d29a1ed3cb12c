/*
 * Immutable value with a target, a type and an optional message, all final and set only in a
 * constructor, so an event never changes once built.
 */
package com.briteto.gamestore.event;

/** A message from the room's web socket for a screen: its type and, when it has one, its text. */
public class WebSocketEvent {

    private final String target;
    private final String type;
    private final String message;

    public WebSocketEvent(String target, String type) {
        // Delegates with a null message, so getMessage returns null for events made this way.
        this(target, type, null);
    }

    public WebSocketEvent(String target, String type, String message) {
        this.target = target;
        this.type = type;
        this.message = message;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
