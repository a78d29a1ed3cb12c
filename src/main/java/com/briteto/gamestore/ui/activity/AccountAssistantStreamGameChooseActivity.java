/*
 * Shows a searchable list of platforms and games fetched through the presenter, and returns the
 * tapped item to the caller as an activity result. initViews builds the game adapter with a header
 * that holds a second list for platforms, then requests the first page. Typing in the search box
 * or pulling to refresh resets page to 1 and mode to "update" before requesting again.
 * showPlatforms fills the header and hands the game list to showGames, which replaces or appends
 * rows depending on mode. A tap calls returnResult, which sets RESULT_OK with the item's extras
 * and finishes.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ListUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.StreamGameChooseAdapter;
import com.briteto.gamestore.adapter.StreamGameChooseHeadAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.AccountAssistantPlatFormResponse;
import com.briteto.gamestore.ui.contract.AccountAssistantStreamGameChooseContract;
import com.briteto.gamestore.ui.model.AccountAssistantStreamGameChooseModel;
import com.briteto.gamestore.ui.presenter.AccountAssistantStreamGameChoosePresenter;

import theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import app.api.RequestParams;

import statusbar.StatusBarUtils;

/**
 * 串流里选择游戏
 */
public class AccountAssistantStreamGameChooseActivity extends BaseActivity<AccountAssistantStreamGameChoosePresenter, AccountAssistantStreamGameChooseModel> implements AccountAssistantStreamGameChooseContract.View , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.mRy)
    public RecyclerView mRy;
    @BindView(R.id.mSwiperefreshlayout)
    public SwipeRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.edt_search)
    public EditText edt_search;

    /**
     * Page number sent with each request; it is reset to 1 by search and refresh and advanced by
     * load-more.
     */
    public int page = 1;
    /**
     * "update" makes showGames replace the list, and "down", set by load-more, makes it append.
     */
    public String mode = "update";
    public StreamGameChooseAdapter adapter;
    public Unbinder unbinder;
    /**
     * Created on the first response and reused after that.
     */
    public StreamGameChooseHeadAdapter headAdapter;
    public View headView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_assistant_stream_game_choose;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);

        StatusBarUtils.setStatusBarMode(this,true);

        initViews();

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change starts again from page 1 and queries with the full current
                // text; empty text queries without a name filter.
                AccountAssistantStreamGameChooseActivity.this.page = 1;
                AccountAssistantStreamGameChooseActivity.this.mode = "update";
                loadGames(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // The refresh request is posted 1000 ms later and always loads without a name filter,
        // whatever the search box holds.
        new Handler().postDelayed((new Runnable() {
            @Override
            public void run() {
                page = 1;
                mode = "update";
                loadGames("");
            }
        }), 1000L);
    }

    /**
     * The adapter's load-more callback is the anonymous listener registered in initViews, not this
     * method.
     */
    @Override
    public void onLoadMoreRequested() {

    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 加载游戏列表
     */
    public final void loadGames(String key) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // An empty key leaves out game_name, so the server receives no filter.
        if (!key.equals("")) {
            params.putParam("game_name", key);
        }
        params.putParam("page", page + "");
        // Integer.MAX_VALUE is sent as the string "2147483647", asking for the whole list on one
        // page.
        params.putParam("limit", Integer.MAX_VALUE + "");
        // Results come back to this view through showPlatforms.
        presenter.loadPlatforms(params.buildBody());
    }

    /**
     * 初始化控件
     */
    public final void initViews() {

        // Inflated without a parent because the adapter attaches it as a header row.
        headView = getLayoutInflater().inflate(R.layout.include_account_assistant_stream_game_choose_head, null);
        headView.findViewById(R.id.tv_stream_game_host_choose_platform_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgCenterInteractiveMessageListActivity.start(AccountAssistantStreamGameChooseActivity.this, "SHARE");
            }
        });

        mRy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StreamGameChooseAdapter(R.layout.item_stream_game_list_layout, new ArrayList<>(), new StreamGameChooseAdapter.OnStreamGameClickListener() {
            @Override
            public void onItemClick(AccountAssistantPlatFormResponse.DataBean.GameListBean.ListBeanX bean) {
                // Game taps return type "2" with the game key, and the item's code goes out as the
                // "id" extra.
                returnResult("2", bean.getGame_name(), bean.getGame_key(), bean.getGame_icon(), bean.getCode());
            }
        });
        mRy.setAdapter(adapter);
        adapter.addHeaderView(headView);
        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.colors);
        mSwiperefreshlayout.setOnRefreshListener(this);
        // Switches to append mode and advances the page, so the next response in showGames is
        // added after the current rows.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mode = "down";
                page++;
            }
        }, mRy);
        // The first load happens here, once the adapter and header are in place.
        loadGames("");
    }

    /**
     * 显示平台游戏
     */
    @Override
    public void showPlatforms(AccountAssistantPlatFormResponse response) {
        // The header titles come from the platform and game sections of the response.
        if (headView != null) {
            if (headView.findViewById(R.id.tv_stream_game_host_choose_platform_title) != null) {
                ((TextView) headView.findViewById(R.id.tv_stream_game_host_choose_platform_title)).setText(response.getData().getPlatform_list().getTitle());
                ((TextView) headView.findViewById(R.id.tv_titie_stream_game_host_choose_other)).setText(response.getData().getGame_list().getTitle());
            }

            if (headView.findViewById(R.id.ry_head) != null) {
                RecyclerView ry_head = headView.findViewById(R.id.ry_head);
                ry_head.setLayoutManager(new LinearLayoutManager(this));
                // The platform adapter is built only once, but it is set on ry_head again with
                // each response.
                if (headAdapter == null) {
                    headAdapter = new StreamGameChooseHeadAdapter(R.layout.item_stream_game_list_layout, new ArrayList<>(), new StreamGameChooseHeadAdapter.OnStreamGameHeadClickListener() {
                        @Override
                        public void onItemClick(AccountAssistantPlatFormResponse.DataBean.PlatformListBean.ListBean bean) {
                            // Platform taps return type "1" with an empty game key.
                            returnResult("1", bean.getGame_name(), "", bean.getGame_icon(), bean.getCode());
                        }
                    });
                }
                ry_head.setAdapter(headAdapter);
                headAdapter.setNewData(response.getData().getPlatform_list().getList());
            }

        }

        // The game list is handled after the header, whether or not the header views were found.
        showGames(response.getData().getGame_list().getList());
    }

    public final void showGames(List<AccountAssistantPlatFormResponse.DataBean.GameListBean.ListBeanX> gameBeans) {
        if (gameBeans != null && !ListUtils.isEmpty(gameBeans)) {
            finishLoading();
            if (mode.equals("update")) {//下拉
                mSwiperefreshlayout.setRefreshing(false);
                adapter.setNewData(gameBeans);
                // A single page can never hold Integer.MAX_VALUE items, so this test passes for
                // any list that fits in memory (for example 30 < 2147483647), and loadMoreEnd
                // follows every non-empty page.
                if(gameBeans.size()<Integer.MAX_VALUE){
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.addData(gameBeans);
                adapter.loadMoreComplete();
                if(gameBeans.size()<Integer.MAX_VALUE){
                    adapter.loadMoreEnd();
                }
            }
        } else {
            mSwiperefreshlayout.setRefreshing(false);
            adapter.loadMoreEnd();

            // An empty first page clears the list, while an empty later page keeps the rows
            // already shown.
            if (page == 1 && (gameBeans == null || gameBeans.size() < 1)) {
                adapter.setNewData(null);
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showToast(this, errorMsg);
    }


    /**
     * The extra keys match those AccountAssistantAddActivity reads in its result handling.
     */
    public final void returnResult(String type, String name, String gameKey, String icon, String id) {
        //创建Intent对象
        Intent intent = new Intent();
        //通过putExtra方法传递值，并制定key
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("game_key", gameKey);
        intent.putExtra("icon", icon);
        intent.putExtra("id", id);
        //通过setResult方法设置返回值
        setResult(RESULT_OK, intent);
        // Finishing right after setResult delivers the result to the caller.
        AccountAssistantStreamGameChooseActivity.this.finish();

    }
}
