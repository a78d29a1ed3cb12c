/*
 * Runs the search screen: a landing panel with saved keyword history and a short suggestion grid,
 * and a results panel whose four tabs each hand the trimmed keyword to their own fragment. Enter,
 * a history tag or a tab change all go through searchCurrentTab, while the game list kept in this
 * activity is filled by searchGame and handleGameResult, which share the page and loadType fields.
 * Joining a room starts in checkRoomBeforeJoin and continues in onRoomCheckResult. From there the
 * code joins directly, asks for a password, or asks for confirmation before sending addSearchItem
 * or removeSearchItem through the presenter. Results come back through the SearchContract.View
 * callbacks such as onGameSearched, onRoomCheck, onRoomConflict and onJoinRoom.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ListUtils;
import utils.SpUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MainPageAdpater;
import com.briteto.gamestore.adapter.SearchGameListAdapter;
import com.briteto.gamestore.adapter.SearchYiQiListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.JoinRoomResponse;
import com.briteto.gamestore.bean.SearchGameResponse;
import com.briteto.gamestore.bean.SearchYiQiListResponse;
import com.briteto.gamestore.ui.activity.together.CreateRoomActivity;
import com.briteto.gamestore.ui.activity.together.RoomGameActivity;
import com.briteto.gamestore.ui.contract.SearchContract;
import com.briteto.gamestore.ui.fragment.search.SearchAllFragment;
import com.briteto.gamestore.ui.fragment.search.SearchGameFragment;
import com.briteto.gamestore.ui.fragment.search.SearchPlayerFragment;
import com.briteto.gamestore.ui.fragment.search.SearchRoomFragment;
import com.briteto.gamestore.ui.model.SearchModel;
import com.briteto.gamestore.ui.presenter.SearchPresenter;
import com.briteto.gamestore.weight.FlowLayout;
import com.briteto.gamestore.weight.TagAdapter;
import com.briteto.gamestore.weight.TagFlowLayout;

import app.api.RequestParams;
import app.common.AppHelper;
import app.dialog.MessageDialog;
import app.dialog.PasswordInputDialog;
import app.model.ActivityEvent;
import app.model.QueueEvent;
import app.room.game.RoomGameStorage;

import com.gyf.immersionbar.ImmersionBar;

import theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity<SearchPresenter, SearchModel> implements SearchContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.edt_search_content)
    public EditText edt_search_content;
    @BindView(R.id.tv_search)
    public TextView tv_search;
    @BindView(R.id.mFlow)
    public TagFlowLayout mFlow;
    public LayoutInflater inflater;
    @BindView(R.id.ll_recent)
    public LinearLayout ll_recent;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.ll_one)
    public LinearLayout ll_one;
    @BindView(R.id.ll_two)
    public LinearLayout ll_two;
    @BindView(R.id.ll_three)
    public LinearLayout ll_three;
    @BindView(R.id.mRyYiqi)
    public RecyclerView mRyYiqi;
    /**
     * Backs the two-column suggestion grid on the landing panel and is filled by onYiQiListLoaded.
     */
    public SearchYiQiListAdapter yiQiAdapter;
    @BindView(R.id.ry_game_list)
    public RecyclerView ry_game_list;
    @BindView(R.id.mSwiperefreshlayout)
    public SwipeRefreshLayout mSwiperefreshlayout;
    /**
     * Backs ry_game_list and is replaced or appended to by handleGameResult, depending on
     * loadType.
     */
    public SearchGameListAdapter gameAdapter;
    /**
     * Holds the dialog most recently built by showPasswordDialog so that onJoinRoom can dismiss it
     * after any join reply; it stays null until the first password prompt.
     */
    public PasswordInputDialog passwordDialog;
    /**
     * Reset to 1 by Enter and by pull-to-refresh, and raised by one on each load-more request;
     * onGameSearched and handleGameResult treat page 1 as a fresh search whose empty result clears
     * the list.
     */
    public int page = 1;
    /**
     * "update" makes handleGameResult replace the game list and "down" makes it append; refresh
     * sets "update" and load-more sets "down", while Enter leaves the current value in place.
     */
    public String loadType = "update";
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public Unbinder unbinder;
    /**
     * Never filled; passing this empty array to showHistory after a clear hides the recent section
     * and empties the tag layout.
     */
    public String[] searchHistory = {};//搜索历史
    /**
     * The index order here must match the fragment order built in initTabs and the positions
     * switched on in searchCurrentTab: all, games, players, rooms.
     */
    public String[] tabTitles;
    public SearchAllFragment allFragment = null;
    public SearchGameFragment gameFragment = null;
    public SearchPlayerFragment playerFragment = null;
    public SearchRoomFragment roomFragment = null;
    /**
     * Null until initTabs runs, which is why clearAllKeywords checks each fragment before using
     * it.
     */
    public List<Fragment> fragments = null;


    @BindView(R.id.view_zw)
    public View view_zw;


    /**
     * Fixes the four tab captions at construction so they exist before initTabs inflates the
     * custom tab views in onCreate.
     */
    public SearchActivity() {
        tabTitles = new String[4];
        tabTitles[0] = "全部";
        tabTitles[1] = "游戏";
        tabTitles[2] = "玩家";
        tabTitles[3] = "房间";
    }

    /**
     * Starts the screen with no extras; all search state is built in onCreate.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context,
                SearchActivity.class));
    }

    @Override
    public void initView() {

    }


    /**
     * Sends the trimmed keyword as game_name with page fixed to "1" and page_size set to
     * Integer.MAX_VALUE (2147483647 as text); the page field therefore only steers how
     * handleGameResult merges the reply.
     */
    private void searchGame() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_name", edt_search_content.getText().toString().trim() + "");
        params.putParam("page", "1");
        params.putParam("page_size", Integer.MAX_VALUE + "");
        presenter.searchGames(params.buildBody());
    }

    /**
     * Statuses 200 and 455 both open the room through RoomGameActivity, and 443, 4011 and 430 show
     * fixed messages; any other status shows the server message. The password dialog is dismissed
     * after every outcome, so a wrong password also closes it.
     */
    @Override
    public void onJoinRoom(JoinRoomResponse response) {
        if (response.getStatus() == 200) {
            RoomGameActivity.start(this, response.getData().getRoom_id() + "");
        } else if (response.getStatus() == 443) {
            ToastUtils.show(this, "房间解散");
        } else if (response.getStatus() == 4011) {
            ToastUtils.show(this, "房间未开启");
        } else if (response.getStatus() == 430) {
            ToastUtils.show(this, "密码错误");
        } else if (response.getStatus() == 455) {
            RoomGameActivity.start(this, response.getData().getRoom_id() + "");
        } else {
            ToastUtils.show(this, response.getMsg());
        }
        if (passwordDialog != null) {
            passwordDialog.dismissIfShowing();
        }
    }

    /**
     * Caps the suggestion grid at eight entries: a list of 12 shows items 0 to 7, a list of 8 is
     * shown whole, and exactly 9 is also cut to the first 8.
     */
    @Override
    public void onYiQiListLoaded(SearchYiQiListResponse response) {
        if (response.getData().size() < 9) {
            yiQiAdapter.setNewData(response.getData());
        } else {
            List<SearchYiQiListResponse.DataDTO> successList = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                successList.add(response.getData().get(i));
            }
            yiQiAdapter.setNewData(successList);
        }
    }

    /**
     * Each fragment is checked for null, so this can run before initTabs has built them.
     */
    public void clearAllKeywords() {
        if (allFragment != null)
            allFragment.clearKeyword();
        if (gameFragment != null)
            gameFragment.clearKeyword();
        if (roomFragment != null)
            roomFragment.clearKeyword();
        if (playerFragment != null)
            playerFragment.clearKeyword();
    }
    /**
     * Remembers the room passed to the last checkRoomBeforeJoin call; onRoomCheckResult reads it
     * to decide which room to join or compare against.
     */
    public String roomId = "";

    /**
     * The room id is stored before the request is sent because the reply callback has no other way
     * to know the target. An empty id sends type "2" and any other id sends type "1", together
     * with the user_key stored in preferences.
     */
    public void checkRoomBeforeJoin(String roomId) {
        this.roomId = roomId;
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", roomId);
        params.putParam("user_key", SpUtils.getString("user_key", ""));
        if (roomId.equals("")) {
            params.putParam("type", "2");
        } else {
            params.putParam("type", "1");
        }
        presenter.checkBeforeJoinRoom(params.buildBody());
    }


    /**
     * Callers pass an empty password for rooms that do not need one; the reply arrives in
     * onJoinRoom.
     */
    private void joinRoom(String roomId, String password) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", roomId);
        params.putParam("password", "" + password);
        presenter.joinRoom(params.buildBody());
    }


    /**
     * Before acting, posts finish events for the room screens and clears the stored
     * user_game_state. goType 0 and 1 both open CreateRoomActivity in "add" mode, and goType 3
     * joins room num, prompting for a password only when coType is "1". Any other goType only does
     * the clearing above.
     */
    @Override
    public void onRoomCheck(int goType, String coType, String num) {
        EventBus.getDefault().post(new QueueEvent("RoomGameActivity", "finish"));
        EventBus.getDefault().post(new ActivityEvent("RoomPlayingActivity", "finish"));
        SpUtils.putString("user_game_state", "");
        switch (goType) {
            case 0:
                CreateRoomActivity.launch(this, "add", "");
                break;
            case 1:
                CreateRoomActivity.launch(this, "add", "");
                break;
            case 3:
                if (coType.equals("1")) {
                    showPasswordDialog(num);
                } else {
                    joinRoom(num, "");
                }
                break;
        }
    }

    /**
     * Both searchCurrentTab and the tab fragments read the keyword through here, so surrounding
     * spaces never reach a search.
     */
    public String getKeyword() {
        return edt_search_content.getText().toString().trim();
    }

    /**
     * Only room_id goes into the request body; type, the password flag and the target room are
     * passed to the presenter alongside it.
     */
    private void removeSearchItem(String rId, int type, String isNeedPassword, String targetRoomId) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", rId);
        presenter.removeSearchItem(params.buildBody(), type, isNeedPassword, targetRoomId);
    }

    /**
     * Mirrors removeSearchItem: only roomId is sent as a form field, and the other arguments go to
     * the presenter with the body.
     */
    private void addSearchItem(String roomId, int type, String isNeedPassword, String targetRoomId) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", roomId);
        presenter.addSearchItem(params.buildBody(), type, isNeedPassword, targetRoomId);
    }


    /**
     * Hides the recent section for an empty array and shows it otherwise. The tag adapter is
     * rebuilt from scratch on each call, so the displayed tags always equal dataSet.
     */
    private void showHistory(String[] dataSet) {
        if (dataSet.length < 1) {
            ll_recent.setVisibility(View.GONE);
        } else {
            ll_recent.setVisibility(View.VISIBLE);
        }
        inflater = LayoutInflater.from(this);
        mFlow.setAdapter(new TagAdapter<String>(dataSet) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.tv,
                        mFlow, false);
                tv.setText(s);
                return tv;
            }
        });

        // A tapped tag copies its text into the search box, switches to the results panel and
        // searches the selected tab. Unlike Enter, it neither resets page nor saves history.
        mFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TextView title = view.findViewById(R.id.tv_keyword);
                String value = title.getText().toString();
                edt_search_content.setText(value);
                updateViewState(true, false);
                searchCurrentTab();
                return false;
            }
        });
    }


    // 已登录与未登录时的搜索历史分别保存在不同的键下
    private void loadHistory() {
        // When the stored string is empty, showHistory is not called, so the recent section keeps
        // whatever visibility the layout gave it.
        if (AppHelper.getUserToken() != null) {
            String storedHistory = SpUtils.getString("user_keysearch", "");
            if (!storedHistory.equals("")) {
                showHistory(storedHistory.split("\\,"));
            }
        } else {
            String storedHistory = SpUtils.getString("999", "");
            if (!storedHistory.equals("")) {
                showHistory(storedHistory.split("\\,"));
            }
        }
    }

    /**
     * Builds the four fragments in the same order as tabTitles and attaches them to the pager
     * behind custom tab views.
     */
    private void initTabs() {
        MainPageAdpater pagerAdapter;
        allFragment = new SearchAllFragment();
        gameFragment = new SearchGameFragment();
        playerFragment = new SearchPlayerFragment();
        roomFragment = new SearchRoomFragment();
        fragments = new ArrayList<>();
        fragments.add(allFragment);
        fragments.add(gameFragment);
        fragments.add(playerFragment);
        fragments.add(roomFragment);

        pagerAdapter = new MainPageAdpater(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps all four fragments alive at once, so clearAllKeywords and searchCurrentTab can
        // reach any of them without it being recreated.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Each tab gets an inflated title view, and only tab 0 starts in the highlight colour
        // because it is the one selected below.
        for (int i = 0; i < fragments.size(); i++) {
            View mTabItem = LayoutInflater.from(this).inflate(R.layout.tablayout_item_home, null, false);
            TextView mTTitle = (TextView) mTabItem.findViewById(R.id.tv_title);
            mTTitle.setText(tabTitles[i]);
            if (i == 0) {
                mTTitle.setTextColor(getResources().getColor(R.color.color_tab_move));
            } else {
                mTTitle.setTextColor(getResources().getColor(R.color.black));
            }
            tabLayout.getTabAt(i).setCustomView(mTabItem);
        }
        // Tab 0 is selected before the listener is added, so this initial selection does not
        // trigger a search.
        tabLayout.getTabAt(0).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_title.setTextColor(getResources().getColor(R.color.color_tab_move));
                searchCurrentTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_title.setTextColor(Color.BLACK);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Both lists open GameDetailActivity with the clicked item's id. The suggestion grid is
     * requested once here with type "1", and the game list gets swipe-to-refresh and load-more
     * behaviour.
     */
    private void initRecyclers() {
        mRyYiqi.setLayoutManager(new GridLayoutManager(activity, 2));
        yiQiAdapter = new SearchYiQiListAdapter(R.layout.item_guess_you_like, new ArrayList<>(), new SearchYiQiListAdapter.OnYiQiClickListener() {
            @Override
            public void onItemClick(SearchYiQiListResponse.DataDTO item) {
                GameDetailActivity.launchGameDetail(SearchActivity.this, String.valueOf(item.getId()));
            }
        });
        mRyYiqi.setAdapter(yiQiAdapter);
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("type", "1");
        presenter.searchYiQiList(params.buildBody());

        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.primary);
        mSwiperefreshlayout.setOnRefreshListener(this);
        ry_game_list.setLayoutManager(new LinearLayoutManager(activity));
        gameAdapter = new SearchGameListAdapter(R.layout.item_guess_you_like, new ArrayList<>(),
                new SearchGameListAdapter.SearchGameListener() {
                    @Override
                    public void onItemClick(SearchGameResponse.DataDTO item) {
                        GameDetailActivity.launchGameDetail(SearchActivity.this, String.valueOf(item.getId()));
                    }

                });
        ry_game_list.setAdapter(gameAdapter);

        // Load-more marks the next reply as an append and advances page before calling searchGame.
        gameAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadType = "down";
                page = page + 1;
                searchGame();
            }
        }, ry_game_list);
        edt_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * showResults true switches to the results panel (ll_three), and showEmpty true also reveals the
     * empty-state view. showResults false returns to the landing panel ll_one and leaves ll_three and
     * ll_empty as they were. The back handlers use ll_one's visibility to choose between leaving
     * results and finishing.
     */
    private void updateViewState(Boolean showResults, Boolean showEmpty) {
        if (showResults) {
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.GONE);
            ll_three.setVisibility(View.VISIBLE);
            if (showEmpty) {
                ll_two.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                ll_empty.setVisibility(View.GONE);
            }
        } else {
            ll_one.setVisibility(View.VISIBLE);
            ll_two.setVisibility(View.GONE);
        }
    }


    /**
     * An empty or null reply stops refreshing and ends load-more, and on page 1 it also clears the
     * list. A non-empty reply replaces the list for "update" or appends for "down". Both paths end
     * with loadMoreEnd, so no further load-more prompt follows a reply.
     */
    private void handleGameResult(SearchGameResponse response) {
        List<SearchGameResponse.DataDTO> successList = response.getData();
        if (successList == null || ListUtils.isEmpty(successList)) {
            mSwiperefreshlayout.setRefreshing(false);
            gameAdapter.loadMoreEnd();
            if (page == 1 && (successList == null || successList.size() < 1)) {
                gameAdapter.setNewData(null);
            }
        } else {
            finishLoading();
            if (loadType.equals("update")) {
                mSwiperefreshlayout.setRefreshing(false);
                gameAdapter.setNewData(successList);
                int size = successList.size();
                gameAdapter.loadMoreEnd();
            } else {
                gameAdapter.addData(successList);
                gameAdapter.loadMoreComplete();
                gameAdapter.loadMoreEnd();
            }
        }
    }


    /**
     * Guards against a null tabLayout, which occurs once ButterKnife has unbound the views.
     */
    public void selectTab(int position) {
        if (tabLayout != null)
            tabLayout.getTabAt(position).select();
    }

    /**
     * A non-200 status only shows the server message. A 200 reply is refused when the user holds
     * no room (room_id 0) but is queued or in a game; otherwise inRoomRole picks the join path,
     * and roles not listed do nothing.
     */
    @Override
    public void onRoomCheckResult(CheckBeforeInRoomOrCreateRoomResponse response) {
        if (response.getStatus() == 200) {
            if (response.getData().getUserInfo().getRoom_id() == 0 && (response.getData().getUserInfo().getInQueue() == 1 || response.getData().getUserInfo().getInGame() == 1)) {
                // The refusal toast is posted to the UI thread, so it is shown correctly whichever
                // thread delivers this callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(SearchActivity.this, "您已在游戏库排队或游戏中，请先退出");
                    }
                });
                return;
            }
            switch (response.getData().getUserInfo().getInRoomRole()) {
                case 0:
                    // A user with no room role joins the stored roomId directly, or is first
                    // prompted for a password when isNeedPassword is 1.
                    if (response.getData().getIsNeedPassword() == 1) {
                        showPasswordDialog(roomId);
                    } else {
                        joinRoom(roomId, "");
                    }
                    break;
                // Role 10000 opens the target room when the user is already in it. Otherwise the
                // current stored room goes through addSearchItem with type 3, carrying the target
                // room and its password flag. The ids are compared as strings.
                case 10000:
                    if (roomId.equals(response.getData().getUserInfo().getRoom_id() + "")) {
                        RoomGameActivity.start(this, response.getData().getUserInfo().getRoom_id() + "");
                    } else {
                        addSearchItem(RoomGameStorage.getRoomId(), 3, response.getData().getIsNeedPassword() + "", roomId);
                    }


                    break;
                // Roles 10010 and 10011 always ask for confirmation and then send addSearchItem
                // with type 3, carrying the user's current room, the password flag and the target
                // roomId.
                case 10010:
                case 10011:
                    showConfirmDialog(response.getMsg(), 3, response.getData().getUserInfo().getRoom_id() + "", response.getData().getIsNeedPassword() + "", roomId);
                    break;
                // Roles 10020 and 10021 reopen the room when it is already the target. Otherwise
                // they ask for confirmation and then send removeSearchItem with type 2 for the
                // user's current room.
                case 10020:
                case 10021:
                    if (roomId.equals(response.getData().getUserInfo().getRoom_id()+"")) {
                        RoomGameActivity.start(this, response.getData().getUserInfo().getRoom_id() + "");
                    } else {
                        showConfirmDialog(response.getMsg(), 2, response.getData().getUserInfo().getRoom_id() + "", response.getData().getIsNeedPassword() + "", roomId);
                    }
                    break;
            }
        } else {
            ToastUtils.show(this, "" + response.getMsg());
        }
    }


    /**
     * Clears room state in the same way as onRoomCheck but acts only on goType 2, joining room num
     * directly or after a password prompt when coType is "1".
     */
    @Override
    public void onRoomConflict(int goType, String coType, String num) {
        EventBus.getDefault().post(new QueueEvent("RoomGameActivity", "finish"));
        EventBus.getDefault().post(new ActivityEvent("RoomPlayingActivity", "finish"));
        SpUtils.putString("user_game_state", "");
        switch (goType) {
            case 2:
                if (coType.equals("1")) {
                    showPasswordDialog(num);
                } else {
                    joinRoom(num, "");
                }
                break;
        }
    }


    /**
     * Empty content is ignored. History is one comma-terminated string stored under
     * "user_keysearch" when a token exists and under "999" otherwise, and each new keyword is
     * appended at the end.
     */
    private void saveHistory(String content) {
        if (content.equals("")) {
            return;
        }
        if (AppHelper.getUserToken() != null) {
            String storedHistory = SpUtils.getString("user_keysearch", "");
            // contains is a substring test on the whole stored string, so "ab" is not appended
            // when "abc," is already stored.
            if (!storedHistory.contains(content)) {
                StringBuffer history = new StringBuffer();
                history.append(storedHistory + content + ",");
                SpUtils.putString("user_keysearch", history.toString());
                // A stored value of "a," plus "b" becomes "a,b,", which splits into ["a", "b"]
                // because split drops the trailing empty element.
                showHistory(history.toString().split("\\,"));
            }
        } else {
            String storedHistory = SpUtils.getString("999", "");
            if (!storedHistory.contains(content)) {
                StringBuffer history = new StringBuffer();
                history.append(storedHistory + content + ",");
                SpUtils.putString("999", history.toString());
                showHistory(history.toString().split("\\,"));
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.show(this, "" + msg);
    }

    /**
     * The listener joins room num with whatever password is entered, and onJoinRoom dismisses the
     * dialog once the reply comes back.
     */
    private void showPasswordDialog(String num) {
        passwordDialog = new PasswordInputDialog(this, new PasswordInputDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String pwd) {
                joinRoom(num, pwd);
            }
        });
    }

    /**
     * The follow-up request is sent only from onOther, while onConfirm and cancel do nothing. The
     * arguments are captured so that the chosen action can run later.
     */
    private void showConfirmDialog(String msg, int type, String rId, String isNeedPassword, String targetRoomId) {
        new MessageDialog(SearchActivity.this, "温馨提示", msg, "取消", "确定", false, false, new MessageDialog.ResultCallback() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onOther() {
                // Type 1 sends addSearchItem without a password flag or target; type 2 removes and
                // type 3 adds, both forwarding the target room and its password flag.
                switch (type) {
                    case 1:
                        addSearchItem(rId, type, "", "");
                        break;
                    case 2:
                        removeSearchItem(rId, type, isNeedPassword, targetRoomId);
                        break;
                    case 3:
                        addSearchItem(rId, type, isNeedPassword, targetRoomId);
                        break;

                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Only Enter key-down is handled here. A blank box shows a prompt and consumes the event,
     * while a non-blank box switches to results, resets page to 1, searches the selected tab and
     * saves the keyword. Every other event goes to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (edt_search_content.getText().toString().trim().equals("")) {
                ToastUtils.show(SearchActivity.this, "请输入搜索内容");
                return true;
            }
            updateViewState(true, false);
            page = 1;
            searchCurrentTab();
            saveHistory(edt_search_content.getText().toString().trim());
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * ButterKnife must bind before loadHistory, initRecyclers and initTabs, because all three
     * touch bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
        loadHistory();
        initRecyclers();
        initTabs();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields back to null, which the delayed refresh and
        // searchCurrentTab check for.
        unbinder.unbind();
    }


    /**
     * Back on the results panel returns to the landing panel and clears every fragment's keyword;
     * back on the landing panel finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ll_one.getVisibility() != View.VISIBLE) {
                clearAllKeywords();
                updateViewState(false, false);
            } else {
                finish();
            }
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The search runs one second after the pull, on the Handler of the thread that calls
     * onRefresh. The null check skips it if the views were unbound in the meantime.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (edt_search_content == null)
                    return;
                page = 1;
                loadType = "update";
                searchGame();
            }
        }, 1000);
    }

    @OnClick({R.id.tv_search, R.id.iv_back, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Mirrors the back-key handling so that the on-screen arrow and the system back key
            // behave the same way.
            case R.id.iv_back:
                if (ll_one.getVisibility() != View.VISIBLE) {
                    clearAllKeywords();
                    updateViewState(false, false);
                } else {
                    finish();
                }
                break;
            // Clears the stored history for the current login state, then redraws from the empty
            // searchHistory array, which hides the recent section.
            case R.id.tv_clear:
                if (AppHelper.checkLogin(this, false)) {
                    SpUtils.putString("user_keysearch", "");//清楚键值
                } else {
                    SpUtils.putString("999", "");//清楚键值
                }

                showHistory(searchHistory);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
    }

    /**
     * A null reply on page 1 shows a no-data toast and the empty view. An empty but non-null list
     * goes on to handleGameResult, which clears the list instead.
     */
    @Override
    public void onGameSearched(SearchGameResponse response) {
        if (page == 1 && response.getData() == null) {
            ToastUtils.show(this, "暂无数据");
            updateViewState(true, true);
            return;
        }
        handleGameResult(response);
    }

    /**
     * Each tab position routes to its own fragment entry point: setKeyword for all, search for
     * games and players, and loadRooms for rooms. A position with no selected tab matches no case.
     */
    public void searchCurrentTab() {
        if (tabLayout == null)
            return;
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
                allFragment.setKeyword(getKeyword());
                break;
            case 1:
                gameFragment.search(getKeyword());
                break;
            case 2:
                playerFragment.search(getKeyword());

                break;
            case 3:
                roomFragment.loadRooms(getKeyword());
                break;
        }
    }
}
