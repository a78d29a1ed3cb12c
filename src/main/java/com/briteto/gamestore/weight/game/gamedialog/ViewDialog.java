package com.briteto.gamestore.weight.game.gamedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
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

    /**
     * A dialog showing the view; window and layoutParams are its window and their attributes.
     */
    public ViewDialog(Context context, View view) {
        super(context);
        setContentView(view);
        window = getWindow();
        layoutParams = window.getAttributes();
    }

    private boolean init;

    /**
     * A dialog whose view comes later, through initContentView; until then it is initialising.
     */
    public ViewDialog(Context context) {
        super(context);
        init = true;
    }

    /**
     * Shows the view and takes the window and its attributes, which ends the initialising.
     */
    public void initContentView(View view) {
        setContentView(view);
        window = getWindow();
        layoutParams = window.getAttributes();
        init = false;
    }

    public boolean isInit() {
        return init;
    }

    /**
     * Where the window stands on the screen (a Gravity value).
     */
    public ViewDialog setGravity(int gravity) {
        window.setGravity(gravity);
        return this;
    }

    /**
     * The width of the screen less space on each side, the height of the content.
     */
    public ViewDialog setFit(int space) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        layoutParams.width = dm.widthPixels - 2 * space;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return this;
    }

    /**
     * The whole screen less space on each side.
     */
    public ViewDialog setFixed(int space) {
        return setFixedBothSideSpace(space, space);
    }

    /**
     * The screen less spaceX left and right and spaceY above and below.
     */
    public ViewDialog setFixedBothSideSpace(int spaceX, int spaceY) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        layoutParams.width = dm.widthPixels - 2 * spaceX;
        layoutParams.height = dm.heightPixels - 2 * spaceY;
        window.setAttributes(layoutParams);
        return this;
    }

    /**
     * Pixels of dp on this screen.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * No window background: only the view shows.
     */
    public ViewDialog setBgTransparent() {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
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
