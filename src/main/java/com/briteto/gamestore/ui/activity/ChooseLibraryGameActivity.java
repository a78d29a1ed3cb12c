/*
 * Lets the user pick a game from a library, either by browsing labels on the left with a paged
 * game list on the right, or by typing in a search box that swaps in a separate result list.
 * onCreate reads the caller's status and current game name, then init wires both lists and
 * requests the labels. The first label response selects the first label and fires the first game
 * list request. Refresh, label taps and load-more all go back through requestGameList using the
 * shared page and loadType fields, which search edits also reset. A tapped game passes the same
 * checks in both lists, then is returned to the caller via setResult, either directly or, for two
 * caller statuses, through a confirmation prompt.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ListUtils;
import utils.SpUtils;
import utils.ToastUtils;

import app.api.RequestParams;
import app.common.AppHelper;
import app.dialog.MessageDialog;

import com.android.common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.GameLibraryAdapter;
import com.briteto.gamestore.adapter.GameLibraryLabelAdapter;
import com.briteto.gamestore.adapter.SearchGameListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.GameLibraryLabelResponse;
import com.briteto.gamestore.bean.GameLibraryResponse;
import com.briteto.gamestore.bean.SearchGameResponse;
import com.briteto.gamestore.ui.contract.ChooseLibraryGameContract;
import com.briteto.gamestore.ui.model.ChooseLibraryGameModel;
import com.briteto.gamestore.ui.presenter.ChooseLibraryGamePresenter;

import theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import statusbar.StatusBarUtils;

//选择游戏页面
public class ChooseLibraryGameActivity extends BaseActivity<ChooseLibraryGamePresenter, ChooseLibraryGameModel> implements ChooseLibraryGameContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.edt_search)
    public EditText edt_search;


    @BindView(R.id.iv_back)
    public ImageView iv_back;

    /**
     * Held from ButterKnife.bind in onCreate and released in onDestroy; the bound view fields are
     * nulled at that point.
     */
    private Unbinder unbinder;

    /**
     * Runs the delayed swipe-refresh reload; its pending callbacks are cleared in onDestroy, so a
     * queued reload cannot run after the activity is destroyed.
     */
    private final Handler refreshHandler = new Handler();

    /**
     * Caller-supplied "status" extra; only the values "60020" and "60200" send a tapped game
     * through confirmSwitchGame instead of returning it at once.
     */
    private String status;
    @BindView(R.id.rv_left)
    public RecyclerView mRyLeft;
    @BindView(R.id.rv_right)
    public RecyclerView mRyRight;
    @BindView(R.id.mSwiperefreshlayout)
    public SwipeRefreshLayout mSwiperefreshlayout;
    private GameLibraryAdapter libraryAdapter;
    /**
     * One-based page index for the game list request: reset to 1 on refresh, label change and
     * search edits, and advanced by load-more. Search result handling reads this same field.
     */
    private int page = 1;
    /**
     * "update" makes handleGameList and handleSearchList replace the adapter data; any other
     * value, here only "down" from load-more, makes them append.
     */
    private String loadType = "update";

    /**
     * Null until a non-empty label response arrives; it is the same list object given to
     * labelAdapter, so flags set through it change what the adapter draws.
     */
    private List<GameLibraryLabelResponse.DataDTO> labels = null;

    @BindView(R.id.ll_search_result)
    public LinearLayout ll_search_result;
    @BindView(R.id.ry_search_result)
    public RecyclerView ry_search_result;

    @BindView(R.id.ll_left_right)
    public LinearLayout ll_left_right;

    /**
     * Adapter for the search result list, which is only visible while the search box holds text.
     */
    private SearchGameListAdapter searchAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_game_library;
    }

    @Override
    public void initView() {
    }

    /**
     * Views must be bound before init and the search setup touch them, and status and curGameName
     * are read before any click can be handled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        status = getIntent().getStringExtra("status");
        String doWhat = getIntent().getStringExtra("doWhat");
        // Replaces the field's "" default; the click checks compare a tapped game's name against
        // this value.
        curGameName = getIntent().getStringExtra("cur_game_name");

        //statusbar
        StatusBarUtils.setStatusBarMode(this, true);
        // Sets up the label and game lists and starts the label request, which in turn starts the
        // first game list load.
        init();
        //搜索结果列表
        ry_search_result.setLayoutManager(new LinearLayoutManager(activity));
        searchAdapter = new SearchGameListAdapter(R.layout.discovering_search_recyclerview_item, new ArrayList<SearchGameResponse.DataDTO>(), new SearchGameListAdapter.SearchGameListener() {
            @Override
            public void onItemClick(SearchGameResponse.DataDTO data) {
                // A game with isVip equal to 1 is blocked unless AppHelper.isFloatOpen() returns
                // true.
                if ((!AppHelper.isFloatOpen()) && data.getIsVip()==1) {
                    ToastUtils.show(ChooseLibraryGameActivity.this, "此款游戏是会员游戏,开通会员后使用");
                    return;
                }

                //以下判断1:判断游戏是否是H5，2：判断游戏是否是当前游戏
                if (data.getType() == 2) {
                    ToastUtils.show(ChooseLibraryGameActivity.this, "游戏优化升级中，敬请期待");
                    return;
                }
                // Type 2 and type 3 games are each rejected with their own message before any
                // other check.
                if (data.getType() == 3) {
                    ToastUtils.show(ChooseLibraryGameActivity.this, "H5游戏");
                    return;
                }

                // Rejects the game whose name equals the caller's current game, so the caller
                // never gets back the game it already has.
                if (curGameName.equals(data.getGameName())) {
                    ToastUtils.show(ChooseLibraryGameActivity.this, "与当前游戏相同");
                    return;
                }
                // Only games whose has_room is exactly 1 can be returned.
                if(data.getHas_room()!=1){
                    ToastUtils.show(ChooseLibraryGameActivity.this,"该游戏不支持开房间");
                    return;
                }

                // The null and empty checks come before equals. For example, a status of "60200"
                // opens the switch prompt, while a null status returns the game at once.
                if (status != null && !status.equals("") && (status.equals("60020") || status.equals("60200"))) {
                    confirmSwitchGame(data.getGameName(), (data.getId()) + "", data.getGame_key());
                } else {
                    //支持开房间 类型为1 就可以点击
                    returnGameResult(data.getGameName(), "" + data.getId(), data.getGame_key());
                }
            }
        });
        ry_search_result.setAdapter(searchAdapter);

        //搜索框
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows the result panel, hides the browse panel, resets paging
                // to page 1 in replace mode and sends a search, so one request goes out per
                // keystroke. Clearing the box only swaps the panels back and does not reload the
                // browse list.
                if (!s.toString().equals("")) {
                    ll_search_result.setVisibility(View.VISIBLE);
                    ll_left_right.setVisibility(View.GONE);
                    page = 1;
                    loadType = "update";
                    requestSearchResults();
                } else {
                    ll_search_result.setVisibility(View.GONE);
                    ll_left_right.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a refresh runnable that may still be pending from onRefresh.
        refreshHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Only the back icon is routed here, and it simply closes the picker with no result set.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Waits 1000 ms, then reloads page 1 in replace mode. The spinner is stopped later in
        // onGameListLoaded or handleGameList when the response arrives.
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                loadType = "update";
                requestGameList();
            }
        }, 1_000);
    }

    /**
     * Left-hand label list adapter; its data is the labels list once loaded.
     */
    private GameLibraryLabelAdapter labelAdapter;

    /**
     * Name of the caller's current game; stays "" only until onCreate assigns the extra.
     */
    private String curGameName="";

    /**
     * Builds the label list and the game list with their click handling, hooks up swipe-refresh
     * and load-more, and finally requests the labels.
     */
    private void init() {

        mRyLeft.setLayoutManager(new LinearLayoutManager(this));
        labelAdapter = new GameLibraryLabelAdapter(R.layout.items_item_left, new ArrayList<>(), new GameLibraryLabelAdapter.LabelClickListener() {
            @Override
            public void onLabelClick(GameLibraryLabelResponse.DataDTO data) {
                // Clears the selected flag on every label and then marks only the tapped one.
                // labels is the adapter's own list, so the notify redraws the new selection.
                for (GameLibraryLabelResponse.DataDTO d : labels) {
                    d.setSel(false);
                }
                data.setSel(true);
                labelAdapter.notifyDataSetChanged();
                // The tapped label's name becomes the filter for the next requestGameList, which
                // restarts at page 1 in replace mode.
                labelName = data.getLabelName();
                loadType = "update";
                page = 1;
                requestGameList();
            }
        });
        mRyLeft.setAdapter(labelAdapter);

        mRyRight.setLayoutManager(new LinearLayoutManager(this));
        libraryAdapter = new GameLibraryAdapter(R.layout.items_item_right, new ArrayList<>(), new GameLibraryAdapter.GameClickListener() {
            @Override
            public void onGameClick(GameLibraryResponse.DataDTO data) {

                SpUtils.getString("is_open", "");
                if ((!AppHelper.isFloatOpen()) && data.getIsVip()==1) {
                    ToastUtils.show(ChooseLibraryGameActivity.this, "此款游戏是会员游戏,开通会员后使用");
                    return;
                }
                //以下判断1:判断游戏是否是H5，2：判断游戏是否是当前游戏
                if (data.getType() == 2) {
                    ToastUtils.show(ChooseLibraryGameActivity.this, "游戏优化升级中，敬请期待");
                    return;
                }
                if (data.getType() == 3) {
                    ToastUtils.show(ChooseLibraryGameActivity.this, "H5游戏");
                    return;
                }

                if (curGameName.equals(data.getGameName())) {
                    ToastUtils.show(ChooseLibraryGameActivity.this, "与当前游戏相同");
                    return;
                }
                if(data.getHas_room()!=1){
                    ToastUtils.show(ChooseLibraryGameActivity.this,"该游戏不支持开房间");
                    return;
                }

                // Same routing as the search list: the two listed statuses go through the
                // confirmation prompt, and every other status returns the game directly.
                if (status != null && !status.equals("") && (status.equals("60020") || status.equals("60200"))) {
                    confirmSwitchGame(data.getGameName(), data.getId() + "", data.getGame_key());
                } else {
                    //支持开房间 类型为1 就可以点击
                    returnGameResult(data.getGameName(), "" + data.getId(), data.getGame_key());
                }
            }
        });
        mRyRight.setAdapter(libraryAdapter);
        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.schemeColors);
        mSwiperefreshlayout.setOnRefreshListener(this);
        // This anonymous listener, not the activity's own onLoadMoreRequested, drives paging: it
        // switches to append mode and requests the next page. For example, page 2 becomes page 3.
        libraryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadType = "down";
                page++;
                requestGameList();
            }
        }, mRyRight);
        requestLabels();
    }

    private String labelName = "";

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(ChooseLibraryGameActivity.this, msg);
    }

    /**
     * Left empty; the adapter was given the anonymous listener from init instead of this one.
     */
    @Override
    public void onLoadMoreRequested() {
    }

    /**
     * A back key release returns true without calling super, so the default Activity back handling
     * is skipped and the back icon is the way out. Every other key returns false, also without
     * calling super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Only status 200 is handled; any other status is ignored without a message. With data, the
     * first label is selected, its name becomes the filter, and the first game list request starts
     * from here.
     */
    @Override
    public void onGameLabelsLoaded(GameLibraryLabelResponse response) {
        if (response.getStatus() == 200) {
            if (response.getData() != null && response.getData().size() > 0) {
                labels = response.getData();
                for (int i = 0; i < response.getData().size(); i++) {
                    if (i == 0) {
                        response.getData().get(i).setSel(true);
                    } else {
                        response.getData().get(i).setSel(false);
                    }
                }
                labelAdapter.setNewData(response.getData());
                labelName = response.getData().get(0).getLabelName();
                requestGameList();
            } else {
                ToastUtils.show(ChooseLibraryGameActivity.this, "暂无数据");
            }
        }
    }

    /**
     * Null or empty data stops the spinner and ends load-more. Rows are cleared only on page 1, so
     * an empty later page keeps what is already shown.
     */
    @Override
    public void onGameListLoaded(GameLibraryResponse response) {
        if (response.getData() != null && response.getData().size() > 0) {

            handleGameList(response);
        } else {
            mSwiperefreshlayout.setRefreshing(false);
            libraryAdapter.loadMoreEnd();
            if (page == 1) {
                libraryAdapter.setNewData(null);
            }
            ToastUtils.show(ChooseLibraryGameActivity.this, "暂无数据");
        }
    }

    @Override
    public void onSearchLoaded(SearchGameResponse response) {
        // On page 1 a null data list is ignored. Anything else, including an empty list, goes to
        // handleSearchList.
        if (page == 1 && response.getData() == null) {
        } else {
            handleSearchList(response);
        }
    }

    /**
     * Sends the selected label, the current page and a page size of 10, which matches the below-10
     * checks in handleGameList. The trimmed search text is added as game_name only when it is
     * non-empty.
     */
    private void requestGameList() {
        RequestParams buildParams = new RequestParams(ContentType.FORM_DATA);
        buildParams.putParam("label_name", labelName);
        buildParams.putParam("page", page + "");
        buildParams.putParam("page_size", 10 + "");
        if (!edt_search.getText().toString().trim().equals("")) {
            buildParams.putParam("game_name", edt_search.getText().toString().trim());
        }

        presenter.loadLibraryGames(buildParams.buildBody());
    }

    private void requestLabels() {
        RequestParams buildParams = new RequestParams(ContentType.FORM_DATA);
        buildParams.putParam("page", page + "");
        // Integer.MAX_VALUE is sent as "2147483647", so all labels are requested in a single page.
        buildParams.putParam("page_size", (Integer.MAX_VALUE) + "");
        presenter.loadLibraryLabels(buildParams.buildBody());
    }

    /**
     * Search always asks for page 1 with the same maximum page size, so results come back in one
     * response and never page.
     */
    private void requestSearchResults() {
        RequestParams buildParams = new RequestParams(ContentType.FORM_DATA);
        buildParams.putParam("game_name", "" + edt_search.getText().toString().trim());
        buildParams.putParam("page", "1");
        buildParams.putParam("page_size", (Integer.MAX_VALUE) + "");
        presenter.searchLibraryGames(buildParams.buildBody());
    }

    /**
     * Replace mode sets the rows, stops the spinner and ends load-more when fewer than 10 rows
     * come back. For example, 7 rows fill the list and stop paging. Append mode adds the rows and
     * allows further paging unless the batch has fewer than 10 rows.
     */
    private void handleGameList(GameLibraryResponse response) {
        List<GameLibraryResponse.DataDTO> successList = response.getData();
        if (successList == null || ListUtils.isEmpty(successList)) {
            mSwiperefreshlayout.setRefreshing(false);
            libraryAdapter.loadMoreEnd();
            if (page == 1) {
                if (response.getData() == null || response.getData().size() < 1) {
                    libraryAdapter.setNewData(null);
                }
            }

        } else {
            finishLoading();
            if (loadType.equals("update")) {
                mSwiperefreshlayout.setRefreshing(false);
                libraryAdapter.setNewData(successList);
                if (successList.size() < 10) {
                    libraryAdapter.loadMoreEnd();
                }
            } else {
                libraryAdapter.addData(successList);
                libraryAdapter.loadMoreComplete();
                if (successList.size() < 10) {
                    libraryAdapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * Non-empty results are set or appended, and load-more is ended every time, because search
     * results come back in one page.
     */
    private void handleSearchList(SearchGameResponse response) {
        List<SearchGameResponse.DataDTO> successList = response.getData();
        if (successList == null || ListUtils.isEmpty(successList)) {
            searchAdapter.loadMoreEnd();
            if (page == 1) {
                if (response.getData() == null || response.getData().size() < 1) {
                    searchAdapter.setNewData(null);
                }
            }

        } else {
            finishLoading();
            if (loadType.equals("update")) {
                searchAdapter.setNewData(successList);
                searchAdapter.loadMoreEnd();
            } else {
                searchAdapter.addData(successList);
                searchAdapter.loadMoreComplete();
                searchAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 确认切换游戏
     *
     * @param gameName
     */
    private void confirmSwitchGame(String gameName, String gameId, String gameKey) {
        String tip = "";
        // The prompt text names both the current game and the chosen one. It says the user is
        // queueing for status "60020" and playing for status "60200"; either way, switching
        // restarts the queue.
        if (status.equals("60020")) {
            //排队中
            tip = "您正在" + curGameName + " 排队中，切换" + gameName + "将重新开始排队，是否继续？";
        } else if (status.equals("60200")) {
            tip = "您正在玩" + curGameName + "，切换" + gameName + "将重新开始排队，是否继续？";
        }
        // Title, message, cancel and confirm labels and two false flags are passed in. Only the
        // onOther callback acts, returning the chosen game; onConfirm and cancel do nothing.
        MessageDialog messageDialog = new MessageDialog(ChooseLibraryGameActivity.this, "温馨提示", tip, "取消", "确定", false, false, new MessageDialog.ResultCallback() {
            @Override
            public void onOther() {
                //切换到指定的游戏
                returnGameResult(gameName, gameId, gameKey);

            }

            @Override
            public void onConfirm() {
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 结果
     *
     * @param gameName
     * @param gameId
     */
    private void returnGameResult(String gameName, String gameId, String game_key) {
        // Passes the name, the id as a string and the game key back to the caller under fixed
        // extra keys with RESULT_OK, then closes the picker.
        Intent intent = new Intent();
        intent.putExtra("game_name", gameName);
        intent.putExtra("game_id", gameId);
        intent.putExtra("game_key", game_key);
        setResult(RESULT_OK, intent);
        finish();
    }

}
