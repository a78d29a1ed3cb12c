/*
 * Runs the screen for a shared cloud-game live room: room video with danmaku, group chat, the mic
 * lineup, control requests, the in-room queue, and the purchase of queue-skip cards. Data enters
 * through two paths. Presenter and room callbacks such as onRoomInfo, onRoomPolling and onPlayGame
 * store roomInfo and roomPolling and redraw the views that depend on the user's role. EventBus
 * events (QueueEvent, ValueHolder, DanmuSwitchEvent) bring in results from the game service and
 * the payment flows. Small string fields (pendingAction, switchState, payStatus, gameState) carry
 * multi-step flows across these asynchronous callbacks, and SpUtils/RoomGameStorage keep game and
 * queue state between screens. onCreate must bind views before initVideoAndControls runs, because
 * that method reads the bound layout and creates the delegate that drives polling.
 */
package com.briteto.gamestore.ui.activity.together;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.android.common.base.BaseActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.briteto.gamestore.App;
import com.briteto.gamestore.adapter.togethernew.RoomGameApplyControlAdapter;
import com.briteto.gamestore.adapter.togethernew.RoomGameGroupMsgAdapter;
import com.briteto.gamestore.adapter.togethernew.RoomInfoGameDetailDialogAdapter;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.CheckGameResponse;
import com.briteto.gamestore.bean.CoinBuyCardResponse;
import com.briteto.gamestore.bean.CouponListRep;
import com.briteto.gamestore.bean.CreateOrderResponse;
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
import com.briteto.gamestore.bean.RoomGameKickOutResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.WechatPayAndAliPayResponse;
import com.briteto.gamestore.bean.together.ChangeRoomSwitchResponse;
import com.briteto.gamestore.bean.together.FollowOrCancelPeopleResponse;
import com.briteto.gamestore.bean.together.MsgGroupBean;
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse;
import com.briteto.gamestore.bean.together.RoomInfoResponse;
import com.briteto.gamestore.bean.together.RoomUserListResponse;
import com.briteto.gamestore.module.cloud.CloudGameHelper;
import com.briteto.gamestore.module.cloud.CloudGameLiveParams;
import com.briteto.gamestore.module.cloud.CloudGameParams;
import com.briteto.gamestore.module.cloud.dialog.RoomGameUserInfoDialog;
import com.briteto.gamestore.module.cloud.dialog.RoomLiveDelegate;
import com.briteto.gamestore.module.cloud.dialog.RoomUserInfoParams;
import com.briteto.gamestore.module.cloud.fragment.RoomGameConnMicAdapter;
import com.briteto.gamestore.module.imsdk.message.CustomMessageBean;
import com.briteto.gamestore.module.imsdk.message.LiveDanmuMessageBean;
import com.briteto.gamestore.module.live.GameControlApplyLayout;
import com.briteto.gamestore.module.live.LiveVideoControlLayout;
import com.briteto.gamestore.module.live.RoomGameHelper;
import com.briteto.gamestore.module.live.danmu.DanmuControlHelper;
import com.briteto.gamestore.module.live.invite.RoomGameInviteUserDialog;
import com.briteto.gamestore.module.live.status.LiveGameControlStatus;
import com.briteto.gamestore.module.live.status.LiveRoomStatus;
import com.briteto.gamestore.module.live.status.LiveRoomUserStatus;
import com.briteto.gamestore.module.live.status.LiveUserStatus;
import com.briteto.gamestore.module.live.widget.PeriscopeLayout;
import com.briteto.gamestore.ui.activity.CloudGameActivity;
import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.ui.activity.MsgCenterActivity;
import com.briteto.gamestore.ui.activity.WebviewBaseActivity;
import com.briteto.gamestore.ui.contract.RoomGameContract;
import com.briteto.gamestore.ui.fragment.member.MemberBuyCardHandler;
import com.briteto.gamestore.ui.model.RoomGameModel;
import com.briteto.gamestore.ui.presenter.RoomGamePresenter;
import com.briteto.gamestore.utils.CommonHelper;
import com.briteto.gamestore.weight.LoadProgressDialog;
import com.briteto.gamestore.weight.dialog.together.InputDialogUtils;
import com.briteto.gamestore.wxapi.WxApiManager;
import com.briteto.jyengine.JyConfig;

import utils.SpUtils;
import utils.ToastUtils;

import callback.LiveControlListener;

import danmu.DanmuConfig;
import app.danmu.DanmuEntity;

import app.dialog.CouponChooseDialog;
import app.dialog.MessageConfirmDialog;
import app.dialog.MessageDialog;
import app.dialog.OptionDialog;
import app.dialog.PayTypeDialog;
import app.dialog.RechargeDialog;
import app.dialog.TwoButtonDialog;

import app.model.QueueEvent;
import app.model.ValueHolder;

import app.common.AppHelper;
import app.common.ImageLoadUtils;
import app.common.PaymentHelper;

import app.api.RequestParams;

import app.im.MessageSendCallback;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import event.ControlEvent;
import ag.DanmuSwitchEvent;
import ag.FinishEvent;
import liveevent.RoomAnimationEvent;
import liveevent.RoomRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.PayResult;

import app.room.game.BooleanParser;
import app.room.game.RoomGameApi;
import app.room.game.RoomGameStorage;

import yf.RoomApi;

import app.queue.MicLineupDialog;
import app.queue.OnlineUserDialog;
import app.queue.QueueDialog;

import roomview.RoomView;

import network.BaseObserver;
import network.RxSchedulers;

import stack.ActivityStack;

import statusbar.StatusBarUtils;

import utils.ListUtils;
import util.DensityUtil;
import util.ScreenUtil;
import com.briteto.gamestore.R;

public class RoomGameActivity extends BaseActivity<RoomGamePresenter, RoomGameModel> implements RoomGameContract.View, RoomView {

    /**
     * Created on the first showLoading call and reused after that. onAliPay, onPayPal, onWxPay and
     * onPropPayPal cancel it directly, and the other paths go through dismissLoadingDialog.
     */
    public LoadProgressDialog loadingDialog = null;
    /**
     * Taken from videoControlLayout in initVideoAndControls. getDelegateLazy hands this reference
     * to RoomGameDelegate when it creates the delegate, so the delegate must not be created before
     * that assignment, or it will hold null.
     */
    public TXCloudVideoView videoView;
    @BindView(R.id.videoControlLayout_annotated)
    public LiveVideoControlLayout videoControlLayout;
    /**
     * Built in initVideoAndControls on the layout's danmaku view. It is null before that, so
     * sendDanmu, onReceiveDanmu and the DanmuSwitchEvent handler all check it.
     */
    public DanmuControlHelper danmuHelper;
    @BindView(R.id.game_mouse_edit_combine_close)
    public CheckBox danmuCheck;

    /**
     * Assigned only by getDelegateLazy, which initVideoAndControls calls during onCreate. Many
     * callbacks use this field directly instead of the getter, so they depend on onCreate having
     * run first.
     */
    public RoomGameDelegate roomDelegate;

    /**
     * 直播间信息，包括主播等
     */
    public RoomInfoResponse roomInfo = null;

    /**
     * 房间轮询信息
     */
    public RoomInfoPollingResponse roomPolling = null;

    @BindView(R.id.tv_vip_zone_day)
    public PeriscopeLayout periscope;

    @BindView(R.id.gameControlApplyLayout_annotated)
    public GameControlApplyLayout gameControlApplyLayout;

    /**
     * Adapter for the mic avatar row in ry_head. Requesting or closing a mic forces a fresh room
     * poll so the row and the status button catch up. Selecting a user opens that user's info
     * dialog.
     */
    public final RoomGameConnMicAdapter connMicAdapter = new RoomGameConnMicAdapter(1, new RoomGameConnMicAdapter.MicActionListener() {
        @Override
        public void onMicRequested() {
            roomDelegate.requestRoomInfoPolling(true);
        }

        @Override
        public void onMicClosed() {
            roomDelegate.requestRoomInfoPolling(true);
        }

        @Override
        public void onUserSelected(@Nullable String userKey) {
            showUserInfo(userKey);
        }
    });

    /**
     * 控制权申请回调
     */
    public final RoomGameApplyControlAdapter.ControlListener applyControlCallback = new RoomGameApplyControlAdapter.ControlListener() {
        @Override
        public void onApplyControl(String gameKey, String requestKey) {
            roomDelegate.requestRoomInfoPolling(true);
        }

        @Override
        public void onRefuse(String gameKey) {
            roomDelegate.requestRoomInfoPolling(true);
        }

        @Override
        public void onDataChanged() {
            gameControlApplyLayout.setVisibility(View.GONE);
            roomDelegate.requestRoomInfoPolling(true);
        }
    };

    /**
     * Read from the "roomId" extra in onCreate and never read again. onNewIntent therefore
     * finishes and relaunches when a different room id arrives.
     */
    public String roomId = "";

    /**
     * Game key whose sessions are exited when the user confirms action 17 in showActionDialog.
     */
    public String pendingGameKey = "";
    //订单编号
    public String tradeNo = "";

    public RechargeDialog couponDialog;

    /**
     * Filled from the "doWhat", "paraOne" and "paraTwo" extras in onCreate. handlePendingAction
     * consumes it once, after the first room info arrives, and then resets it to "".
     */
    public String pendingAction = "";
    public String pendingParamOne = "";
    public String pendingParamTwo = "";
    /**
     * Runs the game-switch flow through "" to "switchgame" (set before the old session is exited
     * or cancelled), then "switchgamesuc" (set in onGameClosed or requestGameSwitch), and back to
     * "" in onRoomPolling, which then joins the new game.
     */
    public String switchState = "";
    /**
     * Set by handlePendingAction for "start_lineup". onRoomPolling clears it and posts the
     * start-game event, so the start waits until the first valid poll has drawn the room.
     */
    public boolean startLineupPending = false;

    @BindView(R.id.ll_master_top_annotated)
    public Group ll_master_top;
    @BindView(R.id.ll_no_master_top_annotated)
    public Group ll_no_master_top;
    @BindView(R.id.ll_follow_annotated)
    public TextView ll_follow;
    @BindView(R.id.tv_unfollow_annotated)
    public TextView tv_unfollow;
    @BindView(R.id.include_room_game_game_detail_annotated)
    public View include_room_game_game_detail;
    @BindView(R.id.tv_relay_play_annotated)
    public CheckedTextView tv_relay_play;
    @BindView(R.id.tv_own_play_annotated)
    public CheckedTextView tv_own_play;

    @BindView(R.id.tv_tenant_status_annotated)
    public TextView tv_tenant_status;
    //游戏详情
    @BindView(R.id.anchorHeadIv_annotated)
    public ImageView anchorHeadIv;
    @BindView(R.id.anchorHeadLayout_annotated)
    public FrameLayout anchorHeadLayout;
    @BindView(R.id.anchorBrIv_annotated)
    public ImageView anchorBrIv;
    @BindView(R.id.anchorNameTxv_annotated)
    public TextView anchorNameTxv;
    @BindView(R.id.iv_mic_status_annotated)
    public ImageView iv_mic_status;
    @BindView(R.id.ry_head_annotated)
    public RecyclerView ry_head;

    @BindView(R.id.tv_lineup_mic_num_annotated)
    public TextView tv_lineup_mic_num;
    @BindView(R.id.tv_online_num_annotated)
    public TextView tv_online_num;

