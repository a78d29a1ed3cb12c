package com.miretix.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Full-screen phones with on-screen navigation keys: the content ends where the visible frame
 * ends, so no blank band is left where the keys were.
 */
public class VirtualBtnUtil {

    public static void layoutBottomBlankBug(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (frame.bottom > 0 && lp != null && lp.height != frame.bottom) {
            lp.height = frame.bottom;
            content.requestLayout();
        }
    }
}
