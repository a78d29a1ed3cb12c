/*
 * Shows one cloud-game room and drives its queue and game-start steps through a presenter. start()
 * launches the screen with a game id and key. It loads the game detail, then the pay types, then
 * the prop card list, each answer sending the next request. While the screen is resumed, a 5 s
 * timer that restarts itself polls room info. Queue state is kept in preferences: the queue id,
 * and a user_game_state of "1" after a queue status, "2" once a game starts and "99" after exit. A
 * 2 s poll, re-armed by each status answer, re-reads that state. Tapping the cover fetches play
 * records, and decrypted start answers open CloudGameActivity.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.api.RequestParams;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;
import com.briteto.gamestore.App;
import com.briteto.gamestore.adapter.GameRoomDetailHeadListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.CheckGameResponse;
import com.briteto.gamestore.bean.GameDetailResponse;
import com.briteto.gamestore.bean.GameRecordResponse;
import com.briteto.gamestore.bean.GameRoomInfoResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinAliPayResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinResponse;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.MyQueueResponse;
import com.briteto.gamestore.bean.PayTypeResponse;
import com.briteto.gamestore.bean.PlayGameQueueResponse;
import com.briteto.gamestore.bean.PlayGameResponse;
import com.briteto.gamestore.bean.PropBuyAliPayResponse;
import com.briteto.gamestore.bean.PropBuyWxPayResponse;
import com.briteto.gamestore.bean.PropMallListResposne;
import com.briteto.gamestore.module.cloud.CloudGameParams;
import com.briteto.gamestore.ui.contract.GameRoomDetailContract;
import com.briteto.gamestore.ui.model.GameRoomDetailModel;
import com.briteto.gamestore.ui.presenter.GameRoomDetailPresenter;
import com.briteto.gamestore.weight.LoadProgressDialog;
import com.briteto.gamestore.weight.xuanfu.FloatWindowManager;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.WhaleCloud;

import app.model.ValueHolder;
import app.model.QueueEvent;

import app.dialog.MessageDialog;
import app.dialog.GameRunningDialog;
import app.dialog.GameRecordListDialog;
import app.dialog.TwoActionDialog;
import com.briteto.gamestore.weight.dialog.QueuIngeBuyCardDialog;
import app.queue.QueueDialog;
import com.briteto.gamestore.weight.dialog.LineUpQueueOutTipDialog;

import java.util.List;
import java.util.Map;

import app.common.AppHelper;

import pay.AuthResult;
import pay.PayResult;

import com.briteto.gamestore.Tools.gametool.GameSPTool;
import com.briteto.roamtool.rt.AESCBCUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

import app.common.ImageLoadUtils;
import utils.SpUtils;
import utils.ToastUtils;

/**
 * Requests here are built as form-data RequestParams and handed to mPresenter, which comes from
 * BaseActivity. Results come back through the contract's view callbacks below, and many of them
 * send the next request in a chain.
 */
