/*
 * Callback telling its implementer whether a touch landed on a span.
 */
package ui.touch;

public interface TouchSpanCallback {
    void setTouchSpanHit(boolean spanHit);
}
