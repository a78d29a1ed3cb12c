// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the friend list and the blacklist of the logged-in user, kept in this process.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMFriendshipManager {
    private final Map<String, V2TIMFriendInfo> friends = new LinkedHashMap<>();
    private final Map<String, V2TIMFriendInfo> blackList = new LinkedHashMap<>();

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        synchronized (this) {
            V2TIMManager.succeed(callback, new ArrayList<>(friends.values()));
        }
    }

    /**
     * Adds the user at once with result code 0 in this stub; the SDK sends a request that,
     * depending on the other user's settings, may wait for approval.
     */
    public synchronized void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        friends.put(application.userID, new V2TIMFriendInfo(application.userID));
        V2TIMManager.succeed(callback, new V2TIMFriendOperationResult(application.userID, 0));
    }

    /**
     * deleteType is ignored in this stub; the entry is removed whichever side it names.
     */
    public synchronized void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager.succeed(callback, remove(friends, userIDList));
    }

    public synchronized void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        V2TIMManager.succeed(callback, new ArrayList<>(blackList.values()));
    }

    public synchronized void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager.succeed(callback, remove(blackList, userIDList));
    }

    /** Result code 0 for each removed user, 1 for one not in the list. */
    private static List<V2TIMFriendOperationResult> remove(Map<String, V2TIMFriendInfo> map, List<String> ids) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : ids) {
            results.add(new V2TIMFriendOperationResult(id, map.remove(id) != null ? 0 : 1));
        }
        return results;
    }
}
