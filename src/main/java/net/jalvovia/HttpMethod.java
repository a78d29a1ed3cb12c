/*
 * Classifies HTTP method names by exact, case-sensitive match; GET, HEAD, lowercase names such as
 * "post" and null are rejected by both checks.
 */
package net.jalvovia;

public class HttpMethod {
    public static boolean hasBody(String method) {
        return "POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method) || "PROPPATCH".equals(method) || "REPORT".equals(method);
    }

    public static boolean isAllowedMethod(String method) {
        return hasBody(method) || "OPTIONS".equals(method) || "DELETE".equals(method) || "PROPFIND".equals(method) || "MKCOL".equals(method) || "LOCK".equals(method);
    }
}
