/*
 * An immutable pairing of a like type id with the drawable shown for it; both fields are public
 * and final.
 */
package periscope;

import android.graphics.drawable.Drawable;

/**
 * 点赞飘心的一种图案: 点赞类型 id 与其图片。
 */
public class LikeItem {

    public final int id;
    public final Drawable drawable;

    public LikeItem(int id, Drawable drawable) {
        this.id = id;
        this.drawable = drawable;
    }
}
