/*
 * Shows a game's player ranking under two tabs, weekly and overall, together with the signed-in
 * user's own standing. onCreate binds views, reads the "gameid" extra, builds the tabs and the
 * list, then makes the first request. Every request goes through loadRankList, which sends the
 * game id and the current rankType to the presenter. The result comes back through showRankList,
 * which fills either the list or an empty view, the tip text, and the bottom bar with the user's
 * rank only when a user token exists. Selecting a tab changes rankType and loads again.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RequestParams;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.common.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.UserRankListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.UserRankListResponse;
import com.briteto.gamestore.ui.contract.UserRankListContract;
import com.briteto.gamestore.ui.model.UserRankListModel;
import com.briteto.gamestore.ui.presenter.UserRankListPresenter;

import app.common.AppHelper;
import app.common.ImageLoadUtils;

import java.util.ArrayList;

import statusbar.StatusBarUtils;

import utils.ToastUtils;

public class UserRankListActivity extends BaseActivity<UserRankListPresenter, UserRankListModel> implements UserRankListContract.View {


    public Unbinder unbinder;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.mRy)
    public RecyclerView mRy;
    @BindView(R.id.iv_my_head)
    public ImageView iv_my_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_game_time)
    public TextView tv_game_time;
    @BindView(R.id.iv_my_medal)
    public ImageView iv_my_medal;
    @BindView(R.id.ll_no_rank)
    public LinearLayout ll_no_rank;
    @BindView(R.id.tv_my_rank)
    public TextView tv_my_rank;
    @BindView(R.id.tv_not_list)
    public TextView tv_not_list;
    @BindView(R.id.ll_top)
    public LinearLayout ll_top;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;

    /**
     * Index 0 maps to rankType "1" and index 1 to rankType "2" in the tab listener.
     */
    public String[] tabTitles = {"周榜", "总榜"};
    public String gameId;
    public UserRankListAdapter adapter;
    /**
     * Sent as rank_type; starts at "1" to match the first tab.
     */
    public String rankType = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_rank_list;
    }


    /**
     * Passes the game id under the "gameid" extra that onCreate reads back.
     */
    public static void start(Context context, String gameId) {
        Intent intent = new Intent(context, UserRankListActivity.class);
        intent.putExtra("gameid", gameId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
    }


    /**
     * The tabs are added before the listener is attached, so selecting the first tab while adding
     * it triggers no load; onCreate makes the first load itself.
     */
    public final void initTabs() {
        ll_top.setBackground(getResources().getDrawable(R.mipmap.bg_ranklist));
        // Two tabs, matching the two entries of tabTitles, so getTabAt(i) below always finds a
        // tab.
        for (int i = 0; i < 2; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        for (int i = 0; i < 2; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 selects "1" and any other position selects "2"; reselecting the
                // current tab does nothing, so it does not refresh the list.
                if (tab.getPosition() == 0) {
                    rankType = "1";
                } else {
                    rankType = "2";
                }
                loadRankList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * The adapter starts with an empty list; showRankList later swaps its data with setNewData.
     */
    public final void initRecyclerView() {
        mRy.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new UserRankListAdapter(R.layout.item_rank_list, new ArrayList<>());
        mRy.setAdapter(adapter);
    }


    @Override
    public void onFailure(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initTabs and initRecyclerView, which use ll_top, tabLayout and
        // mRy.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        gameId = getIntent().getStringExtra("gameid");
        initTabs();
        initRecyclerView();
        loadRankList();

    }


    @Override
    public void showRankList(UserRankListResponse userRankListResponse) {
        // Appending "" turns the tip into a String; a null tip is shown as the text "null".
        if (userRankListResponse.getData() != null) {
            tv_tip.setText(userRankListResponse.getData().getTips() + "");
        }
        // Missing data and an empty ranking list both fall to the empty branch, which also clears
        // the adapter so old rows from the other tab do not remain.
        if (userRankListResponse.getData() != null && userRankListResponse.getData().getRankingList().size() > 0) {
            // 数据列表
            ll_empty.setVisibility(View.GONE);
            mRy.setVisibility(View.VISIBLE);
            adapter.setNewData(userRankListResponse.getData().getRankingList());
        } else {
            // 空页面
            adapter.setNewData(null);
            ll_empty.setVisibility(View.VISIBLE);
            mRy.setVisibility(View.GONE);
        }

        // The bottom bar appears only when a token exists; if the response has no user, the bar
        // stays visible with whatever it showed before.
        if (AppHelper.getUserToken() != null) {
            ll_bottom.setVisibility(View.VISIBLE);
            if (userRankListResponse.getData() != null && userRankListResponse.getData().getUser() != null) {
                ImageLoadUtils.loadImage(this, iv_my_head, userRankListResponse.getData().getUser().getHeadimg());
                tv_name.setText(userRankListResponse.getData().getUser().getNickname() + "");
                tv_game_time.setText(userRankListResponse.getData().getUser().getTimes());
                // A ranking of 0 is treated as not ranked, so tv_not_list is shown in place of a
                // number.
                if (userRankListResponse.getData().getUser().getRanking() == 0) {
                    tv_my_rank.setVisibility(View.GONE);
                    tv_not_list.setVisibility(View.VISIBLE);
                } else {
                    tv_my_rank.setVisibility(View.VISIBLE);
                    tv_not_list.setVisibility(View.GONE);
                    tv_my_rank.setText(userRankListResponse.getData().getUser().getRanking() + "");
                }
            }
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
    }


    /**
     * Both parameters go out as form data; the presenter reports back through showRankList or
     * onFailure.
     */
    public final void loadRankList() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_id", gameId);
        params.putParam("rank_type", rankType);
        presenter.getUserRankList(params.build());
    }


    /**
     * Only the back button is wired to this handler, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
