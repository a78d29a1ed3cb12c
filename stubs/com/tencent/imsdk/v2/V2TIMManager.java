// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): no IM server; login, groups, friends and conversations are kept in this process, sent messages are
// recorded (getSentMessages) and nothing arrives from others. Callbacks run on the main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    /** Error code of a call that needs a logged-in user. */
    public static final int ERR_NOT_LOGGED_IN = 1;
    public static final int ERR_INVALID_PARAMETERS = 2;

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDS = new V2TIMFriendshipManager();

    private volatile String loginUser;
    private final Set<String> groups = new HashSet<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDS;
    }

    /**
     * Any non-empty userSig succeeds in this stub; the SDK has the IM server check the signature
     * against the user ID.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        if (callback != null) MAIN.post(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        synchronized (groups) {
            groups.clear();
        }
        if (callback != null) MAIN.post(callback::onSuccess);
    }

    /**
     * Never returns V2TIM_STATUS_LOGINING in this stub, since login completes at once; the SDK
     * reports it while the server call is pending.
     */
    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Any group ID is joined at once in this stub, with no check that the group exists, which the
     * SDK makes on the server.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (groups) {
            groups.add(groupID);
        }
        if (callback != null) MAIN.post(callback::onSuccess);
    }

    public boolean isInGroup(String groupID) {
        synchronized (groups) {
            return groups.contains(groupID);
        }
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (!groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public String sendGroupTextMessage(String groupID, String text, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.textElem = new V2TIMTextElem(text);
        return MESSAGES.send(msg, null, groupID, callback);
    }

    static V2TIMMessage stamp(V2TIMMessage msg, String receiver, String groupID) {
        msg.msgID = UUID.randomUUID().toString();
        msg.sender = INSTANCE.loginUser;
        msg.nickName = INSTANCE.loginUser;
        msg.userID = receiver;
        msg.groupID = groupID;
        msg.timestamp = System.currentTimeMillis() / 1000;
        return msg;
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) MAIN.post(() -> callback.onError(code, desc));
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) MAIN.post(() -> callback.onError(code, desc));
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) MAIN.post(() -> callback.onSuccess(value));
    }

    static <T> List<T> copy(List<T> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }
}
