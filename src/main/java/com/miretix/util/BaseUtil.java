package com.miretix.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Empty and equality checks used across the portal.
 */
public class BaseUtil {

    /**
     * True for null, an empty text, collection or map, and an array of length 0.
     */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        if (o.getClass().isArray()) {
            return Array.getLength(o) == 0;
        }
        return false;
    }

    public static boolean isEmptyStr(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
