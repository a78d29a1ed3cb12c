/*
 * Builds a list dialog titled with the handle's slot and name, such as "1P " followed by the name.
 * The chosen row becomes one call on the listener, made with the same handle.
 */
package com.belbevan.gamestore.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.briteto.cloudgame.handle.GameHandle;

/**
 * What to do with a handle: restore its default keys, repair its keys, or check them.
 */
public class HandleChoseDialog {
    private final AlertDialog mDialog;

    /**
     * The click listener captures the handle, so each callback gets the object the dialog was
     * built for.
     */
    public HandleChoseDialog(Context context, final GameHandle handle, final onChoseClickListenr listener) {
        mDialog = new AlertDialog.Builder(context)
                .setTitle(handle.getPlayer() + " " + handle.getName())
                .setItems(new String[]{"恢复默认键值", "按键修复", "按键检测"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rows map by index: 0 restores the defaults, 1 repairs, and any other
                        // index (here only 2) checks the keys.
                        if (which == 0) {
                            listener.onDefault(handle);
                        } else if (which == 1) {
                            listener.onRepair(handle);
                        } else {
                            listener.onCheck(handle);
                        }
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }

    public interface onChoseClickListenr {
        void onDefault(GameHandle handle);

        void onRepair(GameHandle handle);

        void onCheck(GameHandle handle);
    }
}
