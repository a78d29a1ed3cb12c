// Stand-in for the cloud-game engine's common library (com.briteto.common.util): a repeating timer on the main looper.
package com.briteto.common.util;

import android.os.Handler;
import android.os.Looper;

public abstract class TimerUtil {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public abstract void runnable();

    /** Runs {@link #runnable()} after delay ms, then every period ms, until {@link #stop()}. */
    public synchronized void start(float delay, float period) {
        stop();
        final long every = (long) period;
        tick = new Runnable() {
            @Override
            public void run() {
                if (tick != this) {
                    return;
                }
                runnable();
                if (tick == this && every > 0) {
                    handler.postDelayed(this, every);
                }
            }
        };
        handler.postDelayed(tick, (long) delay);
    }

    public synchronized void stop() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
