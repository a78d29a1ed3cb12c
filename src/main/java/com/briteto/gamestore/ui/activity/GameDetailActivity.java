/*
 * Runs the detail screen for one game: it loads the game's data, score, labels, banner, tabbed
 * fragments, player ranking and similar games, then lets the user start or queue for the game at a
 * normal or high level, manage cloud archives, enter or create rooms, collect, share and buy
 * member cards, prop cards or recharge orders. Each action builds a RequestParams body and calls
 * the presenter, and the answer comes back through a GameDetailContract.View callback that stores
 * fields such as gameDetail, playQueueResponse, archiveList and payTypeRep for later clicks to
 * use. Queue state is shared with the rest of the app through the static queueType,
 * SpUtils/GameSPTool keys and RoomGameStorage, and three CountDownTimers poll queue status or
 * throttle share-key requests. Purchase results arrive either in payHandler for Alipay or as a
 * ValueHolder EventBus event, and both are read together with payPendingType and startMode.
 */
package com.briteto.gamestore.ui.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.common.ImageLoadUtils;
import utils.SpUtils;
import utils.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.android.common.base.BaseActivity;
import com.android.common.base.BaseRespose;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;
import com.briteto.gamestore.App;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.GameDetailBannerAdapter;
import com.briteto.gamestore.adapter.GameDetailLabelAdapter;
import com.briteto.gamestore.adapter.GdOperaTypeAdapter;
import com.briteto.gamestore.adapter.MainPageAdpater;
import com.briteto.gamestore.adapter.UserRankGdHeadAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.ArcListNewResposne;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.CheckGameResponse;
import com.briteto.gamestore.bean.together.CheckInRoomResponse;
import com.briteto.gamestore.bean.CoinBuyCardResponse;
import com.briteto.gamestore.bean.CouponListRep;
import com.briteto.gamestore.bean.CreateOrderResponse;
import com.briteto.gamestore.bean.GameCommentListResponse;
import com.briteto.gamestore.bean.GameDetailResponse;
import com.briteto.gamestore.bean.GameRecordResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinAliPayResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinResponse;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.MyQueueResponse;
import com.briteto.gamestore.bean.PayPalResponse;
import com.briteto.gamestore.bean.PayTypeV3InnerBean;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.PlayGameQueueResponse;
import com.briteto.gamestore.bean.PlayGameResponse;
import com.briteto.gamestore.bean.PropBuyAliPayResponse;
import com.briteto.gamestore.bean.PropBuyPayPalResponse;
import com.briteto.gamestore.bean.PropBuyWxPayResponse;
import com.briteto.gamestore.bean.PropMallListResposne;
import com.briteto.gamestore.bean.QueryCardByOrderReponse;
import com.briteto.gamestore.bean.ShareKeyResponse;
import com.briteto.gamestore.bean.SimilarGameListResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.UserRankListResponse;
import com.briteto.gamestore.bean.WechatPayAndAliPayResponse;
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse;
import com.briteto.gamestore.module.cloud.CloudGameParams;
import com.briteto.gamestore.ui.activity.together.CreateRoomActivity;
import com.briteto.gamestore.ui.activity.together.RoomGameActivity;
import com.briteto.gamestore.ui.contract.GameDetailContract;
import com.briteto.gamestore.ui.fragment.gamedetail.GameDetailDetailFragment;
import com.briteto.gamestore.ui.fragment.gamedetail.GameDetailRomListFragment;
import com.briteto.gamestore.ui.fragment.gamedetail.GameDetailTransactionFragment;
import com.briteto.gamestore.ui.fragment.gamedetail.GameDetailcommentFragment;
import com.briteto.gamestore.ui.model.GameDetailModel;
import com.briteto.gamestore.ui.presenter.GameDetailPresenter;
import com.briteto.gamestore.utils.CommonHelper;
import com.briteto.gamestore.weight.LoadProgressDialog;
import com.briteto.gamestore.weight.xuanfu.FloatWindowManager;
import com.briteto.gamestore.wxapi.WxApiManager;
import com.briteto.jyengine.JyConfig;

import app.common.AppHelper;
import app.common.ClickGuard;
import app.common.FloatBallManager;
import app.common.ImageLoadUtils;
import app.common.QqShareHelper;

import theme.ThemeColors;

import pay.AuthResult;
import pay.PayResult;

import util.ScreenUtil;

import app.dialog.ActionSheetDialog;
import app.dialog.CheckConfirmDialog;
import app.dialog.CloudArchiveDialog;
import app.dialog.CouponChooseDialog;
import app.dialog.GameRecordListDialog;
import app.dialog.GameRunningDialog;
import app.dialog.MemberCardPayDialog2;
import app.dialog.MessageConfirmDialog;
import app.dialog.MessageDialog;
import app.dialog.PayTypeDialog;
import com.briteto.gamestore.weight.dialog.LineUpQueueOutTipDialog;
import app.dialog.QueueStatusDialog;
import app.dialog.QueueSuccessDialog;
import app.dialog.RechargeDialog;
import app.dialog.TwoButtonDialog;
import app.dialog.TwoButtonDialog2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.briteto.gamestore.Tools.gametool.GameSPTool;
import com.briteto.roamtool.rt.AESCBCUtil;

import app.queue.QueueDialog;

import app.api.RequestParams;

import app.cloud.setting.ExplainDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.model.ActivityEvent;
import app.model.QueueEvent;
import app.model.TypeInfo;
import app.model.ValueHolder;

import statusbar.StatusBarUtils;

import app.download.DownloadCallback;
import app.download.GameDownloader;

import callback.ApiCallback;

import com.lzf.easyfloat.EasyFloat;

import app.gamesetting.GameSettings;

import app.room.game.RoomGameStorage;

import app.cache.CachePathHelper;

