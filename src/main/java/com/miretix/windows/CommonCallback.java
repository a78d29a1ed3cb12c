package com.miretix.windows;

/**
 * A callback with a result and extra information, such as the way a {@link FloatPopupWin} closed.
 */
public interface CommonCallback {
    void callback(Object data, Object extraInfo);
}
