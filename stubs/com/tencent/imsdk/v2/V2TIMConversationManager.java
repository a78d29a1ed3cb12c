// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the conversations of the messages sent from this process, newest first.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMConversation> conversations = new ArrayList<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** One page of the conversations of the filter's type (0: all), from index nextSeq. */
    public void getConversationListByFilter(V2TIMConversationListFilter filter, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = new ArrayList<>();
        for (V2TIMConversation c : V2TIMManager.copy(conversations)) {
            if (filter.conversationType == 0 || c.type == filter.conversationType) all.add(c);
        }
        int from = (int) Math.min(filter.nextSeq, all.size());
        int to = Math.min(all.size(), from + Math.max(filter.count, 0));
        V2TIMManager.succeed(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size()));
    }

    /**
     * Only messages sent from this process reach here, so unreadCount never rises above 0 in this
     * stub, whereas the SDK counts each conversation's unread incoming messages.
     */
    void onMessage(V2TIMMessage msg) {
        boolean group = msg.groupID != null;
        V2TIMConversation found = null;
        synchronized (conversations) {
            for (V2TIMConversation c : conversations) {
                if (group ? msg.groupID.equals(c.groupID) : msg.userID.equals(c.userID)) found = c;
            }
            boolean isNew = found == null;
            if (isNew) {
                found = new V2TIMConversation(group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C, msg.userID, msg.groupID);
            } else {
                conversations.remove(found);
            }
            found.lastMessage = msg;
            conversations.add(0, found);
            notify(isNew, found);
        }
    }

    void markAllRead() {
        List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (conversations) {
            for (V2TIMConversation c : conversations) {
                if (c.unreadCount > 0) {
                    c.unreadCount = 0;
                    changed.add(c);
                }
            }
        }
        if (!changed.isEmpty()) {
            V2TIMManager.MAIN.post(() -> {
                for (V2TIMConversationListener l : listeners) l.onConversationChanged(changed);
            });
        }
    }

    private void notify(boolean isNew, V2TIMConversation c) {
        List<V2TIMConversation> one = Collections.singletonList(c);
        V2TIMManager.MAIN.post(() -> {
            for (V2TIMConversationListener l : listeners) {
                if (isNew) l.onNewConversation(one);
                else l.onConversationChanged(one);
            }
        });
    }
}