    @BindView(R.id.ll_gd_bottom_annotated)
    public LinearLayout ll_gd_bottom;
    @BindView(R.id.ll_gd_content_annotated)
    public LinearLayout ll_gd_content;
    @BindView(R.id.ry_gd_label_annotated)
    public RecyclerView ry_gd_label;
    @BindView(R.id.ll_gd_top_annotated)
    public LinearLayout ll_gd_top;
    @BindView(R.id.iv_gd_close_annotated)
    public ImageView iv_gd_close;
    @BindView(R.id.iv_gd_game_icon_annotated)
    public ImageView iv_gd_game_icon;
    @BindView(R.id.tv_gd_name_annotated)
    public TextView tv_gd_name;
    @BindView(R.id.tv_gd_go_detail_annotated)
    public TextView tv_gd_go_detail;
    @BindView(R.id.tv_gd_own_play_annotated)
    public TextView tv_gd_own_play;

    @BindView(R.id.iv_msg_list_annotated)
    public ImageView iv_msg_list;
    @BindView(R.id.ry_chat_annotated)
    public RecyclerView ry_chat;

    @BindView(R.id.tv_speak)
    public TextView tv_speak;

    @BindView(R.id.tv_video_wait_game_annotated)
    public TextView tv_video_wait_game;

    @BindView(R.id.ll_video_wait_game_annotated)
    public LinearLayout ll_video_wait_game;

    /**
     * Holds the most recent dialog built by showActionDialog, except action 26, so that onDestroy
     * can dismiss it if it is still showing.
     */
    public MessageDialog confirmDialog;
    public Unbinder unbinder;
    /**
     * Queue snapshot read from RoomGameStorage by the queue dialog's callbacks. showPropBuyDialog
     * returns without a dialog while this snapshot or its data is null.
     */
    public PlayGameQueueResponse playGameQueue;
    /**
     * One page counter shared by both user lists. Opening or refreshing a list resets it to 1,
     * loading more pre-increments it, and onRoomUserList passes it to bindUserList. Because it is
     * shared, opening one list resets paging for the other.
     */
    public int pageNum = 1;
    /**
     * 游戏详情
     */
    public RoomInfoGameDetailDialogAdapter gameDetailAdapter = null;
    /**
     * 聊天消息
     */
    public RoomGameGroupMsgAdapter groupMsgAdapter = null;

    /**
     * Row the user last acted on in the online-user dialog. It is kept so the asynchronous
     * onFollowResult and onKickOut can update that row, then cleared.
     */
    public RoomUserListResponse.DataBean.ListBean selectedUser = null;
    /**
     * Row last kicked or accepted in the mic lineup dialog. onMikeRemoved and onMikeAgreed use it
     * to hide and remove that entry.
     */
    public RoomUserListResponse.DataBean.ListBean selectedMaster = null;
    public MicLineupDialog mikeDialog = null;
    public OnlineUserDialog onlineUserDialog = null;
    public QueueDialog queueDialog = null;
    /**
     * Set to "1" when a card purchase starts from accelerate (queue dialog or check-game dialog),
     * and to "2" from the queue dialog's close icon. payHandler and the ValueHolder handler use it
     * to choose the follow-up after a payment.
     */
    public String gameState = "";

    /**
     * Loaded once, on the first valid poll that reports role "2". onPayTypes then chains to the
     * prop-mall request that fills propMallList.
     */
    public PayTypeV3Rep payTypeRep = null;
    public PropMallListResposne propMallList = null;
    public PropMallListResposne.DataDTO.ListDTO selectedProp = null;
    /**
     * Origin of the payment in progress: "1" from onLineupStart, "2" from a prop purchase whose
     * pay_type is not 5, "3" from onCreateOrder. It is cleared after an Alipay result, onError or
     * onLineupContinue, so a later result is not credited to an old flow.
     */
    public String payStatus = "";

    public MemberBuyCardHandler buyCardHandler;

    //输入弹框
    public InputDialogUtils inputDialog;

