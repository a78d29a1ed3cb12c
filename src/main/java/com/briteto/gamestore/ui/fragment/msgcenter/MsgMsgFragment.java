/*
 * Lists one-to-one chat conversations from the Tencent IM SDK in pages of 20 and opens a chat
 * screen when one is tapped. The `conversations` list is passed to the adapter, and later changes
 * go into that list followed by notifyDataSetChanged. Each onResume fetches the page starting at
 * nextSeq and appends it, and the adapter's load-more callback does the same. A conversation
 * listener is registered in onCreateView and removed in onDestroy; it moves changed one-to-one
 * conversations to the top.
 */
package com.briteto.gamestore.ui.fragment.msgcenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.common.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.ConversationAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MsgMsgFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public ConversationAdapter adapter;
    /**
     * Paging cursor for the SDK query. 0 starts from the beginning, and it only moves when a page
     * returns items.
     */
    public long nextSeq = 0;

    public List<V2TIMConversation> conversations = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msgcenter_msg, container, false);
        recyclerView = view.findViewById(R.id.rv_conversation);
        swipeRefreshLayout = view.findViewById(R.id.swipeLayout);
        // Pull-to-refresh is turned off, and onRefresh does nothing.
        swipeRefreshLayout.setEnabled(false);
        // Must exist before setupList, because the adapter is built with this list.
        conversations = new ArrayList<>();
        setupList();
        registerConversationListener();
        return view;
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msgcenter_msg;
    }

    public final void registerConversationListener() {
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        }
    }

    /**
     * Created as a field initializer, so it exists before onCreateView registers it and is still
     * available for removal in onDestroy.
     */
    public V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onSyncServerStart() {
        }

        @Override
        public void onSyncServerFinish() {
        }

        @Override
        public void onSyncServerFailed() {
        }

        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            new StringBuilder().append("onNewConversation====").append(conversationList.size());
        }

        // Each changed conversation drops any entry with the same user ID and is then inserted at
        // index 0. Within a batch, the last item therefore ends up first, so changes [A, B] give
        // [B, A, ...]. Only one-to-one conversations are inserted.
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            new StringBuilder().append("onConversationChanged====").append(conversationList.size());
            // Without a list, the batch goes to the adapter as is, with no type filter and no
            // duplicate removal.
            if (conversations==null) {
                adapter.addData(conversationList);
                adapter.notifyDataSetChanged();
            } else {
                for (V2TIMConversation conversation : conversationList) {
                    Iterator<V2TIMConversation> iter = conversations.iterator();
                    while (iter.hasNext()) {
                        V2TIMConversation conversation1 = iter.next();
                        // Entries where either side has a null user ID are never removed.
                        if (conversation.getUserID() != null && conversation1.getUserID() != null && TextUtils.equals(conversation.getUserID(), conversation1.getUserID())) {
                            iter.remove();
                        }
                    }
                }

                // All removals finish before any insert, so entries inserted from this batch
                // cannot be deleted by the removal pass. A changed conversation of another type
                // still removes entries with the same user ID above, but it is not added back.
                for (V2TIMConversation conversation : conversationList) {
                    if (conversation.getType() == V2TIMConversation.V2TIM_C2C) {
                        conversations.add(0, conversation);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            new StringBuilder().append("onTotalUnreadMessageCountChanged====").append(totalUnreadCount);
        }
    };

    public final void loadConversations() {
        V2TIMConversationListFilter conversationListFilter = new V2TIMConversationListFilter();
        // Only one-to-one conversations are requested, 20 at a time, starting from the nextSeq
        // cursor.
        conversationListFilter.setConversationType(V2TIMConversation.V2TIM_C2C);
        conversationListFilter.setCount(20);
        conversationListFilter.setNextSeq(nextSeq);
        V2TIMManager.getConversationManager().getConversationListByFilter(conversationListFilter, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int code, String desc) {
                new StringBuilder().append("loadConversation getConversationList error, i = ").append(code)
                        .append(", s = ").append(desc);
                // nextSeq is unchanged, so a retry after loadMoreFail asks for the same page.
                adapter.loadMoreFail();
            }

            //会话列表数据--------
            @Override
            public void onSuccess(V2TIMConversationResult conversationResult) {
                new StringBuilder().append("getConversationListByFilter===").append(conversationResult.getConversationList().size());
                List<V2TIMConversation> conversationList = conversationResult.getConversationList();
                // Pages are appended without clearing, so each resume adds the next 20 after the
                // ones already shown.
                conversations.addAll(conversationList);
                adapter.notifyDataSetChanged();
                if (conversationResult.getConversationList() != null && conversationResult.getConversationList().size() > 0) {
                    nextSeq = conversationResult.getNextSeq();
                }
                // Fewer than 20 results ends load-more. Exactly 20 keeps it open, so another
                // request is made even when nothing is left.
                if (conversationResult.getConversationList().size() < 20) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * 创建会话列表
     */
    public final void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A tap opens "ChatActivity" through TUICore, passing the conversation's user ID, its
        // display name and chatType 1.
        adapter = new ConversationAdapter(R.layout.item_conversion, conversations, new ConversationAdapter.ConversationClickListener() {
            @Override
            public void onItemClick(V2TIMConversation data) {
                Bundle bundle = new Bundle();
                bundle.putString("chatId", data.getUserID());
                bundle.putString("chatName", data.getShowName());
                bundle.putInt("chatType", 1);
                TUICore.startActivity(MsgMsgFragment.this.getActivity(), "ChatActivity", bundle, 0);
            }
        });
        recyclerView.setAdapter(adapter);
        // The adapter calls this anonymous listener, not the fragment's own empty
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadConversations();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }
}
