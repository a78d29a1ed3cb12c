// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a custom (binary) element.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    public V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
