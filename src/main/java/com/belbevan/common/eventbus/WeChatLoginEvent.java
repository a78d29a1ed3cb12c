package com.belbevan.common.eventbus;

/** A WeChat sign-in came back with its authorisation code. */
public class WeChatLoginEvent {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
