/*
 * Shows the games of one theme. The theme id arrives as the "themeid" intent extra, and onCreate
 * asks the presenter for the theme's details and its game list; the presenter answers through
 * showThemeInfo and showGameList. Theme details fill the title and a header image placed above the
 * list. Games fill an IndexThemeMoreGameAdapter, and tapping a game opens the game detail screen.
 * page and refreshMode are shared by onRefresh and showGames, and they decide whether a result
 * replaces the list or extends it.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import app.common.ImageLoadUtils;
import utils.ListUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.IndexThemeMoreGameAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.IndexGameThemeListResponse;
import com.briteto.gamestore.bean.IndexGameThemeResponse;
import com.briteto.gamestore.ui.contract.IndexGameMoreDetailListContract;
import com.briteto.gamestore.ui.model.IndexGameMoreDetailListModel;
import com.briteto.gamestore.ui.presenter.IndexGameMoreDetailListPresenter;

import theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import app.api.RequestParams;

import statusbar.StatusBarUtils;

/**
 * 专题游戏列表
 */
public class IndexGameMoreDetailListActivity extends BaseActivity<IndexGameMoreDetailListPresenter, IndexGameMoreDetailListModel> implements IndexGameMoreDetailListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.iv_back)
    public ImageView iv_back;


    @BindView(R.id.recyclerview)
    public RecyclerView mRy;

    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout mSwiperefreshlayout;


    public Unbinder unbinder;

    public IndexThemeMoreGameAdapter adapter;


    public ImageView headerImage;
    /**
     * Replaced in onCreate by the "themeid" extra, which is null when the intent lacks that extra.
     */
    public String themeId = "";
    public String coverUrl = "";


    /**
     * page is 1 for the first page, and showGameList uses it to tell an empty first page from a
     * later one. In showGames, refreshMode "update" replaces the list and any other value appends
     * to it.
     */
    public int page = 1;
    public String refreshMode = "update";
    public View headerView = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_list_pop_more_game;

    }

    @Override
    public void initView() {

    }

    /**
     * The extra key "themeid" must match the key read in onCreate.
     */
    public static void start(Context context, String themeId) {
        Intent intent = new Intent(context, IndexGameMoreDetailListActivity.class);
        intent.putExtra("themeid", themeId);
        context.startActivity(intent);
    }

    /**
     * Both requests go out before the header view and the adapter exist, so showThemeInfo and
     * showGameList need their results to arrive after onCreate has returned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        themeId = getIntent().getStringExtra("themeid");
        requestThemeInfo();
        requestGameList();
        // Inflated without a parent and added as the adapter header, so the cover image scrolls
        // with the games.
        headerView = getLayoutInflater().inflate(R.layout.header_index_theme_more, null);
        headerImage = headerView.findViewById(R.id.iv_image);
        mRy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IndexThemeMoreGameAdapter(R.layout.item_index_theme_more_game, new ArrayList<>(), new IndexThemeMoreGameAdapter.OnThemeGameClickListener() {
            @Override
            public void onItemClick(IndexGameThemeResponse.DataBean item) {
                // The game id is passed on as a string built from the item's numeric id.
                GameDetailActivity.launchGameDetail(IndexGameMoreDetailListActivity.this, String.valueOf(item.getId()));
            }
        });
        mRy.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.schemeColors);
        mSwiperefreshlayout.setOnRefreshListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    /**
     * Sets the title and the header image from the theme response, and keeps the image address in
     * coverUrl.
     */
    @Override
    public void showThemeInfo(IndexGameThemeListResponse data) {
        tv_title.setText(data.getData().getTheme_name());
        coverUrl = data.getData().getImg();
        ImageLoadUtils.load(headerImage, coverUrl);
    }


    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(this, errorMsg);
    }


    /**
     * A non-empty result goes to showGames. An empty result on page 1 clears the list and shows a
     * "no data" toast. On any page, an empty result also tells the adapter there is nothing more
     * to load.
     */
    @Override
    public void showGameList(IndexGameThemeResponse data) {
        if (data.getData() != null && data.getData().size() > 0) {
            showGames(data);
        } else {
            if (page == 1) {
                adapter.setNewData(null);
                ToastUtils.show(this, "暂无数据");
            }
            adapter.loadMoreEnd();

        }
    }

    /**
     * In "update" mode this stops the spinner and replaces the list; in any other mode it appends
     * the items and marks the pending load-more complete. A batch of fewer than 10 items ends
     * paging: for example, 7 games replace the list, and loadMoreEnd then hides the load-more
     * footer.
     */
    public final void showGames(IndexGameThemeResponse data) {
        List<IndexGameThemeResponse.DataBean> list = data.getData();
        if (list != null && !ListUtils.isEmpty(list)) {
            finishLoading();
            if (refreshMode.equals("update")) {
                mSwiperefreshlayout.setRefreshing(false);
                adapter.setNewData(list);

                if (list.size() < 10) {
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();

                if (list.size() < 10) {
                    adapter.loadMoreEnd();
                }

            }
        } else {
            // For a null or empty batch: stop the spinner, end paging, and on page 1 also clear
            // the list.
            mSwiperefreshlayout.setRefreshing(false);
            adapter.loadMoreEnd();
            if (page == 1) {
                if (data.getData() == null || data.getData().size() < 1) {
                    adapter.setNewData(null);
                }

            }

        }


    }

    /**
     * The back icon closes the screen; the click arrives through the debounced listener set in the
     * view binding.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * Waits one second on a Handler tied to the calling thread's Looper. It then resets to page 1
     * in update mode and requests the list again, so the result replaces what is shown.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                refreshMode = "update";
                requestGameList();
            }
        }, 1000);

    }

    @Override
    public void onLoadMoreRequested() {


    }


    /**
     * Always sends page "1" and a page_size of Integer.MAX_VALUE as text ("2147483647"), whatever
     * the page field holds. The body is form data keyed by theme_id.
     */
    public final void requestGameList() {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("theme_id", themeId);
        requestParams.putParam("page", "1");
        requestParams.putParam("page_size", Integer.MAX_VALUE + "");
        presenter.loadGameMoreDetail(requestParams.buildBody());


    }

    /**
     * Sends only theme_id; the presenter's answer comes back through showThemeInfo.
     */
    public final void requestThemeInfo() {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("theme_id", themeId);
        presenter.loadGameThemeList(requestParams.buildBody());
    }
}
