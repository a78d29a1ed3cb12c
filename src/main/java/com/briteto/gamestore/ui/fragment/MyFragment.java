/*
 * Builds the account ("my") tab: it inflates its own layout, binds every view into public fields,
 * wires click handlers that open other screens, and fills the header, balances, membership state,
 * unread-message dot and recent-games strip. State comes from two places. Values cached in SpUtils
 * are shown at once, and three Retrofit/RxJava requests run on the io scheduler and apply their
 * results on the main thread. refreshUserInfo is the hub: onResume and every UserInfoEvent call
 * it, and it calls loadAccountInfo and loadCollectRecords. onResume then also calls
 * fetchUnreadMsgCount. Views must be bound before any listener, init step or refresh touches them.
 */
package com.briteto.gamestore.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.SpUtils;
import utils.ToastUtils;

import com.android.common.base.BaseApplication;
import com.android.common.base.BaseFragment;
import com.android.common.uikit.FragmentHolderActivity;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MyFragmentGameRecordAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.MsgCenterUnReadNumResponse;
import com.briteto.gamestore.bean.MyCollectGameRecordResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.activity.AssetRecordListActivity;
import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.ui.activity.MenberOpenActivity;
import com.briteto.gamestore.ui.activity.MsgCenterActivity;
import com.briteto.gamestore.ui.activity.MyCardBagNewActivity;
import com.briteto.gamestore.ui.activity.MyCollectionListActivity;
import com.briteto.gamestore.ui.activity.PersonalMsgEditActivity;
import com.briteto.gamestore.ui.activity.PropMallActivity;
import com.briteto.gamestore.ui.activity.RechargeCenterActivity;
import com.briteto.gamestore.ui.activity.SettingActivity;
import com.briteto.gamestore.ui.activity.TaskCenterActivity;
import com.briteto.gamestore.ui.activity.WebviewBaseActivity;
import com.briteto.gamestore.ui.activity.together.FriendListActivity;
import com.briteto.gamestore.ui.fragment.activity.CashPrizeFragment;

import app.common.QqShareHelper;

import app.common.ImageLoadUtils;
import app.common.AppHelper;

import app.dialog.ServiceTimeDialog;

import com.briteto.gamestore.Tools.gametool.GameSPTool;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ApiCallback;

import event.UserInfoEvent;

import statusbar.StatusBarUtils;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 我的页面
 */
public class MyFragment extends BaseFragment {

    /**
     * All view fields stay null until bindViews runs from onCreateView. Some names do not match
     * their layout ids: mRecharge is bound to prop_already, mPropMall to guidance_mother, mQqce to
     * qcce. Check bindViews before you rename a field or an id.
     */
    public ImageView mHeadImgIv;
    public TextView mTitleTv;
    public ImageView mMsgCenterIv;
    public ImageView mFriendMsgIv;
    public ImageView mEditInfoIv;
    public TextView mName1Tv;
    public TextView mUserIdTv;
    public ImageView mMemberImg;
    public TextView mMemberStateInfoTv;
    public TextView mIntegralTv;
    public TextView mChance1Tv;
    public ImageView mQqce;
    public TextView mFreeTimeTv;
    public ImageView mDaysIv;
    public TextView mFreeTime2Tv;
    public TextView mFenzhong3Tv;
    public LinearLayout mRecharge;
    public LinearLayout mDailyTask;
    public LinearLayout mCollection;
    public LinearLayout mCardBag;
    public ImageView mPropMall;
    public LinearLayout mAssetRecord;
    public LinearLayout mHelpCenter;
    public LinearLayout mSetting;
    public ImageView mGuide;
    public LinearLayout mPropExchange;
    public LinearLayout mAdviceReturn;
    public LinearLayout mTitleBarLayout;
    public LinearLayout mOpenNowLl;
    public TextView mOpenNowTv;
    public RelativeLayout mUserMsg;
    public LinearLayout myLlUserHead;
    public LinearLayout ll_free_time_member;
    public View mMsgPoint;
    public RecyclerView mHistaryRc;
    public LinearLayout mLinerHistaryGame;
    public LinearLayout mHistaryGamelinearLayout;

