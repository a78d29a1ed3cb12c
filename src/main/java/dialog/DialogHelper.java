/*
 * Keeps one activity reference from construction until release() sets it to null; nothing else
 * here reads or changes it.
 */
package dialog;

import android.app.Activity;

/**
 * The dialogs' hold on a screen: BaseActivity makes one per screen and releases it when the
 * screen is destroyed, so nothing keeps the dead screen.
 */
public class DialogHelper {
    private Activity activity;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void release() {
        activity = null;
    }
}