public class GameRoomDetailActivity extends BaseActivity<GameRoomDetailPresenter, GameRoomDetailModel> implements GameRoomDetailContract.View {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_zw)
    View view_zw;
    @BindView(R.id.tv_bottom_state)
    TextView tv_bottom_state;
    @BindView(R.id.iv_top_bg)
    ImageView iv_top_bg;
    @BindView(R.id.tv_room_id)
    TextView tv_room_id;
    @BindView(R.id.ry_head)
    RecyclerView ry_head;
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy. The bound views above stay
     * null until that bind has run.
     */
    Unbinder unbinder;
    /**
     * gameId and gameKey are read from the "gameid" and "gameKey" extras in initData. The ""
     * default of gameKey is replaced by the extra, which is null if the launcher omitted it.
     */
    String gameId;
    String gameKey = "";
    private QueueDialog queueDialog = null;//排队对话框
    /**
     * Set by onGameDetail. Until then onQueueStatus skips storing the game name, id and icon,
     * while onQueueCheck reads it with no null check and so needs it loaded first.
     */
    private GameDetailResponse gameDetail = null;
    /**
     * Latest queue status other than 415. onAccelerateClick and showPropCardDialog read it, and
     * showPropCardDialog passes a null data bean when it is absent.
     */
    private PlayGameQueueResponse playQueueData;
    private String payMode = "";//1,排队支付，2拥有专属队列权益
    /**
     * Set by onPayType. Every path that opens the prop card dialog first checks this is non-null,
     * so those taps do nothing before the pay types arrive.
     */
    private PayTypeResponse payType;
    /**
     * Created in initData. It is shown before the detail request and before a queue-purchase list
     * request, and dismissed only in onError or onPropMallList.
     */
    private LoadProgressDialog loadingDialog;
    /**
     * Last answer from either requestPropMall or requestPropCards, since both end in
     * onPropMallList. showPropCardDialog reads its list.
     */
    private PropMallListResposne propMallList;
    /**
     * Created by onGameRecords when records exist. Start, reconnect and stop answers dismiss it so
     * it does not stay over the game.
     */
    private GameRecordListDialog recordDialog;

    /**
     * Polls room info every 5 s while the screen is resumed: onResume starts it, onPause and
     * onDestroy cancel it, and onRoomInfo cancels it when the room is gone. onTick is empty, so
     * only onFinish matters.
     */
    private CountDownTimer roomTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Restarting inside onFinish makes the timer repeat, one request per 5 s cycle, until
            // one of the cancel calls stops it.
            roomTimer.start();
            requestRoomInfo();
        }
    };
    /**
     * Fires once, 2 s after start, to fetch queue status. onQueueStatus starts it again on every
     * response except status 415, so polling goes on only while responses keep arriving and a
     * queue id is stored.
     */
    private CountDownTimer queueTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

            // With no stored id the poll ends quietly. Nothing restarts the timer until another
            // status answer arrives.
            if (AppHelper.getPrefOrNull("game_queue_id") != null) {
                requestGameQueue(AppHelper.getPrefOrNull("game_queue_id"));
            }


        }
    };

    /**
     * Turns pay results posted to this handler into toasts. A what of 1 carries an Alipay pay
     * result map, 2 carries an auth result map, and any other value is ignored.
     */
    protected Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj must be a Map<String, String>; the unchecked cast throws otherwise.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //1,排队支付，2拥有专属队列权益
                        ToastUtils.show(GameRoomDetailActivity.this, "支付宝支付成功");
                        // payMode "1" (exclusive queue purchase) is the only mode that refreshes the
                        // queue dialog on success. Mode "2" (accelerate card) leaves it as it is.
                        if (payMode.equals("1")) {
                            // refreshQueueDialog acts only when the queue dialog exists and is
                            // showing.
                            refreshQueueDialog();
                        } else if (payMode.equals("2")) {

                        }

                    } else {
                        ToastUtils.show(GameRoomDetailActivity.this, "支付宝支付失败");

                    }
                    break;
                case 2:
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus1 = authResult.getResultStatus();
                    String resultCode = authResult.getResultCode();
                    // Auth counts as a success only when both checks match: status "9000" and
                    // result code "200". Either one alone gives the failure toast.
                    if (TextUtils.equals(resultStatus1, "9000") && TextUtils.equals(resultCode, "200")) {
                        // 判断resultStatus 为9000且result_code
                        // 为200，则代表 支付宝认证成功
                        ToastUtils.show(GameRoomDetailActivity.this, "支付宝支付成功auth");
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show(GameRoomDetailActivity.this, "支付宝支付失败auth");

                    }
                    break;
            }
        }
    };

    @Override
    public void close() {
        finish();

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(GameRoomDetailActivity.this, msg);

    }

    private MessageDialog idleDialog;

    /**
     * Builds a MessageDialog whose three callbacks do nothing. It is kept in idleDialog so
     * onDestroy can dismiss it if it is still showing.
     */
    @Override
    public void showIdleWarning(GameRoomInfoResponse gameRoomInfoResponse) {
        idleDialog = new MessageDialog(GameRoomDetailActivity.this, "温馨提示", "由于您太久未操作,3分钟即将解散房间", "取消", "确定", true, false, new MessageDialog.ResultCallback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onOther() {

            }

            @Override
            public void cancel() {

            }
        });

    }

    /**
     * Ends the local game session. It posts the stop event, leaves via the floating window or the
     * activity, stops queue polling, drops the queue dialog and last resets the stored game state.
     */
    @Override
    public void exitGame() {
        //游戏结束
        EventBus.getDefault().post(new QueueEvent("JYService", "stop_LineUp"));
        // When the floating window is up, only the window is hidden and this activity stays open.
        // Otherwise the App closes this activity.
        if (FloatWindowManager.getInstance().isShowing(GameRoomDetailActivity.this)) {
            FloatWindowManager.getInstance().hide();

        } else {
            ((App) (getApplication())).closeActivity(this);
        }
        if (queueTimer != null) {
            queueTimer.cancel();
        }
        if (queueDialog != null) {
            if (queueDialog.isShowing()) {
                queueDialog.dismiss();
            }
        }
        // Runs last so that, after exit, a bottom-state tap sees "99" and offers buying instead of
        // cancelling a queue.
        clearGameState();
    }

    /**
     * Closes the queue dialog and enters the queue again. requestEnterQueue adds the stored queue
     * id when one exists.
     */
    @Override
    public void onQueueReady(PlayGameQueueResponse obj) {
        if (queueDialog != null) {
            queueDialog.dismiss();
        }
        requestEnterQueue();

    }

    /**
     * Besides the 415 exit, each answer replaces playQueueData, persists the queue id and state
     * "1", and then either updates the counts in the showing dialog or builds a new one.
     */
    @Override
    public void onQueueStatus(PlayGameQueueResponse obj) {
        // For status 415 the dialog is closed, polling stops and the steps below are skipped.
        if (obj.getStatus() == 415) {
            if (queueDialog != null) {
                queueDialog.dismiss();
            }
            queueTimer.cancel();
            return;

        }
        playQueueData = obj;
        // Re-arms the 2 s queue poll for every status response other than 415.
        queueTimer.start();

        // The id is stored as text through string concatenation, e.g. 42 becomes "42". The queue
        // poll and the leave-queue dialog read it later.
        SpUtils.putString("game_queue_id", obj.getData().getPlay_queue_id() + "");
        SpUtils.putString("user_game_state", "1");
        StringBuilder queue_id = new StringBuilder().append(obj.getData().getPlay_queue_id()).append("");


        // When a dialog is showing, only its rank and counts change. When it was dismissed or
        // never made, a new one is built. So while polling runs, a dismissed dialog comes back on
        // the next answer.
        if (queueDialog != null) {
            if (queueDialog.isShowing()) {
                queueDialog.updateRank(obj.getData().getQueue_pos() + "", obj.getData().getMember_queues_num(), obj.getData().getCard_queues_num());
            } else {
                // Saves the current game's name, id and icon under the keys clearGameState partly
                // resets. This is skipped while the game detail is not loaded yet.
                if (gameDetail != null) {
                    //设置当前游戏名称和ID
                    SpUtils.putString("game_name_current", gameDetail.getData().getGameName() + "");
                    SpUtils.putString("game_id_current", gameDetail.getData().getGid() + "");
                    SpUtils.putString("game_float_img", gameDetail.getData().getGameIcon());
                }
                showQueueDialog(AppHelper.isVip(), obj.getData().getQueue_pos() + "", obj.getData().getMember_queues_num() + "", obj.getData().getCard_queues_num() + "");


            }
        } else {
            if (gameDetail != null) {
                //设置当前游戏名称和ID
                SpUtils.putString("game_name_current", gameDetail.getData().getGameName() + "");
                SpUtils.putString("game_id_current", gameDetail.getData().getGid() + "");
                SpUtils.putString("game_float_img", gameDetail.getData().getGameIcon());

            }
            showQueueDialog(AppHelper.isVip(), obj.getData().getQueue_pos() + "", obj.getData().getMember_queues_num() + "", obj.getData().getCard_queues_num() + "");

            //弹出弹框

        }

    }

    /**
     * Both branches call requestEnterQueue, so any answer, null included, leads to entering the
     * queue.
     */
    @Override
    public void onMyQueue(MyQueueResponse obj) {

        if (obj == null) {

            requestEnterQueue();
        } else {

            requestEnterQueue();

        }
    }

    /**
     * Second step of the load chain started in initData: keep the detail, then ask for pay types.
     */
    @Override
    public void onGameDetail(GameDetailResponse gameDetail) {
        this.gameDetail = gameDetail;

        requestGameInfo();

    }

    /**
     * Asks the presenter to leave the queue with the given id. The answer does not pass through
     * any callback shown here.
     */
    private void requestQuitQueue(String playQueueId) {
        RequestParams parmarBuider = new RequestParams(ContentType.FORM_DATA);
        parmarBuider.add("play_queue_id", playQueueId);
        mPresenter.quitQueue(parmarBuider.build());
    }

    /**
     * Checks the game by the intent's gameKey. The answer arrives in onGameChecked, which goes on
     * to requestCardReward.
     */
    private void requestRoomByKey() {

        RequestParams parmarBuider = new RequestParams(ContentType.FORM_DATA);
        parmarBuider.add("game_key", gameKey);
        mPresenter.checkGame(parmarBuider.build());
    }

    /**
     * Sends an empty form to fetch pay types. The answer lands in onPayType, which then fetches
     * prop cards.
     */
    private void requestGameInfo() {

        RequestParams parmarBuider = new RequestParams(ContentType.FORM_DATA);

        mPresenter.getPayType(parmarBuider.build());

    }

    /**
     * Does nothing when the queue dialog is missing or hidden, so a pay success with no dialog
     * shown has no visible effect.
     */
    private void refreshQueueDialog() {
        if (queueDialog != null) {
            if (queueDialog.isShowing()) {
                queueDialog.refresh();
            }
        }

    }


    /**
     * Shows the loading dialog before the request. It stays up until onPropMallList at the end of
     * the chain, or until onError.
     */
    private void requestGameDetail() {

        if (loadingDialog != null) {
            loadingDialog.show();
        }
        RequestParams parmarBuider = new RequestParams(ContentType.FORM_DATA);
        parmarBuider.add("gid", gameId);
        mPresenter.getGameDetail(parmarBuider.build());
    }

    /**
     * 2147483647 is Integer.MAX_VALUE, so page 1 is asked to hold the whole list. requestPropCards
     * differs only in sending next_id instead of page.
     */
    private void requestPropMall() {

        RequestParams parmarBuider = new RequestParams(ContentType.FORM_DATA);
        parmarBuider.add("page", "1");
        parmarBuider.add("limit", "2147483647");
        mPresenter.getPropMallList(parmarBuider.build());
    }

    /**
     * Same parameters as requestStartGame, sc_id plus the display grade from GameSPTool. Only the
     * presenter call differs.
     */
    public void requestResumeGame(String sc_id) {
        RequestParams parmarBuider = new RequestParams(ContentType.FORM_DATA);
        parmarBuider.add("sc_id", sc_id);
        parmarBuider.add("display_grade", GameSPTool.getDisplayGrade());
        mPresenter.resumeGame(parmarBuider.build());
    }

    private void requestPropCards() {

        RequestParams parmarBuider = new RequestParams(ContentType.FORM_DATA);
        parmarBuider.add("next_id", "1");
        parmarBuider.add("limit", "2147483647");
        mPresenter.getPropMallList(parmarBuider.build());
    }

    public void requestStartGame(String sc_id) {

        RequestParams parmarBuider = new RequestParams(ContentType.FORM_DATA);
        parmarBuider.add("sc_id", sc_id);
        parmarBuider.add("display_grade", GameSPTool.getDisplayGrade());
        mPresenter.startGame(parmarBuider.build());

    }

    /**
     * Sends no parameters; the answer arrives in onRoomInfo. It is called once from onCreate and
     * then by each roomTimer cycle.
     */
    private void requestRoomInfo() {

        RequestParams parmarBuider = new RequestParams(ContentType.FORM_DATA);
        mPresenter.getRoomInfo(parmarBuider.build());
    }

    /**
     * The extra keys "gameid" and "gameKey" must match the ones initData reads back.
     */
    public static void start(Context context, String id, String gamekey) {
        Intent intent = new Intent(context, GameRoomDetailActivity.class);
        intent.putExtra("gameid", id);
        intent.putExtra("gameKey", gamekey);

        context.startActivity(intent);
    }


    /**
     * The loading dialog has to exist before requestGameDetail runs, because that request shows
     * the dialog and skips it when it is null.
     */
    private void initData() {

        loadingDialog = new LoadProgressDialog(this, "请稍等");

        gameId = getIntent().getStringExtra("gameid");
        gameKey = getIntent().getStringExtra("gameKey");
        tv_title.setText("房间详情");
        tv_title.setTextColor(getResources().getColor(R.color.black));
        //请求游戏数据
        requestGameDetail();


    }

    /**
     * Dismisses the loading dialog so a failed step in the load chain does not leave it up, then
     * shows the error text.
     */
    @Override
    public void onError(String error) {
        //关闭loadingDialog
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.show(this, error);

    }

    /**
     * Closes the record dialog, decrypts the start result and opens the cloud game in takeover
     * mode with the decrypted JSON and its sc_id.
     */
    @Override
    public void onPlayGameStart(PlayGameResponse data) {
        if (recordDialog != null) {
            recordDialog.dismiss();
        }
        String result = null;
        try {
            // A failed decrypt only logs and returns, so no game opens; the record dialog is
            // already closed at this point.
            result = AESCBCUtil.decrypt(data.getData().getResult());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        JSONObject jsonObject = null;
        if (result == null) {
            return;
        }
        try {
            jsonObject = new JSONObject(result);
            // optInt gives 0 when "sc_id" is missing or not a number, and that 0 is passed on to
            // CloudGameParams.
            int scId = jsonObject.optInt("sc_id");
            // State "2" is stored before launching, so a bottom-state tap from now on offers to
            // cancel a queue instead of buying.
            SpUtils.putString("user_game_state", "2");
            CloudGameActivity.launch(this, new CloudGameParams().withGameKey(data.getData().getGame_key()).withStartGameMode(JyConfig.START_GAME_MODE.GAME_MODE_TAKEOVER).withResultDec(result).withScId(scId).withGameType(String.valueOf(data.getData().getGame_type())));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the getMyQueue request with only get_card=1. It is reached from onGameChecked after the
     * room-by-key check.
     */
    private void requestCardReward() {
        RequestParams parmarBuider = new RequestParams(ContentType.FORM_DATA);
        parmarBuider.add("get_card", "1");
        mPresenter.getMyQueue(parmarBuider.build());
    }

    /**
     * Closes the record dialog, then has WhaleCloud stop the session with the given id.
     */
    @Override
    public void onStopGame(String scId) {
        if (recordDialog != null) {
            recordDialog.dismiss();
        }
        WhaleCloud.getInstance().stopGame(scId);


    }

    /**
     * Resets the queue id, queue number and current game keys to "" and the state to "99". The
     * bottom-state tap treats "99" as not queued.
     */
    private void clearGameState() {
        SpUtils.putString("game_queue_id", "");
        SpUtils.putString("user_game_state", "99");
        SpUtils.putString("game_queue_num", "");
        SpUtils.putString("game_id_current", "");
        SpUtils.putString("game_name_current", "");

    }

    /**
     * Sends game_key, type 1, enable_restart 1 and get_card 1. play_queue_id is added only when a
     * stored id exists, so a first entry goes without it.
     */
    private void requestEnterQueue() {

        RequestParams parmarBuider = new RequestParams(ContentType.FORM_DATA);
        parmarBuider.add("game_key", gameKey);
        parmarBuider.add("type", "1");
        parmarBuider.add("enable_restart", "1");
        if (AppHelper.getPrefOrNull("game_queue_id") != null) {
            parmarBuider.add("play_queue_id", AppHelper.getPrefOrNull("game_queue_id"));
        }
        parmarBuider.add("get_card", "1");
        mPresenter.enterQueue(parmarBuider.build());
    }


    /**
     * Each queue poll and queue check ends here, asking for the status of the given queue with
     * get_card=1.
     */
    private void requestGameQueue(String playQueueId) {

        RequestParams parmarBuider = new RequestParams(ContentType.FORM_DATA);
        parmarBuider.add("play_queue_id", playQueueId);
        parmarBuider.add("get_card", "1");
        mPresenter.getGameQueue(parmarBuider.build());
    }

    /**
     * Third step of the load chain: keep the pay types, then fetch the prop card list.
     */
    @Override
    public void onPayType(PayTypeResponse obj) {
        payType = obj;

        requestPropCards();

    }

    /**
     * Needs a non-empty propMallList, otherwise it shows "nothing to buy". The queue data bean may
     * be null when no status has arrived yet.
     */
    private void showPropCardDialog(PayTypeResponse obj) {
        PlayGameQueueResponse.DataBean dataBean = null;
        if (playQueueData != null && playQueueData.getData() != null) {
            dataBean = playQueueData.getData();
        }
        //道具卡列表
        List<PropMallListResposne.DataDTO.ListDTO> mDataList = null;
        if (propMallList != null && propMallList.getData() != null && propMallList.getData().getList() != null) {

            mDataList = propMallList.getData().getList();
        }
        if (mDataList == null || mDataList.size() < 1) {
            ToastUtils.show(GameRoomDetailActivity.this, "暂无道具卡可购买");
        } else {

            QueuIngeBuyCardDialog propBuyDialog = new QueuIngeBuyCardDialog(GameRoomDetailActivity.this, obj, dataBean, mDataList, AppHelper.getPayOption(), new QueuIngeBuyCardDialog.Call() {
                @Override
                public void chongzhi() {


                }

                @Override
                public void usecard(PlayGameQueueResponse.DataBean.CardObjectBean data) {

                }

                @Override
                public void buycard(PayTypeResponse.DataDTO payType, PropMallListResposne.DataDTO.ListDTO propData) {


                }
            });

        }
    }

    /**
     * Each call builds a new QueueDialog and replaces the field, so later status answers update
     * this newest instance.
     */
    private void showQueueDialog(Boolean isVip, String queuePos, String memberQueueNum, String cardQueueNum) {
        queueDialog = new QueueDialog(GameRoomDetailActivity.this, new QueueDialog.QueueDialogListener() {
            @Override
            public void onCloseIconClick() {
                //游戏加速
                showAccelerateDialog();
            }

            // Marks the purchase as mode "1", so a later successful payment refreshes the queue
            // dialog.
            @Override
            public void onActionClick() {
                //购买专属队列
                payMode = "1";
                // The loading dialog is closed by onPropMallList. That handler only stores the
                // list; it does not open a purchase dialog.
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                requestPropCards();


            }

            @Override
            public void onCloseClick() {
                //离开队列
                showLeaveQueueDialog();


            }

            // accelerate 1 means a card is already in use, so only a toast appears. 0 or 2 open
            // the prop card dialog when pay types are loaded. Any other value does nothing.
            @Override
            public void onAccelerateClick() {
                //点击购买加速卡
                payMode = "2";
                if (playQueueData != null && playQueueData.getData() != null) {
                    StringBuilder accelerateLog = new StringBuilder().append("getAccelerate===").append(playQueueData.getData().getAccelerate());
                    if (playQueueData.getData().getAccelerate() == 1) {
                        ToastUtils.show(GameRoomDetailActivity.this, "您当前有秒进卡正在使用中，无需购买");

                    } else if (playQueueData.getData().getAccelerate() == 2) {
                        //购买道具卡
                        if (payType != null) {
                            showPropCardDialog(payType);

                        }
                    } else if (playQueueData.getData().getAccelerate() == 0) {
                        //购买道具卡
                        if (payType != null) {
                            showPropCardDialog(payType);

                        }

                    }
                } else {
                    ToastUtils.show(GameRoomDetailActivity.this, "mPlayQueueData");
                }

            }

            @Override
            public void onDismiss() {
            }
        });
        // The constructor receives no counts. This call fills in the caller's current position,
        // so the dialog is complete as soon as it is created.
        queueDialog.updateRank(queuePos, memberQueueNum, cardQueueNum);
    }

    /**
     * Only shows a toast and stores state "2"; no game is launched from here.
     */
    @Override
    public void onGameReady(PlayGameResponse obj) {//点击直接开始游戏
        ToastUtils.show(GameRoomDetailActivity.this, "可以开始游戏");
        SpUtils.putString("user_game_state", "2");

    }

    /**
     * Compares the queued game key with this game's key. A different key offers to cancel the
     * other queue; the same key starts polling its status.
     */
    @Override
    public void onQueueCheck(MyQueueResponse obj) {
        if (!obj.getData().getGame_key().equals(gameDetail.getData().getGameKey())) {
            ToastUtils.show(GameRoomDetailActivity.this, "已经在其他游戏有排队");
            showCancelQueueDialog(String.valueOf(obj.getData().getPlay_queue_id()));

        } else {
            requestGameQueue(String.valueOf(obj.getData().getPlay_queue_id()));

        }
    }

    /**
     * The buy choice opens the prop card dialog when pay types are loaded. The leave choice quits
     * the stored queue.
     */
    private void showLeaveQueueDialog() {

        LineUpQueueOutTipDialog recoverQueueDialog = new LineUpQueueOutTipDialog(GameRoomDetailActivity.this, new LineUpQueueOutTipDialog.Call() {
            @Override
            public void buy() {
                //购买排队卡
                if (payType != null) {
                    showPropCardDialog(payType);

                }


            }

            @Override
            public void out_line() {
                //离开队列
                String queueId = SpUtils.getString("game_queue_id", "");
                if (queueId != null && !queueId.equals("")) {
                    requestQuitQueue(queueId);

                }

            }

            @Override
            public void close() {
            }
        });
    }


    /**
     * A null or empty record list goes to the room-by-key check. Otherwise a list dialog opens,
     * and each item offers start, resume or close-save actions by its sc_id.
     */
    @Override
    public void onGameRecords(GameRecordResponse obj) {
        if (obj.getData() == null || obj.getData().size() < 1) {
            requestRoomByKey();
        } else {
            recordDialog = new GameRecordListDialog(GameRoomDetailActivity.this, obj.getData(), new GameRecordListDialog.ListListener() {
                @Override
                public void onItemSelected(GameRecordResponse.DataBean data) {
                    //显示浮层listDialong
                    GameRunningDialog gameRecordDialog = new GameRunningDialog(GameRoomDetailActivity.this, data, new GameRunningDialog.GameActionListener() {
                        @Override
                        public void onStartGame(GameRecordResponse.DataBean data) {
                            //开始游戏
                            requestStartGame(String.valueOf(data.getSc_id()));

                        }

                        @Override
                        public void onResumeGame(GameRecordResponse.DataBean data) {
                            //继续游戏
                            requestResumeGame(String.valueOf(data.getSc_id()));
                        }

                        @Override
                        public void onQuitGame(GameRecordResponse.DataBean data) {
                            //关闭存档
                            requestCloseSc(String.valueOf(data.getSc_id()));
                        }
                    });

                }

                @Override
                public void onDismissed() {
                    //点击立即游戏


                }
            });
            //有进行过的游戏
        }

    }

    /**
     * Both buttons do the same thing. The queue is minimized and local polling stops. The queue
     * float is shown, start_LineUp is posted to the JYService target and the queue dialog is
     * closed.
     */
    private void showAccelerateDialog() {
        TwoActionDialog lineUpDialog = new TwoActionDialog(GameRoomDetailActivity.this, new TwoActionDialog.TwoActionListener() {
            @Override
            public void onConfirm() {
                ((App) getApplication()).minimizeQueue();
                if (queueTimer != null) {
                    queueTimer.cancel();
                }
                AppHelper.showQueueFloat(GameRoomDetailActivity.this);
                EventBus.getDefault().post(new QueueEvent("JYService", "start_LineUp"));
                if (queueDialog != null) {
                    queueDialog.dismiss();
                }

            }

            @Override
            public void open() {
                ((App) getApplication()).minimizeQueue();
                if (queueTimer != null) {
                    queueTimer.cancel();
                }
                AppHelper.showQueueFloat(GameRoomDetailActivity.this);
                EventBus.getDefault().post(new QueueEvent("JYService", "start_LineUp"));
                if (queueDialog != null) {
                    queueDialog.dismiss();
                }
            }
        });
    }

    /**
     * Asks the presenter to close the save with the given sc_id, with an empty second argument.
     */
    private void requestCloseSc(String scId) {

        RequestParams parmarBuider = new RequestParams(ContentType.FORM_DATA);
        parmarBuider.add("sc_id", scId);
        mPresenter.closeSc(parmarBuider.build(), "");


    }

    /**
     * The check answer is not read; receiving it is enough to go on to requestCardReward.
     */
    @Override
    public void onGameChecked(CheckGameResponse obj) {
        requestCardReward();


    }


    /**
     * Null data means the room was dissolved. The toast is shown, polling is cancelled before
     * finish so no more requests go out, and the screen closes. Otherwise the cover, room id, own
     * status and member grid are refreshed.
     */
    @Override
    public void onRoomInfo(GameRoomInfoResponse obj) {


        if (obj.getData() == null) {
            //空对象，由于太久没操作，房间解散
            ToastUtils.show(GameRoomDetailActivity.this, "由于太久没操作，房间解散");
            if (roomTimer != null) {
                roomTimer.cancel();
            }
            finish();
        } else {
            ImageLoadUtils.load(iv_top_bg, obj.getData().getGameImg());
            tv_room_id.setText("房间ID: " + obj.getData().getRoomId());
            // For a room master the bottom status text is left as it is.
            if (obj.getData().getMaster()) {//是否自己房间
            } else {
                for (int i = 0; i < obj.getData().getList().size(); i++) {
                    // Only the first entry with isMaster == 1 is used. For example, status 60020
                    // sets the text to 排队中. Codes outside the three cases leave the text
                    // unchanged.
                    if (obj.getData().getList().get(i).getIsMaster() == 1) {//是自己
                        //显示自己的状态
                        switch (obj.getData().getList().get(i).getStatus()) {
                            case 60002://等待中
                                tv_bottom_state.setText("等待中");
                                break;
                            case 60020://排队中
                                tv_bottom_state.setText("排队中");
                                break;
                            case 60301://游戏中
                                tv_bottom_state.setText("游戏中");
                                break;
                        }
                        break;
                    }
                }

            }
            // Called on every successful poll, so the member grid is rebuilt every 5 s while the
            // screen is resumed.
            setupHeadList(obj);
        }

    }


    /**
     * Sets a new 4-column grid layout manager and a new adapter over the room's member list on
     * each call. The list must be non-null.
     */
    private void setupHeadList(GameRoomInfoResponse obj) {
        ry_head.setLayoutManager(new GridLayoutManager(this, 4));

        GameRoomDetailHeadListAdapter homeListAdapter = new GameRoomDetailHeadListAdapter(R.layout.item_room_head, obj.getData().getList());
        ry_head.setAdapter(homeListAdapter);


    }

    /**
     * Same steps as onPlayGameStart, except the cloud game opens in reconnect mode.
     */
    @Override
    public void onPlayGameReconnect(PlayGameResponse obj) {
        if (recordDialog != null) {
            recordDialog.dismiss();
        }
        String result = null;
        try {
            result = AESCBCUtil.decrypt(obj.getData().getResult());
        } catch (Exception e) {
            e.printStackTrace();
            return;

        }

        JSONObject jsonObject = null;
        if (result == null) {
            return;
        }
        try {
            jsonObject = new JSONObject(result);
            int scId = jsonObject.optInt("sc_id");
            SpUtils.putString("user_game_state", "2");
            CloudGameActivity.launch(this, new CloudGameParams().withGameKey(obj.getData().getGame_key()).withStartGameMode(JyConfig.START_GAME_MODE.GAME_MODE_RECONNECT).withResultDec(result).withScId(scId).withGameType(String.valueOf(obj.getData().getGame_type())));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Binding comes first because initData writes to tv_title. Room info is requested at once, and
     * roomTimer only starts later in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);

        initData();
        requestRoomInfo();
    }

    /**
     * Stops both timers so no poll answer arrives after the views are unbound, and dismisses the
     * idle warning if it is still showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (roomTimer != null) {
            roomTimer.cancel();
        }
        if (queueTimer != null) {
            queueTimer.cancel();
        }
        if (idleDialog != null) {
            if (idleDialog.isDialogShowing()) {
                idleDialog.dismissDialog();
            }
        }

    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_gamestore_room_detail;
    }

    @Override
    public void initView() {

    }

    /**
     * Runs on the main thread. Codes "0", "-1" and "-2" show bought, failed and cancelled toasts.
     * Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueHolder msg) {
        if (msg.getCode().equals("0")) {
            ToastUtils.show(GameRoomDetailActivity.this, "购买成功");
        } else if (msg.getCode().equals("-1")) {
            ToastUtils.show(GameRoomDetailActivity.this, "购买失败");
        } else if (msg.getCode().equals("-2")) {
            ToastUtils.show(GameRoomDetailActivity.this, "支付取消");
        }

    }

    /**
     * Only room polling stops here; the 2 s queue poll keeps running while the screen is in the
     * background.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (roomTimer != null) {
            roomTimer.cancel();
        }
    }

    /**
     * Restarts the room timer, so the first request triggered by the timer comes 5 s after each
     * resume.
     */
    @Override
    public void onResume() {

        super.onResume();
        roomTimer.start();

    }

    @OnClick({R.id.iv_back, R.id.tv_bottom_state, R.id.iv_top_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_state:
                //判断状态
                String gameState = AppHelper.getPrefOrNull("user_game_state");
                // States "99", "" and "1" lead to the purchase list. Any other value, null
                // included, leads to the cancel dialog with the stored queue id, which may also be
                // null.
                if ("99".equals(gameState) || "".equals(gameState) || "1".equals(gameState)) {
                    //购买专属队列权益
                    requestPropMall();
                } else {
                    //取消排队确认
                    showCancelQueueDialog(AppHelper.getPrefOrNull("game_queue_id"));
                }

                break;
            case R.id.iv_top_bg:
                //跳转游戏
                RequestParams parmarBuider3 = new RequestParams(ContentType.FORM_DATA);
                parmarBuider3.add("game_id", gameId);
                parmarBuider3.add("user_token", AppHelper.getUserToken());
                mPresenter.getGameRecordList(parmarBuider3.build());
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * Last step of the load chain and the end of both prop list requests. It closes the loading
     * dialog and keeps the list for showPropCardDialog.
     */
    @Override
    public void onPropMallList(PropMallListResposne obj) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        propMallList = obj;


    }

    /**
     * The queued answer already carries the queue id as text, so it is passed straight to the
     * status poll.
     */
    @Override
    public void onPlayGameQueued(PlayGameResponse obj) {
        requestGameQueue(obj.getData().getPlay_queue_id());
    }

    /// 取消排队
    private void showCancelQueueDialog(String queueId) {
        // Only the onOther callback does anything: it quits the given queue. The other two
        // callbacks are empty.
        MessageDialog queueLeaveDialog = new MessageDialog(GameRoomDetailActivity.this, getString(R.string.string_dialog_tips), "检测到您在其他游戏已经有排队,是否取消排队，加入当前队列？", "不取消", "取消", false, true, new MessageDialog.ResultCallback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onOther() {
                //确定

                requestQuitQueue(queueId);

            }

            @Override
            public void cancel() {


            }
        });


    }

    /** This screen buys no coins, member cards or props (its prop dialog's pay does nothing), so these answers do not come. */
    @Override
    public void getCoinBuySuc() {
    }

    @Override
    public void getMenberCardListSuc(MenberCardListResponse menberCardListResponse) {
    }

    @Override
    public void getMenberCardByCashSuc() {
    }

    @Override
    public void getMenberCardByCoin_WXPAY_SUC(MenberCardByXianJinResponse menberCardByXianJinResponse) {
    }

    @Override
    public void getMenberCardByCoin_ALIPAY_SUC(MenberCardByXianJinAliPayResponse menberCardByXianJinAliPayResponse) {
    }

    @Override
    public void getPropBuyWxPaySuc(PropBuyWxPayResponse propBuyWxPayResponse) {
    }

    @Override
    public void getPropBuyAliPaySuc(PropBuyAliPayResponse propBuyAliPayResponse) {
    }
}
