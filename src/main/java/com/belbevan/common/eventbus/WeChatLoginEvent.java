/*
 * Event carrying a WeChat login code, which is null until setCode.
 */
package com.belbevan.common.eventbus;

public class WeChatLoginEvent {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
