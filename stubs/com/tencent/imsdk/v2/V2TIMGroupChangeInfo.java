// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): one changed field of a group's info.
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    private final int type;
    private final String value;

    public V2TIMGroupChangeInfo(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
