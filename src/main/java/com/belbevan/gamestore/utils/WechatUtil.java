/*
 * Builds the SHA-1 signature for a WeChat QR-code login from a parameter map.
 */
package com.belbevan.gamestore.utils;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class WechatUtil {
    /**
     * The signature of a WeChat QR-code login: the SHA-1 hex of the parameters sorted by name and
     * joined as "a=1&b=2".
     */
    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in string order and leaves the caller's map untouched: {b=2,
        // a=1} becomes a=1&b=2.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(sb.toString().getBytes("UTF-8"))) {
                // Masking with 0xff and using %02x gives two lowercase digits per byte, so byte -1
                // prints ff and the 20-byte digest makes 40 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
