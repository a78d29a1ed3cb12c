/*
 * Forwards a string to crypto.sign.SignUtil.md5 and returns its result unchanged.
 */
package com.belbevan.common.util;

import crypto.sign.SignUtil;

public class MD5 {
    /**
     * Lower-case hex MD5 of the string's bytes.
     */
    public static String getMD5Str(String str) {
        return SignUtil.md5(str);
    }
}
