/*
 * Plain mutable holder for one menu entry's icon, title, selection state and text styling, with
 * Java's zero and null defaults.
 */
package app.menu;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class MenuItem {
    // 图标
    public Drawable icon;
    // 文字
    public CharSequence title;
    // 是否被选中
    public boolean selected;
    // 图标宽高
    public int iconWidth;
    public int iconHeight;
    // 文字大小
    public int textSize;
    // 字体
    public Typeface typeface;
    // 文字颜色
    public int textColor;
}
