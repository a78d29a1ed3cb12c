/*
 * Posted to the main thread by the response converter, it builds the two-button real-name prompt
 * for the captured activity.
 */
package app.gson;

import android.app.Activity;

import app.dialog.TwoButtonDialog2;

public class RealNameAuthRunnable implements Runnable {
    public final Activity activity;

    public RealNameAuthRunnable(GsonResponseBodyConverter getAuthenticationActivity, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new TwoButtonDialog2(activity, new RealNameAuthCallback(this));
    }
}