    /**
     * Returns the same layout that onCreateView inflates directly.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void initView() {

    }

    /**
     * Overrides view creation so the fragment controls the order itself: status bar mode, then
     * view binding, then listeners, then initial UI state.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment framework attaches the returned
        // view to the container.
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        StatusBarUtils.setStatusBarMode(getActivity(), true);
        // Must run before bindClickListeners and init, since both dereference the bound fields and
        // would throw NullPointerException on null views.
        bindViews(view);
        bindClickListeners();
        init();
        return view;

    }

    /**
     * Looks up each view once by id and stores it in a field. A missing id in the layout leaves
     * that field null, which only fails later when a listener or refresh uses it.
     */
    public final void bindViews(View view) {
        mEditInfoIv = view.findViewById(R.id.edit_info_iv);
        mTitleTv = view.findViewById(R.id.tv_title);
        mFriendMsgIv = view.findViewById(R.id.friend_msg_iv);
        mMsgCenterIv = view.findViewById(R.id.msg_center_iv);
        mHeadImgIv = view.findViewById(R.id.head_img_iv);
        mName1Tv = view.findViewById(R.id.name1_tv);
        mUserIdTv = view.findViewById(R.id.userId_tv);
        mMemberImg = view.findViewById(R.id.member_img);
        mMemberStateInfoTv = view.findViewById(R.id.memberStateInfo_tv);
        mDaysIv = view.findViewById(R.id.days_iv);
        mIntegralTv = view.findViewById(R.id.integral_tv);
        mChance1Tv = view.findViewById(R.id.chance1_tv);
        mQqce = view.findViewById(R.id.qcce);
        mFreeTimeTv = view.findViewById(R.id.freeTime_tv);
        mFreeTime2Tv = view.findViewById(R.id.freeTime2_tv);
        mFenzhong3Tv = view.findViewById(R.id.fenzhong3_tv);
        mPropMall = view.findViewById(R.id.guidance_mother);
        mRecharge = view.findViewById(R.id.prop_already);
        mPropExchange = view.findViewById(R.id.prop_already2);
        mCardBag = view.findViewById(R.id.cardBag);
        mCollection = view.findViewById(R.id.collection);
        mGuide = view.findViewById(R.id.collection6);
        mDailyTask = view.findViewById(R.id.DailyTask);
        mAssetRecord = view.findViewById(R.id.collection3);
        mAdviceReturn = view.findViewById(R.id.advice_return);
        mHelpCenter = view.findViewById(R.id.collection4);
        mSetting = view.findViewById(R.id.collection5);
        mTitleBarLayout = view.findViewById(R.id.title_bar_layout);
        mOpenNowLl = view.findViewById(R.id.open_now_ll);
        mOpenNowTv = view.findViewById(R.id.open_now_tv);
        mUserMsg = view.findViewById(R.id.userMsg);
        myLlUserHead = view.findViewById(R.id.ll_user_head);
        ll_free_time_member = view.findViewById(R.id.ll_free_time_member);
        mMsgPoint = view.findViewById(R.id.msg_point);
        mHistaryRc = view.findViewById(R.id.histary_rc);
        mLinerHistaryGame = view.findViewById(R.id.liner_histary_game);
        mHistaryGamelinearLayout = view.findViewById(R.id.histaryGamelinearLayout);

        // This view is never stored in a field; its listener is attached here directly.
        view.findViewById(R.id.welfare_cash_prize).setOnClickListener(this::onCashPrizeClick); // 现金奖励
    }

    /**
     * Opens the cash-prize screen by hosting CashPrizeFragment inside the generic
     * FragmentHolderActivity instead of a dedicated activity.
     */
    private void onCashPrizeClick(View v) {
        FragmentHolderActivity.Companion.start(requireContext(), CashPrizeFragment.class);
    }