    @SuppressLint("HandlerLeak")
    public final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // The code treats Alipay status "9000" as success and every other status as
                // failure. Either way, payStatus is reset at the end.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show(RoomGameActivity.this, "支付宝支付成功");
                    // After a success, payStatus "1" or "2" together with gameState "1" resets the
                    // queue dialog's accelerate icon. payStatus "3" (a recharge order) and any
                    // other value do nothing further here.
                    switch (payStatus) {
                        case "1":
                            if (gameState.equals("1")) {
                                cancelQueueAccelerate();
                            } else if (gameState.equals("2")) {
                            }
                            break;
                        case "2":
                            if (gameState.equals("1")) {
                                cancelQueueAccelerate();
                            } else if (gameState.equals("2")) {
                            }
                            break;
                        case "3":
                            break;
                    }
                } else {
                    ToastUtils.show(RoomGameActivity.this, "支付宝支付失败");
                }
                payStatus = "";
            }
        }
    };

    private void onPeriscopeClick(View v) {
        // Plays the local like animation with an empty type. The listener gets the chosen LikeType
        // and forwards it through onLikeType to the delegate, which sends it to the room.
        this.periscope.showLikeWithListener("", this::onLikeType);
    }

    /**
     * Static, so it can be used as a method reference in initVideoAndControls. It only persists
     * the preference, and sendChatMessage reads the checkbox state directly.
     */
    public static void onDanmuCheckChanged(CompoundButton buttonView, boolean isChecked) {
        RoomGameHelper.INSTANCE.setRoomGameSendDanmu(isChecked);
    }

    private void useBoughtCard(String packageId) {
        RoomGameApi.useCard(presenter, packageId);
    }

    /**
     * Returns Unit null so it fits the Kotlin callback that sendDanmaku invokes. It shows the
     * sender's own danmaku with flag 1, while onReceiveDanmu uses 0 for incoming text, and it
     * clears the field and closes the dialog whether or not danmuHelper exists.
     */
    private Unit sendDanmu(String value, EditText editText, Dialog dialog) {
        if (danmuHelper != null) {
            DanmuEntity danmuEntity = new DanmuEntity(value, null);
            danmuHelper.sendDanmu(danmuEntity, 1);
        }
        editText.setText(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        return null;
    }

    /**
     * Does not check for empty text; the string goes to the delegate as typed. For the danmaku
     * path, the field is cleared only in the completion callback. For a chat message, onSuccess
     * clears it and closes the dialog, and onError leaves both so the text can be sent again.
     */
    private void sendChatMessage(EditText editText, Dialog dialog) {
        if (editText != null) {
            String chatMessage = editText.getText().toString();
            if (danmuCheck.isChecked()) {
                getDelegateLazy().sendDanmaku(chatMessage, () -> sendDanmu(chatMessage, editText, dialog));
            } else {
                getDelegateLazy().sendTextMessage(chatMessage, new MessageSendCallback() {
                    @Override
                    public void onSuccess(@NonNull V2TIMMessage message) {
                        editText.setText(null);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(int code, @Nullable String desc) {
                    }
                });
            }
        }
    }

    /**
     * The input, coupon, check-game and mic-lineup dialogs all call hideSystemUi when they close,
     * as onResume does, so the StatusBarUtils setup is applied again.
     */
    private void onInputDismiss(DialogInterface dialog) {
        hideSystemUi();
    }

    /**
     * buffType is the is_member value of the check-game response (the "3004" QueueEvent). A value
     * of 1 opens the recharge dialog. Any other value marks gameState "1" and opens the
     * card-purchase dialog.
     */
    private void onCheckGameConfirm(int buffType) {
        if (buffType == 1) {
            showCouponDialog();
        } else {
            gameState = "1";
            getBuyCardHandlerLazy().showCardDialog();
        }
    }

    private void onCouponDismiss(DialogInterface dialog) {
        hideSystemUi();
    }

    private void onCouponCancel(DialogInterface dialog) {
        hideSystemUi();
    }

    /**
     * Runs while the cloud game is being started. It writes user_game_state "4" and the session's
     * sc id, then attaches live-room parameters built from the latest poll. Without poll data, the
     * params go out with no live parameters.
     */
    private Unit fillCloudGameParams(CloudGameParams cloudGameParams) {
        SpUtils.put("user_game_state", "4");
        SpUtils.put("room_game_scid", String.valueOf(cloudGameParams.getScId()));
        if (this.roomPolling != null && this.roomPolling.getData() != null) {
            RoomInfoPollingResponse.DataBean dataBean = this.roomPolling.getData();
            cloudGameParams.withLiveParams(
                    new CloudGameLiveParams(this.roomId, dataBean.getUser_role(), LiveGameControlStatus.Companion.fromStatus(dataBean.getPlay_game()))
            );
        }
        return null;
    }

    /**
     * Chooses the action from the button's current text, which setTenantStatus put there. The
     * disabled labels fall into default. A label changed in updateTenantStatus must be changed
     * here as well, or its click stops working.
     */
    private void onTenantStatusClick(View v) {
        String status = this.tv_tenant_status.getText().toString();

        switch (status) {
            case "申请控制权":
                RoomGameApi.applyControl(presenter);
                break;
            case "上麦接力":
            case "排麦接力":
                RoomGameApi.applyMike(presenter);
                break;
            case "正在排麦":
                pageNum = 1;
                RoomGameApi.loadRoomUsers(presenter, roomId, "apply_mike", 1);
                break;
            case "归还控制权":
                showActionDialog(19, "", "", "");
                break;
            default:
                break;
        }
    }

    public static void start(Context context, String roomId) {
        Intent intent = new Intent(context, RoomGameActivity.class);
        intent.putExtra("roomId", roomId);
        if (context instanceof Application) {
            // An Application context has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If an instance already exists, it is brought forward instead of a new one being created.
        // onCreate does not run again for it. onNewIntent replaces it when the room id differs.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * Unlike start, this uses setFlags, which replaces all flags, and adds no REORDER_TO_FRONT.
     * The extra values land in the pending fields in onCreate and run after the first room info
     * arrives.
     */
    public static void startWithParams(Context context, String roomId, String doWhat, String paraOne, String paraTwo) {
        Intent intent = new Intent(context, RoomGameActivity.class);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("roomId", roomId);
        intent.putExtra("doWhat", doWhat);

        intent.putExtra("paraOne", paraOne);
        intent.putExtra("paraTwo", paraTwo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_game;
    }

    @Override
    public void initView() {

    }

    /**
     * Room type 3 checks "own play" and type 1 checks "relay". Any other value unchecks both.
     */
    public final void updateRoomTypeChecks(int roomType) {
        this.tv_own_play.setChecked(roomType == 3);
        this.tv_relay_play.setChecked(roomType == 1);
    }

    /**
     * Called by MemberBuyCardHandler with a status after its card flow. It always tells the game
     * service to continue the lineup, then clears payStatus so later payment events are not
     * credited to this flow.
     */
    private Unit onLineupContinue(Integer status) {
        EventBus.getDefault().post(new QueueEvent("JYService_room", "continue_LineUp"));
        if (status == 2 && TextUtils.equals(payStatus, "1")) {
            TextUtils.equals(gameState, "1");
        }
        payStatus = "";
        return null;
    }

    /**
     * Marks payStatus "1" as soon as the card handler reports the pay type. The Alipay handler and
     * ValueHolder events then know the purchase came from the lineup flow.
     */
    private Unit onLineupStart(Integer startWay) {
        payStatus = "1";
        return null;
    }

    /**
     * Runs on the worker thread started in onPropAliPay, because PayTask.payV2 blocks until the
     * Alipay flow returns. The result map goes to payHandler for handling on the main thread.
     */
    private void payPropByAlipay(PropBuyAliPayResponse resp) {
        PayTask alipay = new PayTask(RoomGameActivity.this);
        Map<String, String> result = alipay.payV2(resp.getData(), true);
        result.toString();
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * Mic states 1–4 leave the room through leaveRoom. Other states are ignored.
     */
    private Unit onMikeState(Integer micState) {
        // Passed to RoomGameHelper.checkPollingResultValid as its callback. Any state 1 to 4 it
        // reports closes the room through the delegate.
        if (micState == 1 || micState == 2 || micState == 3 || micState == 4) {
            leaveRoom();
        }
        return null;
    }

    /**
     * Runs after RoomApi.cancelGame completes for an owner who was PLAYING. It clears stored
     * state, clears the last video frame, and asks for the new game. switchState is already
     * "switchgame", so requestGameSwitch moves it on to "switchgamesuc".
     */
    private Unit onSwitchGameConfirmed(String gameId) {
        stopGameSession("");
        videoView.clearLastFrame(true);
        requestGameSwitch(gameId);
        return null;
    }

    /**
     * Runs on the thread started in onAliPay, for recharge orders. It is the same flow as
     * payPropByAlipay.
     */
    private void payByAlipay(AliPayResponse resp) {
        PayTask alipay = new PayTask(RoomGameActivity.this);
        Map<String, String> result = alipay.payV2(resp.getData(), true);
        result.toString();
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    private void onGameDetailClick(RoomInfoResponse.DataBean.GameInfoBean gameInfo, View v) {
        GameDetailActivity.launchGameDetail(RoomGameActivity.this, gameInfo.getGid());
    }

    /**
     * Role "2" cannot open the master profile from its own avatar. Other roles need both the poll
     * data and the master info, or the tap does nothing.
     */
    private void onAnchorHeadClick(View v) {
        if (roomPolling != null && roomPolling.getData() != null) {
            RoomInfoPollingResponse.DataBean dataBean = this.roomPolling.getData();
            String roleType = dataBean.getUser_role();
            if (!TextUtils.equals(roleType, "2")) {
                if (this.roomInfo != null && this.roomInfo.getData() != null && this.roomInfo.getData().getMaster_info() != null) {
                    RoomInfoResponse.DataBean roomData = this.roomInfo.getData();
                    String userKey = roomData.getMaster_info().getUser_key();
                    showUserInfo(userKey);
                }
            }
        }

    }


    private void onLikeType(PeriscopeLayout.LikeType type) {
        RoomGameDelegate delegate = getDelegateLazy();
        delegate.sendLike(type.getType());
    }

    /**
     * Only status 3 with at least one package id leads anywhere: the first id is offered for use
     * through showBuyCardSuccess. Other statuses and empty lists are ignored.
     */
    @Override
    public void onQueryCardByOrder(QueryCardByOrderReponse reponse) {
        QueryCardByOrderReponse.DataBean resp = reponse.getData();
        if (resp != null && resp.getStatus() == 3 && resp.getPackage_id() != null && resp.getPackage_id().size() > 0) {
            showBuyCardSuccess(String.valueOf(reponse.getData().getPackage_id().get(0)));
        }
    }

    /**
     * Stores the new play queue id and state "3" before posting continue_LineUp, so the game
     * service reads the updated values.
     */
    @Override
    public void onUseQueueCard(PlayGameResponse response) {

        SpUtils.put("room_game_queue_id", "" + response.getData().getPlay_queue_id());
        SpUtils.put("user_game_state", "3");

        EventBus.getDefault().post(new QueueEvent("JYService_room", "continue_LineUp"));

    }

    /**
     * Clears stored game state and writes "10", stops the lineup in the service, closes the queue
     * dialog, stops the game service, and forces a poll so the video layout leaves the queue view.
     */
    @Override
    public void onQueueCanceled() {
        dismissLoadingDialog();
        RoomGameStorage.clearGameState();
        SpUtils.put("user_game_state", "10");
        EventBus.getDefault().post(new QueueEvent("JYService_room", "stop_LineUp"));
        if (queueDialog != null && queueDialog.isShowing()) {
            queueDialog.dismiss();
        }
        ((App) getApplication()).stopGameService();
        roomDelegate.requestRoomInfoPolling(true);
    }

    @Override
    public void onCardUsed() {
        ToastUtils.show(RoomGameActivity.this, "道具卡使用成功");
        if (queueDialog != null)
            queueDialog.updateAccelerateIcon(Boolean.TRUE);
    }

    @Override
    public void onLeaveMike() {
        roomDelegate.requestRoomInfoPolling(true);
        iv_mic_status.setVisibility(View.GONE);
    }

    /**
     * The "follow" and "cancel" actions swap the two follow buttons, and any other action leaves
     * them as they are. Room info is always reloaded. When the follow came from the online-user
     * dialog, selectedUser is set, so its is_follow becomes 1 for "follow" and 0 otherwise, and
     * the list is redrawn.
     */
    @Override
    public void onFollowResult(FollowOrCancelPeopleResponse response) {
        if (response.getData().getAction().equals("follow")) {
            ll_follow.setVisibility(View.GONE);
            tv_unfollow.setVisibility(View.VISIBLE);
        } else if (response.getData().getAction().equals("cancel")) {
            ll_follow.setVisibility(View.VISIBLE);
            tv_unfollow.setVisibility(View.GONE);
        }
        getDelegateLazy().requestRoomInfo(false);
        if (selectedUser != null && onlineUserDialog.isShowing()) {
            //更新关注状态
            if (response.getData().getAction().equals("follow")) {
                selectedUser.setIs_follow(1);
            } else {
                selectedUser.setIs_follow(0);
            }
            //刷新
            onlineUserDialog.refreshAdapter();
            selectedUser = null;
        }
    }

    /**
     * Sets the text and clickability of the status button for non-owner roles. Example: room_type
     * 1, conn_mike 1, play_game 3 gives "等待房主同意" (waiting for the owner to agree) and disables it.
     * With conn_mike 0 and mike_remain_num 0, the first branch shows the clickable "排麦接力" before
     * the WAITING check is reached. Room types other than 1 and 3 leave the text unchanged.
     */
    public final void updateTenantStatus(RoomInfoPollingResponse.DataBean room) {
        int playStatus = room.getStatus();
        int roomType = room.getRoom_type();
        int connMike = room.getConn_mike();
        int mikeRemainNum = room.getMike_remain_num();
        if (roomType == 1) {
            if (connMike == 0 && mikeRemainNum == 0) {
                setTenantStatus("排麦接力", true);
            } else if (playStatus == LiveRoomStatus.WAITING.getCode()) {
                setTenantStatus("房主未开始游戏", false);
            } else if (mikeRemainNum > 0 || connMike != 0) {
                // conn_mike 0 means a free slot with no mic, 1 means holding a mic (the label then
                // depends on play_game), and 2 means in the lineup. Any other value leaves the
                // label unchanged.
                if (connMike == 0) {
                    setTenantStatus("上麦接力", true);
                } else if (connMike == 1) {

                    int playGame = room.getPlay_game();
                    switch (playGame) {
                        case 0:
                            setTenantStatus("申请控制权", true);
                            break;
                        case 1:
                        case 2:
                            setTenantStatus("归还控制权", true);
                            break;
                        case 3:
                            setTenantStatus("等待房主同意", false);
                            break;
                        case 4:
                            setTenantStatus("房主拒绝，请在1分钟后再试", false);
                            break;
                        default:
                            break;
                    }
                } else if (connMike == 2) {
                    setTenantStatus("正在排麦", true);
                }
            } else {

                // Reached only when conn_mike is 0 and mike_remain_num is negative, because every
                // other combination is taken by the two branches above.
                if (room.getMike_switch() == 2) {
                    setTenantStatus("房主关闭排麦", false);
                } else {
                    setTenantStatus("排麦接力", true);
                }

            }

        } else if (room.getRoom_type() == 3) {
            setTenantStatus("房主想自己玩一会", false);
        }
    }

    public void leaveRoom() {
        roomDelegate.leaveRoom();
    }

    public final void requestMicOperation() {
        roomDelegate.requestMicOperation();
    }

    @Override
    public void onRoomInfo(RoomInfoResponse resp) {
        if (resp != null && resp.getData() != null) {
            this.roomInfo = resp;
            handlePendingAction();

            videoControlLayout.setupViews(resp.getData());

            RoomInfoResponse.DataBean.MasterInfoBean masterInfo = resp.getData().getMaster_info();
            if (masterInfo != null) {
                ImageLoadUtils.loadImage(this, anchorHeadIv, masterInfo.getHeadimg());
                anchorNameTxv.setText(masterInfo.getNickname());
            }
        }
    }


    /**
     * Fills the expandable game detail panel from roomInfo and does nothing when game info is
     * missing. The label adapter is built on the first call and given new data after that. The
     * "play it myself" button is hidden for role "2" and shown otherwise, but only once poll data
     * exists.
     */
    public final void updateGameDetail() {
        if (this.roomInfo != null && this.roomInfo.getData() != null) {

            RoomInfoResponse.DataBean.GameInfoBean gameInfo = this.roomInfo.getData().getGame_info();
            if (gameInfo == null) {
                return;
            }
            ImageLoadUtils.loadImageWithRadius(this, iv_gd_game_icon, gameInfo.getGame_icon(), 10);
            tv_gd_name.setText(gameInfo.getGame_name());
            tv_gd_go_detail.setOnClickListener(v -> onGameDetailClick(gameInfo, v));
            if (gameDetailAdapter == null) {
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ry_gd_label.setLayoutManager(manager);
                gameDetailAdapter = new RoomInfoGameDetailDialogAdapter(R.layout.item_room_game_detail_label, gameInfo.getHas_game_labels());
                ry_gd_label.setAdapter(gameDetailAdapter);
            } else {
                gameDetailAdapter.setNewData(gameInfo.getHas_game_labels());
            }

            if (roomPolling != null && roomPolling.getData() != null) {
                RoomInfoPollingResponse.DataBean roomVo = roomPolling.getData();
                String userRole = roomVo.getUser_role();
                if (TextUtils.equals(userRole, "2")) {
                    tv_gd_own_play.setVisibility(View.GONE);
                } else {
                    tv_gd_own_play.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void onVideoPlaySuccess() {
        if (videoControlLayout != null) {
            videoControlLayout.setBackgroundVisible(false);
        }
    }

    /**
     * Runs once in onCreate. User game states "", "2", "5" and "99" cancel any queue and are reset
     * to "10". Other values, such as the "3" written by onUseQueueCard or the "4" written by
     * fillCloudGameParams, are kept, so an existing queue or session survives reopening the room.
     */
    public final void checkUserGameState() {
        String userGameState = RoomGameStorage.getUserGameState();
        switch (userGameState) {
            case "":
            case "2":
                AppHelper.cancelQueue(this);
                SpUtils.put("user_game_state", "10");
                break;
            case "5":
                AppHelper.cancelQueue(this);
                SpUtils.put("user_game_state", "10");
                break;
            case "99":
                AppHelper.cancelQueue(this);
                SpUtils.put("user_game_state", "10");
                break;
            default:
                break;
        }
    }

    /**
     * Always shows the message and clears stored state. Role "2" then resets to "10" and shows the
     * video layout again. Any other role also returns game control. Without poll data, only the
     * first two steps run.
     */
    @Override
    public void onGameSessionInvalid(String message) {
        ToastUtils.show(this, message);
        RoomGameStorage.clearGameState();
        if (roomPolling != null && roomPolling.getData() != null) {
            String roleType = roomPolling.getData().getUser_role();
            if (TextUtils.equals(roleType, "2")) {
                SpUtils.put("user_game_state", "10");
                RoomGameStorage.clearGameState();
                videoControlLayout.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.show(RoomGameActivity.this, "会话失效，归还控制权");
                SpUtils.put("user_game_state", "10");
                RoomGameApi.returnControl(presenter);
            }
        }
    }

    public final void initAnchorViews() {
        // Each avatar slot is one sixth of the screen width after 20dp of margin. Example: a
        // 1080px screen at density 3 gives (1080 − 60) / 6 = 170px.
        int avatarSize = (int) ((ScreenUtil.getScreenWidth() - DensityUtil.dp2px(20.0f)) / 6.0f);
        ((ConstraintLayout.LayoutParams) this.anchorHeadLayout.getLayoutParams()).width = avatarSize;
        this.anchorHeadIv.setImageResource(R.mipmap.bg_enpty_head);
        this.anchorBrIv.setImageResource(R.mipmap.ic_room_game_head_houseowner);
        this.anchorBrIv.setVisibility(View.VISIBLE);
        this.anchorNameTxv.setTextColor(getResources().getColor(R.color.alpha_50_white));
        this.anchorHeadLayout.setOnClickListener(this::onAnchorHeadClick);
    }

    /**
     * Roles "0" and "1" get the viewer header, follow buttons, status button and mic icon. Role
     * "2" gets the owner header, room-type checks, lineup and online counts, and its own mic icon.
     * Any other role changes nothing.
     */
    public final void updateRoleViews(RoomInfoPollingResponse.DataBean roomVo) {

        String roleType = roomVo.getUser_role();

        if (TextUtils.equals(roleType, "0") || TextUtils.equals(roleType, "1")) {
            this.ll_master_top.setVisibility(View.GONE);
            this.ll_no_master_top.setVisibility(View.VISIBLE);
            this.include_room_game_game_detail.setVisibility(View.VISIBLE);

            RoomInfoResponse info = this.roomInfo;
            if (info != null && info.getData() != null) {
                RoomInfoResponse.DataBean dataBean = this.roomInfo.getData();
                if (BooleanParser.fromStringFlag(dataBean.getIs_follow())) {
                    tv_unfollow.setVisibility(View.VISIBLE);
                    ll_follow.setVisibility(View.GONE);
                } else {
                    ll_follow.setVisibility(View.VISIBLE);
                    tv_unfollow.setVisibility(View.GONE);
                }
            }
            updateTenantStatus(roomVo);

            updateMicStatus(roomVo.getConn_mike(), roomVo.getRoom_user_status(), roomVo.getIs_close_mike());
        } else if (TextUtils.equals(roleType, "2")) {
            this.ll_master_top.setVisibility(View.VISIBLE);
            this.ll_no_master_top.setVisibility(View.GONE);
            updateRoomTypeChecks(roomVo.getRoom_type());
            this.include_room_game_game_detail.setVisibility(View.GONE);
            tv_lineup_mic_num.setText(String.format(Locale.getDefault(), "排麦(%d)",
                    roomVo.getApply_mike_num()));

            tv_online_num.setText(String.format(Locale.getDefault(), "在线(%d)",
                    roomVo.getOnline_user()));

            this.iv_mic_status.setVisibility(View.VISIBLE);
            // For role "2", the icon shows a closed mic when the server reports it muted or when
            // RECORD_AUDIO is not granted, whatever the server says.
            if (roomVo.getIs_close_mike() == 1 || !PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                this.iv_mic_status.setImageResource(R.mipmap.ic_room_game_close_mic);
            } else {
                this.iv_mic_status.setImageResource(R.mipmap.ic_room_game_open_mic);
            }

        }
    }


    @Override
    public void onKickOut(RoomGameKickOutResponse resp) {
        //列表移除
        if (selectedUser != null && onlineUserDialog.isShowing()) {
            selectedUser.setShow(false);
            //刷新
            onlineUserDialog.refreshAdapter();
            selectedUser = null;
        }
    }

    /**
     * The steps run in order: danmaku on the layout's view, avatar views, videoView, the layout
     * listener, both recycler views, the like and danmaku controls, and finally the delegate,
     * which receives videoView. The delegate then gets the layout as a listener and is bound to
     * the lifecycle, so it must come last.
     */
    public final void initVideoAndControls() {
        DanmuConfig danmuConfig = new DanmuConfig();
        danmuHelper = new DanmuControlHelper(this, danmuConfig,
                videoControlLayout.getDanmukuView());

        danmuHelper.setDanmuVisible(RoomGameHelper.INSTANCE.isRoomGameShowDanmu());

        initAnchorViews();

        videoView = videoControlLayout.getVideoView();


        videoControlLayout.setListener(new LiveControlListener() {
            @Override
            public void onExit() {
                leaveRoom();
            }

            @Override
            public void onPlayOrLineupClick(int status) {
                // The queue status opens the queue dialog, and any other status asks the game
                // service to start or queue the game.
                if (status == LiveUserStatus.QUEUING.getCode()) {
                    startAccelerateQueue();
                } else {
                    postStartGameEvent();
                }
            }


            @Override
            public void onBackGame(@NonNull RoomInfoPollingResponse.DataBean _room, String roleStatus) {
                // Builds the request to go back to the running cloud game, passing the status
                // string from the layout as the game key.
                CloudGameHelper.CloudGameRequest request = new CloudGameHelper.CloudGameRequest()
                        .withRoomId(roomId)
                        .withUserRole(_room.getUser_role())
                        .withPlayGame(_room.getPlay_game())
                        .withGameKey(roleStatus);

                CloudGameHelper.INSTANCE.back2CloudGameFromRoomGame(RoomGameActivity.this, request, _room);
            }

            @Override
            public void onDanmuSwitch(boolean open) {
                danmuHelper.setDanmuVisible(open);
            }

            // Collapses the game detail panel in the same way as the close button in
            // onViewClicked.
            @Override
            public void onSwitchGame() {
                ll_gd_bottom.setVisibility(View.GONE);
                ll_gd_top.setBackground(getResources().getDrawable(R.drawable.shape_room_game_purple_xiao_yuan));
            }
        });

        ry_head.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ry_head.setAdapter(connMicAdapter);
        ry_chat.setLayoutManager(new LinearLayoutManager(this));
        ry_chat.setAdapter(getGroupMsgAdapterLazy());
        periscope.setOnClickListener(this::onPeriscopeClick);

        danmuCheck.setChecked(RoomGameHelper.INSTANCE.isRoomGameSendDanmu());
        danmuCheck.setOnCheckedChangeListener(RoomGameActivity::onDanmuCheckChanged);
        getDelegateLazy().addListener(videoControlLayout);

        getDelegateLazy().registerLifecycle();
    }

    /**
     * Builds a confirmation dialog for an action code. Both cancelable flags are false. param and
     * paramTwo change meaning by code: user key for 16, 21, 22 and 23; message for 24; paramTwo is
     * the message for 22 and the target key for 24, where method is "give" or "agree". Codes
     * without a case do nothing.
     */
    public final void showActionDialog(int action, String param, String paramTwo, String method) {

        switch (action) {
            case 12: {
                Boolean cancelable = false;
                confirmDialog = new MessageDialog(this,
                        "温馨提示", "下麦后，将无法获取游戏控制权，且不可语音发言，是否继续？",
                        "取消", "确定", cancelable, cancelable,
                        new MessageDialog.EmptyResultCallback() {
                            @Override
                            public void onConfirm() {
                                // When the cloud game screen is in the activity stack, it is told
                                // through ControlEvent before the user's own mic is removed. The
                                // empty user key targets the current user.
                                if (ActivityStack.getInstance().contains(CloudGameActivity.class)) {
                                    EventBus.getDefault().post(new ControlEvent(1, null));
                                }
                                RoomGameApi.removeUserMike(presenter, roomId, "");
                            }
                        });
                break;
            }
            case 5: {
                Boolean cancelable = false;
                confirmDialog = new MessageDialog(this, "温馨提示", "关闭后，所有用户将无法加入排麦，是否继续？", "取消", "确定", cancelable, cancelable, new MessageDialog.EmptyResultCallback() {
                    @Override
                    public void onConfirm() {
                        if (mikeDialog != null && mikeDialog.isShowing()) {
                            mikeDialog.dismiss();
                        }
                        RoomGameApi.changeRoomSwitch(presenter, roomId, "mike_switch");
                    }
                });
                break;
            }
            case 9: {
                Boolean cancelable = false;
                confirmDialog = new MessageDialog(this, "温馨提示", "您已经获得游戏控制权", "不玩了", "进入游戏", cancelable, cancelable, new MessageDialog.EmptyResultCallback() {
                    @Override
                    public void onConfirm() {
                        // Joins the running game with the room's game key and the delegate's
                        // stored state. Declining returns control instead.
                        RoomGameApi.joinPlayingGame(presenter, RoomGameActivity.this.roomInfo.getData().getGame_info().getGame_key(), getGameKey());
                    }

                    @Override
                    public void cancel() {
                        RoomGameApi.returnControl(presenter);
                    }
                });
                break;
            }
            case 13: {
                Boolean cancelable = false;
                confirmDialog = new MessageDialog(this, "温馨提示",
                        "房间已经解散",
                        null,
                        "确定",
                        cancelable, cancelable,
                        new MessageDialog.EmptyResultCallback() {
                            @Override
                            public void onConfirm() {
                                leaveRoom();
                            }
                        });
                break;
            }
            case 14: {
                Boolean cancelable = false;
                confirmDialog = new MessageDialog(this,
                        "温馨提示", "切换为自己玩，将收回所有已移交的游戏控制权",
                        "取消", "确定", cancelable, cancelable,
                        new MessageDialog.EmptyResultCallback() {
                            @Override
                            public void onConfirm() {
                                RoomGameApi.changeRoomSwitch(presenter, roomId, "room_type");
                            }
                        });
                break;
            }
            case 15: {
                Boolean cancelable = false;
                confirmDialog = new MessageDialog(this,
                        "温馨提示", "您已被房主踢出房间",
                        null,
                        "确定", cancelable, cancelable,
                        new MessageDialog.EmptyResultCallback() {
                            @Override
                            public void onConfirm() {
                                leaveRoom();
                            }
                        });
                break;
            }
            case 16: {
                Boolean cancelable = false;
                confirmDialog = new MessageDialog(this,
                        "温馨提示", "踢出后，该用户将无法再次进入房间，\n是否继续？",
                        "取消", "确定", cancelable, cancelable,
                        new MessageDialog.EmptyResultCallback() {
                            @Override
                            public void onConfirm() {
                                // Cases 16 and 23 send the kick flag "0", and case 22 sends "1".
                                RoomGameApi.kickOutRoomUser(presenter, param, "0");
                            }
                        });
                break;
            }
            case 17: {
                Boolean cancelable = false;
                confirmDialog = new MessageDialog(this,
                        "温馨提示", "你有正在进行的游戏是否关闭",
                        "取消", "确定", cancelable, cancelable,
                        new MessageDialog.EmptyResultCallback() {
                            @Override
                            public void onConfirm() {
                                RoomGameApi.exitGameSessions(presenter, pendingGameKey);

                            }
                        });
                break;
            }
            case 19: {
                Boolean cancelable = false;
                confirmDialog = new MessageDialog(this, "温馨提示", "您确定归还游戏控制权，归还后需重新申请控制权？", "取消", "确定", cancelable, cancelable, new MessageDialog.EmptyResultCallback() {
                    @Override
                    public void onConfirm() {
                        RoomGameApi.returnControl(presenter);
                    }
                });
                break;
            }
            case 21: {
                Boolean cancelable = false;
                confirmDialog = new MessageDialog(this,
                        "温馨提示", "该用户正在游戏，继续移麦将收回该用户游戏控制权，是否继续？",
                        "取消", "确定", cancelable, cancelable,
                        new MessageDialog.EmptyResultCallback() {
                            @Override
                            public void onConfirm() {
                                RoomGameApi.removeUserMike(presenter, roomId, param);

                            }
                        });
                break;
            }
            case 22: {
                Boolean cancelable = false;
                confirmDialog = new MessageDialog(this,
                        "温馨提示", paramTwo,
                        "取消", "确定", cancelable, cancelable,
                        new MessageDialog.EmptyResultCallback() {
                            @Override
                            public void onConfirm() {
                                RoomGameApi.kickOutRoomUser(presenter, param, "1");
                            }
                        });
                break;
            }
            case 23: {
                Boolean cancelable = false;
                confirmDialog = new MessageDialog(this,
                        "温馨提示", "该用户正在游戏，继续踢出将收回该用户游戏控制权，是否继续？",
                        "取消", "确定", cancelable, cancelable,
                        new MessageDialog.EmptyResultCallback() {
                            @Override
                            public void onConfirm() {
                                RoomGameApi.kickOutRoomUser(presenter, param, "0");
                            }
                        });
                break;
            }
            case 24: {
                Boolean cancelable = false;
                confirmDialog = new MessageDialog(this, "温馨提示", param, "取消", "确定", cancelable, cancelable, new MessageDialog.EmptyResultCallback() {
                    @Override
                    public void onConfirm() {
                        if (method.equals("give")) {
                            // "give" hands control to the user in paramTwo, and "agree" accepts
                            // that user's control request. Any other method closes the dialog
                            // without a request.
                            RoomGameApi.giveControlToUser(presenter, RoomGameStorage.getRoomId(), "master", paramTwo);
                        } else if (method.equals("agree")) {
                            RoomGameApi.agreeControlApply(presenter, paramTwo, "master");

                        }
                    }
                });
                break;
            }
            case 25: {
                Boolean cancelable = false;
                confirmDialog = new MessageDialog(this,
                        "温馨提示", "您已被房主拉黑",
                        null,
                        "确定", cancelable, cancelable,
                        new MessageDialog.EmptyResultCallback() {
                            @Override
                            public void onConfirm() {
                                leaveRoom();
                            }
                        });
                break;
            }

            case 26: {
                Boolean cancelable = false;
                // Not stored in confirmDialog, so onDestroy does not dismiss it. Confirming only
                // sets the icon to the closed mic.
                new MessageDialog(RoomGameActivity.this,
                        "温馨提示", "打开麦克风需要录音权限，请到设置页面打开",
                        null,
                        "好的", cancelable, cancelable,
                        new MessageDialog.EmptyResultCallback() {
                            @Override
                            public void onConfirm() {
                                iv_mic_status.setImageResource(R.mipmap.ic_room_game_close_mic);
                            }
                        });
                break;
            }
            default:
                break;
        }

    }

    @Override
    public void onShowDialog(int msgType) {
        showActionDialog(msgType, "", "", "");
    }

    /**
     * Needs a non-empty prop list (from onPropMallList) and the queue snapshot. A missing list
     * shows a toast, and missing queue data returns silently. In onPay, every pay type except 5
     * marks payStatus "2". Pay type 4 closes the loading dialog right after the purchase request.
     */
    public final void showPropBuyDialog(PayTypeV3Rep typeRep) {
        List<PropMallListResposne.DataDTO.ListDTO> propMallInfoList = null;
        if (propMallList != null && propMallList.getData() != null && propMallList.getData().getList() != null) {
            propMallInfoList = propMallList.getData().getList();
        }

        if (propMallInfoList == null || propMallInfoList.size() < 1) {
            ToastUtils.show(RoomGameActivity.this, "暂无道具卡可购买");
            return;
        }

        PlayGameQueueResponse.DataBean queueVo = null;
        if (playGameQueue != null && playGameQueue.getData() != null) {
            queueVo = playGameQueue.getData();
        }

        if (queueVo == null) {
            return;
        }


        new PayTypeDialog(RoomGameActivity.this, typeRep, queueVo, propMallInfoList,
                AppHelper.getPayOption(), new PayTypeDialog.PayTypeListener() {
            @Override
            public void onCancel() {
                // Cancelling leads to a goods-list request through PaymentHelper with an empty
                // callback.
                new PaymentHelper(RoomGameActivity.this, new PaymentHelper.PaymentCallback() {
                }).requestGoodsList();
            }

            @Override
            public void onPay(PayTypeV3InnerBean payTypeInfo, PropMallListResposne.DataDTO.ListDTO propInfo) {
                selectedProp = propInfo;
                if (payTypeInfo.getPay_type() != 5) {
                    payStatus = "2";
                }

                RoomGameApi.buyCard(presenter, String.valueOf(payTypeInfo.getPay_type()),
                        String.valueOf(propInfo.getId()), payTypeInfo.getPay_key());

                if (payTypeInfo.getPay_type() == 4) {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onUseCard(PlayGameQueueResponse.DataBean.CardObjectBean cardObjectBean) {
                RoomGameApi.useCard(presenter, String.valueOf(cardObjectBean.getId()));
            }
        });
    }

    @Override
    public void onMikeRemoved() {
        if (selectedMaster != null) {
            selectedMaster.setShow(false);

            if (mikeDialog != null && mikeDialog.isShowing()) {
                mikeDialog.removeUser(selectedMaster);
            }
        }
    }

    public final void showBuyCardSuccess(String packageId) {
        // Uses the selected prop's name when a prop was bought through the prop dialog, otherwise
        // a generic card text. Confirming uses the package id.
        String tip;
        if (selectedProp != null) {
            tip = "成功购买" + selectedProp.getName() + "一张";
        } else {
            tip = "成功购买秒进卡一张";
        }

        // Confirming sends the package id through RoomGameApi.useCard.
        new MessageConfirmDialog(RoomGameActivity.this, tip, () -> useBoughtCard(packageId));
    }

    /**
     * mike_switch status 1 switches the lineup dialog's button to "close" and status 2 to "open".
     * room_type status 1 or 3 updates the checks, and 3 also disables the status button. Other
     * combinations only trigger the forced poll, which runs whenever data is present.
     */
    @Override
    public void onRoomSwitchChanged(ChangeRoomSwitchResponse resp) {
        dismissLoadingDialog();
        if (resp != null && resp.getData() != null) {
            ChangeRoomSwitchResponse.DataBean optionResult = resp.getData();
            String optionType = optionResult.getType();
            int status = optionResult.getStatus();
            if (TextUtils.equals(optionType, "mike_switch")) {
                if (status == 1) {
                    if (this.mikeDialog != null) {
                        mikeDialog.updateMicButton("close");
                    }
                } else if (status == 2) {
                    if (this.mikeDialog != null) {
                        mikeDialog.updateMicButton("open");
                    }
                }
            } else if (TextUtils.equals(optionType, "room_type")) {
                if (status == 1) {
                    updateRoomTypeChecks(1);
                } else if (status == 3) {
                    updateRoomTypeChecks(3);
                    setTenantStatus("房主想自己玩一会", false);
                }
            }
            roomDelegate.requestRoomInfoPolling(true);
        }
    }

    public final void showInputDialog() {
        // Built once and reused, so the send and dismiss listeners are attached only on the first
        // call.
        if (inputDialog == null) {
            inputDialog = new InputDialogUtils(RoomGameActivity.this, this::sendChatMessage);
            inputDialog.setOnDismissListener(this::onInputDismiss);
        }
        inputDialog.show();
    }

    @Override
    public void onError(String error) {
        dismissLoadingDialog();
        ToastUtils.show(RoomGameActivity.this, error);
        payStatus = "";
    }

    /**
     * Needs stored queue data, or no dialog opens. The action button cancels the queue when a card
     * is already accelerating (accelerate 1), and otherwise offers the purchase. The close icon
     * sets gameState "2" and, for accelerate 0 or 2, opens the prop dialog if pay types are
     * loaded. The rank is filled from stored positions after creation.
     */
    public final void startAccelerateQueue() {

        PlayGameQueueResponse queueResponse = RoomGameStorage.getPlayQueueData();
        if (queueResponse == null || queueResponse.getData() == null) {
            return;
        }
        queueDialog = new QueueDialog(this, new QueueDialog.QueueDialogListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onCloseClick() {
                AppHelper.cancelQueue(RoomGameActivity.this);
                ((App) getApplication()).stopGameService();
                if (queueDialog != null) {
                    queueDialog.dismiss();
                }
            }

            @Override
            public void onAccelerateClick() {
                gameState = "1";
                getBuyCardHandlerLazy().showCardDialog();
            }

            @Override
            public void onActionClick() {
                playGameQueue = RoomGameStorage.getPlayQueueData();
                if (playGameQueue != null && playGameQueue.getData().getAccelerate() == 1) {
                    String queueId = SpUtils.getString("room_game_queue_id", "");
                    if (queueId != null && !queueId.equals("")) {
                        RoomGameApi.cancelQueue(presenter, queueId);
                    }
                } else {
                    showBuyCardDialog();
                }
            }

            @Override
            public void onCloseIconClick() {
                playGameQueue = RoomGameStorage.getPlayQueueData();
                gameState = "2";
                if (playGameQueue != null && playGameQueue.getData() != null) {
                    new StringBuilder().append("getAccelerate===").append(playGameQueue.getData().getAccelerate());
                    if (playGameQueue.getData().getAccelerate() == 1) {
                        ToastUtils.show(RoomGameActivity.this, "您当前有秒进卡正在使用中，无需购买");
                    } else if (playGameQueue.getData().getAccelerate() == 2) {
                        if (payTypeRep != null) {
                            showPropBuyDialog(payTypeRep
                            );
                        }
                    } else if (playGameQueue.getData().getAccelerate() == 0) {
                        if (payTypeRep != null) {
                            showPropBuyDialog(payTypeRep
                            );

                        }
                    }
                }
            }
        }
        );
        queueDialog.updateRank(RoomGameStorage.getQueuePos(), RoomGameStorage.getMemberPos(), RoomGameStorage.getCardPos());

    }

    public final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadProgressDialog(this, "请稍等");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onPayTypes(PayTypeV3Rep typeRep) {
        this.payTypeRep = typeRep;
        RoomGameApi.loadPropMall(presenter);
    }

    public final void showCheckGameDialog(String title, String msg, String cancle, String confirm, int buffType) {
        // Confirming runs onCheckGameConfirm with the is_member value. Dismissing in any way
        // restores the system UI.
        new TwoButtonDialog(this, title, msg, cancle, confirm, () -> onCheckGameConfirm(buffType))
                .setOnDismissListener(this::onCouponDismiss);
    }

    @Override
    public void onMicStateChanged(boolean canRecord) {
        if (iv_mic_status == null) {
            return;
        }
        if (canRecord) {
            iv_mic_status.setImageResource(PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO) ? R.mipmap.ic_room_game_open_mic : R.mipmap.ic_room_game_close_mic);
        } else {
            iv_mic_status.setImageResource(R.mipmap.ic_room_game_close_mic);
        }
    }

    /**
     * Accepting opens the prop dialog if pay types are loaded. Declining cancels the stored queue,
     * but only when a queue id is stored.
     */
    public final void showBuyCardDialog() {

        new OptionDialog(RoomGameActivity.this, new OptionDialog.ChoiceListener() {
            @Override
            public void onAccept() {
                if (payTypeRep != null) {
                    showPropBuyDialog(payTypeRep);
                }
            }

            @Override
            public void onDeny() {
                if (!RoomGameStorage.getQueueId().equals("")) {
                    RoomGameApi.cancelQueue(presenter, RoomGameStorage.getQueueId());

                }
            }
        });
    }

    @Override
    public void onCreateOrder(CreateOrderResponse resp) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("order_no", "" + resp.getData().getOut_trade_no());
        params.put("method", "app");
        // payStatus is set to "3" before the pay request, so a ValueHolder success refreshes the
        // account balance. Pay types 1, 2 and 4 map to WeChat-or-Alipay, Alipay and PayPal; any
        // other type sends nothing.
        payStatus = "3";
        if (resp.getData().getPay_type() == 1) {
            presenter.payByWechatOrAliPay(params.build());
        } else if (resp.getData().getPay_type() == 2) {
            presenter.payByAliPay(params.build());
        } else if (resp.getData().getPay_type() == 4) {
            presenter.payByPayPal(params.build());
        }
    }

    public final void dismissQueueDialog() {
        if (queueDialog != null && queueDialog.isShowing()) {
            queueDialog.dismiss();
        }
    }

    /**
     * Each call builds a new recharge dialog. Its confirm creates an order whose response
     * continues in onCreateOrder. Coupons picked in CouponChooseDialog are written back only while
     * this dialog is still showing.
     */
    public final void showCouponDialog() {
        couponDialog = new RechargeDialog(this, null, new RechargeDialog.RechargeListener() {
            @Override
            public void onRecharge(@Nullable String recharge_id, @Nullable String payType, @Nullable String couponId, @Nullable String payKey) {
                RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
                requestParams.put("goods_id", recharge_id);
                requestParams.put("pay_type", payType);
                requestParams.put("coupon_id", couponId);
                requestParams.put("pay_key", payKey);
                presenter.createOrder(requestParams.build());

            }

            @Override
            public void onCouponSelect(List<CouponListRep> couponList, String goodsId) {
                new CouponChooseDialog(RoomGameActivity.this, couponList, list -> setCouponList(list), goodsId, Boolean.TRUE);

            }

            @Override
            public void showMessage(String msg) {
                ToastUtils.show(RoomGameActivity.this, msg);
            }

            private void setCouponList(List item) {
                if (couponDialog != null && couponDialog.isDialogShowing()) {
                    couponDialog.setCoupons(item);
                }
            }
        });
        couponDialog.setDismissListener(this::onCouponCancel);
    }

    @Override
    public void onRoomPolling(@NonNull RoomInfoPollingResponse polling) {
        dismissLoadingDialog();
        RoomInfoPollingResponse.DataBean room = polling.getData();
        if (room == null) {

            return;
        }
        this.roomPolling = polling;

        boolean continueNeeded = RoomGameHelper.INSTANCE.checkPollingResultValid(this, polling, integer -> onMikeState(integer));
        if (continueNeeded) {
            if (roomInfo != null && roomInfo.getData() != null
                    && roomInfo.getData().getGame_info() != null) {
                RoomInfoResponse.DataBean.GameInfoBean gameInfo = roomInfo.getData().getGame_info();
                // A game key that differs from the loaded game info means the room changed games,
                // so room info is fetched again to redraw the video layout and game detail.
                if (!TextUtils.equals(room.getGame_key(), gameInfo.getGame_key())) {
                    RoomGameDelegate delegate = getDelegateLazy();
                    delegate.requestRoomInfo(false);
                }
            }

            if (payTypeRep == null) {
                if (TextUtils.equals(room.getUser_role(), "2")) {
                    RoomGameApi.loadPayTypes(presenter);
                }
            }

            videoControlLayout.updateHotNum(room.getOnline_user(), room.getStatus());

            connMicAdapter.setRoomData(room.getMike_list(), roomId, room.getUser_role());

            updateRoleViews(room);
            List<RoomInfoPollingResponse.DataBean.ApplyPlayInfo> applyPlayList = room.getApply_play_info();
            int visibility = (applyPlayList == null || applyPlayList.size() <= 0) ? View.GONE : View.VISIBLE;
            gameControlApplyLayout.setVisibility(visibility);
            updateVideoRole(room);

            // Last step of the game switch: the poll now shows the new game, so the client joins
            // it with that game key.
            if (TextUtils.equals(this.switchState, "switchgamesuc")) {
                this.switchState = "";
                //游戏切换成功，请求启动游戏
                RoomGameApi.joinPlayingGame(presenter, polling.getData().getGame_key(), getGameKey());
            }

            if (startLineupPending) {
                startLineupPending = false;
                postStartGameEvent();
            }
        }

    }


    /**
     * Applies only while on the mic (isOnMike 1), and the icon is hidden otherwise. A server-side
     * voice ban comes first, then a manual mute or missing RECORD_AUDIO permission. Only when none
     * apply does the open icon show.
     */
    public final void updateMicStatus(int isOnMike, int userStatus, int isCloseMike) {
        if (isOnMike == 1) {
            this.iv_mic_status.setVisibility(View.VISIBLE);

            if (userStatus == LiveRoomUserStatus.DISABLE_MIC_VOICE.getCode()
                    || userStatus == LiveRoomUserStatus.DISABLE_SEND_MSG_AND_MIC_VOICE.getCode()) {
                iv_mic_status.setImageResource(R.mipmap.ic_room_game_close_mic);
            } else if (isCloseMike == 1 || !PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                iv_mic_status.setImageResource(R.mipmap.ic_room_game_close_mic);
            } else {
                iv_mic_status.setImageResource(R.mipmap.ic_room_game_open_mic);
            }
        } else {
            this.iv_mic_status.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the accepted entry from the lineup dialog and forces a poll so the mic row picks up
     * the new speaker.
     */
    @Override
    public void onMikeAgreed() {
        if (selectedMaster != null) {
            selectedMaster.setShow(false);
            if (mikeDialog != null && mikeDialog.isShowing()) {
                this.mikeDialog.removeUser(selectedMaster);
            }
        }
        roomDelegate.requestRoomInfoPolling(true);
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reads the user role and mike switch from roomPolling. onApply handles "取消排麦" (cancel lineup)
     * for any role, and only role "2" can toggle the lineup switch, with closing confirmed first
     * through action 5. Load-more pre-increments pageNum, and refresh resets it.
     */
    public final void showMikeDialog(RoomUserListResponse resp) {
        mikeDialog = new MicLineupDialog(this, roomPolling.getData().getUser_role(), roomPolling.getData().getMike_switch(), resp, new MicLineupDialog.MicLineupListener() {

            @Override
            public void onUserKick(RoomUserListResponse.DataBean.ListBean user) {
                selectedMaster = user;
                RoomGameApi.cancelMikeApply(presenter, "" + user.getId());
            }

            @Override
            public void onUserAccept(RoomUserListResponse.DataBean.ListBean user) {

                selectedMaster = user;
                //同意排麦
                RoomGameApi.agreeMikeApply(presenter, "" + user.getId(), "master");
            }

            @Override
            public void onMicToggle() {
                ++pageNum;
                RoomGameApi.loadRoomUsers(presenter, roomId, "apply_mike", pageNum);
            }

            @Override
            public void onApply(String actionStatus, String applyId) {
                if (actionStatus.equals("取消排麦")) {
                    RoomGameApi.agreeMikeApply(presenter, applyId, "user");
                } else {
                    if (roomPolling.getData().getUser_role().equals("2")) {
                        if (actionStatus.equals("关闭排麦")) {
                            showActionDialog(5, "", "", "");
                        } else {
                            RoomGameApi.changeRoomSwitch(presenter, roomId, "mike_switch");
                        }
                    }
                }
            }

            @Override
            public void onDismiss() {
                hideSystemUi();
            }

            @Override
            public void onRefresh() {
                pageNum = 1;
                RoomGameApi.loadRoomUsers(presenter, roomId, "apply_mike", pageNum);
            }
        });
    }

    @Override
    public void onAliPay(AliPayResponse resp) {
        // The loading dialog is cancelled first. payV2 then runs on a new thread because it
        // blocks, and its result reaches payHandler.
        Dialog loading = loadingDialog;

        if (loading != null) {
            loading.cancel();
        }

        Runnable payRunnable = () -> payByAlipay(resp);
        new Thread(payRunnable).start();

    }


    /**
     * Runs at most once per intent, after roomInfo arrives. "reconnect" plays with paraOne.
     * "switchgame" starts the switch flow by exiting the sessions of paraTwo, which leads to
     * onGameClosed. "canstart" joins right away. "start_lineup" waits for the next valid poll.
     * Unknown actions are dropped.
     */
    public final void handlePendingAction() {
        if (TextUtils.isEmpty(pendingAction) || roomInfo == null) {
            return;
        }
        switch (pendingAction) {
            case "reconnect":
                RoomGameApi.playGame(presenter, pendingParamOne);
                break;
            case "switchgame":
                switchState = "switchgame";
                RoomGameApi.exitGameSessions(presenter, pendingParamTwo);
                break;
            case "canstart":
                RoomGameApi.joinPlayingGame(presenter, roomInfo.getData().getGame_info().getGame_key(), getGameKey());
                break;
            case "start_lineup":
                startLineupPending = true;
                break;
            default:
                break;
        }
        pendingAction = "";
    }

    public final void showOnlineUserDialog(RoomUserListResponse response) {
        // Kicking asks for confirmation through action 16. Following sends the request straight
        // away. Both remember the row for the asynchronous result, and paging shares pageNum with
        // the lineup list.
        onlineUserDialog = new OnlineUserDialog(this, response, new OnlineUserDialog.OnlineUserListener() {
            @Override
            public void onUserKick(RoomUserListResponse.DataBean.ListBean user) {
                selectedUser = user;
                showActionDialog(16, user.getHas_user().getUser_key(), "", "");
            }

            @Override
            public void onUserAccept(RoomUserListResponse.DataBean.ListBean user) {
                selectedUser = user;
                RoomGameApi.followOrCancelPerson(presenter, "" + user.getHas_user().getUser_key(), RoomGameStorage.getRoomId());
            }

            @Override
            public void onMicToggle() {
                ++pageNum;
                RoomGameApi.loadRoomUsers(presenter, roomId, "online_user", pageNum);
            }

            @Override
            public void onRefresh() {
                pageNum = 1;
                RoomGameApi.loadRoomUsers(presenter, roomId, "online_user", pageNum);
            }
        });
    }

    @Override
    public void onPropAliPay(final PropBuyAliPayResponse resp) {
        // Stores the trade number before paying, so a later ValueHolder success can look up the
        // bought card with queryCardByOrder.
        tradeNo = resp.getTrade_no();
        Runnable payRunnable = () -> payPropByAlipay(resp);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onControlApplied() {
        roomDelegate.requestRoomInfoPolling(true);

    }

    @Override
    public void onMikeApplied() {
        roomDelegate.requestRoomInfoPolling(true);

    }

    /**
     * Null until the delegate exists. Otherwise it is the delegate's stored state, which join and
     * start requests send along as the game key.
     */
    @Nullable
    public final String getGameKey() {
        RoomLiveDelegate delegate = roomDelegate;
        if (delegate == null) {
            return null;
        }
        return delegate.getStoredState();
    }

    /**
     * Returns silently unless both roomInfo and roomPolling have data. The user role and room id
     * come from room info, while the room type, status and limit flag come from the latest poll.
     */
    public final void showUserInfo(String userKey) {
        if (this.roomInfo == null || this.roomInfo.getData() == null) {
            return;
        }
        if (this.roomPolling == null || this.roomPolling.getData() == null) {
            return;
        }

        RoomInfoResponse.DataBean roomVo = this.roomInfo.getData();
        RoomInfoPollingResponse.DataBean pollingVo = this.roomPolling.getData();

        int roomType = pollingVo.getRoom_type();
        int playStatus = pollingVo.getStatus();
        boolean limitNum = BooleanParser.fromIntFlag(pollingVo.getLimit_num()).booleanValue();

        RoomUserInfoParams args = new RoomUserInfoParams(userKey, roomVo.getUser_role(), String.valueOf(roomVo.getRoom_id()), roomType, playStatus, limitNum);
        RoomGameUserInfoDialog.Companion.newInstance(args)
                .show(this.getSupportFragmentManager(), RoomGameUserInfoDialog.class.getName());
    }

    @Override
    public void onPayPal(PayPalResponse resp) {
        Dialog loading = loadingDialog;
        if (loading != null) {
            loading.cancel();
        }
        WebviewBaseActivity.startWithUrl(RoomGameActivity.this, "paypal", resp.getData().getCode_url());
    }

    /**
     * Built once, with mode 2 and the two lineup callbacks, and reused by every card-purchase
     * entry point.
     */
    public final MemberBuyCardHandler getBuyCardHandlerLazy() {
        if (buyCardHandler == null) {
            buyCardHandler = new MemberBuyCardHandler(this, 2, RoomGameActivity.this::onLineupContinue);
            buyCardHandler.setPayTypeCallback(RoomGameActivity.this::onLineupStart);
        }
        return buyCardHandler;
    }

    public final void startCloudGame(JyConfig.START_GAME_MODE gameModeParam, PlayGameResponse resp) {
        // The callback runs while the game starts, and fillCloudGameParams adds the room's live
        // parameters to the launch.
        CommonHelper.INSTANCE.startCloudGameWithCallback(RoomGameActivity.this, resp, gameModeParam, (cloudGameParams) -> fillCloudGameParams(cloudGameParams));

    }

    @Override
    public void onPropWxPay(PropBuyWxPayResponse resp) {
        tradeNo = resp.getTrade_no();

        WxApiManager.pay(this, resp.getData().getAppid(), resp.getData().getPartnerid(), resp.getData().getPrepayid(),
                resp.getData().getPackageX(), resp.getData().getNoncestr(), resp.getData().getTimestamp(),
                resp.getData().getSign());
    }

    @Override
    public void onRoomUserList(RoomUserListResponse response) {
        if (response.getData().getType().equals("apply_mike")) {
            if (mikeDialog != null && mikeDialog.isShowing()) {
                mikeDialog.bindUserList(response, pageNum);
            } else {
                showMikeDialog(response);
            }

        } else if (response.getData().getType().equals("online_user")) {
            if (onlineUserDialog != null && onlineUserDialog.isShowing()) {
                onlineUserDialog.bindUserList(response, pageNum);
            } else {
                if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                    showOnlineUserDialog(response);
                }

            }

        }
    }

    /**
     * Built on first use. Tapping a sender name opens that user's profile, except for system
     * bulletins and the current user's own messages, whose sender matches the stored user_key.
     */
    public final RoomGameGroupMsgAdapter getGroupMsgAdapterLazy() {
        if (groupMsgAdapter == null) {
            groupMsgAdapter = new RoomGameGroupMsgAdapter(new RoomGameGroupMsgAdapter.MsgGroupActionListener() {

                @Override
                public void onMsgClick(MsgGroupBean msgBean) {
                }

                @Override
                public void onMsgNameClick(MsgGroupBean msgBean) {
                    if (msgBean.getSystemBulletin()) {
                        return;
                    }
                    String userKey = SpUtils.getString("user_key", "");
                    if (!TextUtils.equals(userKey, msgBean.getUserid())) {
                        RoomGameActivity.this.showUserInfo(msgBean.getUserid());
                    }
                }
            });
        }

        return groupMsgAdapter;
    }


    public final void postStartGameEvent() {
        // The game service receives this and either queues the user or starts the game, then
        // answers through QueueEvent.
        EventBus.getDefault().post(new QueueEvent("JYService_room", "start_game"));
    }

    @Override
    public void onWxPay(WechatPayAndAliPayResponse resp) {
        Dialog loading = loadingDialog;
        if (loading != null) {
            loading.cancel();
        }

        WxApiManager.pay(this, resp.getData().getAppid(), resp.getData().getPartnerid(), resp.getData().getPrepayid(),
                resp.getData().getPackageX(), resp.getData().getNoncestr(), resp.getData().getTimestamp(),
                resp.getData().getSign());

    }

    public RoomGameDelegate getDelegateLazy() {
        // The view reference is passed in once, on creation. It has to run after
        // initVideoAndControls has assigned videoView.
        if (roomDelegate == null) {
            roomDelegate = new RoomGameDelegate(RoomGameActivity.this, RoomGameActivity.this.videoView, RoomGameActivity.this);
        }
        return roomDelegate;
    }

    public final void stopGameSession(String gameSession) {
        // Clears stored game state, then stops the given session and refreshes the floating ball.
        // An empty id is passed during a game switch.
        RoomGameStorage.clearGameState();
        CommonHelper.INSTANCE.stopGameAndRefreshFloatBall(gameSession);
    }

    @Override
    public void onGameClosed(String gameSession) {

        stopGameSession(gameSession);
        if (TextUtils.equals(this.switchState, "switchgame")) {
            this.switchState = "switchgamesuc";
            RoomGameDelegate delegate = getDelegateLazy();
            delegate.requestRoomInfo(false);
        }

    }

    @Override
    public void onControlApplyAgreed() {
        roomDelegate.requestRoomInfoPolling(true);
    }

    /**
     * Opening the panel switches the header to the top-rounded shape and refreshes its content.
     * Closing it restores the fully rounded shape.
     */
    public final void toggleGameDetail() {

        if (ll_gd_bottom.getVisibility() == View.GONE) {
            ll_gd_bottom.setVisibility(View.VISIBLE);
            ll_gd_top.setBackground(getResources().getDrawable(R.drawable.shape_room_game_purple_xiao_yuan_top_two));
            updateGameDetail();
        } else {
            ll_gd_bottom.setVisibility(View.GONE);
            ll_gd_top.setBackground(getResources().getDrawable(R.drawable.shape_room_game_purple_xiao_yuan));
        }

    }

    public final void cancelQueueAccelerate() {
        // Resets the accelerate icon only while the queue dialog is showing, for example after a
        // card purchase succeeds.
        if (queueDialog != null && queueDialog.isShowing()) {
            queueDialog.updateAccelerateIcon(Boolean.FALSE);
        }
    }

    @Override
    public void onPropPayPal(PropBuyPayPalResponse resp) {

        Dialog loading = loadingDialog;
        if (loading != null) {
            loading.cancel();
        }

        WebviewBaseActivity.startWithUrl(RoomGameActivity.this, "paypal", resp.getData().getCode_url());
    }

    @Override
    public void onControlGiveSuccess() {
        ToastUtils.show(RoomGameActivity.this, "给予控制权成功");
    }

    /**
     * Clickable states use the orange background and white text, and the others use purple with
     * faded text. The same click listener is attached on every call, and onTenantStatusClick
     * ignores the disabled labels.
     */
    public final void setTenantStatus(String txt, Boolean canClick) {
        this.tv_tenant_status.setText(txt);
        if (canClick) {
            this.tv_tenant_status.setBackground(getResources().getDrawable(R.drawable.shape_room_game_orange));
            this.tv_tenant_status.setTextColor(getResources().getColor(com.briteto.gamestore.R.color.white));
        } else {
            this.tv_tenant_status.setBackground(getResources().getDrawable(R.drawable.shape_room_game_purple));
            this.tv_tenant_status.setTextColor(getResources().getColor(R.color.alpha_30_white));
        }
        tv_tenant_status.setOnClickListener(this::onTenantStatusClick);
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    public final void onRoomTypeClick() {
        // Leaving relay mode (type 1) takes back control that was handed out, so it needs
        // confirmation through action 14. Any other type switches at once, with a loading dialog
        // that onRoomSwitchChanged or onError closes.
        if (roomPolling != null && roomPolling.getData() != null && roomPolling.getData().getRoom_type() == 1) {
            showActionDialog(14, "", "", "");
        } else {
            showLoading();
            RoomGameApi.changeRoomSwitch(presenter, roomId, "room_type");
        }
    }

    public final void joinQueueAccelerate() {
        // Refreshes the queue ranks from stored positions, but only while the queue dialog is
        // showing. The poll calls this for a queuing owner.
        if (queueDialog != null && queueDialog.isShowing()) {
            queueDialog.updateRank(RoomGameStorage.getQueuePos(), RoomGameStorage.getMemberPos(), RoomGameStorage.getCardPos());
        }
    }

    @Override
    public void onReconnectGame(PlayGameResponse resp) {
        startCloudGame(JyConfig.START_GAME_MODE.GAME_MODE_RECONNECT, resp);
    }

    @OnClick({R.id.invite_btn, R.id.ll_invite, R.id.iv_gd_close, R.id.iv_mic_status, R.id.iv_msg_list, R.id.ll_follow, R.id.tv_unfollow, R.id.ll_gd_top, R.id.tv_gd_own_play, R.id.tv_lineup_mic_num, R.id.tv_online_num, R.id.tv_own_play, R.id.tv_relay_play, R.id.tv_speak})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.invite_btn:
            case R.id.ll_invite:
                showInviteDialog();
                break;
            case R.id.iv_gd_close:
                ll_gd_bottom.setVisibility(View.GONE);
                ll_gd_top.setBackground(getResources().getDrawable(R.drawable.shape_room_game_purple_xiao_yuan));
                break;
            case R.id.iv_mic_status:
                requestMicOperation();
                break;
            case R.id.iv_msg_list:
                MsgCenterActivity.launch(RoomGameActivity.this);
                // Opens the message center and then finishes every activity in the stack,
                // including this one.
                ActivityStack.getInstance().finishAll();
                break;
            case R.id.ll_follow:
            case R.id.tv_unfollow:
                if (roomInfo != null) {
                    RoomGameApi.followOrCancelPerson(presenter, "" + roomInfo.getData().getMaster_info().getUser_key(), RoomGameStorage.getRoomId());
                }
                break;
            case R.id.ll_gd_top:
                toggleGameDetail();
                break;
            case R.id.tv_gd_own_play:
                // Finishes the room first and then opens the game's own detail page.
                finish();
                GameDetailActivity.launchGameDetail(RoomGameActivity.this, "" + roomInfo.getData().getGame_info().getGid());
                break;
            case R.id.tv_lineup_mic_num:
                pageNum = 1;
                RoomGameApi.loadRoomUsers(presenter, roomId, "apply_mike", 1);
                break;
            case R.id.tv_online_num:
                pageNum = 1;
                RoomGameApi.loadRoomUsers(presenter, roomId, "online_user", 1);
                break;
            case R.id.tv_own_play:
            case R.id.tv_relay_play:
                onRoomTypeClick();
                break;
            case R.id.tv_speak:
                // Opens the input dialog only when the delegate allows action 1.
                if (roomDelegate.checkActionAllowed(1)) {
                    showInputDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceiveMessage(@NonNull TUIMessageBean _msg, boolean isSystem) {
        if (ry_chat != null && groupMsgAdapter != null && !TextUtils.isEmpty(_msg.onGetDisplayString())) {
            MsgGroupBean msgBean = new MsgGroupBean();
            msgBean.setName(_msg.getNickName());
            msgBean.setMsg(_msg.onGetDisplayString());
            msgBean.setUserid(_msg.getSender());
            msgBean.setSystemBulletin(isSystem);
            groupMsgAdapter.addData(msgBean);
            int itemCount = groupMsgAdapter.getItemCount();
            if (itemCount > 1) {
                ry_chat.smoothScrollToPosition(itemCount - 1);
            }
        }
    }


    @Override
    public void onReceiveMessages(@NonNull List<? extends TUIMessageBean> messageInfoList) {
        for (int i = 0; i < messageInfoList.size(); i++) {
            TUIMessageBean info = messageInfoList.get(i);
            boolean isSystem;
            if (info instanceof CustomMessageBean) {

                isSystem = ((CustomMessageBean) info).isSystem();
            } else {
                isSystem = false;
            }
            onReceiveMessage(info, isSystem);
        }
    }

    public final void updateVideoRole(RoomInfoPollingResponse.DataBean roomVo) {
        // The video layout redraws for the role and snapshot. A queuing owner also gets the queue
        // ranks refreshed.
        this.videoControlLayout.updateRoomStatus(roomVo.getUser_role(), roomVo);

        if (roomVo.getUser_role().equals("2") && roomVo.getMy_status() == LiveUserStatus.QUEUING.getCode()) {
            joinQueueAccelerate();
        }
    }

    @Override
    public void onPlayGame(PlayGameResponse resp) {
        if (this.queueDialog != null) {
            this.queueDialog.dismiss();
        }

        SpUtils.getString("room_game_queue_id", "");
        startCloudGame(JyConfig.START_GAME_MODE.GAME_MODE_NORMAL, resp);
    }


    /**
     * Returns silently unless room info, poll data and game info are all present. The dialog gets
     * the game's name and image and the current online count.
     */
    public final void showInviteDialog() {
        RoomInfoResponse.DataBean.GameInfoBean gameInfo;
        if (this.roomInfo == null || this.roomInfo.getData() == null) {
            return;
        }
        if (this.roomPolling == null || this.roomPolling.getData() == null) {
            return;
        }
        gameInfo = this.roomInfo.getData().getGame_info();
        if (gameInfo == null) {
            return;
        }

        RoomGameInviteUserDialog.RoomGameInviteParams args = new RoomGameInviteUserDialog.RoomGameInviteParams(this.roomId, gameInfo.getGame_name(), gameInfo.getGame_handle_img(), this.roomPolling.getData().getOnline_user());
        RoomGameInviteUserDialog invitationDialog = RoomGameInviteUserDialog.Companion.newInstance(args);
        invitationDialog.show(this.getSupportFragmentManager(), RoomGameInviteUserDialog.class.getName());
    }

    @Override
    public void onReceiveLike(String typeStr) {
        PeriscopeLayout.LikeType type = PeriscopeLayout.LikeType.fromType(typeStr);
        if (type == null || TextUtils.isEmpty(type.getType())) {
            return;
        }

        if (this.periscope != null) {
            this.periscope.showLike(type.getType());
        }
    }

    @Override
    public void onCoinBuyCard(CoinBuyCardResponse resp) {
        if (resp.getData().getId_list() != null && resp.getData().getId_list().size() > 0) {
            showBuyCardSuccess(String.valueOf(resp.getData().getId_list().get(0)));
        }

    }

    @Override
    public void onControlReturned() {
        roomDelegate.requestRoomInfoPolling(true);
        CommonHelper.INSTANCE.setGameStateIdle();
        EventBus.getDefault().post(new ControlEvent(1, null));
    }

    @Override
    public void onApplyPlayInfo(@Nullable String masterRequestKey, int status, @Nullable List<? extends RoomInfoPollingResponse.DataBean.ApplyPlayInfo> applyPlayList) {
        if (ListUtils.isEmpty(applyPlayList)) {
            gameControlApplyLayout.setVisibility(View.GONE);
        } else {
            gameControlApplyLayout.setCallback(applyControlCallback);
            gameControlApplyLayout.setApplyData(masterRequestKey, status, applyPlayList);
            gameControlApplyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceiveDanmu(@NonNull LiveDanmuMessageBean _msg) {
        if (this.danmuHelper != null) {
            DanmuEntity danmuEntity = new DanmuEntity(_msg.getContent(), _msg.getSenderUserId());
            danmuHelper.sendDanmu(danmuEntity, 0);
        }
    }

    @Override
    public void showToast(@NonNull String error) {
        ToastUtils.show(RoomGameActivity.this, error);
    }

    @Override
    public void onPropMallList(PropMallListResposne resp) {
        dismissLoadingDialog();
        this.propMallList = resp;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        roomId = getIntent().getStringExtra("roomId");
        pendingAction = getIntent().getStringExtra("doWhat");
        pendingParamOne = getIntent().getStringExtra("paraOne");
        pendingParamTwo = getIntent().getStringExtra("paraTwo");
        hideSystemUi();
        checkUserGameState();
        initVideoAndControls();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String newRoomId = intent.getStringExtra("roomId");
        if (newRoomId != null && !TextUtils.equals(newRoomId, roomId)) {
            // roomId is read only in onCreate, so another room needs a new instance.
            finish();
            // Without REORDER_TO_FRONT, the relaunch creates a new instance instead of bringing
            // the one that is finishing back to the front.
            intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
    }

    public final void hideSystemUi() {
        StatusBarUtils.with(this).init();
    }

    /**
     * After the server accepts the game change, "switchgame" becomes "switchgamesuc" and room info
     * is reloaded. Owners who are queuing or waiting keep an empty switchState, so their next poll
     * does not join anything.
     */
    public final void requestGameSwitch(String gameId) {
        RoomApi.INSTANCE.playGameInRoom(this.roomId, gameId, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (TextUtils.equals(switchState, "switchgame")) {
                    switchState = "switchgamesuc";
                }
                getDelegateLazy().requestRoomInfo(false);
                return null;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the owner (role "2") reacts, and only when the returned
        // game_key differs from the room's current key. Request codes 100 and 101 both switch, and
        // only 101 also switches while the owner is WAITING.
        if (resultCode == RESULT_OK) {
            if (this.roomPolling != null && this.roomPolling.getData() != null && data != null && data.getExtras() != null) {
                RoomInfoPollingResponse.DataBean room = this.roomPolling.getData();
                String newGameKey = data.getExtras().getString("game_key");
                if (!TextUtils.equals(room.getGame_key(), newGameKey) && TextUtils.equals(room.getUser_role(), "2")) {
                    String gameId = data.getExtras().getString("game_id");
                    if (requestCode == 100 || requestCode == 101) {
                        switch (LiveUserStatus.Companion.fromCode(room.getMy_status())) {
                            // A queuing owner keeps the new key in room_game_key_tmp and asks the
                            // service to queue again for it before switching. A playing owner
                            // cancels the current session first, and onSwitchGameConfirmed
                            // finishes the switch.
                            case QUEUING:
                                SpUtils.put("room_game_key_tmp", newGameKey);
                                EventBus.getDefault().post(new QueueEvent("JYService_room", "re_queue", newGameKey, gameId));
                                requestGameSwitch(gameId);
                                break;
                            case PLAYING:
                                this.switchState = "switchgame";
                                RoomApi.INSTANCE.cancelGame(room.getSc_id(), () -> onSwitchGameConfirmed(gameId));
                                break;
                            case WAITING:
                                if (requestCode == 101) {
                                    requestGameSwitch(gameId);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (videoControlLayout != null) {
            videoControlLayout.releaseVideo();
        }
        unbinder.unbind();
        if (confirmDialog != null && confirmDialog.isDialogShowing()) {
            confirmDialog.dismissDialog();
        }

        if (queueDialog != null && queueDialog.isShowing()) {
            queueDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DanmuSwitchEvent event) {
        if (danmuHelper != null) {
            danmuHelper.setDanmuVisible(event.isOpen());
        }
        if (videoControlLayout != null) {
            videoControlLayout.setDanmuChecked(event.isOpen());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomAnimationEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        this.finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRefreshEvent event) {
        RoomGameDelegate delegate = this.roomDelegate;
        if (delegate != null) {
            delegate.requestRoomInfo(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final QueueEvent event) {
        new StringBuilder().append("房间收到eventbus=ServiceThinkActivityEvent==").append(event.getAction());
        // Only events aimed at "RoomGameActivity" are handled. "lineup" moves the layout and
        // delegate into the queuing state. "startgame" launches from the attached response or,
        // without one, joins the room's current game. "3004" opens the check-game dialog.
        if (!event.getTarget().equals("RoomGameActivity")) {
            return;
        }

        switch (event.getAction()) {
            case "close_load":
            case "error":
                this.dismissLoadingDialog();
                break;
            case "lineup":

                this.dismissLoadingDialog();
                videoControlLayout.updateUserStatus(LiveUserStatus.QUEUING.getCode(), event.getQueueInfo());

                roomDelegate.updateUserStatus(LiveUserStatus.QUEUING);
                break;
            case "onclick_lineup":
                this.dismissQueueDialog();
                this.postStartGameEvent();
                break;
            case "close_lineup_dialog":
                this.dismissQueueDialog();
                break;
            case "startgame":
                this.dismissQueueDialog();
                if (event.getPlayGameResponse() != null) {
                    this.startCloudGame(JyConfig.START_GAME_MODE.GAME_MODE_NORMAL, event.getPlayGameResponse());
                } else {
                    RoomGameApi.joinPlayingGame(presenter, roomInfo.getData().getGame_info().getGame_key(), getGameKey());
                }
                break;
            case "finish":
                this.finish();
                break;
            case "3004":
                CheckGameResponse result = event.getCheckGameResponse();
                if (result != null && result.getData() != null) {
                    CheckGameResponse.DataBean checkData = result.getData();
                    this.showCheckGameDialog(checkData.getTitle(), checkData.getMsg(), checkData.getCancel(), checkData.getSure(), checkData.getIs_member());
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueHolder event) {
        String msg;
        switch (event.getValue()) {
            case "0":
                switch (payStatus) {
                    case "1":
                    case "2": {
                        if (this.gameState.equals("2")) {
                            RoomGameApi.queryCardByOrder(presenter, tradeNo);
                        }
                        break;
                    }
                    case "3": {
                        ApiFactory.gitApiService().getUserAccount(new RequestParams(ContentType.FORM_DATA).build())
                                .compose(RxSchedulers.ioMain()).subscribe(new BaseObserver<UserAccountResponse>() {
                            @Override
                            public void onSuccess(UserAccountResponse response) {
                                if (response != null && response.getStatus() == 200) {
                                    UserAccountResponse.DataDTO data = response.getData();
                                    SpUtils.put("is_open", "1");
                                    SpUtils.put("account_coin", "" + data.getGold());
                                    SpUtils.put("account_diamond", "" + data.getCoins());
                                }
                            }
                        });
                        break;
                    }
                    default:
                        break;
                }
                msg = "购买成功";
                break;
            case "-1":
                msg = "购买失败";
                break;
            case "-2":
                msg = "支付取消";
                break;
            default:
                msg = "";
                break;
        }
        showToast(msg);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, and the exit goes through
        // CloudGameHelper even when the room data is null.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RoomInfoPollingResponse.DataBean roomVo = null;
            if (this.roomPolling != null) {
                roomVo = this.roomPolling.getData();
            }

            CloudGameHelper.INSTANCE.handleRoomGameOnActionBack(this, roomVo);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onVideoPlayError() {
        if (videoControlLayout != null) {
            videoControlLayout.setBackgroundVisible(true);
        }
    }

    @Override
    public void onQueueGame(PlayGameResponse response) {
    }

}
