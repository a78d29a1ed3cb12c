package com.briteto.gamestore.weight.game.gamedialog;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;

/**
 * Dialog base that caps its height at maxHeight before showing.
 */
public class ViewDialog extends Dialog {
    public int maxHeight; //对话框最大的高度
    public boolean skipResize = false; //是否跳过重新设置宽高
    public boolean keepSize;
    public Window window;
    public WindowManager.LayoutParams layoutParams;

    protected ViewDialog() {
        super(null);
    }

    @CallSuper
    @Override
    public void cancel() {
        // Cancel does nothing when the dialog is not showing, so repeated calls are harmless.
        if (isShowing()) super.cancel();
    }


    @CallSuper
    @Override
    public void show() {
        // If either flag is set, resizing is skipped and the window keeps its current attributes.
        if (!skipResize && !keepSize) {
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // A maxHeight of 0 or less means no cap.
            if (maxHeight > 0 && layoutParams.height > maxHeight) //如果最大高度 > 0 并且对话框高度 > 最大高度
                layoutParams.height = this.maxHeight; //设置对话框高度为最大高度
            window.setAttributes(layoutParams); //应用宽高设置
        }
        try {
            // Prevents showing twice. Exceptions from show() are printed and swallowed, so callers
            // are not told about a failed show.
            if (!isShowing())
                super.show(); //显示对话框
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
