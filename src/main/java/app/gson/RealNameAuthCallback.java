/*
 * Confirm listener for the real-name prompt: confirming opens the real-name authentication screen
 * from the runnable's activity, and cancelling does nothing.
 */
package app.gson;

import com.briteto.gamestore.ui.activity.RealNameAuthenticationActivity;

import app.dialog.TwoButtonDialog2;

public class RealNameAuthCallback implements TwoButtonDialog2.ConfirmListener {

    public final RealNameAuthRunnable realNameAuthRunnable;

    public RealNameAuthCallback(RealNameAuthRunnable realNameAuthRunnable) {
        this.realNameAuthRunnable = realNameAuthRunnable;
    }

    @Override
    public void onConfirm() {
        RealNameAuthenticationActivity.start(realNameAuthRunnable.activity, false, "", "");
    }

    @Override
    public void onCancel() {

    }
}
