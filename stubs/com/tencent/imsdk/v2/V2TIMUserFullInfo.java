// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a user's profile.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private final String userID;

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Returns the user ID in this stub; the SDK returns the nickname set in the profile.
     */
    public String getNickName() {
        return userID;
    }

    /** The face the profile set; no profile here sets one, so "", as the SDK gives for none. */
    public String getFaceUrl() {
        return "";
    }
}
