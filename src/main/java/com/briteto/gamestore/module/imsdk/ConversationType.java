/*
 * Maps integer conversation codes to four conversation kinds, each carrying a short lowercase
 * name, with a lookup by code that falls back to the private-chat value.
 */
package com.briteto.gamestore.module.imsdk;

public enum ConversationType {
    NONE(0, "none"),            //无效的类型
    C2C(1, "private"),                //私聊
    GROUP(2, "group"),                //群聊
    SYSTEM(3, "system");               //系统会话

    ConversationType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static ConversationType fromCode(int code) {
        for (ConversationType type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Any unmatched code, for example 7, returns C2C rather than NONE, so NONE only comes back
        // for an exact code of 0.
        return C2C;
    }

    public int getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    private final int code;
    private final String name;
}
