// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    private final int type;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
    }

    public BaseResp(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
