/*
 * Builds the store's home screen with three tabs: a recommendation feed, a top-ten ranking with
 * three sub-tabs, and a member zone, all over one layout. Each list is fetched straight from
 * ApiService on an IO thread, and results arrive on the main thread. onCreateView binds the views,
 * opens tab 1 and requests the feed; the feed response then triggers a rank request whose entries
 * are copied into the feed's top-ten section. switchTab restyles the top and bottom bars, builds
 * each tab's adapter on first use and starts that tab's request. Callbacks read currentTab when
 * they arrive, so a response is applied to the tab showing at that moment, not the one that asked
 * for it.
 */
package com.briteto.gamestore.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ApiCallback;

import utils.SpUtils;
import utils.ToastUtils;

import com.android.common.base.BaseFragment;
import com.android.common.uikit.MenberWelfareFragmentHolderActivity;
import com.google.android.material.tabs.TabLayout;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.IndexRankListAdapter;
import com.briteto.gamestore.adapter.IndexRecommendNewAdapter;
import com.briteto.gamestore.adapter.IndexVipZoneNewAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.HolidaySignListResponse;
import com.briteto.gamestore.bean.IndexRecommendDataResponse;
import com.briteto.gamestore.bean.IndexRecommentTopTenResponse;
import com.briteto.gamestore.bean.JumpPageBean;
import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.ui.activity.IndexGameMoreDetailListActivity;
import com.briteto.gamestore.ui.activity.LoginActivity;
import com.briteto.gamestore.ui.activity.MenberOpenActivity;
import com.briteto.gamestore.ui.activity.MsgCenterActivity;
import com.briteto.gamestore.ui.activity.RechargeCenterActivity;
import com.briteto.gamestore.ui.activity.SearchActivity;
import com.briteto.gamestore.ui.activity.TeenModeActivity;
import com.briteto.gamestore.ui.contract.IndexNewContract;
import com.briteto.gamestore.ui.fragment.member.MemberWelfareMainFragment;
import com.briteto.gamestore.ui.model.IndexNewModel;
import com.briteto.gamestore.ui.presenter.IndexNewPresenter;
import com.briteto.gamestore.weight.LoadProgressDialog;

import com.briteto.gamestore.Tools.gametool.GameSPTool;

import app.model.ActivityEvent;

import app.common.AppHelper;
import app.common.ClickGuard;
import app.common.ImageLoadUtils;
import app.common.JumpPageHelper;

import java.util.ArrayList;
import java.util.Calendar;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import org.greenrobot.eventbus.EventBus;

