/*
 * Treats a null collection the same as an empty one; isNullOrEmpty is only a second name for
 * isEmpty.
 */
package utils;

import java.util.Collection;

/** Null-safe emptiness checks on lists. */
public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return isEmpty(list);
    }
}
