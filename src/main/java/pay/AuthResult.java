/*
 * Copies resultStatus, result and memo out of the raw map, then splits result on "&" and keeps
 * only result_code and auth_code.
 */
package pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果: Map 中的 resultStatus 与 result; result 形如 "success=true&result_code=200&auth_code=..."。
 * resultStatus 为 "9000" 且 resultCode 为 "200" 表示授权成功。
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null, and an empty result leaves resultCode and authCode
        // null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Pairs without "=" are skipped. The value is everything after the first "=", so a value
        // containing "=" stays whole. A repeated key keeps its last value, and other keys are
        // ignored.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            // With removeBrackets, one leading and one trailing double quote are stripped
            // independently. "\"200\"" becomes 200 and "\"abc" becomes abc.
            String value = removeBrackets ? removeBrackets(pair.substring(eq + 1)) : pair.substring(eq + 1);
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    /**
     * A value that is a single quote character becomes empty; inner quotes are kept.
     */
    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
