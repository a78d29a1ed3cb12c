// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): a QR-code login on another device.
package com.tencent.mm.opensdk.diffdev;

public interface IDiffDevOAuth {
    boolean auth(String appId, String scope, String noncestr, String timestamp, String signature, OAuthListener listener);

    boolean stopAuth();

    void detach();
}
