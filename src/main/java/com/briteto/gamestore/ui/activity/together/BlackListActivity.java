/*
 * Lists the users on the IM account's blacklist and lets the user take one off it. onCreate binds
 * the views, setupViews attaches an adapter whose unblock callback calls removeFromBlackList, and
 * loadBlackList fills that adapter. A successful removal shows a toast and calls loadBlackList
 * again, so the rows are fetched from the IM SDK instead of being edited locally.
 */
package com.briteto.gamestore.ui.activity.together;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.togethernew.BlackListAdapter;

import statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseActivity {

    public BlackListAdapter adapter;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.mRy)
    public RecyclerView mRy;
    @BindView(R.id.ll_enpty)
    public LinearLayout ll_enpty;
    /**
     * Released in onDestroy; unbinding nulls mRy, which the blacklist callback checks.
     */
    public Unbinder unbinder;

    /**
     * Takes no extras, since nothing in this activity reads its intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BlackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.with(this).statusBarDarkFont(true).init();
        unbinder= ButterKnife.bind(this);
        tv_title.setText("黑名单");
        // setupViews runs first so the adapter exists when the load callback fills it.
        setupViews();
        loadBlackList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    // 解除黑名单
    public void removeFromBlackList(final String userId) {
        // The SDK call takes a list, so the single id is wrapped in a one-element list.
        List<String> userIds = new ArrayList<>();
        userIds.add(userId);
        V2TIMManager.getFriendshipManager().deleteFromBlackList(userIds, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                ToastUtils.show(BlackListActivity.this, "移出黑名单成功");
                // Reloading refreshes the rows, and an empty result shows the empty layout.
                loadBlackList();
            }
            @Override
            public void onError(int code, String desc) {
                StringBuilder message = new StringBuilder();
                // Builds readable failure text from the IM error code and description.
                message.append("移出黑名单失败").append("=").append(ErrorMessageConverter.convertIMError(code, desc));
            }
        });
    }

    /*获取黑名单列表*/
    public final void loadBlackList(){
        // Requests the current blacklist; the success callback replaces the adapter data only when
        // there are entries.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {

            @Override
            public void onSuccess(List<V2TIMFriendInfo> friendInfos) {
                StringBuilder message = new StringBuilder();
                message.append("getBlackList success: ").append(friendInfos.size());
                // mRy is nulled once the activity is unbound, so a reply that arrives late stops
                // here.
                if (mRy == null) {
                    return;
                }
                // With zero entries the adapter data is left as it was and only the visibility
                // switches to the empty layout.
                if(friendInfos.size()>0){
                    mRy.setVisibility(View.VISIBLE);
                    ll_enpty.setVisibility(View.GONE);
                    adapter.setNewData(friendInfos);
                }else {
                    mRy.setVisibility(View.GONE);
                    ll_enpty.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }


    /**
     * Needs bound views; each row's unblock action passes that row's IM user id to
     * removeFromBlackList.
     */
    public final void setupViews(){
        mRy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlackListAdapter(R.layout.item_blacklist, new ArrayList<>(), new BlackListAdapter.BlackListActionListener() {
            @Override
            public void onUnblockClick(V2TIMFriendInfo user) {
                removeFromBlackList(user.getUserID());
            }
        });
        mRy.setAdapter(adapter);
    }
}