    //=======================- IN:事件监听 ==============================-//
    public final void bindClickListeners() {
        // Focusability is decided once, from the token present when listeners are bound; it is not
        // re-evaluated when the login state later changes.
        mName1Tv.setFocusable(AppHelper.getUserToken() == null);
        // The head image and the user-head row (myLlUserHead) both open profile editing, but they
        // pass different second arguments to checkLogin (false here, true there).
        mHeadImgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppHelper.checkLogin(getActivity(), false)) {
                    return;
                }
                // 编辑个人资料
                PersonalMsgEditActivity.start(getActivity());
            }
        });
        // Membership opening has two gates in order: a failed login check returns first, then a
        // logged-in user under recharge restriction gets the recharge tip toast instead of the
        // purchase screen.
        mUserMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppHelper.checkLogin(getActivity(), false)) {
                    return;
                }
                // The restriction is checked only when a token exists, so a user with no token
                // skips it entirely.
                if (AppHelper.getUserToken()!=null&&GameSPTool.isRechargeRestricted()) {
                    ToastUtils.show(getActivity(),getString(R.string.recharge_tip));
                    return;
                }
                // 开通会员
                MenberOpenActivity.start(getActivity());
            }
        });
        // Unlike mPropExchange, this entry opens the prop mall with no recharge-restriction check.
        mPropMall.setOnClickListener(this::onPropMallClick); // 道具商城
        // Unlike the membership entry, recharge has no login check; only the recharge-restriction
        // guard can block it.
        mRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppHelper.getUserToken()!=null&&GameSPTool.isRechargeRestricted()) {
                    ToastUtils.show(getActivity(),getString(R.string.recharge_tip));
                    return;
                }
                // 充值
                RechargeCenterActivity.startActivity(getActivity());
            }
        });
        // Opens the same PropMallActivity as onPropMallClick, but only after passing the same
        // recharge-restriction guard as recharge.
        mPropExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppHelper.getUserToken()!=null&&GameSPTool.isRechargeRestricted()) {
                    ToastUtils.show(getActivity(),getString(R.string.recharge_tip));
                    return;
                }
                // 道具兑奖
                PropMallActivity.start(getActivity());
            }
        });
        mCardBag.setOnClickListener(this::onCardBagClick); // 我的卡包
        mCollection.setOnClickListener(this::onCollectionClick); // 我的收藏
        // Daily tasks, the user-head row and the friend list all require checkLogin(getActivity(),
        // true) to pass before they navigate.
        mDailyTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppHelper.checkLogin(getActivity(), true)) {
                    return;
                }
                // 每日任务
                TaskCenterActivity.launch(getActivity());

            }
        });
        mAssetRecord.setOnClickListener(this::onAssetRecordClick); // 资产记录
        mAdviceReturn.setOnClickListener(this::onQqClick); // qq群
        mSetting.setOnClickListener(this::onSettingClick); // 设置
        mHelpCenter.setOnClickListener(this::onHelpClick); // 帮助中心
        mGuide.setOnClickListener(this::onGuideClick); // 教程指引
        // Builds a ServiceTimeDialog with the host activity and keeps no reference to it.
        mQqce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ServiceTimeDialog(getActivity());
            }
        });
        myLlUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppHelper.checkLogin(getActivity(), true)) {
                    return;
                }
                // 编辑个人信息
                PersonalMsgEditActivity.start(getActivity());
            }
        });
        mFriendMsgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppHelper.checkLogin(getActivity(), true)) {
                    return;
                }
                // 好友一起约战列表
                FriendListActivity.startActivity(getActivity());
            }
        });

        // Tapping the recent-games header opens the same collection list as the mCollection entry.
        mHistaryGamelinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCollectionListActivity.start(getActivity());
            }
        });
    }

    /**
     * The method-reference handlers below navigate directly with no login or restriction checks.
     */
    private void onPropMallClick(View v) {
        // 道具商城
        PropMallActivity.start(getActivity());
    }

    private void onCardBagClick(View v) {
        // 我的卡包
        MyCardBagNewActivity.start(getActivity());
    }

    private void onCollectionClick(View v) {
        // 我的收藏
        MyCollectionListActivity.start(getActivity());
    }

    private void onAssetRecordClick(View v) {
        // 点击资产记录
        AssetRecordListActivity.start(getActivity());
    }

    /**
     * When QQ is not installed, it shows a toast and no intent is launched. The boolean returned
     * by openQqGroup is not used here.
     */
    private void onQqClick(View v) {
        if (QqShareHelper.isQqInstalled(getActivity())) {
            // 加QQ群
            openQqGroup("zACc0tsvm0b5dbNyvrBrs7qmc2DE18uV");
        } else {
            ToastUtils.show(getActivity(), "未安装QQ");
        }
    }

    private void onSettingClick(View v) {
        // 设置
        SettingActivity.start(getActivity());
    }

    /**
     * Help and guide both open the shared WebviewBaseActivity and differ only in the type string
     * passed.
     */
    private void onHelpClick(View v) {
        WebviewBaseActivity.startWithType(getActivity(), "4");
    }

    private void onGuideClick(View v) {
        WebviewBaseActivity.startWithType(getActivity(), "6");
    }


    //=======================- OUT:事件监听 ==============================-//
    public final void init() {
        //=======================- IN:初始化 ==============================-//
        mEditInfoIv.setVisibility(View.INVISIBLE);
        // Reuses a shared title-bar layout: the edit icon and title text are hidden, while the
        // message-center and friend icons are shown with this screen's drawables.
        mTitleTv.setVisibility(View.INVISIBLE);
        mMsgCenterIv.setVisibility(View.VISIBLE);
        mMsgCenterIv.setImageDrawable(getResources().getDrawable(R.drawable.msg_icon));
        mFriendMsgIv.setVisibility(View.VISIBLE);
        mFriendMsgIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_friend_msg));
        mTitleBarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mMsgCenterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgCenterActivity.launch(getActivity());
            }
        });
        // Shows the cached avatar URL right away. refreshUserInfo reloads it later, on resume, if
        // the cached value is non-empty.
        ImageLoadUtils.loadImage(getActivity(), mHeadImgIv, SpUtils.getString("headimgurl", ""));
    }

    /**
     * Delivered on the main thread, so refreshUserInfo can update views directly when another
     * screen posts a UserInfoEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent event) {
        refreshUserInfo();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        com.gyf.immersionbar.ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Registers with EventBus in onCreate and unregisters in onDestroy, which ties the
     * subscription to the fragment's lifetime rather than its view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Refreshing on every resume makes the header reflect changes made in screens opened from
     * here, such as profile edits or purchases.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();

        // Runs after refreshUserInfo has already drawn the dot from the cached count. This call
        // replaces the cache, and the dot is redrawn when the response arrives.
        fetchUnreadMsgCount();
    }

    /**
     * Unregisters before super.onDestroy so no event is delivered during teardown.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 获取未读消息数量，控制是否展示消息未读标识
     */
    public final void fetchUnreadMsgCount() {
        // Without a token no request is made, and the dot keeps whatever refreshUserInfo set from
        // the cache.
        if (AppHelper.getUserToken()==null){return;}

        // Unlike the other two requests, this one adds no user_token parameter to its form body.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);

        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .unreadMessageCount(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MsgCenterUnReadNumResponse>(BaseApplication.getContext(), false) {

                    @Override
                    public void onSuccess(MsgCenterUnReadNumResponse response) {
                        // A non-200 status or null data leaves both the cache and the dot
                        // unchanged, and errors are ignored silently.
                        if (response.getStatus()==(200)){
                            if (response.getData()!=null) {
                                // The four counts are cached as strings so that refreshUserInfo,
                                // and any code reading the same keys, can use them without a
                                // network call.
                                SpUtils.putString("msg_num_total", response.getData().getTotalCount() + "");
                                SpUtils.putString("msg_num_notice", response.getData().getNoticeCount() + "");
                                SpUtils.putString("msg_num_notify", response.getData().getNotifyCount() + "");
                                SpUtils.putString("msg_num_swap", response.getData().getSwapCount() + "");
                                //未读总数不为空。显示未读
                                String s = SpUtils.getString("msg_num_total", "");
                                // The total is read back from the cache just written. For example,
                                // totalCount 3 becomes "3" and shows the dot, while 0 becomes "0"
                                // and hides it.
                                if (s != null && !s.equals("") && !s.equals("0")) {
                                    mMsgPoint.setVisibility(View.VISIBLE);
                                } else {
                                    mMsgPoint.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
    }

    /**
     * Shows or hides the recent-games section. With no token it is hidden and no request is sent.
     * With a token it is shown at once and may be hidden again once the response arrives.
     */
    public final void loadCollectRecords() {
        if (AppHelper.getUserToken()==null) {
            mLinerHistaryGame.setVisibility(View.GONE);
            return;
        } else {
            mLinerHistaryGame.setVisibility(View.VISIBLE);
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // distinct "1" is sent as a request flag alongside the token.
        params.putParam("user_token",AppHelper.getUserToken());
        params.putParam("distinct","1");

        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .myGameRecord(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MyCollectGameRecordResponse>(getActivity(), false) {

                    @Override
                    public void onError(String message) {
                        new StringBuilder().append("error--").append(message);
                    }

                    @Override
                    public void onSuccess(MyCollectGameRecordResponse response) {
                        if (response.getStatus() == 200) {

                            // The section stays visible only when the response's nested list
                            // exists and has at least one item; a null or empty list hides it.
                            if (response.getData()!=null&&response.getData().getData()!=null&&response.getData().getData().size()>0) {
                                mLinerHistaryGame.setVisibility(View.VISIBLE);

                                // A GridLayoutManager with span count 1 in the horizontal
                                // direction lays the items out as one scrollable row.
                                mHistaryRc.setLayoutManager(new GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false));

                                // A fresh adapter is built on each successful refresh, so the row
                                // always shows the latest response list.
                                MyFragmentGameRecordAdapter adapter = new MyFragmentGameRecordAdapter(R.layout.item_game_href, response.getData().getData(), item -> this.openGameDetail(item));

                                mHistaryRc.setAdapter(adapter);
                            } else {
                                mLinerHistaryGame.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.show(getActivity(), response.getMsg());
                        }
                    }

                    // Passes the game id to GameDetailActivity as a string through String.valueOf.
                    private void openGameDetail(MyCollectGameRecordResponse.DataDTOX.DataDTO item) {
                        GameDetailActivity.launchGameDetail(getActivity(), String.valueOf(item.getGameId()));
                    }
                });

    }

    /**
     * Redraws the header from cached values, then triggers the account and recent-games requests.
     * It runs on every resume and on each UserInfoEvent.
     */
    public final void refreshUserInfo() {
        //=======================- IN:根据登陆状态修改UI ==============================-//
        String key = SpUtils.getString("user_key", "");
        String nickN = SpUtils.getString("nick_name", "");
        // A non-empty cached user_key counts as signed in for display. This differs from the other
        // methods, which test AppHelper.getUserToken() for null.
        if (!TextUtils.isEmpty(key)) {
            mUserIdTv.setText("ID:" + key);
            mName1Tv.setText("" + nickN);

        } else {
            // The signed-out branch resets every balance, time and membership view to
            // placeholders, so values from a previous account are not left on screen.
            mMemberImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_task_no_member));
            mHeadImgIv.setImageResource(R.drawable.de_default_portrait);
            mName1Tv.setText(R.string.app_nick_name);
            mUserIdTv.setText(R.string.users_click_login);
            mIntegralTv.setText("0");
            mChance1Tv.setText("0");
            mFreeTimeTv.setText("0分钟");
            mFreeTime2Tv.setText("0分钟");
            mFenzhong3Tv.setText("0分钟");
            mMemberStateInfoTv.setText("专享会员特权，立送免费时长");

        }
        // Same rule as the network callback: the dot is hidden only when the cached total is empty
        // or "0".
        String s = SpUtils.getString("msg_num_total", "");
        if (s != null && !s.equals("") && !s.equals("0")) {
            mMsgPoint.setVisibility(View.VISIBLE);
        } else {
            mMsgPoint.setVisibility(View.GONE);
        }
        // loadAccountInfo also handles the no-token case itself by zeroing coins and gold.
        loadAccountInfo();

        // The avatar is reloaded only when a URL is cached. Otherwise the view keeps its current
        // image, which is the default portrait when signed out.
        String head_url = SpUtils.getString("headimgurl", "");
        if ( head_url != null && !head_url.equals("") ) {
            ImageLoadUtils.loadImage(getActivity(), mHeadImgIv, SpUtils.getString("headimgurl", ""));
        }
        // Runs last, after the header has been updated from the cache.
        loadCollectRecords();
    }

    /**
     * Fetches balances and membership state with the user token and writes them into the header.
     * It also caches is_open as "0" when isExpire is 0 and "1" otherwise.
     */
    public final void loadAccountInfo() {
        if (AppHelper.getUserToken()==null){
            mIntegralTv.setText("0");
            mChance1Tv.setText("0");
            return;
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("user_token", AppHelper.getUserToken());

        // Subscribes on io and observes on the main thread, so onSuccess may update views
        // directly.
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).account(params.buildBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<UserAccountResponse>(getActivity(), false) {
            @Override
            public void onError(String message) {
                new StringBuilder().append("error--").append(message);
            }

            @Override
            public void onSuccess(UserAccountResponse response) {
                if (response.getStatus() == 200) {
                    // is_open is cached before any view update, using the same isExpire test that
                    // later picks the membership branch.
                    if (response.getData().getIsExpire() == 0) {
                        SpUtils.putString("is_open", "0");
                    } else {
                        SpUtils.putString("is_open", "1");
                    }
                    mIntegralTv.setText(response.getData().getCoins() + "");
                    mChance1Tv.setText(response.getData().getGold() + "");

                    // 更新 免费时长
                    int i = Integer.valueOf(response.getData().getFreeTimes()) - Integer.valueOf(response.getData().getFreeTimesMember());

                    // Free time shown is total free time minus its member portion. For example,
                    // freeTimes 120 and freeTimesMember 30 give 90, which is passed to
                    // AppHelper.formatDuration.
                    mFreeTimeTv.setText(AppHelper.formatDuration(Long.valueOf(i)) + "");

                    //排队卡
                    mFenzhong3Tv.setText(response.getData().getQueueCardTime() + "");

                    // 更新会员时长
                    if (response.getData().getIsExpire() == 0) { // 未开通会员
                        // 未开通会员
                        mMemberImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_task_no_member));
                        // isExpire 0 means no membership. The open-now button is shown, and the
                        // days icon and the member free-time row are hidden.
                        mMemberStateInfoTv.setText("专享会员特权，立送免费时长");

                        mOpenNowLl.setVisibility(View.VISIBLE);
                        mDaysIv.setVisibility(View.GONE);
                        mOpenNowTv.setText("立即开通");
                        ll_free_time_member.setVisibility(View.GONE);

                    } else if ((response.getData().getExpire() != null) && !response.getData().getExpire().equals("")) { // 已开通会员

                        // The second branch needs isExpire non-zero and a non-empty expire string.
                        // Otherwise the final else shows a different no-member image and text.
                        ll_free_time_member.setVisibility(View.VISIBLE);

                        // The member portion of free time is formatted here only to decide whether
                        // its row should stay visible.
                        String freeTimeMember = AppHelper.formatDuration(Long.valueOf(response.getData().getFreeTimesMember()));

                        // An empty result, "0分钟" or "00分钟" hides the member free-time row. Any
                        // other value is formatted again and shown in mFreeTime2Tv.
                        if (freeTimeMember.equals("") || freeTimeMember.equals("0分钟") || freeTimeMember.equals("00分钟")) {
                            ll_free_time_member.setVisibility(View.GONE);
                        } else {
                            mFreeTime2Tv.setText(AppHelper.formatDuration(Long.valueOf(response.getData().getFreeTimesMember())) + "");
                        }

                        // For members the open-now button is hidden, the days icon is shown, and
                        // the remaining-days text comes from expireDay.
                        mOpenNowLl.setVisibility(View.GONE);
                        mDaysIv.setVisibility(View.VISIBLE);
                        mMemberStateInfoTv.setText("已开通,您的会员有效期剩" + response.getData().getExpireDay() + "天");


                        // 更新会员图片
                        if (response.getData().getMemberKey().contains("white_whale")) {
                            // Member keys are matched by substring in a fixed order, and the first
                            // match wins. For example, a key containing both white_whale and Year
                            // gets the ivory image. A key matching none leaves the current image
                            // unchanged.
                            mMemberImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_task_member_ivory_whale));// 象牙白鲸
                        } else if (response.getData().getMemberKey().contains("killer_whale")) {
                            mMemberImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_task_member_diamond_whale));// 钻石虎鲸

                        } else if (response.getData().getMemberKey().contains("sperm_whale")) {
                            mMemberImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_task_member_sperm_whale));// 抹香鲸
                        } else if (response.getData().getMemberKey().contains("Month")) {
                            mMemberImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_task_member_diamond_whale)); // 虎鲸（月卡）
                        } else if (response.getData().getMemberKey().contains("Quarter")) {
                            mMemberImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_task_member_sperm_whale)); // 抹香鲸（季卡）
                        } else if (response.getData().getMemberKey().contains("Year")) {
                            mMemberImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_task_member_lan));// 蓝鲸 （年卡）
                        }

                    } else {
                        // 未开通会员
                        mMemberImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_task_member));
                        // This branch is reached when isExpire is non-zero but expire is null or
                        // empty. It uses icon_task_member rather than the no-member icon from the
                        // first branch.
                        mMemberStateInfoTv.setText("开通会员特权，更快进入游戏");

                        mOpenNowLl.setVisibility(View.VISIBLE);
                        mDaysIv.setVisibility(View.GONE);
                        mOpenNowTv.setText("立即开通");
                        ll_free_time_member.setVisibility(View.GONE);

                    }

                } else {
                    ToastUtils.show(getActivity(), response.getMsg());
                }
            }
        });
    }


    // qq群
    public boolean openQqGroup(String key) {
        // Returns true if an activity was started for the QQ group link and false if starting it
        // threw.
        Intent intent = new Intent();
        // The group key is appended, unencoded, to the end of a fixed deep-link URI. Its validity
        // depends on what the caller passes.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        // startActivity throws ActivityNotFoundException when no app handles the URI. The catch
        // turns that and any other exception into a false result instead of a crash.
        try {
            startActivity(intent);
            return true;
        } catch (final Exception e) {
            return false;
        }
    }

}
