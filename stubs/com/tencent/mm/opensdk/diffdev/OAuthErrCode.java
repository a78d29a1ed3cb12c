// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the result codes of a QR-code login.
package com.tencent.mm.opensdk.diffdev;

public enum OAuthErrCode {
    WechatAuth_Err_OK, WechatAuth_Err_NormalErr, WechatAuth_Err_NetworkErr, WechatAuth_Err_Timeout, WechatAuth_Err_Cancel
}
