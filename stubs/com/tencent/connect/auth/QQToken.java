// Stand-in for the QQ open SDK (com.tencent.connect.auth.QQToken): the app id, open id and access token.
package com.tencent.connect.auth;

public class QQToken {
    String appId;
    String openId;
    String accessToken;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