import statusbar.StatusBarUtils;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class IndexNewFragment extends BaseFragment<IndexNewPresenter, IndexNewModel> implements IndexNewContract.View {

    public TextView homeTabTop;
    public TextView rankTabTop;
    public TextView memberTabTop;

    public TextView homeTabBottom;
    public TextView rankTabBottom;
    public TextView memberTabBottom;

    public View msgDotTop;
    public View msgDotBottom;
    public RecyclerView recommendList;
    public ImageView topBarIcon;
    public View homeIndicator;
    public View rankIndicator;
    public View memberIndicator;
    public LinearLayout topBarLayout;
    public RecyclerView rankList;
    public TabLayout tabLayout;
    /**
     * Selected tab: 1 is the home feed, 2 the rankings and 3 the member zone. Async callbacks
     * check it when they arrive to decide where a response goes, so it must be set before the
     * matching request is sent, as switchTab does in each branch.
     */
    public int currentTab = 1;
    /**
     * Labels for the three rank sub-tabs in order; the sub-tab at position i asks for rank type i
     * + 1.
     */
    public String[] tabTitles = {"热门榜", "新游榜", "高分榜"};
    public View tabContentContainer;
    /**
     * Stays null until the member tab is first opened and initVipZoneAdapter inflates it, which is
     * why onResume and updateCountdown check for null before touching it.
     */
    public View vipHeaderView = null;
    public IndexRecommendNewAdapter recommendAdapter;
    public IndexVipZoneNewAdapter vipZoneAdapter;
    public LinearLayout teenModeBanner;
    public LinearLayout normalModeBanner;
    public View teenModeEntry;
    public RecyclerView vipZoneList;
    public IndexRankListAdapter rankAdapter;
    /**
     * The feed last shown on the home tab, kept so that a later rank response can fill its top-ten
     * section in place.
     */
    public IndexRecommendDataResponse.DataDTO recommendData;
    /**
     * Rank type that the feed's top-ten section last asked for. It starts at "1" to match the
     * loadRankList("1") issued after the feed loads; a rank response of any other type is not
     * copied into the feed.
     */
    public String recommendType = "1";
    /**
     * One of "money", "sign" or "unsign", set by loadSignState and read by the click handlers of
     * both sign icons. While the user is logged out it keeps its last value, because loadSignState
     * returns before making any request.
     */
    public String signState = "money";
    public ImageView signIconTop;

    public ImageView signIconBottom;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_new;
    }

    /**
     * IndexNewContract's view: the fragment loads its lists itself (loadRecommendList,
     * loadRankList) and does not ask its presenter, so only a failure is shown.
     */
    @Override
    public void fail(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void getIndexTopTenSuc(IndexRecommentTopTenResponse indexRecommentTopTenResponse) {
    }

    @Override
    public void getIndexRecommendDataSuc(IndexRecommendDataResponse indexRecommendDataResponse) {
    }

    @Override
    public void initView() {

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets dark status-bar icons for this fragment through ImmersionBar once its activity
        // exists.
        com.gyf.immersionbar.ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_index_new, container, false);
        StatusBarUtils.setStatusBarMode(getActivity(), true);
        new LoadProgressDialog(getActivity(), "正在加载");
        // bindViews must run first, because switchTab and the later callbacks use the fields it
        // fills. switchTab(1) then sets currentTab to 1 and builds recommendAdapter, so the feed
        // response requested next finds both ready.
        bindViews(v);
        switchTab(1); // 初始化首页
        loadRecommendList("12");
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once started, the countdown loops forever, because onFinish restarts it; cancelling here
        // stops updateCountdown from running after this view is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel(); // 释放定时器
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the member tab is rebuilt when the fragment is shown again: switchTab(3) refreshes
        // its header and banner and requests the member list with nav id "13" again.
        if (!hidden) {
            if(currentTab == 3){
                switchTab(3);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        //如果有未读消息显示小红点
        String msgNumTotal = SpUtils.getString("msg_num_total","");
        // The dot shows only for a stored count that is present, non-empty and not "0"; a missing
        // key yields the empty default and hides both dots.
        if (
                msgNumTotal!=null &&
                !msgNumTotal.equals("") &&
                        !msgNumTotal.equals("0")
        ){
            msgDotTop.setVisibility(View.VISIBLE);
            msgDotBottom.setVisibility(View.VISIBLE);
        }else {
            msgDotTop.setVisibility(View.GONE);
            msgDotBottom.setVisibility(View.GONE);
        }
        // Refreshed on every resume so the sign icons follow a sign-in done while this screen was
        // away; nothing is requested while logged out.
        loadSignState();
        // Re-applies the header's login and VIP state on each resume while the member tab is
        // current. Logged out, it shows the login prompt; logged in, it shows the avatar and
        // nickname, plus either the open-VIP button or the VIP icon depending on
        // AppHelper.isFloatOpen().
        if (currentTab==3 && vipHeaderView !=null){
            // A null user token is what this fragment treats as logged out, here and in
            // loadSignState and switchTab.
            if(AppHelper.getUserToken() == null){
                vipHeaderView.findViewById(R.id.layoutUnLogin).setVisibility(View.VISIBLE);
                ((TextView)vipHeaderView.findViewById(R.id.vipWordTv)).setText("登录后畅游VIP游戏世界");
                vipHeaderView.findViewById(R.id.logo_img_close).setVisibility(View.INVISIBLE);
            }else {
                vipHeaderView.findViewById(R.id.logo_img_close).setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImage(getActivity(),
                        (ImageView) vipHeaderView.findViewById(R.id.ivHeaderLogo),
                        SpUtils.getString("headimgurl",""));
                ((TextView)vipHeaderView.findViewById(R.id.tvNickName)).setText(""+SpUtils.getString("nick_name",""));
                vipHeaderView.findViewById(R.id.layoutUnLogin).setVisibility(View.GONE);
                //如果VIP没开启显示开通按钮
                if (!AppHelper.isFloatOpen()) {
                    vipHeaderView.findViewById(R.id.btnOpenVip).setVisibility(View.VISIBLE);
                    vipHeaderView.findViewById(R.id.vipIcon).setVisibility(View.INVISIBLE);
                    ((TextView)vipHeaderView.findViewById(R.id.vipWordTv)).setText("成为星河会员，尊享专属特权");
                    vipHeaderView.findViewById(R.id.btnOpenVip).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!AppHelper.checkLogin(getActivity(), true)) {
                                return;
                            }
                            MenberOpenActivity.start(getActivity());
                        }
                    });
                } else {
                    vipHeaderView.findViewById(R.id.btnOpenVip).setVisibility(View.INVISIBLE);
                    vipHeaderView.findViewById(R.id.vipIcon).setVisibility(View.VISIBLE);
                    ((TextView)vipHeaderView.findViewById(R.id.vipWordTv)).setText("星河会员，尊享专属特权");
                }
            }//已登录
            // Replaces the empty listener installed in initVipZoneAdapter; tapping opens login
            // only while no token is stored.
            vipHeaderView.findViewById(R.id.layoutUnLogin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(AppHelper.getUserToken() == null){
                        LoginActivity.start(getActivity());
                    }
                }
            });
        }
        // Runs whenever the member tab is current. Its header part applies the same login and VIP
        // states as the block above, and the banner choice below does not need the header.
        if(currentTab == 3){
            //根据青少年模式的状态,显示顶部banner或者青少年模式入口，默认显示顶部的banner
            if(vipHeaderView != null){
                if(AppHelper.getUserToken() == null){
                    vipHeaderView.findViewById(R.id.layoutUnLogin).setVisibility(View.VISIBLE);
                    ((TextView)vipHeaderView.findViewById(R.id.vipWordTv)).setText("登录后畅游VIP游戏世界");
                    vipHeaderView.findViewById(R.id.logo_img_close).setVisibility(View.INVISIBLE);
                }else {
                    vipHeaderView.findViewById(R.id.logo_img_close).setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(getActivity(),
                            (ImageView) vipHeaderView.findViewById(R.id.ivHeaderLogo),
                            SpUtils.getString("headimgurl",""));
                    ((TextView)vipHeaderView.findViewById(R.id.tvNickName)).setText(""+SpUtils.getString("nick_name",""));
                    vipHeaderView.findViewById(R.id.layoutUnLogin).setVisibility(View.GONE);
                    //如果VIP没开启显示开通按钮
                    if (!AppHelper.isFloatOpen()) {
                        vipHeaderView.findViewById(R.id.btnOpenVip).setVisibility(View.VISIBLE);
                        vipHeaderView.findViewById(R.id.vipIcon).setVisibility(View.INVISIBLE);
                        ((TextView)vipHeaderView.findViewById(R.id.vipWordTv)).setText("成为星河会员，尊享专属特权");
                        vipHeaderView.findViewById(R.id.btnOpenVip).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!AppHelper.checkLogin(getActivity(), true)) {
                                    return;
                                }
                                MenberOpenActivity.start(getActivity());
                            }
                        });
                    } else {
                        vipHeaderView.findViewById(R.id.btnOpenVip).setVisibility(View.INVISIBLE);
                        vipHeaderView.findViewById(R.id.vipIcon).setVisibility(View.VISIBLE);
                        ((TextView)vipHeaderView.findViewById(R.id.vipWordTv)).setText("星河会员，尊享专属特权");
                    }
                }//已登录
                vipHeaderView.findViewById(R.id.layoutUnLogin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(AppHelper.getUserToken() == null){
                            LoginActivity.start(getActivity());
                        }
                    }
                });
            }
            // Here the teen-mode choice comes from the stored is_open_teen_mode flag, while
            // switchTab(3) asks GameSPTool.
            if(SpUtils.getBoolean("is_open_teen_mode",false)){
                teenModeEntry.setVisibility(View.VISIBLE);
                normalModeBanner.setVisibility(View.GONE);
            }else {
                teenModeEntry.setVisibility(View.GONE);
                normalModeBanner.setVisibility(View.VISIBLE);
            }
        }

    }

    // 捆绑控件
    public final void bindViews(View v) {
        // Every view field used by switchTab, onResume and the callbacks is looked up here, so
        // this must run before any of them; an id missing from the layout leaves its field null.
        homeTabTop = v.findViewById(R.id.tvHomeTop);
        rankTabTop = v.findViewById(R.id.tvRankTop);
        memberTabTop = v.findViewById(R.id.tvMemberTop);
        homeTabBottom = v.findViewById(R.id.tvHome);
        rankTabBottom = v.findViewById(R.id.tvRank);
        memberTabBottom = v.findViewById(R.id.tvMember);
        signIconTop = v.findViewById(R.id.sign_state_top);
        signIconBottom = v.findViewById(R.id.sign_state_bottom);
        homeIndicator = v.findViewById(R.id.indicatorHome);
        rankIndicator = v.findViewById(R.id.indicatorRank);
        memberIndicator = v.findViewById(R.id.indicatorMember);
        topBarLayout = v.findViewById(R.id.topBarLayout);
        LinearLayout header_vip_h = v.findViewById(R.id.page2_header_vip);
        normalModeBanner = v.findViewById(R.id.ll_normal_mode_banner);
        recommendList = v.findViewById(R.id.recommendList);
        tabLayout = v.findViewById(R.id.tabLayout);
        rankList = v.findViewById(R.id.rankList);
        tabContentContainer = v.findViewById(R.id.tabContentContainer);
        vipZoneList = v.findViewById(R.id.vipZoneList);
        topBarIcon = v.findViewById(R.id.topBarIcon);
        msgDotTop = v.findViewById(R.id.imgMsgDotTop);
        msgDotBottom = v.findViewById(R.id.imgMsgDotBottom);
        teenModeEntry = v.findViewById(R.id.page3_header_teen_mode);
        teenModeBanner = v.findViewById(R.id.page3_header_teen_banner);

        // 顶部栏切换
        homeTabTop.setOnClickListener(this::onHomeTopClick);
        rankTabTop.setOnClickListener(this::onRankTopClick);
        memberTabTop.setOnClickListener(this::onMemberTopClick);

        // 底部栏切换
        homeTabBottom.setOnClickListener(this::onHomeBottomClick);
        rankTabBottom.setOnClickListener(this::onRankBottomClick);
        memberTabBottom.setOnClickListener(this::onMemberBottomClick);

        // 搜索图标
        v.findViewById(R.id.topBarRight).setOnClickListener(this::onSearchTopClick);
        v.findViewById(R.id.ivSearchIcon).setOnClickListener(this::onSearchBottomClick);

        // 消息图标
        topBarIcon.setOnClickListener(this::onMsgTopClick);
        v.findViewById(R.id.imgMsgBottom).setOnClickListener(this::onMsgBottomClick);
        // Both sign icons behave the same, driven by signState: "money" opens the recharge center,
        // while "sign" and "unsign" post an ActivityEvent addressed to MainActivity with the
        // action "sign". ClickGuard drops taps that come too soon after the previous one.
        signIconTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickGuard.isIntervalElapsed()) return;
                //签到
                switch (IndexNewFragment.this.signState){
                    case "money":
                        //充值
                        RechargeCenterActivity.startActivity(IndexNewFragment.this.getActivity());
                        break;
                    case "unsign":
                    case "sign":
                        EventBus.getDefault().post(new ActivityEvent("MainActivity","sign"));
                        break;
                }
            }
        });
        // Mirrors the top icon's handler, so the bottom bar acts the same for every signState.
        signIconBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickGuard.isIntervalElapsed()) return;
                //签到
                switch (IndexNewFragment.this.signState){
                    case "money":
                        //充值
                        RechargeCenterActivity.startActivity(IndexNewFragment.this.getActivity());

                        break;
                    case "unsign":
                    case "sign":
                        EventBus.getDefault().post(new ActivityEvent("MainActivity","sign"));
                        break;
                }
            }
        });
        teenModeBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeenModeActivity.launch(getActivity());
            }
        });

    }

    /**
     * Fetches the holiday sign-in status and updates both icons and signState together: done maps
     * to "sign" and not done to "unsign". A failure or a non-200 status falls back to "money" with
     * the recharge icon.
     */
    public final void loadSignState() {
        // Logged out: no request is made, so the icons and signState keep their previous values.
        if(AppHelper.getUserToken() == null){
            //用户未登录
            return;
        }
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).holidaySignList(requestParams.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<HolidaySignListResponse>(getActivity(), false) {
                    @Override
                    public void onFailure(String message) {
                        signState = "money";
                        signIconBottom.setImageResource(R.mipmap.money_ic);
                        signIconTop.setImageResource(R.mipmap.money_ic);
                        new StringBuilder().append("error--").append(message);
                    }

                    @Override
                    public void onSuccess(HolidaySignListResponse response) {
                        if(response.getStatus() == 200) {
                            // isIs_done tells whether the sign-in is already done, which picks the
                            // signed or the unsigned icon.
                            if (response.getData().isIs_done()) {
                                //已签到
                                signIconTop.setImageResource(R.mipmap.has_signed);
                                signIconBottom.setImageResource(R.mipmap.has_signed);
                                signState = "sign";
                            } else {
                                //未签到
                                signIconTop.setImageResource(R.mipmap.no_signed);
                                signIconBottom.setImageResource(R.mipmap.no_signed);
                                signState = "unsign";
                            }
                        }else {
                            signIconBottom.setImageResource(R.mipmap.money_ic);
                            signIconTop.setImageResource(R.mipmap.money_ic);
                            signState = "money";
                        }
                    }
                });
    }

    /**
     * Requests one navigation list by id and routes the result by currentTab at arrival. Tab 1
     * stores it in recommendData, shows it and chains loadRankList("1") to fill its top-ten
     * section; tab 3 shows it in the member zone; on tab 2 it is dropped. An empty or missing list
     * shows the no-data toast whatever the tab.
     */
    public final void loadRecommendList(String nav_id) {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("nid", nav_id);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).navDetail(requestParams.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<IndexRecommendDataResponse>(getActivity(), false) {
                    @Override
                    public void onFailure(String message) {
                        new StringBuilder().append("error--").append(message);
                    }

                    @Override
                    public void onSuccess(IndexRecommendDataResponse response) {
                        if (response.getStatus() == 200) {
                            // A null data object or a null list counts as empty, the same as a
                            // list with zero sections.
                            if(response.getData() !=null && response.getData().getList()!=null && response.getData().getList().size()>= 1){
                                if(currentTab == 1){
                                    recommendData = response.getData();
                                    // The rank request goes out only after recommendData is set,
                                    // because the rank callback needs it to find the section it
                                    // fills.
                                    recommendAdapter.setNewData(recommendData.getList());
                                    //加载排行榜数据
                                    loadRankList("1");
                                }
                                if(currentTab == 3){
                                    vipZoneAdapter.setNewData(response.getData().getList());
                                }
                            }else {
                                ToastUtils.show(getActivity(), getString(R.string.str_no_data));
                            }
                        } else {
                            ToastUtils.show(getActivity(), response.getMsg());
                        }
                    }
                });
    }
    /**
     * Requests the ranking of one type, either a sub-tab position plus one or the feed section's
     * chosen type. On tab 2 the whole response replaces the rank list; on tab 1 it is copied into
     * the feed. A null payload or a non-200 status changes nothing.
     */
    public final void loadRankList(String type) {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("type",type);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).topTenRankList(requestParams.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<IndexRecommentTopTenResponse>(getActivity(), false) {
                    @Override
                    public void onFailure(String message) {
                        new StringBuilder().append("error--").append(message);
                    }

                    @Override
                    public void onSuccess(IndexRecommentTopTenResponse response) {
                        if (response.getStatus() == 200) {
                            if(response.getData() == null){

                            }else {
                                // The response goes to whichever tab is current when it arrives.
                                // Home takes it only once its list is loaded and only for the rank
                                // type last requested there. On the member tab the result is dropped.
                                if(currentTab == 1 && recommendData != null && type.equals(recommendType)){
                                    //把排行榜榜单数据放到对应位置
                                    for(int i=0;i<recommendData.getList().size();i++){
                                        // Every feed section whose title equals the top-ten
                                        // literal has its game list created or emptied and then
                                        // refilled, so a repeated response replaces the old
                                        // entries rather than appending to them.
                                        IndexRecommendDataResponse.DataDTO.ListDTO listDTO =  recommendData.getList().get(i);
                                        if(listDTO.getTitle().equals("排行榜TOP10")){
                                            if(listDTO.getHasDisplayGames() == null){
                                                listDTO.setHasDisplayGames(new ArrayList<>());

                                            }else if(listDTO.getHasDisplayGames().size() > 0){
                                               listDTO.getHasDisplayGames().clear();
                                            }
                                            // Copies at most ten entries: a response of 15 games
                                            // fills 10 slots, while one of 4 fills 4. Each rank
                                            // entry's id becomes the copied game's jump id.
                                            for(int j=0;j<10 && j<response.getData().size();j++){
                                                IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO hasDisplayGamesDTO = new IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO();
                                                hasDisplayGamesDTO.setTen_gameDesc(response.getData().get(j).getGameDesc()+"");
                                                hasDisplayGamesDTO.setTen_gameIcon(response.getData().get(j).getGameIcon()+"");
                                                hasDisplayGamesDTO.setHasGameLabels(response.getData().get(j).getHasGameLabels());
                                                hasDisplayGamesDTO.setTen_gameKey(response.getData().get(j).getGameKey()+"");
                                                hasDisplayGamesDTO.setTen_score(response.getData().get(j).getScore()+"");
                                                hasDisplayGamesDTO.setTen_isVip(response.getData().get(j).getIsVip());
                                                hasDisplayGamesDTO.setTen_gameName(response.getData().get(j).getGameName()+"");
                                                hasDisplayGamesDTO.setTen_unitPrice(response.getData().get(j).getUnitPrice());
                                                hasDisplayGamesDTO.setTen_gameMainImg(response.getData().get(j).getGameMainImg());
                                                hasDisplayGamesDTO.setJump_id(response.getData().get(j).getId()+"");
                                                listDTO.getHasDisplayGames().add(hasDisplayGamesDTO);
                                            }
                                        }
                                    }
                                    // A full refresh redraws the feed, because the section's list
                                    // was rewritten in place rather than through the adapter.
                                    recommendAdapter.notifyDataSetChanged();
                                }else if(currentTab == 2){
                                    rankAdapter.setNewData(response.getData());
                                }
                            }

                        }
                    }
                });
    }
    /**
     * Builds the three custom rank sub-tabs once, colouring the first as selected, then installs
     * the selection listener. Clearing the listeners before adding one keeps repeated switchTab(2)
     * calls from stacking handlers that would each request the rank list again.
     */
    public final void initTabs() {
        if(tabLayout == null || tabLayout.getTabCount() < 1){
            for(int i=0;i<3;i++){
                // Adding the first tab to an empty TabLayout selects it. Since the listener is
                // attached only afterwards, building the tabs sends no request, and switchTab(2)
                // requests the selected type itself.
                tabLayout.addTab(tabLayout.newTab());
                View itemView = LayoutInflater.from(activity).inflate(R.layout.tab_item_layout,null,false);
                TextView itemTextView = itemView.findViewById(R.id.tab_item_text);
                itemTextView.setText(tabTitles[i]);
                if(i == 0){
                    itemTextView.setTextColor(getActivity().getResources().getColor(R.color.primary));
                }else{
                    itemTextView.setTextColor(getActivity().getResources().getColor(R.color.black));
                }
                itemTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabLayout.getTabAt(i).setCustomView(itemView);
            }
        }

        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // 选中时：修改字体颜色为选中色
                TextView itemTextView = tab.getCustomView().findViewById(R.id.tab_item_text);
                itemTextView.setTextColor(getResources().getColor(R.color.primary));
                // Positions 0, 1 and 2 become rank types "1", "2" and "3".
                loadRankList(String.valueOf(tabLayout.getSelectedTabPosition()+1));
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) {
                // 未选中时：修改字体颜色为默认色（如黑色）
                TextView itemTextView = tab.getCustomView().findViewById(R.id.tab_item_text);
                itemTextView.setTextColor(getResources().getColor(R.color.black));
            }
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });
    }
    /**
     * A one-second, single-shot timer that loops by restarting itself: onFinish redraws the
     * countdown, and both updateCountdown and onFinish call start again.
     */
    public CountDownTimer countdownTimer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {}
        @Override
        public void onFinish() {
            updateCountdown();
            countdownTimer.start();
        }
    };
    /**
     * Fills the member header's countdown: a day count taken from the weekday and from whether it
     * is morning or afternoon, plus the hours, minutes and seconds left until 23:59:59 today. It
     * returns 1 whatever the time.
     */
    public final int updateCountdown() {
        Calendar calendar = Calendar.getInstance();
        Calendar calendarCurrent = Calendar.getInstance();
        int day = 0;
        // Date.getHours gives 0 to 23, so 12:xx still counts as morning here. DAY_OF_WEEK runs
        // from Sunday as 1 to Saturday as 7, so minus one gives Sunday 0 through Saturday 6.
        if(calendarCurrent.getTime().getHours() <= 12){
            // Morning: Monday gives 2 and Tuesday gives 1, while Sunday and Wednesday leave day at
            // 0.
            if(calendar.get(calendar.DAY_OF_WEEK) - 1 <=3){
                if(calendar.get(calendar.DAY_OF_WEEK) -1 == 1){
                    day = 2;
                }else if(calendar.get(calendar.DAY_OF_WEEK) -1 == 2){
                    day = 1;//周二距离还有1天
                }else {
                    int weekDay = calendar.get(calendar.DAY_OF_WEEK) -1 ;
                }
            }else {
                //周四到周六
                day = (calendar.get(calendar.DAY_OF_WEEK) -1) - 4;
                // Thursday (4) gives 6 - 0 = 6, Friday gives 5 and Saturday gives 4.
                day = 6 - day;
            }
        }else{
            // Afternoon: Monday gives 1, while Sunday and Tuesday leave day at 0.
            if(calendar.get(calendar.DAY_OF_WEEK) -1 < 3){
                if(calendar.get(calendar.DAY_OF_WEEK) -1 == 1){
                    day = 1;
                }else {
                    int weekDay = calendar.get(calendar.DAY_OF_WEEK) -1 ;
                }
            }else {
                //周三到周六
                day = (calendar.get(calendar.DAY_OF_WEEK) -1) - 3;
                // Wednesday (3) gives 6 - 0 = 6, Thursday 5, Friday 4 and Saturday 3.
                day = 6 - day;
            }
        }
        // Moves the second calendar to the end of today; the hour test above read it before this
        // change.
        calendarCurrent.set(Calendar.HOUR_OF_DAY, 23);
        calendarCurrent.set(Calendar.MINUTE, 59);
        calendarCurrent.set(Calendar.SECOND, 59);
        calendarCurrent.set(Calendar.MILLISECOND, 59);

        // This is the number of seconds left until 23:59:59 today. At 22:00:00 diff is 7199, so
        // minutes is 119, minuteOfHour is 119 % 60 = 59 and seconds is 7199 % 60 = 59.
        long diff = (calendarCurrent.getTimeInMillis() - System.currentTimeMillis()) / 1000;
        long minutes = diff / 60;
        // With 7199 seconds left, hours is 119 / 60 = 1; the trailing % 60 leaves any value under
        // 60 unchanged.
        long hours = minutes / 60 % 60;
        long minuteOfHour = minutes % 60;
        long seconds = diff % 60;

        //{day}日{hour}小时{minutes}分{seconds}秒
        if (vipHeaderView != null) {
            // The day count goes into the view with id tvMinutes; the hours, minutes and seconds
            // go into tvhour, tvMinute and tvSecond.
            TextView tvDay = vipHeaderView.findViewById(R.id.tvMinutes);
            tvDay.setText(day+"");
            TextView tvhour = vipHeaderView.findViewById(R.id.tvhour);
            tvhour.setText(hours+"");
            TextView tvMinute = vipHeaderView.findViewById(R.id.tvMinute);
            tvMinute.setText(minuteOfHour+"");
            TextView tvSecond = vipHeaderView.findViewById(R.id.tvSecond);
            tvSecond.setText(seconds+"");
        }
        // Cancelling and then starting re-arms the one-second timer, so the next onFinish
        // refreshes these fields again.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.start();
        }
        return 1;
    };

    private void onHomeTopClick(View v)   { switchTab(1); }
    private void onRankTopClick(View v)   { switchTab(2); }
    private void onMemberTopClick(View v) { switchTab(3); }

    private void onHomeBottomClick(View v)   { switchTab(1); }
    private void onRankBottomClick(View v)   { switchTab(2); }
    private void onMemberBottomClick(View v) { switchTab(3); }

    private void onSearchTopClick(View v)    { SearchActivity.launch(getActivity()); }
    private void onSearchBottomClick(View v) { SearchActivity.launch(getActivity()); }

    /**
     * The top message icon first asks AppHelper.checkLogin; a false result stops the launch.
     */
    private void onMsgTopClick(View v) {
        if (!AppHelper.checkLogin(getActivity(), false)) return;
        MsgCenterActivity.launch(getActivity());
    }
    private void onMsgBottomClick(View v) { MsgCenterActivity.launch(getActivity()); }

    /**
     * Clears the selected look from the three top labels and all three indicators, and hides the
     * teen-mode entry. The bottom labels are restyled inside switchTab's branches instead.
     */
    public final void resetTabStyles() {
        homeTabTop.setTextSize(16.f);
        rankTabTop.setTextSize(16.f);
        memberTabTop.setTextSize(16.f);
        homeTabTop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rankTabTop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        memberTabTop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        homeIndicator.setVisibility(View.GONE);
        rankIndicator.setVisibility(View.GONE);
        memberIndicator.setVisibility(View.GONE);

        //青少年模式入口隐藏
        teenModeEntry.setVisibility(View.GONE);
    }

    /**
     * Each branch sets currentTab first, so callbacks from the requests started here are routed to
     * this tab. Tab 1 shows the feed under the transparent top bar and tracks scrolling for its
     * opacity; tabs 2 and 3 hide the top bar and show tabContentContainer with the shared
     * background. Any index other than 1 to 3 only resets the styles.
     */
    public void switchTab(int index) {
        resetTabStyles();
        if (index == 1) {
            currentTab = 1;
            // 首页
            homeTabTop.setTextSize(19.f);
            homeTabTop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            homeIndicator.setVisibility(View.VISIBLE);
            setTabTextColor(R.color.white,true);
            initRecommendAdapter();
            // tabContentContainer and topBarLayout are swapped per tab, so only one header area
            // shows at a time.
            tabContentContainer.setVisibility(View.GONE);
            topBarLayout.setVisibility(View.VISIBLE);
            recommendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // computeVerticalScrollOffset gives the pixels scrolled from the top, which
                    // updateTopBarAlpha maps to opacity.
                    updateTopBarAlpha(recyclerView.computeVerticalScrollOffset());
                }
            });
        } else if (index == 2) {
            currentTab = 2;
            // 榜单
            rankTabBottom.setTextSize(19.f);
            rankTabBottom.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            memberTabBottom.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            memberTabBottom.setTextSize(16.f);
            rankIndicator.setVisibility(View.VISIBLE);
            tabContentContainer.setBackground(getResources().getDrawable(R.mipmap.rank_bg_gif));
            setTabTextColor(R.color.white,false);
            initTabs();
            initRankAdapter();
            // Requests the type of whichever sub-tab is selected, so coming back to this tab keeps
            // the last chosen list; on the first visit that is position 0, type "1".
            loadRankList(String.valueOf(tabLayout.getSelectedTabPosition()+1));//加载排行榜默认加载热门1
            tabContentContainer.setVisibility(View.VISIBLE);
            topBarLayout.setVisibility(View.GONE);
        } else if (index == 3) {
            currentTab = 3;
            // 会员
            initVipZoneAdapter();

            if(vipHeaderView !=null){
                if(AppHelper.getUserToken() == null){
                    vipHeaderView.findViewById(R.id.layoutUnLogin).setVisibility(View.VISIBLE);
                    ((TextView)vipHeaderView.findViewById(R.id.vipWordTv)).setText("登录后畅游VIP游戏世界");
                    vipHeaderView.findViewById(R.id.logo_img_close).setVisibility(View.INVISIBLE);
                }else {
                    vipHeaderView.findViewById(R.id.logo_img_close).setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(getActivity(),
                            (ImageView) vipHeaderView.findViewById(R.id.ivHeaderLogo),
                            SpUtils.getString("headimgurl",""));
                    ((TextView)vipHeaderView.findViewById(R.id.tvNickName)).setText(""+SpUtils.getString("nick_name",""));
                    vipHeaderView.findViewById(R.id.layoutUnLogin).setVisibility(View.GONE);
                    //如果VIP没开启显示开通按钮
                    if (!AppHelper.isFloatOpen()) {
                        vipHeaderView.findViewById(R.id.btnOpenVip).setVisibility(View.VISIBLE);
                        vipHeaderView.findViewById(R.id.vipIcon).setVisibility(View.INVISIBLE);
                        ((TextView)vipHeaderView.findViewById(R.id.vipWordTv)).setText("成为星河会员，尊享专属特权");
                        vipHeaderView.findViewById(R.id.btnOpenVip).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!AppHelper.checkLogin(getActivity(), false)) {
                                    return;
                                }
                                MenberOpenActivity.start(getActivity());
                            }
                        });
                    } else {
                        vipHeaderView.findViewById(R.id.btnOpenVip).setVisibility(View.INVISIBLE);
                        vipHeaderView.findViewById(R.id.vipIcon).setVisibility(View.VISIBLE);
                        ((TextView)vipHeaderView.findViewById(R.id.vipWordTv)).setText("星河会员，尊享专属特权");
                    }
                }//已登录
                vipHeaderView.findViewById(R.id.layoutUnLogin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(AppHelper.getUserToken() == null){
                            LoginActivity.start(getActivity());
                        }
                    }
                });
            }
            memberTabBottom.setTextSize(19.f);
            memberTabBottom.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            rankTabBottom.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rankTabBottom.setTextSize(16.f);
            memberIndicator.setVisibility(View.VISIBLE);

            //根据青少年模式的状态,显示顶部banner或者青少年模式入口，默认显示顶部的banner
            if(AppHelper.getUserToken() == null){
                normalModeBanner.setVisibility(View.VISIBLE);
                teenModeEntry.setVisibility(View.GONE);
            }else {
                boolean isopen = GameSPTool.isTeenModeOpen();
                if(isopen){
                    teenModeEntry.setVisibility(View.VISIBLE);
                    normalModeBanner.setVisibility(View.GONE);
                }else {
                    normalModeBanner.setVisibility(View.VISIBLE);
                    teenModeEntry.setVisibility(View.GONE);
                }
            }

            tabContentContainer.setBackground(getResources().getDrawable(R.mipmap.rank_bg_gif));
            setTabTextColor(R.color.white,false);
            tabContentContainer.setVisibility(View.VISIBLE);
            topBarLayout.setVisibility(View.GONE);
            // The member list uses nav id "13"; its response lands in vipZoneAdapter because
            // currentTab is already 3.
            loadRecommendList("13");//vip专区
        }
    }

    /**
     * Creates the feed adapter only when none exists or it is empty, so switching back to home
     * keeps the loaded feed. Its listener turns item jumps into a JumpPageBean for JumpPageHelper,
     * opens the more-games list by nav id, switches the top-ten section's rank type, and moves to
     * the rank tab from the section's more link.
     */
    public final void initRecommendAdapter() {

        if(recommendAdapter == null || recommendAdapter.getItemCount() < 1){
            recommendList.setLayoutManager(new LinearLayoutManager(getActivity()));
            recommendAdapter  = new IndexRecommendNewAdapter(R.layout.item_index_recommend_layout, new ArrayList<>(), new IndexRecommendNewAdapter.OnRecommendActionListener() {
                @Override
                public void onJump(String jumpType, String jumpPage, String jumpId, String url, String title) {
                    JumpPageBean item = new JumpPageBean();
                    item.setJump_type(jumpType);
                    item.setJump_page(jumpPage);
                    item.setJump_id(jumpId);
                    item.setUrl(url);
                    item.setTitle(title);
                    JumpPageHelper.jumpTo(getActivity(), item, new JumpPageHelper.JumpCallback() {
                    });
                }

                @Override
                public void onPageOpen(String title, String nav_id) {
                    IndexGameMoreDetailListActivity.start(getActivity(), nav_id);
                }

                @Override
                public void onTabLoad(IndexRecommendDataResponse.DataDTO.ListDTO listDTO, String tabId) {
                    if(tabId == recommendType){
                        return;
                    }
                    // Storing the type before the request lets the rank callback ignore responses
                    // for types the user has since left.
                    recommendType = tabId;
                    loadRankList(tabId);
                }

                @Override
                public void onMoreClick() {
                    switchTab(2);
                }
            });
            recommendList.setAdapter(recommendAdapter);
        }
    }
    public final void initVipZoneAdapter(){
        // Built on the first member-tab visit or while the list is empty; the header inflated here
        // is the one that every later header update and the countdown refer to.
        if(vipZoneAdapter == null || vipZoneAdapter.getItemCount()<1){
            vipHeaderView = getLayoutInflater().inflate(R.layout.page3_header_vip, null);
            vipHeaderView.findViewById(R.id.page3_vip_click).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MenberWelfareFragmentHolderActivity.Companion.start(requireContext(), MemberWelfareMainFragment.class);
                }
            });
            vipHeaderView.findViewById(R.id.layoutUnLogin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            vipZoneList.setLayoutManager(new LinearLayoutManager(getActivity()));

            vipZoneAdapter = new IndexVipZoneNewAdapter(R.layout.item_top_ten_game_layout, new ArrayList<>(), new IndexVipZoneNewAdapter.OnVipZoneItemClickListener() {
                @Override
                public void onItemClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO game) {
                    // Zone items carry the game id in their jump id, which opens the game's detail
                    // page.
                    GameDetailActivity.launchGameDetail(getActivity(), game.getJump_id());
                }
            });
            vipZoneList.setAdapter(vipZoneAdapter);
            vipZoneAdapter.addHeaderView(vipHeaderView);
        }
    }
    public final void initRankAdapter() {
        // Like the other adapters, this one is created only when missing or empty; rank items open
        // their detail page by numeric id.
        if (rankAdapter == null || rankAdapter.getItemCount() < 1) {
            rankList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rankAdapter = new IndexRankListAdapter(R.layout.item_rank_game, new ArrayList<>(),new IndexRankListAdapter.OnRankItemClickListener() {
                @Override
                public void onRankItemClick(IndexRecommentTopTenResponse.DataDTO game) {
                    GameDetailActivity.launchGameDetail(getActivity(), String.valueOf(game.getId()));
                }
            });
            rankList.setAdapter(rankAdapter);
        }
    }

    /**
     * isTop true recolours the three top labels and false the three bottom ones; colorID is a
     * color resource id, not a color value.
     */
    public final void setTabTextColor(int colorID,Boolean isTop){
        if(isTop){
            homeTabTop.setTextColor(getResources().getColor(colorID));
            rankTabTop.setTextColor(getResources().getColor(colorID));
            memberTabTop.setTextColor(getResources().getColor(colorID));
        }else {
            homeTabBottom.setTextColor(getResources().getColor(colorID));
            rankTabBottom.setTextColor(getResources().getColor(colorID));
            memberTabBottom.setTextColor(getResources().getColor(colorID));
        }
    }
    /**
     * Maps the feed's scroll offset to top-bar opacity over the first 560 pixels. An offset of 0
     * gives a fully transparent bar with white labels; 280 gives alpha 280 / 560 × 255 = 127; 560
     * or more gives an opaque white bar with black labels. In between, the labels keep whichever
     * colour was last set.
     */
    public void updateTopBarAlpha(int offset) {
        // offset = recyclerView.computeVerticalScrollOffset()
        if(topBarLayout != null){
            if (offset == 0) {
                // 完全透明 + 文字白色 -> 使用drawable背景
                topBarLayout.getBackground().setAlpha(0);
                setTabTextColor(R.color.white,true);
                topBarIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_vip_white));
            } else if (offset > 0 && offset < 560) {
                topBarLayout.getBackground().setAlpha((int)(offset / 560f * 255));
                topBarIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_vip_black));
            } else{
                // 完全不透明 + 文字黑色
                topBarLayout.setBackgroundColor(getResources().getColor(R.color.white));
                setTabTextColor(R.color.black,true);
                topBarIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_vip_black));
            }
        }
    }
}
