/*
 * Provides one lazily created Handler bound to the main Looper, so posted messages and runnables
 * run on the UI thread. Double-checked locking on the volatile instance creates it once.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

/**
 * @desc 主线程handler，发送的消息在主线程执行
 */
public class MainHandler extends Handler {
    public volatile static MainHandler instance;

    public MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler getInstance() {
        if (instance == null) {
            synchronized (MainHandler.class) {
                if (instance == null) {
                    instance = new MainHandler();
                }
            }
        }
        return instance;
    }

    public static MainHandler getHandler() {
        return getInstance();
    }
}
