/*
 * Shows the message center, which has two sources. A header list of message categories comes from
 * the server through the presenter, and below it a list of one-to-one IM conversations is paged
 * from V2TIMManager 20 at a time using the nextSeq cursor. A conversation listener keeps that list
 * current by moving changed conversations to the top. onResume loads both sources, pull-to-refresh
 * reloads the header, and the right icon offers to mark everything read, both on the server and in
 * the IM SDK.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.common.AppHelper;
import app.dialog.MessageDialog;
import app.api.RequestParams;

import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.ConversationAdapter;
import com.briteto.gamestore.adapter.MsgHeadAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.MsgListRep;
import com.briteto.gamestore.ui.contract.MsgCenterContract;
import com.briteto.gamestore.ui.model.MsgCenterModel;
import com.briteto.gamestore.ui.presenter.MsgCenterPresenter;

import theme.ThemeColors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import statusbar.StatusBarUtils;

/**
 * 消息中心
 */
public class MsgCenterActivity extends BaseActivity<MsgCenterPresenter, MsgCenterModel> implements MsgCenterContract.View, SwipeRefreshLayout.OnRefreshListener {
    public Unbinder unbinder;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.view_zw)
    public View view_zw;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.ry_msg_list)
    public RecyclerView ry_msg_list;
    @BindView(R.id.iv_right)
    public ImageView iv_right;

    /**
     * nextSeq is the paging cursor: 0 requests the first page, and it only moves forward when a
     * page actually returns conversations.
     */
    public long nextSeq = 0;
    /**
     * The adapter is built over this same list, so adding to it and then calling
     * notifyDataSetChanged updates the screen. onCreate creates the list before
     * initConversationList runs.
     */
    public List<V2TIMConversation> conversations = null;
    public ConversationAdapter conversationAdapter;
    public View headerView;
    public RecyclerView msgHeadList = null;
    /**
     * The timer counts 8 seconds in 1-second ticks, and onFinish starts it again, so it cycles
     * until onDestroy cancels it; the ticks themselves do nothing.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(8 * 1000L, 1 * 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {

        }
        @Override
        public void onFinish() {
            refreshTimer.start();
        }
    };

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MsgCenterActivity.class));
    }

    /**
     * 添加会话监听
     */
    public final void addConversationListener() {
        // conversationListener is a field initializer, so it is already set when onCreate calls
        // this.
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    public final void loadConversations(){
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationType(1);
        // The page size of 20 matches the "fewer than 20" test below, which decides whether more
        // pages exist.
        filter.setCount(20);
        filter.setNextSeq(nextSeq);
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                new StringBuilder().append("getConversationListByFilter===").append(v2TIMConversationResult.getConversationList().size());
                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                // New results are appended to the list already shown rather than replacing it.
                conversations.addAll(conversationList);
                conversationAdapter.notifyDataSetChanged();
                if (v2TIMConversationResult.getConversationList() != null && v2TIMConversationResult.getConversationList().size() > 0) {
                    nextSeq = v2TIMConversationResult.getNextSeq();
                }
                // A short page, for example 7 items, is treated as the last one, and loadMoreEnd
                // stops further load-more requests. A full page of 20 calls loadMoreComplete,
                // which lets the next scroll request another page.
                if(v2TIMConversationResult.getConversationList().size()<20){
                    conversationAdapter.loadMoreEnd();
                }else {
                    conversationAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(int code, String desc) {
                new StringBuilder().append("loadConversation getConversationList error, i = ").append(code).append(", s = ").append(desc);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    public void initView() {

    }

    public final void requestMsgList(){
        // The request carries no parameters; it is an empty form body.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.loadMsgList(params.buildBody());
    }

    public final void initTitle() {
        tv_title.setText(getString(R.string.str_message));
        refreshTimer.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        // finish only schedules the close, so the setup below still runs during this call.
        if (!AppHelper.checkLogin(this, true)) {
            finish();
        }
        StatusBarUtils.setStatusBarMode(this, true);
        initTitle();
        // The list must exist before initConversationList hands it to the adapter.
        conversations = new ArrayList<>();
        initConversationList();
        addConversationListener();
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.iv_msg_more);
    }

    public final void initConversationList() {
        // The header is inflated with no parent; its inner RecyclerView gets its adapter later, in
        // showMsgList.
        headerView = getLayoutInflater().inflate(R.layout.msg_header_layout,null);
        msgHeadList = headerView.findViewById(R.id.rv_msg_list_head);

        ry_msg_list.setLayoutManager(new LinearLayoutManager(this));
        conversationAdapter = new ConversationAdapter(R.layout.conversation_item, conversations, new ConversationAdapter.ConversationClickListener() {
            @Override
            public void onItemClick(V2TIMConversation conversation) {
                Bundle bundle = new Bundle();
                bundle.putString("chatId", conversation.getUserID());
                bundle.putString("chatName", conversation.getShowName());
                bundle.putInt("chatType", 1);//单聊

                // The conversation's user ID and display name are passed to TUICore's
                // "ChatActivity" under the keys chatId and chatName.
                TUICore.startActivity(MsgCenterActivity.this, "ChatActivity", bundle, 0);
            }
        });
        ry_msg_list.setAdapter(conversationAdapter);
        // As the adapter's header, the category list scrolls together with the conversations above
        // the first item.
        conversationAdapter.addHeaderView(headerView);
        //适配主题色设置刷新按钮颜色
        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.colors);
        mSwiperefreshlayout.setOnRefreshListener(this);
        // Each load-more request fetches the next page from the current nextSeq.
        conversationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadConversations();
            }
        });
    }

    public V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            new StringBuilder().append("onConversationChanged====").append(conversationList.size());
            // When the list does not exist yet, the changed conversations go straight into the
            // adapter.
            if(conversations == null){
                conversationAdapter.addData(conversationList);
                conversationAdapter.notifyDataSetChanged();
            }else {
                // For each changed conversation, any existing entry with the same user ID is
                // removed. Entries whose user ID is null on either side never match, so they stay
                // in the list.
                for (V2TIMConversation newCovn:conversationList){
                    for (Iterator iterator = conversations.iterator(); iterator.hasNext(); ) {
                        V2TIMConversation myCovn = (V2TIMConversation) iterator.next();
                        if (newCovn.getUserID()!=null && myCovn.getUserID()!=null && TextUtils.equals(newCovn.getUserID(),myCovn.getUserID())) {
                            iterator.remove();
                        }
                    }
                }
                // Inserting each item at index 0 reverses the incoming order: changes [A, B] end
                // up as B, A, followed by the rest of the list.
                for (V2TIMConversation newCovn:conversationList){
                    conversations.add(0,newCovn);
                }

                conversationAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            new StringBuilder().append("onNewConversation====").append(conversationList.size());
        }

        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            new StringBuilder().append("onTotalUnreadMessageCountChanged====").append(totalUnreadCount);
        }

        @Override
        public void onSyncServerStart() {

        }

        @Override
        public void onSyncServerFinish() {

        }

        @Override
        public void onSyncServerFailed() {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Cancelling the timer ends its restart loop, and removing the listener stops IM callbacks
        // from reaching this destroyed activity.
        if (refreshTimer != null) refreshTimer.cancel();
        if (conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        }
    }

    @Override
    public void onRefresh() {
        // The header reload runs 1 second after the pull, and the spinner is stopped in
        // showMsgList or showMsgError.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestMsgList();
            }

        }, 1000);
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                //清空未读
                showClearUnreadDialog();
                break;
        }
    }

    @Override
    public void showMsgList(MsgListRep rep) {
        if (mSwiperefreshlayout != null)
            mSwiperefreshlayout.setRefreshing(false);
        // Each response builds a new layout manager and adapter, which replaces the previous
        // header list.
        msgHeadList.setLayoutManager(new LinearLayoutManager(activity));
        MsgHeadAdapter adapter = new MsgHeadAdapter(R.layout.msg_head_item, rep.getData().getList(), new MsgHeadAdapter.OnMsgHeadClickListener() {
            @Override
            public void onMsgHeadClick(MsgListRep.DataBean.ListBean listBean) {
                // Type 1 opens system messages, 2 opens notices and 3 opens interactions; any
                // other type does nothing.
                switch (listBean.getType()) {
                    case 1:
                        SystemMsgActivity.launch(MsgCenterActivity.this);
                        break;
                    case 2:
                        //公告消息
                        NoticeMsgActivity.start(MsgCenterActivity.this);
                        break;
                    case 3:
                        //交互消息
                        InteractionMsgActivity.start(MsgCenterActivity.this);
                        break;
                }
            }
        });
        msgHeadList.setAdapter(adapter);
    }

    @Override
    public void showMsgError(String error) {
        // The null check covers a response that arrives after unbind has cleared the bound views.
        if (mSwiperefreshlayout != null)
            mSwiperefreshlayout.setRefreshing(false);
        ToastUtils.show(this, error);
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(this, error);
    }

    /**
     * 清空未读
     */
    public final void markAllMessagesRead(){
        // This marks every IM message read in the SDK; a failure only builds a string, so no error
        // is shown.
        V2TIMManager.getMessageManager().markAllMessageAsRead(new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {
                new StringBuilder().append("已读设置失败").append(desc);
            }
        });
    }

    public final void showClearUnreadDialog() {
        // The mark-read action is placed in onOther; onConfirm and cancel both do nothing.
        new MessageDialog(this, "清空未读消息", "您确定将所有未读消息标记为已读？", "取消", "确定", false, false, new MessageDialog.ResultCallback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onOther() {
                // Type "1" goes to the server, and the IM SDK is cleared as well. When the server
                // reports success, onClearSuccess reloads the header.
                postMarkRead("1");
                markAllMessagesRead();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void onClearSuccess() {
        requestMsgList();
    }

    public final void postMarkRead(String type) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("type", type);
        presenter.markMsgRead(params.buildBody());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs every time the screen returns, so it loads the next conversation page from
        // nextSeq and refreshes the header counts.
        loadConversations();
        requestMsgList();
    }
}
