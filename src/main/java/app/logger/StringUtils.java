/*
 * Null-tolerant helpers for comparing character sequences, testing emptiness and turning a
 * throwable's stack trace into text.
 */
package app.logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public final class StringUtils {

    /**
     * The same reference, including two nulls, matches at once; one null or unequal lengths give
     * false. Strings use equals and other sequences are compared char by char, so a String and a
     * StringBuilder holding the same text are equal.
     */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        if (a == b) return true;
        int length;
        if (a != null && b != null && (length = a.length()) == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns empty for null; otherwise the printed trace, causes included, is captured through a
     * StringWriter.
     */
    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }

        // No stack trace when any cause is an UnknownHostException
        Throwable t = tr;
        // The check starts at tr itself, so a top-level UnknownHostException also yields an empty
        // string.
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** {@link #isEqual} under the name the signalling code imports it by. */
    public static boolean contentEquals(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }
}
