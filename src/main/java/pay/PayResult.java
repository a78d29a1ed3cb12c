/*
 * Copies the three known keys out of the raw map at construction. Other keys are ignored, and
 * missing keys leave their field null.
 */
package pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果: PayTask.payV2 返回的 Map 中的 resultStatus、result、memo。
 * resultStatus 为 "9000" 表示支付成功。
 */
public class PayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
        parseResult();
    }

    /**
     * Public, and it re-reads the stored map, so calling it again picks up any changes made to
     * that map since.
     */
    public void parseResult() {
        if (rawResult == null) {
            return;
        }
        // TextUtils.equals accepts null keys without throwing.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    /**
     * Same value as getResult().
     */
    public String getResultInfo() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Null fields print as null, for example resultStatus={9000};memo={null};result={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
