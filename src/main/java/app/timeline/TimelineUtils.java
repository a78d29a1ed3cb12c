/*
 * Static helpers for timeline items. They render an item into a reusable cache, order items, set
 * and compare item text, and decide whether two items need a collision test. needsCollisionCheck
 * calls isCollidingAt, which takes each item's float array for a given time and passes both arrays
 * to overlapsInDirection.
 */
package app.timeline;

import android.text.TextUtils;

import ni.m_2;

import oi.d_2;
import oi.e;

/**
 * 渲染相关
 */
public class TimelineUtils {


    /**
     * 渲染弹幕
     */
    public static d_2 renderItem(ni.d_2 item, m_2 group, d_2 cache, int layerSurfaceFlag) {
        // A null cache gets a new one. The cache is returned so that the caller can pass it back
        // in on the next call.
        if (cache == null) {
            cache = new d_2();
        }
        // The item's p and q values are rounded up, so 10.2 becomes 11.
        cache.i((int) Math.ceil(item.p), (int) Math.ceil(item.q), group.e(), false, layerSurfaceFlag);
        e o = cache.get();
        // If get() yields null nothing is drawn, but the cache is still returned.
        if (o != null) {
            // This cast requires the group to also be a ni.b; otherwise it throws
            // ClassCastException.
            ni.b base = (ni.b) group;
            base.r(item, o.a, 0.0F, 0.0F, true);
            if (group.isHardwareAccelerated()) {
                o.e(group.getWidth(), group.getHeight(), group.g(), group.m());
            }
        }
        return cache;
    }

    /**
     * 判断两个方向的item能否重叠
     */
    public static boolean overlapsInDirection(int aType, int bType,
                                              float[] aRec, float[] bRec) {
        // Items of different types never overlap.
        if (aType != bType) return false;
        // For type 1, a's index 2 is compared with b's index 0, so a=[0,_,50,_] and b=[40,...]
        // gives 50 > 40, which is true. Type 6 mirrors this with a's index 0 against b's index 2.
        // Every other type gives false.
        if (aType == 1) {
            return aRec[2] > bRec[0];
        } else if (aType == 6) {
            return aRec[0] < bRec[2];
        }
        return false;
    }

    public static boolean isCollidingAt(m_2 group, ni.d_2 item, ni.d_2 other, long time) {
        float[] arCache = item.h(group, time);
        float[] brCache = other.h(group, time);
        // A null array from either item counts as no collision.
        if (arCache == null || brCache == null) return false;
        if (overlapsInDirection(item.getType(), other.getType(), arCache, brCache)) {
            return true;
        }
        return false;
    }

    public static final int compareItems(ni.d_2 aItem, ni.d_2 bItem) {
        // Null items sort first. Non-null items are ordered by j() ascending and then by s; for
        // equal j, an s of 3 against 5 gives -1.
        if (aItem == bItem) {
            return 0;
        }
        if (aItem == null) return -1;
        else if (bItem == null) {
            return 1;
        } else {
            long abDuring = aItem.j() - bItem.j();
            if (abDuring <= 0) {
                if (abDuring < 0) {
                    return -1;
                }
                if (aItem.s != bItem.s) {
                    if (aItem.s >= bItem.s) {
                        return 1;
                    } else
                        return -1;
                }
                // Always 0: items with the same time and index compare as equal.
                return aItem.hashCode() - aItem.hashCode();
            } else {
                return 1;
            }
        }
    }

    /**
     * Only the literal two characters "/n" trigger splitting, not a newline. The -1 limit keeps
     * trailing empty pieces, so "a/nb/n" gives ["a","b",""]. Text without "/n" leaves d unchanged.
     */
    public static void setItemText(ni.d_2 item, CharSequence text) {
        item.c = text;
        if (!TextUtils.isEmpty(text) && text.toString().contains("/n")) {
            String[] tA = String.valueOf(item.c).split("/n", -1);
            if (tA.length > 1) {
                item.d = tA;
            }
        }
    }

    public static final boolean haveSameText(ni.d_2 aItem, ni.d_2 bItem) {
        // The same item compared with itself counts as different text. Two null texts count as the
        // same text.
        if (aItem == bItem) return false;
        CharSequence aText = aItem.c;
        CharSequence bText = bItem.c;
        if (aText == bText) return true;
        return aText != null && aText.equals(bText);
    }

    /**
     * 判断两个item是否可能发生碰撞
     */
    public static boolean needsCollisionCheck(m_2 group, ni.d_2 a, ni.d_2 b, long during, long time) {
        int aType = a.getType();
        int bType = b.getType();
        // Items of different types, or an item a whose r() is true, are never checked.
        if (aType != bType) return false;
        if (a.r()) {
            return false;
        }
        long timeDuring = b.b() - a.b();
        // If b's b() is not later than a's, a check is needed. Otherwise b must start within
        // during of a and neither v() may be true.
        if (timeDuring <= 0) {
            return true;
        } else if (Math.abs(timeDuring) < during && !a.v() && !b.v()) {
            // Types 4 and 5 need a check without a geometric test. Other types are tested at time
            // and at a.b() + a.f().
            if (aType == 5 || aType == 4) {
                return true;
            }
            if (isCollidingAt(group, a, b, time)
                    || isCollidingAt(group, a, b, (a.b() + a.f()))) {
                return true;
            }
        }
        return false;
    }

    public static int multiplyThree(int a, int b, int c) {
        // The product wraps on int overflow: 2000*2000*1000 gives -294967296.
        return a * b * c;
    }
}
