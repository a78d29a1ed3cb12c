// Stand-in for Tencent TUIKit (TUIContact): a contact list entry.
package com.tencent.qcloud.tuikit.tuicontact.bean;

import com.tencent.imsdk.v2.V2TIMFriendInfo;

public class ContactItemBean {
    private boolean friend;
    private String id;
    private String nickName;
    private String avatarUrl;

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public ContactItemBean covertTIMFriend(V2TIMFriendInfo info) {
        id = info.getUserID();
        nickName = info.getUserProfile().getNickName();
        avatarUrl = info.getUserProfile().getFaceUrl();
        return this;
    }
}
