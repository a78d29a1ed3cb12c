package de.tavendo.autobahn;

/**
 * Stand-in for Autobahn|Android's WebSocketException (not served by the registry).
 */
public class WebSocketException extends Exception {
    public WebSocketException(String message) {
        super(message);
    }
}
