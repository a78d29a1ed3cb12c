// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a page request for conversations of one type.
package com.tencent.imsdk.v2;

public class V2TIMConversationListFilter {
    int conversationType;
    int count = 100;
    long nextSeq;

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNextSeq(long nextSeq) {
        this.nextSeq = nextSeq;
    }
}
