/*
 * Forwards the parameter map with the fixed CommonConstant.SIGN_KEY to
 * crypto.sign.SignUtil.signParams and returns the signature it makes.
 */
package com.belbevan.common.util;

import com.belbevan.common.config.CommonConstant;

import java.util.Map;

public class SignUtil {
    /**
     * Signs the request parameters with the channel's key: the MD5 of the sorted key=value pairs
     * followed by SIGN_KEY.
     */
    public static String sign(Map<String, String> params) {
        return crypto.sign.SignUtil.signParams(params, CommonConstant.SIGN_KEY);
    }
}