public class GameDetailActivity extends BaseActivity<GameDetailPresenter, GameDetailModel>
        implements GameDetailContract.View {
    // Queue level: 1 = high-config queue, 2 = normal queue, 0 = none
    public static int queueType;
    /**
     * Kept so the takeover, reconnect and close-game success callbacks can dismiss the
     * running-session list after the user has acted on one of its entries.
     */
    public GameRecordListDialog gameRecordDialog;
    /**
     * Last queue status stored by onQueueStatusSuccess. The queue dialog's exit and accelerate
     * actions read it, and so does any code that reopens the dialog. The room queue dialog
     * overwrites it with RoomGameStorage.getPlayQueueData() before reading it.
     */
    public PlayGameQueueResponse playQueueResponse;
    /**
     * Filled by onUserAccountSuccess. While it is null, both needRealNameAuth and
     * isOverMinorPayLimit return FALSE, so no real-name or minor-payment check blocks the user.
     */
    public UserAccountResponse userAccount;
    public Unbinder unbinder;
    /**
     * Read from the "gameid" intent extra in onCreate. It is sent as gid or game_id in the detail,
     * comment, similar-game, ranking and collect requests, and it is handed to the room and
     * comment fragments in a Bundle.
     */
    public String gameId;
    @BindView(R.id.game_detail_score_ll)
    public LinearLayout game_detail_score_ll;
    public GameDetailLabelAdapter labelAdapter;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.iv_age_remind_img)
    public ImageView iv_age_remind_img;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_create_room)
    public ImageView iv_create_room;
    @BindView(R.id.add_comment)
    public ImageView iv_float_comment;
    @BindView(R.id.iv_menber_nameplate)
    public ImageView iv_menber_nameplate;
    @BindView(R.id.iv_right)
    public ImageView iv_right;
    @BindView(R.id.iv_right_two)
    public ImageView iv_right_two;
    @BindView(R.id.ll_user_rank)
    public LinearLayout ll_user_rank;
    @BindView(R.id.mRyLabels)
    public RecyclerView mRyLabels;
    @BindView(R.id.myBanner)
    public Banner myBanner;
    public GameDetailcommentFragment commentFragment;
    public GameDetailTransactionFragment transactionFragment;
    public GameDetailRomListFragment romListFragment;
    @BindView(R.id.ry_opera_type)
    public RecyclerView ry_opera_type;
    @BindView(R.id.ry_user_rank)
    public RecyclerView ry_user_rank;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.topLayout)
    public ConstraintLayout topLayout;
    @BindView(R.id.tv_applets)
    public TextView tv_applets;
    @BindView(R.id.tv_archive_transactions)
    public TextView tv_archive_transactions;
    @BindView(R.id.tv_high_config_hint)
    public TextView tv_high_config_hint;
    @BindView(R.id.tv_high_corner)
    public TextView tv_high_corner;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_normal_coin_num)
    public TextView tv_normal_coin_num;
    @BindView(R.id.tv_normal_corner)
    public TextView tv_normal_corner;
    @BindView(R.id.tv_normal_diamond_num)
    public TextView tv_normal_diamond_num;
    @BindView(R.id.tv_sorce)
    public TextView tv_sorce;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_version)
    public TextView tv_version;
    public PayTypeV3Rep payTypeRep;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    /**
     * Titles in the same order as the fragments added in initTabs. Position 2 is the trade tab,
     * which is reloaded when selected or after an archive is deleted, and position 3 is the review
     * tab opened by selectCommentTab.
     */
    public String[] tabTitles = {"详情", "房间", "交易", "评价"};
    public GameDetailResponse gameDetail = null;
    public GameCommentListResponse commentList = null;
    public SimilarGameListResponse similarGames = null;
    public int currentPage = 1;
    /**
     * Chooses between the cancel-collect and collect requests when the star icon is tapped. It is
     * set from the detail response and by the two collect callbacks.
     */
    public Boolean isCollected = Boolean.FALSE;
    /**
     * Stays empty until onShareKeySuccess fills it. While it is empty, showShareDialog returns
     * without opening anything and a share tap requests a key instead.
     */
    public String shareKey = "";
    /**
     * Created in onCreate and set back to null in onPause, so every use checks it for null first.
     */
    public LoadProgressDialog loadingDialog = null;
    public QueueStatusDialog queueView = null;
    public QueueDialog lineupDialog = null;
    public PropMallListResposne propMallList = null;
    // "1" = open member after paying, "2" = buy prop card after paying
    public String startMode = "";
    /**
     * The prop card last chosen in the prop card dialog. showBuySuccessDialog uses its name in the
     * purchase message.
     */
    public PropMallListResposne.DataDTO.ListDTO selectedProp = null;
    /**
     * Trade number from the Alipay or WeChat prop purchase response. queryCardByOrder sends it as
     * order_no to find the bought card once payment succeeds.
     */
    public String tradeNo = "";
    /**
     * Set when share is tapped before a key exists, so that onShareKeySuccess opens the share
     * dialog as soon as the key arrives.
     */
    public Boolean pendingShare = Boolean.FALSE;
    public CloudArchiveDialog archiveDialog = null;
    /**
     * Together with saveTime and saveFrom, these are the archive parameters for the next playGame
     * call. startTrial and startWithArchive set them, startGame resets them to auto-save with no
     * fixed time, and onPause clears the two strings.
     */
    public Boolean autoSave = Boolean.TRUE;
    public String saveTime = "";
    public String saveFrom = "";
    /**
     * Passed to CloudGameParams.withTryPlaying when a cloud session starts. Only startTrial sets
     * it to TRUE; startGame and startWithArchive reset it.
     */
    public Boolean isShareLaunch = Boolean.FALSE;
    /**
     * Comes from the "isAutoLingUp" extra. While TRUE, onGameDetailSuccess calls startGame and
     * onQueueStatusSuccess forces the queue dialog open. onQueueSuccess, onStop and the status
     * callback clear it.
     */
    public Boolean autoLineUp = Boolean.FALSE;
    /**
     * Makes the next onQueueStatusSuccess open the queue dialog once, even when autoLineUp is off.
     * The trial, archive and level starts set it.
     */
    public Boolean pendingStart = Boolean.FALSE;
    /**
     * Gate for getShareKey: a request is sent only while this is TRUE. firstLoadTimer sets it back
     * to TRUE 1.5 s after each request.
     */
    public Boolean firstLoadPending = Boolean.TRUE;
    public ArcListNewResposne archiveList = null;
    /**
     * Stops playGame from sending a second request while one is pending. Every play-game response
     * callback (success, queue, confirm, failure) sets it back to FALSE.
     */
    public Boolean isStartingGame = Boolean.FALSE;
    /**
     * When the intent carries "room_line", onCreate opens the room queue dialog straight away.
     */
    public String roomType = "";
    public QueueSuccessDialog queueDialog = null;
    public MemberCardPayDialog2 memberCardDialog = null;
    public RechargeDialog rechargeDialog = null;
    // Pending purchase: "1" = member card, "2" = prop card, "3" = recharge order
    public String payPendingType = "";
    /**
     * One-shot 5-second timer that asks for queue status again when it ends. onQueueStatusSuccess
     * cancels and restarts it, so while a queue id is stored the status is fetched about every 5
     * s: request, answer, wait 5 s, request again.
     */
    public CountDownTimer queueTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onFinish() {
            if (GameSPTool.getQueueId() != null) {
                getQueueStatus(GameSPTool.getQueueId());
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {}
    };
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    new StringBuilder().append("支付宝回调=").append(resultStatus);
                    // The code treats only a resultStatus of "9000" as success. A member or prop
                    // purchase (type "1" or "2") marks the account as opened and refreshes the
                    // queue dialog balance only when startMode is "1"; a recharge (type "3")
                    // reloads the prop list.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(GameDetailActivity.this, "支付宝支付成功");
                        switch (payPendingType) {
                            case "1":
                            case "2":
                                if (startMode.equals("1")) {
                                    setOpenFlag();
                                    refreshQueueDialog();
                                }
                                break;
                            case "3":
                                getPropMallList();
                                break;
                            default:
                                break;
                        }
                    } else {
                        ToastUtils.show(GameDetailActivity.this, "支付宝支付失败");
                    }
                    // Cleared on every outcome, so a later ValueHolder event cannot be mistaken
                    // for this purchase.
                    payPendingType = "";
                    break;
                case 2:
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // The auth result needs both resultStatus "9000" and resultCode "200" to count
                    // as success, and in either case it only shows a toast.
                    if (TextUtils.equals(authResult.getResultStatus(), "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show(GameDetailActivity.this, "支付宝支付成功auth");
                    } else {
                        ToastUtils.show(GameDetailActivity.this, "支付宝支付失败auth");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    // Throttles share key requests
    public CountDownTimer firstLoadTimer = new CountDownTimer(1500L, 1000L) {
        @Override
        public void onFinish() {
            // Sets the share-key gate back to TRUE. Requests that come within 1.5 s of the
            // previous one, such as repeated onGameDetailSuccess calls from quick resumes, are
            // dropped by getShareKey.
            firstLoadPending = Boolean.TRUE;
        }

        @Override
        public void onTick(long millisUntilFinished) {}
    };
    // Polls the room queue rank while the room queue dialog is showing
    public CountDownTimer lineupTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onFinish() {
            // Reschedules itself only while the room dialog is showing and RoomGameStorage holds a
            // non-empty queue id. Each pass pushes the positions cached in RoomGameStorage into
            // the dialog; it sends no request itself.
            if (lineupDialog != null && lineupDialog.isShowing() && !RoomGameStorage.getQueueId().equals("")) {
                lineupDialog.updateRank(RoomGameStorage.getQueuePos(), RoomGameStorage.getMemberPos(),
                        RoomGameStorage.getCardPos());
                lineupTimer.start();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {}
    };

    /**
     * Plain entry point: opens the detail screen for the given game id with autoLineUp left FALSE.
     */
    public static void launchGameDetail(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameid", gameId);
        context.startActivity(intent);
    }

    /**
     * Also asks the screen to start or show the queue automatically. An Application context has no
     * task to start in, so FLAG_ACTIVITY_NEW_TASK is added in that case only. The extra key
     * "isAutoLingUp" must match the key that onCreate and onNewIntent read.
     */
    public static void launchWithAutoLineUp(Context context, String gameId, Boolean autoLineUp) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("gameid", gameId);
        intent.putExtra("isAutoLingUp", autoLineUp);
        context.startActivity(intent);
    }

    /**
     * Static because the queue level is shared by every instance and by code outside this screen.
     * Callers use it after a queue or game ends, fails, or is handed over.
     */
    public static void resetQueueType() {
        queueType = 0;
    }

    /** Closes the game detail screen when it is the one on top, before a game starts. */
    public static void finishIfExists() {
        // Looks only at the activity on top of the stack; a detail screen lower in the stack is
        // left open.
        android.app.Activity current = stack.ActivityStack.getInstance().currentActivity();
        if (current instanceof GameDetailActivity) {
            current.finish();
        }
    }

    /**
     * Pushes the toolbar down by the status bar height, and the top content block by status bar
     * plus action bar height, so both sit below the system bar.
     */
    public final void setupViews() {
        ((CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams()).topMargin = ScreenUtil.getStatusBarHeight();
        ((CollapsingToolbarLayout.LayoutParams) topLayout.getLayoutParams()).topMargin =
                ScreenUtil.getStatusBarHeight() + ScreenUtil.getActionBarHeight();
        tv_title.setText("");
        tv_title.setTextColor(getResources().getColor(R.color.white));
        iv_right_two.setVisibility(View.VISIBLE);
        iv_right.setVisibility(View.VISIBLE);
        iv_right_two.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collect));
        iv_right.setImageDrawable(getResources().getDrawable(R.mipmap.iv_share));
        // Builds the tabs before the first detail response arrives; the fragments get their data
        // later through EventBus TypeInfo events and the getters below.
        initTabs();
        mRyLabels.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        labelAdapter = new GameDetailLabelAdapter(R.layout.juction_gv_item_layout, new ArrayList<>());
        mRyLabels.setAdapter(labelAdapter);
        // Similar games and the ranking are requested once, here. The game detail itself is
        // fetched by refreshData from onResume, so it reloads every time the screen returns.
        getSimilarGameList();
        getUserRankList();
    }

    @Override
    public void onQueryCardByOrderSuccess(QueryCardByOrderReponse reponse) {
        // Only an order whose status is 3 and that lists at least one package id leads to the
        // use-card prompt, and only the first package id is used.
        if (reponse.getData().getStatus() == 3 && reponse.getData().getPackage_id() != null
                && reponse.getData().getPackage_id().size() > 0) {
            showBuySuccessDialog(String.valueOf(reponse.getData().getPackage_id().get(0)));
        }
    }

    /**
     * Shows the real-name dialog and returns TRUE when the account requires identification
     * (need_identify 1) and the user is not yet identified. Callers stop the current action on
     * TRUE.
     */
    public Boolean needRealNameAuth() {
        if (userAccount != null) {
            if (userAccount.getData().getNeed_identify().intValue() == 1 && !userAccount.getData().getIdentify()) {
                showRealNameDialog();
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }

    @Override
    public void onShareKeySuccess(ShareKeyResponse reponse) {
        shareKey = reponse.getData();
        if (pendingShare) {
            pendingShare = Boolean.FALSE;
            showShareDialog();
        }
    }

    /**
     * Blocks a purchase for users whose real age is 1 to 17; an age of 0 is not checked. For
     * example, age 16 with price 60 shows the minor-limit toast and returns TRUE, age 16 with
     * price 50 returns FALSE, and age 0 with price 200 returns FALSE.
     */
    public final Boolean isOverMinorPayLimit(Float price) {
        if (userAccount != null && userAccount.getData().getReal_age().intValue() < 18
                && userAccount.getData().getReal_age().intValue() != 0) {
            if (price > 50.0F) {
                ToastUtils.show(this, "您是未成年，单笔支付金额不能超过50元哦~");
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }

    @Override
    public void onPlayGameQueueSuccess(PlayGameResponse response) {
        isStartingGame = Boolean.FALSE;
        SpUtils.put("game_queue_id", "" + response.getData().getPlay_queue_id());
        showQueueDialog(response.getData().getQueue_pos(), response.getData().getMember_queues_num(),
                response.getData().getCard_queues_num(), response.getData().getQueue_type(),
                response.getData().getGs_desc(), canAccelerate(Integer.valueOf(response.getData().getAccelerate())));
        getQueueStatus(response.getData().getPlay_queue_id());
    }

    /**
     * Only 2 yields TRUE; 0 and every other value yield FALSE. The result tells QueueStatusDialog
     * whether the accelerate option is offered.
     */
    public final Boolean canAccelerate(int accelerate) {
        if (accelerate == 2) {
            return Boolean.TRUE;
        }
        if (accelerate == 0) {
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }

    @Override
    public void onRoomGameSwitchSuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.show(this, "房间内游戏切换成功");
    }

    @Override
    public void onQueueSuccess(PlayGameQueueResponse response) {
        if (queueView != null) {
            queueView.dismiss();
        }
        autoLineUp = Boolean.FALSE;
        showQueueSuccessDialog();
    }

    @Override
    public void onUsePropCardSuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.show(this, "道具卡使用成功");
        if (queueTimer != null) {
            queueTimer.start();
        }
        if (queueView != null && queueView.isShowing()) {
            queueView.updateStateImage(Boolean.TRUE);
        }
    }

    @Override
    public void onMemberCardPayPalSuccess(MenberCardByXianJinResponse reponse) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        new StringBuilder().append("拿到paypal=").append(reponse.getData().getCode_url());
        WebviewBaseActivity.startWithUrl(this, "paypal", reponse.getData().getCode_url());
    }

    /**
     * Confirming cancels the given queue with isRetry TRUE, so onCancelQueueSuccess calls
     * startGame again for this game; isSuccessLineUp TRUE also resets queueType before the request
     * goes out.
     */
    public final void showCancelQueueDialog(String queueId) {
        new MessageDialog(this, getString(R.string.dialog_tip_title), "您正在排队中，是否需要取消当前游戏排队", "取消", "确定",
                Boolean.FALSE, Boolean.FALSE, new MessageDialog.ResultCallback() {
            @Override
            public void onOther() {
                cancelQueueAPI(queueId, Boolean.TRUE, Boolean.FALSE, Boolean.TRUE);
            }

            @Override
            public void cancel() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {}
        });
    }

    @Override
    public void onPlayGameNeedConfirm(PlayGameResponse response) {
        isStartingGame = Boolean.FALSE;
        resetQueueType();
        showLimitDialog(response.getTitle(), response.getMsg(), response.getCancel(), response.getSure(),
                response.getIs_member());
    }

    /**
     * The library queue dialog takes priority; the room queue dialog is refreshed only when the
     * library one is not showing.
     */
    public final void refreshQueueDialog() {
        if (queueView != null && queueView.isShowing()) {
            queueView.refreshBalance();
        } else if (lineupDialog != null && lineupDialog.isShowing()) {
            lineupDialog.refresh();
        }
    }

    @Override
    public void onBuyMemberCardSuccess() {
        setOpenFlag();
        ToastUtils.show(this, "购买成功");
        refreshQueueDialog();
    }

    @Override
    public void onMemberCardListSuccess(MenberCardListResponse reponse) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (payTypeRep != null) {
            showMemberCardDialog(reponse);
        }
    }

    @Override
    public void onExitQueueSuccess(PlayGameQueueResponse response) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        EventBus.getDefault().post(new QueueEvent("JYService", "stop_LineUp"));
        if (FloatWindowManager.getInstance().isShowing(this)) {
            FloatWindowManager.getInstance().dismiss();
        } else {
            ((App) getApplication()).stopFloatService(this);
        }
        if (queueTimer != null) {
            queueTimer.cancel();
        }
        if (queueView != null && queueView.isShowing()) {
            queueView.dismiss();
        }
        SpUtils.put("game_queue_id", "");
        AppHelper.clearQueueInfo();
    }

    @Override
    public void onPlayGameFail(String message) {
        isStartingGame = Boolean.FALSE;
        resetQueueType();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(message) && !isFinishing()) {
            ToastUtils.show(this, message);
        }
    }

    /**
     * Asks whether the user already has a queue. onMyQueueSuccess compares it with this game, and
     * onMyQueueEmpty goes straight to playGame.
     */
    public final void getMyQueue() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("get_card", "1");
        presenter.getMyQueue(params.buildBody());
    }

    @Override
    public void onQuitRoomResult(int status, String message, String data) {
        CommonHelper.INSTANCE.exitGameRoom(this, null);
        if (status == 0 || status == 1) {
            CreateRoomActivity.launchWithGame(this, "add", "", gameDetail.getData().getGid(), gameDetail.getData().getGameKey(),
                    gameDetail.getData().getGameName());
        }
    }

    /**
     * isRetry and isQueueRoom travel through the presenter to onCancelQueueSuccess; isQueueRoom
     * also adds the stored room id. isSuccessLineUp TRUE resets queueType at once, while the
     * requeue path passes FALSE so the chosen level survives.
     */
    public final void cancelQueueAPI(String queueId, Boolean isRetry, Boolean isQueueRoom, Boolean isSuccessLineUp) {
        if (isSuccessLineUp) {
            resetQueueType();
        }
        new StringBuilder().append("cancelQueueAPI=").append(queueId);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("play_queue_id", queueId);
        if (isQueueRoom) {
            params.putParam("room_id", RoomGameStorage.getRoomId());
        }
        presenter.cancelQueue(params.buildBody(), isRetry, isQueueRoom);
    }

    /**
     * Shared handler for the high and normal queue buttons. Checks run in order: the general gate,
     * a queue held for another game, per-button rules, game type, and then queueType is set before
     * starting. For example, a VIP tapping high while queueType is 2 gets the switch dialog, and
     * when stopQueue succeeds this method runs again with queueType already 0.
     */
    public final void onQueueClick(int viewId) {
        if (!canQueue()) {
            return;
        }
        String queueId = GameSPTool.getQueueId();
        // A conflict exists only when the stored queue state is "1" and the queued game id differs
        // from this game. The old queue is stopped first, and then the same click is repeated.
        if (!TextUtils.isEmpty(queueId) && GameSPTool.getQueueState().equals("1")
                && !TextUtils.equals(gameDetail.getData().getGid(), GameSPTool.getQueueGameId())) {
            new MessageDialog(this, getString(R.string.dialog_tip_title), "您正在排队中，是否需要取消当前游戏排队", "取消", "确定",
                    Boolean.FALSE, Boolean.FALSE, new MessageDialog.EmptyResultCallback() {
                @Override
                public void onOther() {
                    stopQueue(queueId, () -> onQueueClick(viewId));
                }
            });
            return;
        }
        boolean isVip = AppHelper.isVip();
        // The high-config queue is refused while the user is in a room and requires VIP whatever
        // the game's own VIP flag.
        if (viewId == R.id.ly_hlg_height) {
            if (!TextUtils.isEmpty(RoomGameStorage.getRoomId())) {
                ToastUtils.show(this, "请先退出房间后继续操作~");
                return;
            }
            if (!AppHelper.isVip()) {
                showOpenMemberDialog();
                return;
            }
            if (queueType == 2) {
                showSwitchQueueDialog(queueId, "您当前正在普通队列，是否切换至高配队列？", () -> onQueueClick(viewId));
                return;
            }
        } else if (viewId == R.id.ly_hlg_normal) {
            // When a queue is already active, the normal button reopens the queue dialog from the
            // last status instead of queueing again.
            if (!TextUtils.isEmpty(queueId) && GameSPTool.getQueueState().equals("1")) {
                if (playQueueResponse != null && playQueueResponse.getData() != null) {
                    showQueueDialog("" + playQueueResponse.getData().getQueue_pos(),
                            playQueueResponse.getData().getMember_queues_num(),
                            playQueueResponse.getData().getCard_queues_num(),
                            playQueueResponse.getData().getQueue_type(), playQueueResponse.getData().getGs_desc(),
                            canAccelerate(playQueueResponse.getData().getAccelerate()));
                    return;
                }
            }
            if (!TextUtils.isEmpty(RoomGameStorage.getRoomId())) {
                ToastUtils.show(this, "请先退出房间后继续操作~");
                return;
            }
            // A non-VIP user can join the normal queue unless the game itself is marked VIP (isVip
            // 1).
            if (!isVip && gameDetail.getData().getIsVip() == 1) {
                showOpenMemberDialog();
                return;
            }
            if (queueType == 1) {
                showSwitchQueueDialog(queueId, "您当前正在高配队列，是否切换至普通队列？", () -> onQueueClick(viewId));
                return;
            }
        }
        // Type 2 games are under maintenance and can't be started; type 3 games are H5 and skip
        // the room check; every other type goes through the room check.
        int type = gameDetail.getData().getType();
        if (type == 2) {
            ToastUtils.show(this, "游戏优化升级中，敬请期待");
            return;
        }
        // Set before the H5 and room branches, because playGame sends it as gs_level: the high
        // button gives 1 and the normal button gives 2.
        queueType = viewId != R.id.ly_hlg_height ? 2 : 1;
        if (type == 3) {
            ToastUtils.show(this, "H5游戏");
            playGame();
            return;
        }
        // The "lib_start_game" tag makes onCheckInRoomSuccess either continue inside the user's
        // room or fall back to checkQueueAndStart.
        checkInRoom("lib_start_game");
    }

    @Override
    public void onTakeoverGameSuccess(PlayGameResponse reponse) {
        ToastUtils.show(this, "接管成功,正在进入游戏");
        if (gameRecordDialog != null) {
            gameRecordDialog.dismiss();
        }
        CommonHelper.INSTANCE.startCloudGame(this, reponse, JyConfig.START_GAME_MODE.GAME_MODE_TAKEOVER);
    }

    /**
     * An empty queue id runs the callback at once. Otherwise the request goes straight to the
     * model and bypasses the view callbacks, so its cleanup is done here. The callback runs only
     * on status 200; a failure or any other status only shows a toast, and the queued action is
     * dropped.
     */
    public final void stopQueue(String queueId, FinishCallback finishCallback) {
        if (TextUtils.isEmpty(queueId)) {
            if (finishCallback != null) {
                finishCallback.callback();
            }
            return;
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("play_queue_id", String.valueOf(queueId));
        presenter.rxManager.add(presenter.model.stopQueue(params.buildBody())
                .subscribe(new ApiCallback<BaseRespose>(this, false) {
            @Override
            public void onFailure(String message) {
                ToastUtils.show(GameDetailActivity.this, message);
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseRespose respose) {
                dismissLoading();
                if (respose.status == 200) {
                    EventBus.getDefault().post(new QueueEvent("JYService", "stop_LineUp"));
                    ((App) getApplication()).stopFloatService(GameDetailActivity.this);
                    if (queueTimer != null) {
                        queueTimer.cancel();
                    }
                    AppHelper.clearQueueInfo();
                    resetQueueType();
                    if (finishCallback != null) {
                        finishCallback.callback();
                    }
                } else {
                    ToastUtils.show(GameDetailActivity.this, respose.msg);
                }
            }
        }));
    }

    /**
     * Three outcomes. If already queued for this game, polling restarts and the dialog is shown
     * again with autoLineUp on. If the game has a reminder and its key is not in the no-remind
     * list, the reminder dialog opens and its confirm calls startGame. Otherwise startGame is
     * called directly.
     */
    public final void checkQueueAndStart() {
        if (GameSPTool.getQueueId() != null && GameSPTool.getQueueState().equals("1")
                && gameDetail.getData().getGid().equals(GameSPTool.getQueueGameId())) {
            queueTimer.start();
            autoLineUp = Boolean.TRUE;
            if (playQueueResponse != null) {
                showQueueDialog("" + playQueueResponse.getData().getQueue_pos(),
                        playQueueResponse.getData().getMember_queues_num(),
                        playQueueResponse.getData().getCard_queues_num(), playQueueResponse.getData().getQueue_type(),
                        playQueueResponse.getData().getGs_desc(),
                        canAccelerate(playQueueResponse.getData().getAccelerate()));
            }
        } else if (gameDetail.getData().getRemind() != null && !gameDetail.getData().getRemind().equals("")) {
            String noRemindKeys = GameSPTool.getNoRemindGameKeys();
            // The no-remind list is the comma-joined string that showRemindDialog saves when its
            // checkbox is ticked.
            if (!noRemindKeys.equals("") && noRemindKeys.contains(gameDetail.getData().getGameKey())) {
                startGame();
            } else {
                showRemindDialog(gameDetail.getData().getRemind());
            }
        } else {
            startGame();
        }
    }

    /**
     * Pre-start check for this game_key: onCheckGameSuccess goes on to getMyQueue, and
     * onCheckGameLimited shows the limit dialog instead.
     */
    public final void checkGame() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_key", "" + gameDetail.getData().getGameKey());
        presenter.checkGame(params.buildBody());
    }

    /**
     * Builds the start request from the current fields: the stored queue id if any, queueType as
     * gs_level, and the archive choice. hang_up_timer is max(setting, 5) * 60 seconds, so a
     * setting of 3 sends 300 and a setting of 20 sends 1200.
     */
    public final void playGame() {
        if (isStartingGame) {
            return;
        }
        if (gameDetail != null && gameDetail.getData() != null) {
            isStartingGame = Boolean.TRUE;
            RequestParams params = new RequestParams(ContentType.FORM_DATA);
            params.putParam("game_key", "" + gameDetail.getData().getGameKey());
            params.putParam("enable_restart", "1");
            if (AppHelper.getSpString("game_queue_id") != null) {
                params.putParam("play_queue_id", AppHelper.getSpString("game_queue_id"));
            }
            params.putParam("get_card", "1");
            params.putParam("gs_level", String.valueOf(queueType));
            // With auto-save on and no explicit time, save_time falls back to the archive flagged
            // as default, or "" if none. With auto-save off, saveTime is sent as it is.
            if (autoSave) {
                params.putParam("save_enable", "1");
                if (!saveTime.equals("")) {
                    params.putParam("save_time", saveTime);
                } else {
                    params.putParam("save_time", getDefaultArchiveVersion());
                }
            } else {
                params.putParam("save_enable", "0");
                params.putParam("save_time", saveTime);
            }
            if (!saveFrom.equals("")) {
                params.putParam("save_from", saveFrom);
            }
            params.putParam("hang_up_timer", String.valueOf(Math.max(GameSettings.INSTANCE.getHangUpTime(), 5) * 60));
            params.putParam("display_grade", GameSPTool.getDisplayGrade());
            new StringBuilder().append("playgame参数=").append(gameDetail.getData().getGameKey())
                    .append("--queueid=").append(AppHelper.getSpString("game_queue_id")).append(",---isSaveGame=")
                    .append(saveTime).append(",---mSaveFrom=").append(saveFrom);
            presenter.playGame(params.buildBody());
        }
    }

    @Override
    public void onDeleteArchiveSuccess(BaseRespose reponse) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.show(this, "删除成功");
        getArchiveList(Boolean.FALSE);
        if (tabLayout != null && tabLayout.getSelectedTabPosition() == 2) {
            transactionFragment.reloadCurrentTab();
        }
    }

    @Override
    public void onQueueRequestFail(String message) {
        resetQueueType();
        ToastUtils.show(this, message);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * Order matters. The click-interval guard runs first, so the real-name dialog cannot open
     * twice on a double tap; the login check runs last and, with TRUE, may open the login prompt.
     */
    public final boolean canQueue() {
        if (ClickGuard.isIntervalElapsed() && !needRealNameAuth()) {
            if (gameDetail != null && gameDetail.getData() != null && AppHelper.checkLogin(this, Boolean.TRUE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The answer arrives in onQueueStatusSuccess, which restarts queueTimer, so every call here
     * keeps the 5-second polling loop going.
     */
    public final void getQueueStatus(String queueId) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("play_queue_id", queueId);
        params.putParam("get_card", "1");
        presenter.getQueueStatus(params.buildBody());
    }

    @Override
    public void onGameRecordListSuccess(GameRecordResponse reponse, String tag) {
        switch (tag) {
            case "startGame_shiwan":
                pendingStart = Boolean.TRUE;
            case "startGame_arc":
            case "startgame_nornal":
                if (reponse.getData() != null && reponse.getData().size() >= 1) {
                    gameRecordDialog = new GameRecordListDialog(this, reponse.getData(),
                            new GameRecordListDialog.ListListener() {
                        @Override
                        public void onItemSelected(GameRecordResponse.DataBean dataBean) {
                            new GameRunningDialog(GameDetailActivity.this, dataBean,
                                    new GameRunningDialog.GameActionListener() {
                                @Override
                                public void onStartGame(GameRecordResponse.DataBean data) {
                                    takeoverGame(String.valueOf(data.getSc_id()));
                                }

                                @Override
                                public void onResumeGame(GameRecordResponse.DataBean data) {
                                    reconnectGame(String.valueOf(data.getSc_id()));
                                }

                                @Override
                                public void onQuitGame(GameRecordResponse.DataBean data) {
                                    closeGame(String.valueOf(data.getSc_id()), "game_lib");
                                }
                            });
                        }

                        @Override
                        public void onDismissed() {}
                    });
                } else {
                    checkGame();
                }
                break;
            // For "create_room", an existing session either opens the room (the user is in a room
            // with role "2" and the session's sc_id matches the stored one) or leads to the
            // close-game prompt. With no session, the room check runs with an empty tag.
            case "create_room":
                if (reponse.getData() != null && reponse.getData().size() > 0) {
                    if (!RoomGameStorage.getRoomId().equals("")) {
                        if (RoomGameStorage.getRoomRole().equals("2")) {
                            if (String.valueOf(reponse.getData().get(0).getSc_id()).equals(RoomGameStorage.getScid())) {
                                RoomGameActivity.start(this, RoomGameStorage.getRoomId());
                                break;
                            }
                            showCloseGameDialog("" + reponse.getData().get(0).getSc_id());
                            break;
                        }
                        showCloseGameDialog("" + reponse.getData().get(0).getSc_id());
                        break;
                    }
                    showCloseGameDialog("" + reponse.getData().get(0).getSc_id());
                    break;
                }
                checkInRoom("");
                break;
            default:
                break;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final boolean canStartGame() {
        String userState = AppHelper.getSpString("user_game_state");
        return TextUtils.isEmpty(userState) || !TextUtils.equals(userState, "99") || !TextUtils.equals(userState, "1");
    }

    /**
     * Called from onResume and onNewIntent, so the detail is fetched every time the screen
     * returns. Account and prop list need a logged-in user; a logged-out user is sent back to the
     * first tab.
     */
    public final void refreshData() {
        getGameDetail();
        SpUtils.put("game_tmp_game_gid", gameId);
        if (AppHelper.getUserInfo() != null) {
            getUserAccount();
            getPropMallList();
        }
        if (tabLayout != null && AppHelper.getUserInfo() == null) {
            tabLayout.getTabAt(0).select();
        }
        if (queueView != null && queueView.isShowing()) {
            queueView.updateStateImage(queueView.highlight);
        }
    }

    @Override
    public void onQueueStatusSuccess(PlayGameQueueResponse reponse) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        playQueueResponse = reponse;
        queueTimer.cancel();
        queueTimer.start();
        SpUtils.put("game_queue_id", "" + reponse.getData().getPlay_queue_id());
        SpUtils.put("user_game_state", "1");
        new StringBuilder().append(reponse.getData().getPlay_queue_id()).append("");
        if (gameDetail != null) {
            SpUtils.put("game_name_current", "" + gameDetail.getData().getGameName());
            SpUtils.put("game_id_current", "" + gameDetail.getData().getGid());
            SpUtils.put("game_float_img", gameDetail.getData().getGameIcon());
            ThemeColors.queueGameId = gameDetail.getData().getGid();
        }
        if (queueView != null && reponse.getData() != null) {
            queueView.updateRank("" + reponse.getData().getQueue_pos(), reponse.getData().getMember_queues_num(),
                    reponse.getData().getCard_queues_num(), reponse.getData().getQueue_type(),
                    reponse.getData().getGs_desc());
        }
        // Opens the dialog once when a queue was started automatically or by an archive, trial or
        // level start, then clears both flags so later polls only update the rank.
        if (autoLineUp || pendingStart) {
            pendingStart = Boolean.FALSE;
            // showQueueDialog assigns queueView, so the isShowing check that follows reads the
            // newly built dialog.
            if (queueView == null) {
                showQueueDialog("" + reponse.getData().getQueue_pos(), reponse.getData().getMember_queues_num(),
                        reponse.getData().getCard_queues_num(), reponse.getData().getQueue_type(),
                        reponse.getData().getGs_desc(), canAccelerate(reponse.getData().getAccelerate()));
            }
            if (!queueView.isShowing()) {
                queueView.show();
            }
            autoLineUp = Boolean.FALSE;
        }
    }

    /**
     * Unlike canQueue, this has no click or real-name gate. It needs login and loaded data, and it
     * refuses non-VIP users on VIP games and type 2 games, with a toast for each refusal.
     */
    public final boolean checkGameAvailable() {
        if (AppHelper.checkLogin(this, Boolean.TRUE)) {
            if (gameDetail != null && gameDetail.getData() != null) {
                if (!AppHelper.isVip() && gameDetail.getData().getIsVip() == 1) {
                    ToastUtils.show(this, "此款游戏是会员游戏,开通会员后使用");
                    return false;
                }
                if (gameDetail.getData().getType() == 2) {
                    ToastUtils.show(this, "游戏优化升级中，敬请期待");
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public void selectCommentTab() {
        tabLayout.getTabAt(3).select();
    }

    @Override
    public void onCancelCollectSuccess() {
        ToastUtils.show(this, "取消收藏成功");
        isCollected = Boolean.FALSE;
        iv_right_two.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collect));
    }

    /**
     * isOriginal and source come from the selected archive's type and group_key.
     * onSetDefaultArchiveSuccess reloads the list, and the default version read by playGame
     * changes with it.
     */
    public final void setDefaultArchive(String isOriginal, String source) {
        new StringBuilder().append("setGameDefaultArchiveStartUpAPI=(is_original)").append(isOriginal)
                .append("-source=").append(source).append("--mGameId=").append(gameId);
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_key", gameDetail.getData().getGameKey());
        params.putParam("is_original", isOriginal);
        params.putParam("source", source);
        presenter.setDefaultArchive(params.buildBody());
    }

    // Moves the queue into the floating ball and leaves the page
    public void minimizeQueue() {
        if (queueTimer != null) {
            queueTimer.cancel();
        }
        // Both branches show the queue floating ball. When the float manager is already showing,
        // the EasyFloat view tagged TAG_FLOAT_VIEW is removed first, so the two floats do not
        // stack.
        if (FloatWindowManager.getInstance().isShowing(com.blankj.utilcode.util.Utils.getApp())) {
            if (EasyFloat.isShow(this, "TAG_FLOAT_VIEW")) {
                EasyFloat.dismiss(this, "TAG_FLOAT_VIEW");
            }
            AppHelper.showQueueFloat(this);
        } else {
            AppHelper.showQueueFloat(this);
        }
        ((App) getApplication()).refreshFloatService();
        // The status timer is stopped above because, after this event, the lineup service takes
        // over tracking the queue.
        EventBus.getDefault().post(new QueueEvent("JYService", "start_LineUp"));
        if (queueView != null) {
            queueView.dismiss();
        }
    }

    /**
     * Marks the account as opened under the "is_open" key after a member or card purchase
     * succeeds.
     */
    public final void setOpenFlag() {
        SpUtils.put("is_open", "1");
    }

    /**
     * Skipped while finishing, so that dismissing the dialog cannot touch a window that is going
     * away.
     */
    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A null, empty or "0" score shows the no-score placeholder instead of a number.
     */
    public final void showScore(GameDetailResponse response) {
        if (response.getData().getScore() != null && !response.getData().getScore().equals("")
                && !response.getData().getScore().equals("0")) {
            tv_sorce.setText("" + response.getData().getScore());
        } else {
            tv_sorce.setText("暂无");
        }
    }

    /**
     * is_return_try "0" is always sent. isCanShow travels through the presenter to
     * onArchiveListSuccess and decides whether the archive dialog opens or only its data is
     * refreshed.
     */
    public final void getArchiveList(Boolean isCanShow) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_key", gameDetail.getData().getGameKey());
        params.putParam("is_return_try", "0");
        presenter.getArchiveList(params.buildBody(), isCanShow);
    }

    public final void showDeleteArchiveDialog(String version) {
        new MessageDialog(this, "温馨提示", "确定删除此存档", "取消", "确定", Boolean.FALSE, Boolean.FALSE,
                new MessageDialog.ResultCallback() {
            @Override
            public void onOther() {
                deleteArchive(version);
            }

            @Override
            public void onConfirm() {}

            @Override
            public void cancel() {}
        });
    }

    @Override
    public void onCheckGameLimited(CheckGameResponse response) {
        resetQueueType();
        showLimitDialog(response.getData().getTitle(), response.getData().getMsg(), response.getData().getCancel(),
                response.getData().getSure(), response.getData().getIs_member());
    }

    /**
     * Deletes by the archive's delete_group_version. The success callback reloads the list and, if
     * it is showing, the trade tab.
     */
    public final void deleteArchive(String version) {
        new StringBuilder().append("getCDFileDelAPI=").append(version);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_key", gameDetail.getData().getGameKey());
        params.putParam("version", version);
        presenter.deleteArchive(params.buildBody());
    }

    /**
     * Confirming with type 1 quits the room with an empty name and extra, type 3 quits and passes
     * them on, and any other type does nothing.
     */
    public final void showRoomConfirmDialog(String message, int type, String roomId, String name, String extra) {
        new MessageDialog(this, "温馨提示", message, "取消", "确定", Boolean.FALSE, Boolean.FALSE,
                new MessageDialog.ResultCallback() {
            @Override
            public void onOther() {
                if (type != 1) {
                    if (type == 3) {
                        quitRoom(roomId, type, name, extra);
                    }
                } else {
                    quitRoom(roomId, type, "", "");
                }
            }

            @Override
            public void onConfirm() {}

            @Override
            public void cancel() {}
        });
    }

    /**
     * Uses a prop card from the user's package. onUsePropCardSuccess then restarts queue polling.
     */
    public final void useProp(String packageId) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("package_id", packageId);
        presenter.useProp(params.buildBody());
    }

    /**
     * Needs a non-empty prop list from getPropMallList and queue data from the last status. With
     * props but no queue data it returns without a message; with no props it shows a toast.
     */
    public final void showPropCardDialog(PayTypeV3Rep rep) {
        PlayGameQueueResponse.DataBean data;
        if (playQueueResponse != null && playQueueResponse.getData() != null) {
            data = playQueueResponse.getData();
        } else {
            data = null;
        }
        List<PropMallListResposne.DataDTO.ListDTO> list = propMallList != null && propMallList.getData() != null
                && propMallList.getData().getList() != null ? propMallList.getData().getList() : null;
        if (list != null && list.size() >= 1) {
            if (data == null) {
                return;
            }
            new PayTypeDialog(this, rep, data, list, AppHelper.getAccountCoin(),
                    new PayTypeDialog.PayTypeListener() {
                @Override
                public void onCancel() {
                    showRechargeDialog();
                }

                @Override
                public void onPay(PayTypeV3InnerBean bean, PropMallListResposne.DataDTO.ListDTO dto) {
                    // Checked against the minor limit before any request. pay_type "5" buys with
                    // in-app currency; other types set payPendingType "2" and go to PayPal (1),
                    // Alipay (2) or WeChat (4), and any other value sends nothing.
                    if (isOverMinorPayLimit((float) dto.getPrice().intValue())) {
                        return;
                    }
                    selectedProp = dto;
                    if (String.valueOf(bean.getPay_type()).equals("5")) {
                        RequestParams params = new RequestParams(ContentType.FORM_DATA);
                        params.putParam("card_id", "" + dto.getId());
                        params.putParam("num", "1");
                        params.putParam("pay_key", bean.getPay_key());
                        presenter.coinBuyCard(params.buildBody());
                    } else {
                        RequestParams params = new RequestParams(ContentType.FORM_DATA);
                        params.putParam("card_id", "" + dto.getId());
                        params.putParam("pay_type", String.valueOf(bean.getPay_type()));
                        params.putParam("method", "app");
                        params.putParam("num", "1");
                        params.putParam("pay_key", bean.getPay_key());
                        payPendingType = "2";
                        if (String.valueOf(bean.getPay_type()).equals("1")) {
                            presenter.propPayPal(params.buildBody());
                        } else if (String.valueOf(bean.getPay_type()).equals("2")) {
                            presenter.propAliPay(params.buildBody());
                        } else if (String.valueOf(bean.getPay_type()).equals("4")) {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            presenter.propWxPay(params.buildBody());
                        }
                    }
                }

                @Override
                public void onUseCard(PlayGameQueueResponse.DataBean.CardObjectBean bean) {
                    useProp(String.valueOf(bean.getId()));
                }
            });
            return;
        }
        ToastUtils.show(this, "暂无道具卡可购买");
    }

    @Override
    public void onPayFail(String message) {
        ToastUtils.show(this, message);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        payPendingType = "";
    }

    @Override
    public void onArchiveListSuccess(ArcListNewResposne reposne, Boolean isCanShow) {
        archiveList = reposne;
        SpUtils.put("tmp_dafault_arc", getDefaultArchiveVersion());
        if (archiveDialog != null && archiveDialog.isShowing()) {
            archiveDialog.setData(reposne.getData());
        }
        if (isCanShow) {
            showArchiveDialog(reposne.getData());
        }
    }

    /**
     * An empty room id sends type "2" and any other id sends type "1"; from is always "2". The
     * answer goes to onCheckBeforeRoomSuccess.
     */
    public void checkBeforeRoom(String roomId) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", roomId);
        params.putParam("user_key", SpUtils.getString("user_key", ""));
        if (roomId.equals("")) {
            params.putParam("type", "2");
        } else {
            params.putParam("type", "1");
        }
        params.putParam("from", "2");
        presenter.checkBeforeRoom(params.buildBody());
    }

    /**
     * Builds the dialog only when payTypeRep has at least one card_goods_list entry, and keeps a
     * reference so showCouponDialog can pass coupons to it. Closing the dialog opens the recharge
     * dialog.
     */
    public final void showMemberCardDialog(MenberCardListResponse response) {
        if (payTypeRep != null && payTypeRep.getData() != null && payTypeRep.getData().getCard_goods_list().size() >= 1) {
            memberCardDialog = new MemberCardPayDialog2(this, new MemberCardPayDialog2.PayCallback() {
                @Override
                public void onClose() {
                    showRechargeDialog();
                }

                @Override
                public void onChooseCoupon(List<CouponListRep> list, PayTypeV3InnerBean bean) {
                    showCouponDialog(list, String.valueOf(bean.getPay_type()));
                }

                @Override
                public void onPay(MenberCardListResponse.DataBean.CardListBean bean, PayTypeV3InnerBean payBean,
                        String couponId) {
                    // The card price is divided by 10 before the minor check, so a price of 680 is
                    // checked as 68 and is refused for a 16-year-old, while 500 is checked as 50
                    // and passes.
                    if (isOverMinorPayLimit(bean.getPrice() / 10.0F)) {
                        return;
                    }
                    new StringBuilder().append("购买会员支付渠道id=").append(payBean.getPay_type());
                    if (payBean.getPay_type() == 5) {
                        RequestParams params = new RequestParams(ContentType.FORM_DATA);
                        params.putParam("card_id", "" + bean.getId());
                        params.putParam("num", "1");
                        params.putParam("coupon_id", couponId);
                        params.putParam("pay_key", payBean.getPay_key());
                        presenter.memberCardCoinBuy(params.buildBody());
                    } else {
                        RequestParams params = new RequestParams(ContentType.FORM_DATA);
                        params.putParam("card_id", "" + bean.getId());
                        params.putParam("num", "1");
                        params.putParam("pay_type", "" + payBean.getPay_type());
                        params.putParam("method", "app");
                        params.putParam("coupon_id", couponId);
                        params.putParam("pay_key", payBean.getPay_key());
                        new StringBuilder().append("mencardId=").append(bean.getId()).append("-,-")
                                .append(payBean.getPay_type());
                        // Marks a member-card purchase for payHandler and the ValueHolder event;
                        // the three cash channels are routed like the prop card ones.
                        payPendingType = "1";
                        if (payBean.getPay_type() == 1) {
                            presenter.memberCardPayPal(params.buildBody());
                        } else if (payBean.getPay_type() == 2) {
                            presenter.memberCardAliPay(params.buildBody());
                        } else if (payBean.getPay_type() == 4) {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            presenter.memberCardWxPay(params.buildBody());
                        }
                    }
                }
            }, response.getData(), payTypeRep.getData().getMember_card_list(), AppHelper.getSpString("account_diamond"));
        }
    }

    @Override
    public void onUserAccountSuccess(UserAccountResponse account) {
        userAccount = account;
        SpUtils.put("account_coin", "" + account.getData().getGold());
        SpUtils.put("account_diamond", "" + account.getData().getCoins());
        SpUtils.put("account_free_time", "" + Integer.valueOf(account.getData().getFreeTimes()));
        SpUtils.put("account_hang_up_time", String.valueOf(account.getData().getHandle_time()));
    }

    @Override
    public void onCheckRoomFail(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void onMyQueueEmpty(MyQueueResponse queueData) {
        playGame();
    }

    /**
     * Sends an empty body; only the from tag matters, and it decides which branch
     * onCheckInRoomSuccess takes.
     */
    public final void checkInRoom(String from) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.checkInRoom(params.buildBody(), from);
    }

    /**
     * Confirming stops the current queue and then runs the callback, which either repeats the
     * click or starts at the new level.
     */
    public final void showSwitchQueueDialog(String queueId, String message, FinishCallback callback) {
        new MessageDialog(this, getString(R.string.dialog_tip_title), message, "取消", "确定", Boolean.FALSE,
                Boolean.FALSE, new MessageDialog.EmptyResultCallback() {
            @Override
            public void onOther() {
                stopQueue(queueId, callback);
            }
        });
    }

    @Override
    public void onPayTypeSuccess(PayTypeV3Rep reponse) {
        payTypeRep = reponse;
        getMemberCardList();
    }

    @Override
    public void onGameDetailSuccess(GameDetailResponse response) {
        gameDetail = response;
        if (AppHelper.getUserInfo() != null) {
            getShareKey(response.getData().getGameKey());
            getArchiveList(Boolean.FALSE);
        }
        EventBus.getDefault().post(new TypeInfo("2"));
        ImageLoadUtils.loadImageWithRadius(this, iv, response.getData().getGameRecommendImg(), 20);
        tv_name.setText(response.getData().getGameName());
        if (response.getData().getIsVip() == 1) {
            iv_menber_nameplate.setVisibility(View.VISIBLE);
        } else {
            iv_menber_nameplate.setVisibility(View.GONE);
        }
        tv_version.setText("版本号: " + response.getData().getVersion());
        // Age-remind levels 1 to 3 show the rating image, which loads only when its URL is
        // non-empty; 0 and unknown values hide it.
        switch (response.getData().getAge_remind()) {
            case 0:
                iv_age_remind_img.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
            case 3:
                iv_age_remind_img.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(response.getData().getAge_remind_img())
                        && !TextUtils.equals(response.getData().getAge_remind_img(), "")) {
                    ImageLoadUtils.load(iv_age_remind_img, response.getData().getAge_remind_img());
                }
                break;
            default:
                iv_age_remind_img.setVisibility(View.GONE);
                break;
        }
        showScore(response);
        // Both prices come from one unit price, the coin price being ten times larger: a unitPrice
        // of 6 shows 6 per hour in diamonds and 60 per hour in coins.
        tv_normal_diamond_num.setText(response.getData().getUnitPrice() + "鲸钻/小时");
        tv_normal_coin_num.setText(response.getData().getUnitPrice() * 10 + "鲸币/小时");
        if (response.getData().getHasGameLabels() != null && response.getData().getHasGameLabels().size() > 0) {
            labelAdapter.setNewData(response.getData().getHasGameLabels());
        }
        initBanner(response.getData().getHasGameImgs());
        if (response.getData().getCollect() != null && response.getData().getCollect().equals("1")) {
            iv_right_two.setImageDrawable(getResources().getDrawable(R.mipmap.gd_collect));
            isCollected = Boolean.TRUE;
        } else {
            iv_right_two.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collect));
            isCollected = Boolean.FALSE;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // An automatic start begins only after the detail arrives, because startGame needs
        // gameDetail.
        if (autoLineUp) {
            startGame();
        }
        ry_opera_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        GdOperaTypeAdapter operaTypeAdapter = new GdOperaTypeAdapter(R.layout.gd_opera_type_item_layout,
                response.getData().getCtrl_mode_arr());
        ry_opera_type.setAdapter(operaTypeAdapter);
        // The high-config layout is shown only when the server flag high_source equals 1 and the
        // local setting allows it.
        updateHighSourceLayout(response.getData().getHigh_source() == 1);
        if (!TextUtils.isEmpty(response.getData().getHigh_configuration_tip())
                && !TextUtils.equals(response.getData().getHigh_configuration_tip(), "")) {
            tv_high_corner.setVisibility(View.VISIBLE);
            tv_high_corner.setText(response.getData().getHigh_configuration_tip());
        } else {
            tv_high_corner.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(response.getData().getNormal_tip())
                && !TextUtils.equals(response.getData().getNormal_tip(), "")) {
            tv_normal_corner.setVisibility(View.VISIBLE);
            tv_normal_corner.setText(response.getData().getNormal_tip());
        } else {
            tv_normal_corner.setVisibility(View.INVISIBLE);
        }
        // A one-line name gets a trailing newline, so the name block always takes two lines of
        // height.
        if (tv_name.getLineCount() == 1) {
            tv_name.setText(response.getData().getGameName() + "\n");
        }
    }

    /**
     * Requests 10 comments per page. onCommentListSuccess stores the response and posts TypeInfo
     * "1" for the comment fragment.
     */
    public void getCommentList(int page) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_id", gameId);
        params.putParam("page", "" + page);
        params.putParam("limit", "10");
        presenter.getCommentList(params.buildBody());
    }

    /**
     * The dialog is built once and cached until its onDismissed clears the field. Later list
     * responses only replace its data, so showing it and then requesting a fresh list updates the
     * same dialog.
     */
    public void showArchiveDialog(List<ArcListNewResposne.DataBean> dataBeans) {
        CloudArchiveDialog dialog = archiveDialog;
        if (dialog == null) {
            if (gameDetail != null) {
                archiveDialog = new CloudArchiveDialog(this, dataBeans, gameDetail,
                        new CloudArchiveDialog.ArchiveActionListener() {
                    @Override
                    public void onArchiveRemoved(ArcListNewResposne.DataBean dataBean) {
                        showDeleteArchiveDialog(dataBean.getDelete_group_version());
                    }

                    @Override
                    public void onArchiveSelected(ArcListNewResposne.DataBean dataBean) {
                        setDefaultArchive("" + dataBean.getType(), "" + dataBean.getGroup_key());
                    }

                    // Level choice inside the archive dialog. It runs the real-name check, and the
                    // reminder dialog opens when a reminder exists and the game is not muted.
                    // Otherwise, a switch between levels 1 and 2 while queued for the other level
                    // needs confirmation, and then startWithLevel runs.
                    @Override
                    public void onOptionSelected(int level) {
                        if (needRealNameAuth()) {
                            return;
                        }
                        String currentQueueId = GameSPTool.getQueueId();
                        if (gameDetail != null && (gameDetail.getData().getRemind() == null
                                || gameDetail.getData().getRemind().equals(""))) {
                            if (queueType != level) {
                                if (queueType == 2 && level == 1) {
                                    showSwitchQueueDialog(currentQueueId, "您当前正在普通队列，是否切换至高配队列？",
                                            () -> startWithLevel(level));
                                    return;
                                }
                                if (queueType == 1 && level == 2) {
                                    showSwitchQueueDialog(currentQueueId, "您当前正在高配队列，是否切换至普通队列？",
                                            () -> startWithLevel(level));
                                    return;
                                }
                            }
                            startWithLevel(level);
                        } else {
                            String noRemindKeys = GameSPTool.getNoRemindGameKeys();
                            if (!noRemindKeys.equals("") && noRemindKeys.contains(gameDetail.getData().getGameKey())) {
                                if (queueType != level) {
                                    if (queueType == 2 && level == 1) {
                                        showSwitchQueueDialog(currentQueueId, "您当前正在普通队列，是否切换至高配队列？",
                                                () -> startWithLevel(level));
                                        return;
                                    }
                                    if (queueType == 1 && level == 2) {
                                        showSwitchQueueDialog(currentQueueId, "您当前正在高配队列，是否切换至普通队列？",
                                                () -> startWithLevel(level));
                                        return;
                                    }
                                }
                                startWithLevel(level);
                            } else {
                                showRemindDialog(gameDetail.getData().getRemind());
                            }
                        }
                    }

                    @Override
                    public void onDismissed() {
                        archiveDialog = null;
                    }

                    @Override
                    public void onHelpClicked() {
                        showExplainDialog("cloud");
                    }
                });
                return;
            }
        }
        dialog.setData(dataBeans);
    }

    @Override
    public void onCheckBeforeRoomSuccess(CheckBeforeInRoomOrCreateRoomResponse response) {
        if (response.getData().getUserInfo().getRoom_id().intValue() == 0
                && (response.getData().getUserInfo().getInQueue().intValue() == 1
                || response.getData().getUserInfo().getInGame().intValue() == 1)) {
            ToastUtils.show(this, "您已在游戏库排队或游戏中，请先退出");
            return;
        }
        int role = response.getData().getUserInfo().getInRoomRole();
        switch (role) {
            case 0:
                CreateRoomActivity.launchWithGame(this, "add", "", gameDetail.getData().getGid(),
                        gameDetail.getData().getGameKey(), gameDetail.getData().getGameName());
                break;
            case 10000:
                quitRoom(String.valueOf(response.getData().getUserInfo().getRoom_id()), 0, "", "");
                break;
            case 10010:
            case 10011:
                showRoomConfirmDialog(response.getMsg(), 1,
                        String.valueOf(response.getData().getUserInfo().getRoom_id()), "", "");
                break;
            case 10020:
            case 10021:
                RoomGameActivity.start(this, String.valueOf(response.getData().getUserInfo().getRoom_id()));
                break;
            default:
                break;
        }
    }

    public void loadComments() {
        getCommentList(currentPage);
    }

    /**
     * The "room_game" tag makes onCloseGameSuccess clear the game state and then run the room
     * check again.
     */
    public final void showCloseGameDialog(String scId) {
        new MessageDialog(this, "温馨提示", "您有正在进行的游戏是否关闭", "取消", "确定", Boolean.FALSE, Boolean.FALSE,
                new MessageDialog.ResultCallback() {
            @Override
            public void onOther() {
                closeGame(scId, "room_game");
            }

            @Override
            public void onConfirm() {}

            @Override
            public void cancel() {}
        });
    }

    @Override
    public void onCreateOrderSuccess(CreateOrderResponse reponse) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("order_no", "" + reponse.getData().getOut_trade_no());
        params.putParam("method", "app");
        payPendingType = "3";
        if (reponse.getData().getPay_type() == 1) {
            presenter.orderPayPal(params.buildBody());
        } else if (reponse.getData().getPay_type() == 2) {
            presenter.orderAliPay(params.buildBody());
        } else if (reponse.getData().getPay_type() == 4) {
            presenter.orderWxPay(params.buildBody());
        }
    }

    public final void getGameDetail() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("gid", gameId);
        presenter.getGameDetail(params.buildBody());
    }

    /**
     * The chosen coupons go to whichever of the member card and recharge dialogs is showing.
     */
    public final void showCouponDialog(List<CouponListRep> coupons, String payType) {
        new CouponChooseDialog(this, coupons, new CouponChooseDialog.CouponSelectListener() {
            @Override
            public void onSelected(List<CouponListRep> couponListReps) {
                if (memberCardDialog != null && memberCardDialog.isDialogShowing()) {
                    memberCardDialog.bindCouponList(couponListReps);
                }
                if (rechargeDialog != null && rechargeDialog.isDialogShowing()) {
                    rechargeDialog.setCoupons(couponListReps);
                }
            }
        }, payType, Boolean.TRUE);
    }

    @Override
    public void onRoomInfoSuccess(RoomInfoPollingResponse response) {
        if (response.getData().getStatus() >= 60400) {
            RoomGameStorage.clearGameState();
            checkQueueAndStart();
            return;
        }
        // For a different game, confirming acts on my_status: 60002 asks the server to switch the
        // room's game, 60020 posts a re_queue event with this game, and 60200 opens the room
        // screen in switchgame mode.
        if (!response.getData().getGame_key().equals(gameDetail.getData().getGameKey())) {
            new MessageDialog(this, "温馨提示", "是否切换房间游戏", "取消", "确定", Boolean.FALSE, Boolean.FALSE,
                    new MessageDialog.ResultCallback() {
                @Override
                public void onOther() {
                    int myStatus = response.getData().getMy_status();
                    if (myStatus != 60002) {
                        if (myStatus != 60020) {
                            if (myStatus == 60200) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                RoomGameActivity.startWithParams(GameDetailActivity.this, RoomGameStorage.getRoomId(),
                                        "switchgame", gameDetail.getData().getGameKey(), response.getData().getSc_id());
                            }
                        } else {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            EventBus.getDefault().post(new QueueEvent("JYService_room", "re_queue",
                                    gameDetail.getData().getGameKey(), gameDetail.getData().getGid()));
                        }
                    } else {
                        switchRoomGame();
                    }
                }

                @Override
                public void cancel() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onConfirm() {}
            });
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // For the same game, 60002 posts start_game to the room service, 60020 shows the room
            // queue dialog, and 60200 only shows a toast.
            int myStatus = response.getData().getMy_status();
            if (myStatus != 60002) {
                if (myStatus != 60020) {
                    if (myStatus == 60200) {
                        ToastUtils.show(this, "您正在房间内游戏中");
                    }
                } else {
                    showRoomQueueDialog();
                }
            } else {
                EventBus.getDefault().post(new QueueEvent("JYService_room", "start_game"));
            }
        }
    }

    public GameCommentListResponse getCommentList() {
        return commentList;
    }

    /**
     * The message names the selected prop, with a default card name when none was selected.
     * Confirming uses the bought package immediately.
     */
    public final void showBuySuccessDialog(String packageId) {
        String tip = selectedProp != null ? "成功购买" + selectedProp.getName() + "一张" : "成功购买秒进卡一张";
        new MessageConfirmDialog(this, tip, new MessageConfirmDialog.ConfirmAction() {
            @Override
            public void onConfirm() {
                useProp(packageId);
            }
        });
    }

    @Override
    public void onOrderAliPaySuccess(AliPayResponse reponse) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        new Thread(() -> {
            Map<String, String> result = new PayTask(this).payV2(reponse.getData(), true);
            result.toString();
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            payHandler.sendMessage(msg);
        }).start();
    }

    public GameDetailResponse getGameDetailData() {
        return gameDetail;
    }

    /**
     * Does nothing if the ready dialog is already showing, and when MainActivity reports the app
     * visible it shows the floating ball instead. Accept plays; cancel cancels with the level
     * reset; requeue cancels but keeps queueType; enter repeats the queue button that matches
     * queueType.
     */
    public final void showQueueSuccessDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (queueDialog != null && queueDialog.isDialogShowing()) {
            return;
        }
        if (MainActivity.isAppVisible) {
            FloatBallManager.showFloatView(this);
            return;
        }
        queueDialog = new QueueSuccessDialog(this, new QueueSuccessDialog.QueueSuccessCallback() {
            @Override
            public void onAccept() {
                playGame();
            }

            @Override
            public void onCancelQueue() {
                String queueId = SpUtils.getString("game_queue_id", "");
                if (queueId != null && !queueId.equals("")) {
                    cancelQueueAPI(queueId, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE);
                }
            }

            @Override
            public void onEnter() {
                if (queueType == 1) {
                    onQueueClick(R.id.ly_hlg_height);
                } else if (queueType == 2) {
                    onQueueClick(R.id.ly_hlg_normal);
                }
            }

            @Override
            public void onRequeue() {
                String queueId = SpUtils.getString("game_queue_id", "");
                if (queueId != null && !queueId.equals("")) {
                    cancelQueueAPI(queueId, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
                }
            }

            @Override
            public void onExit() {}

            @Override
            public void dismiss() {}
        });
    }

    @Override
    public void onPropAliPaySuccess(PropBuyAliPayResponse reponse) {
        tradeNo = reponse.getTrade_no();
        new Thread(() -> {
            Map<String, String> result = new PayTask(this).payV2(reponse.getData(), true);
            result.toString();
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            payHandler.sendMessage(msg);
        }).start();
    }

    /**
     * Asks for page 1 with Integer.MAX_VALUE as the limit, so every running session comes back in
     * one page. The tag tells onGameRecordListSuccess which start flow to continue.
     */
    public void getGameRecordList(String tag) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("page", "1");
        params.putParam("limit", "2147483647");
        presenter.getGameRecordList(params.buildBody(), tag);
    }

    /**
     * An open dialog only gets its rank updated. Otherwise the position and game info are saved
     * for the floating window and a new dialog replaces queueView.
     */
    public final void showQueueDialog(String currentQueuePos, String vipQueueNum, String cardQueueNum, int gameMode,
            String gameModeName, Boolean canAccelerate) {
        if (queueView != null && queueView.isShowing()) {
            queueView.updateRank(currentQueuePos, vipQueueNum, cardQueueNum, gameMode, gameModeName);
            return;
        }
        SpUtils.put("game_queue_num", "" + currentQueuePos);
        SpUtils.put("game_id_current", gameDetail.getData().getGid());
        SpUtils.put("game_key_current", gameDetail.getData().getGameKey());
        SpUtils.put("game_float_img", gameDetail.getData().getGameIcon());
        QueueStatusDialog dialog = new QueueStatusDialog(this, new QueueStatusDialog.QueueStatusListener() {
            @Override
            public void onClose() {
                minimizeQueue();
            }

            @Override
            public void onChange() {
                startMode = "1";
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                getPayTypeList();
            }

            // Leaving the high queue always asks for confirmation. Leaving the normal queue
            // cancels at once when accelerate is 1, and otherwise opens the out-tip dialog, which
            // also offers to buy a prop card.
            @Override
            public void onExitQueue() {
                if (queueType == 2) {
                    if (playQueueResponse != null && playQueueResponse.getData().getAccelerate() == 1) {
                        String queueId = SpUtils.getString("game_queue_id", "");
                        if (queueId != null && !queueId.equals("")) {
                            cancelQueueAPI(queueId, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE);
                        }
                    } else {
                        showQueueOutDialog(Boolean.FALSE);
                    }
                } else {
                    showExitQueueDialog();
                }
            }

            // startMode "2" marks that a purchase made from here is a prop card purchase. It is
            // offered only when accelerate is 2, or 0 with pay types loaded; accelerate 1 means a
            // card is already active.
            @Override
            public void onSwitch() {
                startMode = "2";
                if (playQueueResponse != null && playQueueResponse.getData() != null) {
                    new StringBuilder().append("getAccelerate===").append(playQueueResponse.getData().getAccelerate());
                    if (playQueueResponse.getData().getAccelerate() == 1) {
                        ToastUtils.show(GameDetailActivity.this, "您当前有秒进卡正在使用中，无需购买");
                    } else if (playQueueResponse.getData().getAccelerate() == 2) {
                        if (payTypeRep != null) {
                            showPropCardDialog(payTypeRep);
                        }
                    } else if (playQueueResponse.getData().getAccelerate() == 0 && payTypeRep != null) {
                        showPropCardDialog(payTypeRep);
                    }
                    return;
                }
                ToastUtils.show(GameDetailActivity.this, "mPlayQueueData");
            }
        }, vipQueueNum, cardQueueNum, gameMode, canAccelerate);
        queueView = dialog;
        dialog.updateRank(currentQueuePos, vipQueueNum, cardQueueNum, gameMode, gameModeName);
    }

    @Override
    public void onOrderPayPalSuccess(PayPalResponse reponse) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        WebviewBaseActivity.startWithUrl(this, "paypal", reponse.getData().getCode_url());
    }

    /**
     * queueType is reset once the reconnect request is sent; the success callback starts the cloud
     * game in reconnect mode.
     */
    public void reconnectGame(String scId) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("sc_id", scId);
        params.putParam("display_grade", GameSPTool.getDisplayGrade());
        presenter.reconnectGame(params.buildBody());
        resetQueueType();
    }

    /**
     * A new room queue dialog replaces lineupDialog on each call, and lineupTimer restarts. The
     * dialog's onDismiss stops the timer, so polling lasts only while a dialog is open.
     */
    public final void showRoomQueueDialog() {
        if (lineupTimer != null) {
            lineupTimer.start();
        }
        lineupDialog = new QueueDialog(this, new QueueDialog.QueueDialogListener() {
            @Override
            public void onCloseIconClick() {
                AppHelper.showQueueFloat(GameDetailActivity.this);
                ((App) getApplication()).refreshFloatService();
                if (lineupDialog != null) {
                    lineupDialog.dismiss();
                }
            }

            @Override
            public void onActionClick() {
                startMode = "1";
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                getPayTypeList();
            }

            @Override
            public void onCloseClick() {
                playQueueResponse = RoomGameStorage.getPlayQueueData();
                if (playQueueResponse != null && playQueueResponse.getData().getAccelerate() == 1) {
                    String queueId = SpUtils.getString("room_game_queue_id", "");
                    if (queueId != null && !queueId.equals("")) {
                        // Cancels using the room queue id from RoomGameStorage, although it is the
                        // SpUtils "room_game_queue_id" value that is checked for emptiness.
                        cancelQueueAPI(RoomGameStorage.getQueueId(), Boolean.FALSE, Boolean.TRUE, Boolean.TRUE);
                    }
                } else if (playQueueResponse != null && playQueueResponse.getData() != null) {
                    showQueueOutDialog(Boolean.TRUE);
                }
            }

            @Override
            public void onAccelerateClick() {
                playQueueResponse = RoomGameStorage.getPlayQueueData();
                startMode = "2";
                if (playQueueResponse != null && playQueueResponse.getData() != null) {
                    if (playQueueResponse.getData().getAccelerate() == 1) {
                        ToastUtils.show(GameDetailActivity.this, "您当前有秒进卡正在使用中，无需购买");
                    } else if (playQueueResponse.getData().getAccelerate() == 2) {
                        if (payTypeRep != null) {
                            showPropCardDialog(payTypeRep);
                        }
                    } else if (playQueueResponse.getData().getAccelerate() == 0 && payTypeRep != null) {
                        showPropCardDialog(payTypeRep);
                    }
                    return;
                }
                ToastUtils.show(GameDetailActivity.this, "mPlayQueueData=null");
            }

            @Override
            public void onDismiss() {
                if (lineupTimer != null) {
                    lineupTimer.cancel();
                }
            }
        });
        lineupDialog.updateRank(RoomGameStorage.getQueuePos(), RoomGameStorage.getMemberPos(),
                RoomGameStorage.getCardPos());
    }

    @Override
    public void onPropWxPaySuccess(PropBuyWxPayResponse reponse) {
        tradeNo = reponse.getTrade_no();
        WxApiManager.pay(this, reponse.getData().getAppid(), reponse.getData().getPartnerid(),
                reponse.getData().getPrepayid(), reponse.getData().getPackageX(), reponse.getData().getNoncestr(),
                reponse.getData().getTimestamp(), reponse.getData().getSign());
    }

    @Override
    public void onMyQueueSuccess(MyQueueResponse queueData) {
        if (!queueData.getData().getGame_key().equals(gameDetail.getData().getGameKey())) {
            ToastUtils.show(this, "已经在其他游戏有排队");
            showCancelQueueDialog(String.valueOf(queueData.getData().getPlay_queue_id()));
        } else {
            getQueueStatus(String.valueOf(queueData.getData().getPlay_queue_id()));
        }
    }

    public final void getPayTypeList() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.getPayTypeList(params.buildBody());
    }

    /**
     * Confirming starts the pay-type, member-card and member-dialog chain without changing
     * startMode.
     */
    public final void showOpenMemberDialog() {
        new MessageDialog(this, "温馨提示", "您还未开通会员,是否开通", "取消", "确定", Boolean.FALSE, Boolean.FALSE,
                new MessageDialog.ResultCallback() {
            @Override
            public void onOther() {
                getPayTypeList();
            }

            @Override
            public void onConfirm() {}

            @Override
            public void cancel() {}
        });
    }

    @Override
    public void onOrderWxPaySuccess(WechatPayAndAliPayResponse reponse) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        WxApiManager.pay(this, reponse.getData().getAppid(), reponse.getData().getPartnerid(),
                reponse.getData().getPrepayid(), reponse.getData().getPackageX(), reponse.getData().getNoncestr(),
                reponse.getData().getTimestamp(), reponse.getData().getSign());
    }

    @Override
    public void onCollectSuccess() {
        ToastUtils.show(this, "收藏成功");
        isCollected = Boolean.TRUE;
        iv_right_two.setImageDrawable(getResources().getDrawable(R.mipmap.gd_collect));
    }

    /**
     * Scans every archive and keeps the version of the last one whose is_default is 1. For
     * example, defaults at versions 3 and then 7 give "7"; no default or no list gives "".
     */
    public final String getDefaultArchiveVersion() {
        if (archiveList != null) {
            String version = "";
            for (ArcListNewResposne.DataBean bean : archiveList.getData()) {
                if (bean.getIs_default() == 1) {
                    version = "" + bean.getVersion();
                }
            }
            return version;
        }
        return "";
    }

    /**
     * With the local setting on and the server allowing it, the high box takes 20% width and the
     * normal box 45%, and the VIP layout and rate hint are shown. Otherwise the widths become 35%
     * and 65% and the high-config parts are hidden.
     */
    public final void updateHighSourceLayout(boolean canHighSource) {
        Group high_center_layout = findViewById(R.id.high_center_layout);
        View high_source_layout = findViewById(R.id.high_source_layout);
        View vip_layout = findViewById(R.id.vip_layout);
        ImageView iv_high_bg = findViewById(R.id.iv_high_bg);
        FrameLayout ly_hlg_normal = findViewById(R.id.ly_hlg_normal);
        if (GameSPTool.isHighConfigEnabled() && canHighSource) {
            ((ConstraintLayout.LayoutParams) high_source_layout.getLayoutParams()).matchConstraintPercentWidth = 0.2F;
            high_source_layout.setBackground(getResources().getDrawable(R.mipmap.hlg_normal_layout_bg_icon));
            ((ConstraintLayout.LayoutParams) ly_hlg_normal.getLayoutParams()).matchConstraintPercentWidth = 0.45F;
            iv_high_bg.setImageResource(R.mipmap.iv_high_level_bg);
            high_center_layout.setVisibility(View.VISIBLE);
            vip_layout.setVisibility(View.VISIBLE);
            tv_high_config_hint.setText("" + gameDetail.getData().getHigh_source_rate());
        } else {
            ((ConstraintLayout.LayoutParams) high_source_layout.getLayoutParams()).matchConstraintPercentWidth = 0.35F;
            high_source_layout.setBackground(getResources().getDrawable(R.mipmap.hlg_normal_layout_bg));
            ((ConstraintLayout.LayoutParams) ly_hlg_normal.getLayoutParams()).matchConstraintPercentWidth = 0.65F;
            iv_high_bg.setImageResource(R.mipmap.iv_hlg_normal_layout_level);
            high_center_layout.setVisibility(View.GONE);
            vip_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests every card in one page (next_id "1", limit Integer.MAX_VALUE) for the member card
     * dialog.
     */
    public final void getMemberCardList() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("next_id", "1");
        params.putParam("limit", "2147483647");
        params.putParam("type", "1");
        presenter.getMemberCardList(params.buildBody());
    }

    /**
     * Confirming when isMember is 1 opens recharge; any other value starts the member purchase
     * chain with startMode "1", so a successful Alipay payment refreshes the queue dialog.
     */
    public final void showLimitDialog(String title, String msg, String cancelText, String confirmText, int isMember) {
        new TwoButtonDialog(this, title, msg, cancelText, confirmText, new TwoButtonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                if (isMember == 1) {
                    showRechargeDialog();
                } else {
                    startMode = "1";
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    getPayTypeList();
                }
            }
        });
    }

    @Override
    public void onPropPayPalSuccess(PropBuyPayPalResponse reponse) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        WebviewBaseActivity.startWithUrl(this, "paypal", reponse.getData().getCode_url());
    }

    @Override
    public void onCommentListSuccess(GameCommentListResponse response) {
        commentList = response;
        EventBus.getDefault().post(new TypeInfo("1"));
    }

    @Override
    public void onCancelQueueSuccess(Boolean isRetry, Boolean isQueueRoom) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (isQueueRoom) {
            if (lineupDialog != null && lineupDialog.isShowing()) {
                lineupDialog.dismiss();
            }
            if (lineupTimer != null) {
                lineupTimer.cancel();
            }
            RoomGameStorage.clearGameQueue();
            SpUtils.put("user_game_state", "10");
            EventBus.getDefault().post(new QueueEvent("JYService_room", "stop_LineUp"));
            ((App) getApplication()).refreshFloatService();
        } else {
            EventBus.getDefault().post(new QueueEvent("JYService", "stop_LineUp"));
            ((App) getApplication()).stopFloatService(this);
            AppHelper.resetGameState(this);
            if (queueTimer != null) {
                queueTimer.cancel();
            }
            if (queueView != null && queueView.isShowing()) {
                queueView.dismiss();
            }
            AppHelper.clearQueueInfo();
            if (isRetry) {
                startGame();
            }
        }
    }

    public final void getUserAccount() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.getUserAccount(params.buildBody());
    }

    /**
     * Buying opens the prop card dialog. Leaving cancels the room queue from RoomGameStorage or
     * the library queue from "game_queue_id", in both cases with the queue level reset.
     */
    public final void showQueueOutDialog(Boolean isQueueRoom) {
        new StringBuilder().append("showQueueOutDialog=").append(isQueueRoom);
        new LineUpQueueOutTipDialog(this, new LineUpQueueOutTipDialog.Call() {
            @Override
            public void buy() {
                if (payTypeRep != null) {
                    showPropCardDialog(payTypeRep);
                }
            }

            @Override
            public void out_line() {
                if (isQueueRoom) {
                    cancelQueueAPI(RoomGameStorage.getQueueId(), Boolean.FALSE, isQueueRoom, Boolean.TRUE);
                } else {
                    String queueId = SpUtils.getString("game_queue_id", "");
                    if (queueId != null && !queueId.equals("")) {
                        cancelQueueAPI(queueId, Boolean.FALSE, isQueueRoom, Boolean.TRUE);
                    }
                }
            }

            @Override
            public void close() {}
        });
    }

    @Override
    public void onFailure(String message) {
        dismissLoading();
        ToastUtils.show(this, message);
    }

    @Override
    public void onCollectFail(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void onSimilarGameListSuccess(SimilarGameListResponse similar) {
        similarGames = similar;
        EventBus.getDefault().post(new TypeInfo("3"));
    }

    /**
     * Uses the trade number from the last prop Alipay or WeChat order. onQueryCardByOrderSuccess
     * offers to use the card.
     */
    public final void queryCardByOrder() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("order_no", tradeNo);
        presenter.queryCardByOrder(params.buildBody());
    }

    public void showRealNameDialog() {
        new TwoButtonDialog2(this, new TwoButtonDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                RealNameAuthenticationActivity.start(GameDetailActivity.this, Boolean.FALSE, "", "");
            }

            @Override
            public void onCancel() {}
        });
    }

    @Override
    public void onReconnectGameSuccess(PlayGameResponse reponse) {
        ToastUtils.show(this, "重连成功,正在进入游戏");
        if (gameRecordDialog != null) {
            gameRecordDialog.dismiss();
        }
        CommonHelper.INSTANCE.startCloudGame(this, reponse, JyConfig.START_GAME_MODE.GAME_MODE_RECONNECT);
    }

    public void takeoverGame(String scId) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("sc_id", scId);
        params.putParam("display_grade", GameSPTool.getDisplayGrade());
        presenter.takeoverGame(params.buildBody());
        resetQueueType();
    }

    /**
     * Choosing a product creates an order, and onCreateOrderSuccess then sends it to the payment
     * channel. Coupon selection goes through showCouponDialog, which writes into this dialog while
     * it is showing.
     */
    public final void showRechargeDialog() {
        rechargeDialog = new RechargeDialog(this, null, new RechargeDialog.RechargeListener() {
            @Override
            public void onRecharge(String goodsId, String payType, String couponId, String payKey) {
                RequestParams params = new RequestParams(ContentType.FORM_DATA);
                params.putParam("goods_id", goodsId);
                params.putParam("pay_type", payType);
                params.putParam("coupon_id", couponId);
                params.putParam("pay_key", payKey);
                presenter.createOrder(params.buildBody());
            }

            @Override
            public void onCouponSelect(List<CouponListRep> list, String payType) {
                showCouponDialog(list, payType);
            }

            @Override
            public void showMessage(String message) {
                ToastUtils.show(GameDetailActivity.this, message);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        gameId = getIntent().getStringExtra("gameid");
        autoLineUp = getIntent().getBooleanExtra("isAutoLingUp", false);
        roomType = getIntent().getStringExtra("roomType");
        if (roomType != null && !roomType.equals("") && roomType.equals("room_line")) {
            showRoomQueueDialog();
        }
        autoLineUp = getIntent().getBooleanExtra("isAutoLingUp", false);
        loadingDialog = new LoadProgressDialog(this, "请稍等");
        try {
            loadingDialog.show();
        } catch (Exception e) {
        }
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (queueTimer != null) {
            queueTimer.cancel();
        }
        if (firstLoadTimer != null) {
            firstLoadTimer.cancel();
        }
        if (lineupTimer != null) {
            lineupTimer.cancel();
        }
        if (lineupDialog != null && lineupDialog.isShowing()) {
            lineupDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueHolder valueHolder) {
        if (valueHolder.getValue().equals("0")) {
            ToastUtils.show(this, "购买成功");
            setOpenFlag();
            switch (payPendingType) {
                case "1":
                case "2":
                    if (startMode.equals("2")) {
                        queryCardByOrder();
                    }
                    break;
                case "3":
                    getPropMallList();
                    break;
                default:
                    break;
            }
        } else if (valueHolder.getValue().equals("-1")) {
            ToastUtils.show(this, "购买失败");
        } else if (valueHolder.getValue().equals("-2")) {
            ToastUtils.show(this, "支付取消");
        }
        payPendingType = "";
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            autoLineUp = intent.getBooleanExtra("isAutoLingUp", false);
            refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveFrom = "";
        saveTime = "";
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Delivered on the main thread, so dialog work runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueCmd(ActivityEvent activityEvent) {
        new StringBuilder().append("收到MakeThinkActivityEvent---").append(activityEvent.getTarget()).append("---")
                .append(activityEvent.getTarget());
        // Archive detail screen actions: "shiwan" starts a trial without auto-save using the given
        // source and time, and "load" starts from that archive with auto-save on.
        if (activityEvent.getTarget().equals("ArchivesCommentDetailActivity")) {
            if (activityEvent.getAction().equals("shiwan")) {
                startTrial(Boolean.FALSE, activityEvent.getSaveFrom(), activityEvent.getSaveTime(),
                        activityEvent.getExtra());
            } else if (activityEvent.getAction().equals("load")) {
                startWithArchive(Boolean.TRUE, activityEvent.getSaveTime());
            }
        } else if (activityEvent.getTarget().equals("GameDetailActivity")) {
            // The ready dialog is not shown while the library queue dialog is open.
            if (activityEvent.getAction().equals("start_game")) {
                if (queueView != null && queueView.isShowing()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showQueueSuccessDialog();
                    }
                });
            }
        } else if (activityEvent.getTarget().equals("MainActivity") && activityEvent.getAction().equals("clear_ball")) {
            queueType = 0;
            if (queueView != null && queueView.isShowing()) {
                queueView.dismiss();
                queueTimer.cancel();
            }
            if (lineupDialog != null && lineupDialog.isShowing()) {
                lineupDialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onStop() {
        super.onStop();
        autoLineUp = Boolean.FALSE;
        if (lineupDialog != null && lineupDialog.isShowing()) {
            lineupDialog.dismiss();
        }
    }

    @OnClick({R.id.ly_hlg_height, R.id.ly_hlg_normal, R.id.iv_back, R.id.iv_create_room, R.id.add_comment,
            R.id.iv_right, R.id.iv_right_two, R.id.ll_user_rank, R.id.ll_wx, R.id.high_source_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_hlg_height:
            case R.id.ly_hlg_normal:
                onQueueClick(view.getId());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_create_room:
                checkBeforeRoom("");
                break;
            case R.id.add_comment:
                if (gameDetail != null && gameDetail.getData() != null) {
                    GameCommentActivity.launch(this, gameDetail.getData().getGameName(), gameDetail.getData().getGid(),
                            gameDetail.getData().getGameIcon(), String.valueOf(gameDetail.getData().getTaotal_times()));
                    break;
                }
                return;
            case R.id.iv_right:
                if (AppHelper.checkLogin(this, Boolean.FALSE)) {
                    if (!shareKey.equals("")) {
                        showShareDialog();
                        break;
                    }
                    pendingShare = Boolean.TRUE;
                    if (gameDetail != null && gameDetail.getData() != null) {
                        getShareKey(gameDetail.getData().getGameKey());
                    }
                }
                break;
            case R.id.iv_right_two:
                if (!AppHelper.checkLogin(this, Boolean.FALSE)) {
                    return;
                }
                if (gameDetail != null && gameDetail.getData() != null) {
                    RequestParams params = new RequestParams(ContentType.FORM_DATA);
                    params.putParam("game_id", gameId);
                    if (isCollected) {
                        presenter.cancelCollect(params.buildBody());
                        break;
                    }
                    presenter.collect(params.buildBody());
                    break;
                }
                return;
            case R.id.ll_user_rank:
                if (gameDetail != null && gameDetail.getData() != null) {
                    UserRankListActivity.start(this, gameDetail.getData().getGid());
                }
                break;
            case R.id.ll_wx:
                WxApiManager.launchMiniProgram();
                break;
            case R.id.high_source_layout:
                if (!AppHelper.checkLogin(this, Boolean.TRUE)) {
                    return;
                }
                if (gameDetail != null && gameDetail.getData() != null) {
                    if (gameDetail.getData().getType() != 1) {
                        ToastUtils.show(this, "该游戏无存档");
                        return;
                    }
                    if (archiveList != null) {
                        showArchiveDialog(archiveList.getData());
                    }
                    getArchiveList(Boolean.TRUE);
                    break;
                }
                return;
            default:
                break;
        }
    }

    @Override
    public void onMemberCardAliPaySuccess(MenberCardByXianJinAliPayResponse reponse) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(this).payV2(reponse.getData(), true);
            result.toString();
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            payHandler.sendMessage(msg);
        }).start();
    }

    /**
     * type, name and extra come back in onQuitRoomResult, which always clears the local room and
     * may then open create-room.
     */
    public final void quitRoom(String roomId, int type, String name, String extra) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", roomId);
        presenter.quitRoom(params.buildBody(), type, name, extra);
    }

    /**
     * Every channel shares ThemeColors.shareUrl plus "?share_key=" and the key. Copy puts it on
     * the clipboard; the two QQ and two WeChat actions differ only in the boolean passed to the
     * share call. The WeChat shares run on a background thread, and their IOException is only
     * printed.
     */
    public final void showShareDialog() {
        if (shareKey.equals("")) {
            return;
        }
        String nick_name = SpUtils.getString("nick_name", "");
        String share_title;
        if (nick_name != null) {
            share_title = "【" + nick_name + "】" + getString(R.string.share_game_title);
        } else {
            share_title = "【" + nick_name + "】" + getString(R.string.share_game_title);
        }
        String share_content = "【乐玩平台】" + getString(R.string.share_game_desc);
        new ActionSheetDialog(this, new ActionSheetDialog.ActionSheetListener() {
            @Override
            public void onReset() {
                AppHelper.copyToClipboard(ThemeColors.shareUrl + "?share_key=" + shareKey, GameDetailActivity.this);
                ToastUtils.show(GameDetailActivity.this, "复制成功");
            }

            @Override
            public void onPrimary(String title, String content) {
                if (!QqShareHelper.isQqInstalled(GameDetailActivity.this)) {
                    ToastUtils.show(GameDetailActivity.this, "您还未安装QQ");
                    return;
                }
                QqShareHelper.initTencent(GameDetailActivity.this);
                if (gameDetail != null && gameDetail.getData() != null && gameDetail.getData().getGameIcon() != null) {
                    QqShareHelper.shareWebPage(ThemeColors.shareUrl + "?share_key=" + shareKey, title, content,
                            gameDetail.getData().getGameIcon(), true);
                } else {
                    QqShareHelper.shareWebPage(ThemeColors.shareUrl + "?share_key=" + shareKey, title, content, "", true);
                }
                new StringBuilder().append("分享URL=").append(ThemeColors.shareUrl).append("?share_key=")
                        .append(shareKey);
            }

            @Override
            public void onSecondary(String title, String content) {
                if (!QqShareHelper.isQqInstalled(GameDetailActivity.this)) {
                    ToastUtils.show(GameDetailActivity.this, "您还未安装QQ");
                    return;
                }
                QqShareHelper.initTencent(GameDetailActivity.this);
                if (gameDetail != null && gameDetail.getData() != null && gameDetail.getData().getGameIcon() != null) {
                    QqShareHelper.shareWebPage(ThemeColors.shareUrl + "?share_key=" + shareKey, title, content,
                            gameDetail.getData().getGameIcon(), false);
                } else {
                    QqShareHelper.shareWebPage(ThemeColors.shareUrl + "?share_key=" + shareKey, title, content, "", false);
                }
            }

            @Override
            public void onTertiary(String title, String content) {
                if (!WxApiManager.isWxAvailable()) {
                    ToastUtils.show(GameDetailActivity.this, "您还未安装微信");
                    return;
                }
                new Thread(() -> {
                    try {
                        if (gameDetail != null && gameDetail.getData() != null
                                && gameDetail.getData().getGameIcon() != null) {
                            WxApiManager.shareWebpage(ThemeColors.shareUrl + "?share_key=" + shareKey, title, content,
                                    gameDetail.getData().getGameIcon(), false);
                        } else {
                            WxApiManager.shareWebpage(ThemeColors.shareUrl + "?share_key=" + shareKey, title, content,
                                    "", false);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }).start();
            }

            @Override
            public void onQuaternary(String title, String content) {
                if (!WxApiManager.isWxAvailable()) {
                    ToastUtils.show(GameDetailActivity.this, "您还未安装微信");
                    return;
                }
                new Thread(() -> {
                    try {
                        if (gameDetail != null && gameDetail.getData() != null
                                && gameDetail.getData().getGameIcon() != null) {
                            WxApiManager.shareWebpage(ThemeColors.shareUrl + "?share_key=" + shareKey, title, content,
                                    gameDetail.getData().getGameIcon(), true);
                        } else {
                            WxApiManager.shareWebpage(ThemeColors.shareUrl + "?share_key=" + shareKey, title, content,
                                    "", true);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        }, share_title, share_content);
    }

    @Override
    public void onPlayGameSuccess(PlayGameResponse response) {
        EventBus.getDefault().post(new ActivityEvent("TouMingActivity", "finish"));
        isStartingGame = Boolean.FALSE;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        String decryptedData;
        try {
            decryptedData = AESCBCUtil.decrypt(response.getData().getResult());
        } catch (Exception e) {
            new StringBuilder().append("playgame加密串解析失败=").append(e.getMessage());
            e.printStackTrace();
            return;
        }
        if (decryptedData == null) {
            return;
        }
        try {
            JSONObject result = new JSONObject(decryptedData);
            int scId = result.optInt("sc_id");
            int level = result.optInt("level");
            if (gameDetail.getData().getType() == 3) {
                String fileMD5 = result.optString("md5");
                downloadH5Game(result.optString("down_link"), fileMD5);
                return;
            }
            if (gameDetail.getData().getType() == 1) {
                SpUtils.put("user_game_state", "2");
                SpUtils.put("game_float_img", gameDetail.getData().getGameIcon());
                SpUtils.put("sc_id", String.valueOf(scId));
                GameDetailResponse.DataDTO data = gameDetail.getData();
                CloudGameActivity.start(this, new CloudGameParams()
                        .withGameKey(data.getGameKey())
                        .withStartGameMode(JyConfig.START_GAME_MODE.GAME_MODE_NORMAL)
                        .withResultDec(decryptedData)
                        .withScId(scId)
                        .withGameType(String.valueOf(data.getType()))
                        .withTryPlaying(isShareLaunch)
                        .withLevel(level)
                        .withChildUrl(data.getAge_remind_img())
                        .withGamePlatform(data.getGame_platform_name())
                        .withGamePlatformReturnCode(data.getPlatform_return_code())
                        .withGameHandleImg(response.getData().getGame_handle_img())
                        .withExistWalkThrough(data.getIs_exist_walkthrough() == 1)
                        .withSteamGameUrl(data.getSteam_game() != null ? data.getSteam_game().getUrl() : "")
                        .withSteamGameID(data.getSteam_game() != null ? data.getSteam_game().getGame_id() : "")
                        .withGid(data.getGid())
                        .withCreateRoom(response.getData().isCreateRoom()));
            }
        } catch (Exception e) {
            new StringBuilder().append("getPlayGameMsgSuc=fail json:").append(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onCloseGameSuccess(String scId, String type) {
        switch (type) {
            case "game_lib":
                ToastUtils.show(this, "游戏已退出");
                if (gameRecordDialog != null) {
                    gameRecordDialog.dismiss();
                }
                CommonHelper.INSTANCE.stopGameAndCleanup(scId, false);
                break;
            case "room_game":
                SpUtils.put("user_game_state", "");
                CommonHelper.INSTANCE.stopGameAndCleanup(scId, false);
                checkInRoom("");
                break;
            default:
                break;
        }
        AppHelper.resetGameState(this);
        ((App) getApplication()).refreshFloatService();
    }

    /**
     * The answer goes to onRoomInfoSuccess, which decides between switching games, queueing and
     * entering the room.
     */
    public final void getRoomInfo() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", RoomGameStorage.getRoomId());
        presenter.getRoomInfo(params.buildBody());
    }

    /**
     * A ticked checkbox appends "," and the game key to the stored list, so an empty list becomes
     * ",k1" and then ",k1,k2". Either way the game starts after confirming.
     */
    public final void showRemindDialog(String remind) {
        new CheckConfirmDialog(this, new CheckConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(Boolean isChecked) {
                if (isChecked) {
                    String noRemind = GameSPTool.getNoRemindGameKeys() + "," + gameDetail.getData().getGameKey();
                    new StringBuilder().append("存字段提醒=").append(noRemind);
                    SpUtils.put("tmp_is_no_remind_game_key", noRemind);
                }
                startGame();
            }
        }, remind);
    }

    @Override
    public void onMemberCardWxPaySuccess(MenberCardByXianJinResponse reponse) {
        WxApiManager.pay(this, reponse.getData().getAppid(), reponse.getData().getPartnerid(),
                reponse.getData().getPrepayid(), reponse.getData().getPackageX(), reponse.getData().getNoncestr(),
                reponse.getData().getTimestamp(), reponse.getData().getSign());
    }

    /**
     * Sends only while the gate is open and closes it for 1.5 s, so repeated detail loads do not
     * repeat the request.
     */
    public final void getShareKey(String gameKey) {
        if (!firstLoadPending) {
            return;
        }
        firstLoadPending = Boolean.FALSE;
        firstLoadTimer.start();
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_key", gameKey);
        params.putParam("type", "2");
        presenter.getShareKey(params.buildBody());
    }

    public final void showExplainDialog(String type) {
        new ExplainDialog(this, type);
    }

    @Override
    public void onCoinBuyCardSuccess(CoinBuyCardResponse reponse) {
        if (reponse.getData().getId_list() != null && reponse.getData().getId_list().size() > 0) {
            showBuySuccessDialog(String.valueOf(reponse.getData().getId_list().get(0)));
        }
    }

    @Override
    public void onCheckGameSuccess(CheckGameResponse reponse) {
        getMyQueue();
    }

    public SimilarGameListResponse getSimilarGames() {
        return similarGames;
    }

    /**
     * Cancels using the stored "game_queue_id" with the level reset; with no stored id, confirming
     * does nothing.
     */
    public final void showExitQueueDialog() {
        new MessageDialog(this, "温馨提示", "是否要退出排队", "取消", "确定", Boolean.FALSE, Boolean.FALSE,
                new MessageDialog.ResultCallback() {
            @Override
            public void onOther() {
                String queueId = SpUtils.getString("game_queue_id", "");
                if (queueId != null && !queueId.equals("")) {
                    cancelQueueAPI(queueId, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE);
                }
            }

            @Override
            public void onConfirm() {}

            @Override
            public void cancel() {}
        });
    }

    @Override
    public void onCheckInRoomSuccess(CheckInRoomResponse response, String from) {
        if (from.equals("")) {
            resetQueueType();
            if (response.getStatus() == 200) {
                CreateRoomActivity.launchWithGame(this, "add", "", gameDetail.getData().getGid(),
                        gameDetail.getData().getGameKey(), gameDetail.getData().getGameName());
            } else {
                ToastUtils.show(this, "" + response.getMsg());
            }
        } else if (from.equals("lib_start_game")) {
            if (response.getData().getRoom_id() != null) {
                if (gameDetail.getData().getHasRoom() != 1) {
                    ToastUtils.show(this, "该游戏不支持开房间");
                    return;
                }
                if (response.getData().getRole() != 10020 && response.getData().getRole() != 10021) {
                    ToastUtils.show(this, "请先退出房间，在进入游戏");
                } else {
                    getRoomInfo();
                }
            } else {
                checkQueueAndStart();
            }
        }
    }

    public final void getSimilarGameList() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_id", gameId);
        params.putParam("game_number", "10");
        presenter.getSimilarGameList(params.buildBody());
    }

    /**
     * Fields are set before the checks, so a refused start still leaves them for the next
     * playGame. Without a current level the normal queue (2) is chosen, and the "startGame_arc"
     * tag leads through the session check to checkGame and playGame.
     */
    public void startWithArchive(Boolean isAutoSave, String archiveTime) {
        autoSave = isAutoSave;
        saveTime = archiveTime;
        isShareLaunch = Boolean.FALSE;
        if (!AppHelper.checkLogin(this, Boolean.TRUE)) {
            return;
        }
        if (!AppHelper.isVip() && gameDetail.getData().getIsVip() == 1) {
            ToastUtils.show(this, "此款游戏是会员游戏,开通会员后使用");
            return;
        }
        pendingStart = Boolean.TRUE;
        if (gameDetail.getData().getType() == 3) {
            ToastUtils.show(this, "H5游戏");
            playGame();
            return;
        }
        if (canStartGame()) {
            if (queueType == 0) {
                queueType = 2;
            }
            getGameRecordList("startGame_arc");
        } else {
            showCancelQueueDialog(AppHelper.getSpString("game_queue_id"));
        }
    }

    @Override
    public void onUserRankListSuccess(UserRankListResponse response) {
        if (response != null && response.getData() != null && response.getData().getRankingList() != null
                && response.getData().getRankingList().size() > 0) {
            ry_user_rank.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            UserRankGdHeadAdapter userRankGdHeadAdapter;
            if (response.getData().getRankingList().size() >= 3) {
                userRankGdHeadAdapter = new UserRankGdHeadAdapter(R.layout.juction_gv_item_layout_headimg_main,
                        response.getData().getRankingList().subList(0, 3), () -> {
                    if (gameDetail != null && gameDetail.getData() != null) {
                        UserRankListActivity.start(this, gameDetail.getData().getGid());
                    }
                });
            } else {
                userRankGdHeadAdapter = new UserRankGdHeadAdapter(R.layout.juction_gv_item_layout_headimg_main,
                        response.getData().getRankingList(), () -> {
                    if (gameDetail != null && gameDetail.getData() != null) {
                        UserRankListActivity.start(this, gameDetail.getData().getGid());
                    }
                });
            }
            ry_user_rank.setAdapter(userRankGdHeadAdapter);
        }
    }

    public String getCommentCount() {
        if (gameDetail != null && gameDetail.getData() != null) {
            return String.valueOf(gameDetail.getData().getComments());
        }
        return "";
    }

    /**
     * The level is set only after the availability checks pass. pendingStart makes the next queue
     * status open the dialog.
     */
    public final void startWithLevel(int level) {
        if (checkGameAvailable()) {
            pendingStart = Boolean.TRUE;
            queueType = level;
            startGame();
        }
    }

    public final void switchRoomGame() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", RoomGameStorage.getRoomId());
        params.putParam("game_id", gameDetail.getData().getGid());
        presenter.switchRoomGame(params.buildBody());
    }

    /**
     * Trial start: the archive source and time come from the event, and isShareLaunch is set TRUE
     * for the cloud session. Like startWithArchive it defaults to level 2 and passes the
     * "startGame_shiwan" tag, which also sets pendingStart.
     */
    public void startTrial(Boolean isAutoSave, String from, String archiveTime, String extra) {
        autoSave = isAutoSave;
        saveFrom = from;
        saveTime = archiveTime;
        isShareLaunch = Boolean.TRUE;
        if (!checkGameAvailable()) {
            return;
        }
        if (gameDetail.getData().getType() == 3) {
            ToastUtils.show(this, "H5游戏");
            playGame();
            return;
        }
        if (canStartGame()) {
            if (queueType == 0) {
                queueType = 2;
            }
            getGameRecordList("startGame_shiwan");
        } else {
            showCancelQueueDialog(AppHelper.getSpString("game_queue_id"));
        }
    }

    public void getPropMallList() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.getPropMallList(params.buildBody());
    }

    /**
     * The package is unzipped into the cache directory, and folderName plus index.html is opened
     * as a file: URL. Any unzip or launch exception is printed, and a download error ends with no
     * user message.
     */
    public final void downloadH5Game(String downLink, String fileMD5) {
        GameDownloader.download(getApplicationContext(), downLink, fileMD5, new DownloadCallback() {
            @Override
            public void onDownloaded(File file, String folderName) {
                new StringBuilder().append("download onSuccess:").append(file.length());
                try {
                    String outputPath = CachePathHelper.getCacheDir(getApplicationContext(), "");
                    GameDownloader.unzip(file.getAbsolutePath(), outputPath);
                    String gameIndexPath = "file:" + outputPath + folderName + File.separator + "index.html";
                    new StringBuilder().append("-------").append(gameIndexPath);
                    H5GamesActivity.launch(GameDetailActivity.this, gameIndexPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(int progress) {
                new StringBuilder().append("download onLoading:").append(progress);
            }

            @Override
            public void onError(Exception e) {
                new StringBuilder().append("download exception:").append(e.getMessage());
            }
        });
    }

    public final void getUserRankList() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_id", gameId);
        params.putParam("rank_type", "1");
        presenter.getUserRankList(params.buildBody());
    }

    /**
     * Resets the archive fields to defaults (auto-save, no fixed time, not a trial), so older
     * trial or archive choices do not leak into this start. The high level always requires VIP;
     * the normal level requires it only for VIP games.
     */
    public final void startGame() {
        autoSave = Boolean.TRUE;
        saveTime = "";
        isShareLaunch = Boolean.FALSE;
        if (!checkGameAvailable()) {
            return;
        }
        if (gameDetail.getData().getType() == 3) {
            ToastUtils.show(this, "H5游戏");
            playGame();
            return;
        }
        if (queueType == 1) {
            if (!AppHelper.isVip()) {
                showOpenMemberDialog();
                return;
            }
        } else if (!AppHelper.isVip() && gameDetail.getData().getIsVip() == 1) {
            ToastUtils.show(this, "此款游戏是会员游戏,开通会员后使用");
            return;
        }
        if (canStartGame()) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            getGameRecordList("startgame_nornal");
        } else {
            showCancelQueueDialog(AppHelper.getSpString("game_queue_id"));
        }
    }

    @Override
    public void onSetDefaultArchiveSuccess() {
        getArchiveList(Boolean.FALSE);
    }

    /**
     * Banner taps are ignored. The circle indicator gets a bottom margin of 12 dp converted to
     * pixels.
     */
    public final void initBanner(List<GameDetailResponse.DataDTO.HasGameImgsDTO> screenList) {
        myBanner.setAdapter(new GameDetailBannerAdapter(screenList, this,
                new GameDetailBannerAdapter.BannerClickListener() {
            @Override
            public void onBannerClick(GameDetailResponse.DataDTO.HasGameImgsDTO data) {}
        }));
        myBanner.setIndicator(new CircleIndicator(this));
        myBanner.setIndicatorGravity(1);
        myBanner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN,
                BannerUtils.dp2px(12.0F)));
    }

    /**
     * The from tag is returned in onCloseGameSuccess and picks its cleanup branch; queueType is
     * reset once the request is sent.
     */
    public final void closeGame(String scId, String from) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("sc_id", scId);
        presenter.closeGame(params.buildBody(), scId, from);
        resetQueueType();
    }

    @Override
    public void onPropMallListSuccess(PropMallListResposne reponse) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        propMallList = reponse;
    }

    /**
     * Only the room and comment fragments receive the shared Bundle with gameid. The offscreen
     * limit equals the page count, so all four fragments stay alive. Each tab gets a custom view
     * titled from tabTitles by index.
     */
    public final void initTabs() {
        List<Fragment> list = new ArrayList<>();
        list.add(new GameDetailDetailFragment());
        romListFragment = new GameDetailRomListFragment();
        transactionFragment = new GameDetailTransactionFragment();
        commentFragment = new GameDetailcommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameid", gameId);
        romListFragment.setArguments(bundle);
        commentFragment.setArguments(bundle);
        list.add(romListFragment);
        list.add(transactionFragment);
        list.add(commentFragment);
        viewPager.setAdapter(new MainPageAdpater(getSupportFragmentManager(), list));
        viewPager.setOffscreenPageLimit(list.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.tab_game_detail, null, false);
            ((TextView) view.findViewById(R.id.tv_detail_tab)).setText(tabTitles[i]);
            tabLayout.getTabAt(i).setCustomView(view);
        }
        tabLayout.getTabAt(0).select();
        // Selecting the trade tab reloads it. The floating buttons follow the tab: create-room
        // shows only on tab 1 and add-comment only on tab 3.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 2) {
                    transactionFragment.reloadCurrentTab();
                }
                switch (tab.getPosition()) {
                    case 0:
                        iv_float_comment.setVisibility(View.INVISIBLE);
                        iv_create_room.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        iv_float_comment.setVisibility(View.INVISIBLE);
                        iv_create_room.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        iv_float_comment.setVisibility(View.INVISIBLE);
                        iv_create_room.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        iv_float_comment.setVisibility(View.VISIBLE);
                        iv_create_room.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityEvent activityEvent) {
        new StringBuilder().append("收到====").append(activityEvent.getTarget()).append("---")
                .append(activityEvent.getAction());
        if (activityEvent.getTarget().equals("GameDetailActivity")) {
            if (activityEvent.getAction().equals("openlineupdialog")) {
                if (playQueueResponse != null) {
                    showQueueDialog("" + playQueueResponse.getData().getQueue_pos(),
                            playQueueResponse.getData().getMember_queues_num(),
                            playQueueResponse.getData().getCard_queues_num(),
                            playQueueResponse.getData().getQueue_type(), playQueueResponse.getData().getGs_desc(),
                            canAccelerate(playQueueResponse.getData().getAccelerate()));
                }
            } else if (activityEvent.getAction().equals("jump_other")) {
                finish();
                launchWithAutoLineUp(this, GameSPTool.getQueueGameId(), Boolean.TRUE);
            } else if (activityEvent.getAction().equals("roomlineup")) {
                showRoomQueueDialog();
            } else if (activityEvent.getAction().equals("close_room_lineup_dialog")) {
                if (lineupDialog != null && lineupDialog.isShowing()) {
                    lineupDialog.dismiss();
                }
            } else if (activityEvent.getAction().equals("open_room_lineup_dialog")) {
                showRoomQueueDialog();
            } else if (activityEvent.getAction().equals("start_general_game")) {
                onQueueClick(R.id.ly_hlg_normal);
            }
        }
    }

    @Override
    public void initView() {}

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    /**
     * Work to run after stopQueue succeeds, such as repeating a queue click or starting at a new
     * level.
     */
    public interface FinishCallback {
        void callback();
    }
}
