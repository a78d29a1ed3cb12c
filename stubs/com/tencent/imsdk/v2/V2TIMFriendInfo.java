// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a friend (or blocked user) and their profile.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    public static final int V2TIM_FRIEND_TYPE_SINGLE = 1;
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;

    private final String userID;

    V2TIMFriendInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Always null in this stub; the SDK returns the remark set for this friend.
     */
    public String getFriendRemark() {
        return null;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return new V2TIMUserFullInfo(userID);
    }
}
