/*
 * Helpers for the status bar area: making it translucent, and measuring the status bar and title
 * bar. The heights are read from the current window flags and views, so they reflect the state at
 * the time of the call.
 */
package com.briteto.gamestore.Tools.gametool;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {


    /**
     * 设置全透明状态栏
     * 仅支持4.4以上
     *
     * @param activity the activity
     * @param on       true 开启透明状态栏，false 关闭
     */
    public static boolean setTransucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();

        View decorView = win.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // The decor view is set to lay out under the status bar on every call, even when on is
        // false. This replaces any other system UI flags.
        decorView.setSystemUiVisibility(option);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            // The changed params must be set back on the window for the flag to take effect. Below
            // KitKat the translucent flag is left alone and false is returned.
            window.setAttributes(winParams);
            return true;
        }
        return false;
    }

    /**
     * 获取状态栏的高度
     *
     * @param activity
     * @return 状态栏的高度
     */
    public static int getStatusBarHeight(final Activity activity) {
        // Returns 0 while the window is fullscreen, and also when the platform dimension cannot be
        // found.
        if (!isStatusBarShown(activity)) {
            return 0;
        }
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取标题栏的高度
     *
     * @param activity
     * @return 标题栏的高度
     */
    public static int getTitleBarHeight(final Activity activity) {
        View contentView =  activity.findViewById(android.R.id.content);
        if (contentView != null) {
            // The content view's top is the space above it inside the window. Before layout, this
            // value is 0.
            return contentView.getTop();
        }
        return 0;
    }

    /**
     * 判断状态栏是否显示
     *
     * @param activity the activity
     * @return true, 显示，false，不显示
     */
    public static boolean isStatusBarShown(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Clearing the fullscreen bit leaves flags unchanged only if the bit was not set. So with
        // 0x400 set, the result is false.
        return (params.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN) == params.flags;
    }
}
