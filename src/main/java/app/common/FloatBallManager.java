/*
 * Shows two kinds of EasyFloat windows. Activity float balls come from a JSON list cached in
 * SpUtils: showActivityBalls reads it and filters each ball by page tag against the current
 * activity, and showActivityBall places each image ball at a screen-fraction position, tagged with
 * ball id plus page so the same ball is not shown twice. The queue dialog built by showFloatView
 * floats over the whole app; its text and its right button's meaning depend on the shared static
 * views, currentState and one 30-second CountDownTimer. Leaving the queue, by button or by
 * timeout, goes through requestLeaveQueue, which clears local queue state either directly or after
 * asking the server.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.base.BaseRespose;
import com.android.common.uikit.MenberWelfareFragmentHolderActivity;
import com.briteto.gamestore.R;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.ActivityFloatBallRep;
import com.briteto.gamestore.bean.JumpPageBean;
import com.briteto.gamestore.module.live.activity.LiveAudienceFullScreenActivity;
import com.briteto.gamestore.ui.activity.ChooseLibraryGameActivity;
import com.briteto.gamestore.ui.activity.CloudGameActivity;
import com.briteto.gamestore.ui.activity.CustomGamePadLayoutActivity;
import com.briteto.gamestore.ui.activity.CustomKeyMouseLayoutActivity;
import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.ui.activity.LoginActivity;
import com.briteto.gamestore.ui.activity.MainActivity;
import com.briteto.gamestore.ui.activity.MenberOpenActivity;
import com.briteto.gamestore.ui.activity.MsgCenterActivity;
import com.briteto.gamestore.ui.activity.PropMallActivity;
import com.briteto.gamestore.ui.activity.PropMallDetailActivity;
import com.briteto.gamestore.ui.activity.RechargeCenterActivity;
import com.briteto.gamestore.ui.activity.TouMingActivity;
import com.briteto.gamestore.ui.activity.TouMingWebviewActivity;
import com.briteto.gamestore.ui.activity.WebviewBaseActivity;
import com.briteto.gamestore.ui.activity.WelcomeActivity;
import com.briteto.gamestore.ui.activity.together.AdminListActivity;
import com.briteto.gamestore.ui.activity.together.BlackListActivity;
import com.briteto.gamestore.ui.activity.together.CreateRoomActivity;
import com.briteto.gamestore.ui.activity.together.RoomGameActivity;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;
import app.model.QueueEvent;
import app.room.game.RoomGameStorage;

import theme.ThemeColors;
import callback.ApiCallback;
import com.briteto.gamestore.Tools.gametool.GameSPTool;
import util.DensityUtil;
import util.ScreenUtil;
import com.briteto.roamtool.JsonUtils;
import app.common.ImageLoadUtils;
import utils.SpUtils;
import utils.ToastUtils;

import java.util.List;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class FloatBallManager {
    public static void showActivityBalls(Activity activity) {
        // Welcome, login, cloud game, webview and custom layout editor screens never get balls;
        // the last two checks match by substring of the local class name instead of by type.
        if (activity instanceof WelcomeActivity || activity instanceof CloudGameActivity || activity instanceof WebviewBaseActivity || activity instanceof LoginActivity || activity instanceof TouMingWebviewActivity || activity instanceof CustomKeyMouseLayoutActivity || activity instanceof CustomGamePadLayoutActivity || activity.getLocalClassName().contains("LoginAuthActivity") || activity.getLocalClassName().contains("AppActivity")) {
            return;
        }
        // Null when nothing is cached, so no balls show until a list has been stored.
        List<ActivityFloatBallRep.DataBean.ListBean> balls = loadActivityBalls();
        if (balls == null)return;
        for (ActivityFloatBallRep.DataBean.ListBean ball : balls) {
            // page_type 1 shows the ball on every allowed screen with an empty page tag. page_type
            // 2 shows one ball per listed page tag that matches this activity, so a ball listing
            // both prop_shop and recharge_center shows once on each of those screens. Other types
            // are ignored.
            switch (ball.getPage_type()) {
                case 1:
                    showActivityBall(activity,ball,"");
                    break;
                case 2:
                    if (ball.getPage() != null && ball.getPage().size() > 0){
                        for (int i = 0 ;i < ball.getPage().size();i++){
                            if (isPageMatch(activity, ball.getPage().get(i))) {
                                showActivityBall(activity,ball,ball.getPage().get(i));
                            }
                        }
                    }
                    break;
            }
        }
    }
    /**
     * The float's tag is the ball id, an underscore and the page, e.g. 7_main_index, or 7_ for an
     * empty page; the same string is used to test isShow, to tag the float and, in refreshBalls,
     * to dismiss it.
     */
    public static void showActivityBall(Activity activity, ActivityFloatBallRep.DataBean.ListBean ball,String page){
        if(activity instanceof MainActivity){
            // On MainActivity a page tag is honoured only when it equals the current tab name, so
            // a main_mine ball stays hidden on the other tabs.
            if(!TextUtils.equals(page,"")){
                MainActivity mainActivity = (MainActivity) activity;
                if(!mainActivity.getCurrentTabName().equals(page))return;
            }
            if (com.lzf.easyfloat.EasyFloat.isShow(activity,ball.getId() + "_"+page)) {
                return;
            }
        }

        if (com.lzf.easyfloat.EasyFloat.isShow(activity,ball.getId() + "_"+page)) {
            return;
        }
        // left and top are screen fractions converted to pixels by calcBallOffset;
        // RESULT_HORIZONTAL snaps the ball to a side edge after a drag, and CURRENT_ACTIVITY keeps
        // it on this activity only.
        com.lzf.easyfloat.EasyFloat.with(activity)
                .setLayout(R.layout.activity_ball_easy_float, new com.lzf.easyfloat.interfaces.OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        // Width and height arrive in dp and are converted to pixels for the
                        // image's layout params.
                        ImageLoadUtils.load((ImageView) view.findViewById(R.id.iv_image), ball.getImg_url());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(ball.getPosition().getWidth()), DensityUtil.dp2px(ball.getPosition().getHeight()));
                        ((ImageView) view.findViewById(R.id.iv_image)).setLayoutParams(params);
                        ((ImageView) view.findViewById(R.id.iv_image)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Balls flagged is_login 1 send a logged-out user to the login
                                // check instead of jumping.
                                if (ball.getIs_login() == 1 && AppHelper.getUserInfo() == null) {
                                    AppHelper.checkLogin(activity, true);
                                    return;
                                }
                                // The ball's jump fields are copied into a JumpPageBean so the
                                // shared dispatcher handles it like any other jump entry; the
                                // numeric jump_id becomes a string.
                                JumpPageBean jumpPageBean = new JumpPageBean();
                                jumpPageBean.setJump_type(ball.getJump_type());
                                jumpPageBean.setJump_page(ball.getJump_page());
                                jumpPageBean.setJump_id(ball.getJump_id() + "");
                                jumpPageBean.setUrl(ball.getUrl());
                                JumpPageHelper.jumpTo(activity, jumpPageBean, new JumpPageHelper.JumpCallback() {
                                });
                            }
                        });
                    }
                }).setAnimator(null).setSidePattern(SidePattern.RESULT_HORIZONTAL).setShowPattern(ShowPattern.CURRENT_ACTIVITY).setLocation(calcBallOffset(ball.getPosition().getLeft(), DensityUtil.dp2px(ball.getPosition().getWidth()), true), calcBallOffset(ball.getPosition().getTop(), DensityUtil.dp2px(ball.getPosition().getHeight()), false)).setTag(ball.getId() + "_"+page).show();
    }

    /**
     * Turns a fraction of the screen into a pixel offset. Above 0.9 the ball's own size is
     * subtracted so it ends at that point instead of running off screen. On a 1080 px wide screen,
     * x 0.95 with width 150 gives 1026 minus 150, which is 876, while x 0.5 gives 540. isX picks
     * screen width or height.
     */
    public static int calcBallOffset(float x, int wh, Boolean isX) {
        if (x > 0.9) {
            if (isX) {
                return (int) (ScreenUtil.getScreenWidth() * x) - wh;
            } else {
                return (int) (ScreenUtil.getScreenHeight() * x) - wh;
            }
        } else {
            if (isX) {
                return (int) (ScreenUtil.getScreenWidth() * x);
            } else {
                return (int) (ScreenUtil.getScreenHeight() * x);
            }
        }
    }

    public static List<ActivityFloatBallRep.DataBean.ListBean> loadActivityBalls() {
        // The cached JSON is a whole response whose data.list holds the balls.
        String activityballString = SpUtils.getString(ThemeColors.activityFloatBallKey, "");
        if (TextUtils.isEmpty(activityballString) || TextUtils.equals(activityballString, "")) {
            return null;
        }
        ActivityFloatBallRep bean = JsonUtils.fromJson(activityballString, ActivityFloatBallRep.class);
        return bean.getData().getList();
    }

    /**
     * Dismisses every page-tagged ball float on this activity by rebuilding the id_page tags. It
     * then optionally shows the current list again, so changed positions or pages take effect.
     */
    public static void refreshBalls(Activity activity,Boolean IsShow) {
        if(loadActivityBalls() != null){
            for(ActivityFloatBallRep.DataBean.ListBean cell : loadActivityBalls()){
                // Balls without a page list have no page tags to dismiss here.
                if (cell.getPage() == null) continue;
                for(int i = 0;i < cell.getPage().size();i++){
                    com.lzf.easyfloat.EasyFloat.dismiss(activity,cell.getId() + "_"+cell.getPage().get(i));
                }
            }
        }
        if(IsShow){
            showActivityBalls(activity);
        }
    }

    /**
     * Maps a page tag from the ball data to the activity classes it stands for; unknown tags match
     * nothing. All four main_ tags match any MainActivity, and the tab check in showActivityBall
     * narrows them further.
     */
    public static Boolean isPageMatch(Activity activity, String pageTag) {
        switch (pageTag) {
            case "main_index":
            case "main_gamelib":
            case "main_together":
            case "main_mine":
                if(activity instanceof MainActivity){
                    return true;
                }else{
                    return false;
                }
            case "member_welfare":
                if(activity instanceof MenberWelfareFragmentHolderActivity){
                    return true;
                }else{
                    return false;
                }
            case "prop_shop":
                if(activity instanceof PropMallActivity|| activity instanceof PropMallDetailActivity){
                    return true;
                }else{
                    return false;
                }
            case "recharge_center":
                if(activity instanceof RechargeCenterActivity){
                    return true;
                }else{
                    return false;
                }
            case "menber_center":
                if(activity instanceof MenberOpenActivity){
                    return true;
                }else{
                    return false;
                }
            default:
                return false;
        }
    }

    /**
     * The layout callback in showFloatView fills these four views and the timer writes to them, so
     * the timer must only run after that callback has bound them. A later showFloatView replaces
     * them with the new window's views.
     */
    public static TextView titleText; // 显示标题内容的TextView
    public static TextView countdownText; // 显示倒计时内容的TextView
    public static TextView confirmButton; // 按钮1，超时后显示"我知道了"
    public static TextView retryButton; // 按钮2，超时后显示"重新排队"
    /**
     * "1" means the queue slot is ready and waiting for the user; "2" means the 30-second wait ran
     * out and the dialog offers a retry. The value selects what the right button does.
     */
    public static String currentState = "1";

    /**
     * Resets state to "1" before building the window, so a new dialog starts in the ready state.
     */
    public static void showFloatView(Context context) {
        // Any float tagged TAG_FLOAT_VIEW is hidden and removed first.
        com.lzf.easyfloat.EasyFloat.hideAppFloat("TAG_FLOAT_VIEW");
        com.lzf.easyfloat.EasyFloat.dismissAppFloat("TAG_FLOAT_VIEW");
        currentState = "1";
        // The dialog floats app-wide in the background pattern but is kept off the listed screens,
        // such as room, login, cloud game and webview pages. It is centred and tagged
        // TAG_FLOAT_VIEW_DIALOG, the tag the dismiss calls in this class use.
        com.lzf.easyfloat.EasyFloat.with(context)
                .setLayout(R.layout.float_queue_view, new com.lzf.easyfloat.interfaces.OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        titleText = view.findViewById(R.id.tv_title);
                        countdownText = view.findViewById(R.id.countdown_text);
                        confirmButton = view.findViewById(R.id.btn_exit);
                        retryButton = view.findViewById(R.id.tv_sure);
                        // 退出排队
                        view.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling first stops onFinish from calling requestLeaveQueue a
                                // second time after a manual exit.
                                if (getCountDownTimer() != null) {
                                    getCountDownTimer().cancel();
                                }
                                requestLeaveQueue();
                            }
                        });
                        view.findViewById(R.id.ll_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // In state 1 the button enters the game and cancels the countdown.
                                // In state 2 it re-queues: for the room if a room id is stored,
                                // else for the game in ThemeColors.queueGameId, and it does
                                // nothing if that id is empty. In every case the dialog is removed
                                // afterwards.
                                String state = getCurrentState();
                                switch (state) {
                                    case "1":
                                        // 进入游戏
                                        if (!RoomGameStorage.getRoomId().equals("")) {
                                            // A non-empty room id means the queue belongs to a
                                            // room game, so the room screen opens with canstart;
                                            // otherwise the game detail page opens with auto
                                            // line-up for the stored game id.
                                            RoomGameActivity.startWithParams(view.getContext(), RoomGameStorage.getRoomId(), "canstart", "", "");
                                        } else {
                                            GameDetailActivity.launchWithAutoLineUp(view.getContext(), SpUtils.getString("game_id_current", ""), true);
                                        }
                                        if (getCountDownTimer() != null) {
                                            getCountDownTimer().cancel();
                                        }
                                        break;
                                    case "2":
                                        // 重新排队
                                        if(!RoomGameStorage.getRoomId().equals("")){
                                            RoomGameActivity.startWithParams(com.blankj.utilcode.util.Utils.getApp(), RoomGameStorage.getRoomId(), "start_lineup", "", "");
                                        }else{
                                            if(!ThemeColors.queueGameId.equals("")){
                                                GameDetailActivity.launchWithAutoLineUp(com.blankj.utilcode.util.Utils.getApp(), ThemeColors.queueGameId, true);
                                            }
                                        }
                                        break;
                                }
                                com.lzf.easyfloat.EasyFloat.dismissAppFloat("TAG_FLOAT_VIEW_DIALOG");

                            }
                        });
                        // The countdown starts only here, once the window's views have been bound.
                        if (TextUtils.equals(getCurrentState(), "1")) {
                            titleText.setText("排队成功，是否进入游戏？");
                            getCountDownTimer().start();
                        }
                    }
                }).setAnimator(null).setFilter(CreateRoomActivity.class, RoomGameActivity.class, LoginActivity.class, WelcomeActivity.class, CloudGameActivity.class, TouMingActivity.class, ChooseLibraryGameActivity.class, MsgCenterActivity.class, TouMingWebviewActivity.class, CustomGamePadLayoutActivity.class, CustomKeyMouseLayoutActivity.class, LiveAudienceFullScreenActivity.class,BlackListActivity.class,AdminListActivity.class,WebviewBaseActivity.class).setSidePattern(SidePattern.AUTO_VERTICAL).setGravity(Gravity.CENTER, 0, 0).setShowPattern(ShowPattern.BACKGROUND).setTag("TAG_FLOAT_VIEW_DIALOG").show();
    }

    /**
     * One shared timer of 30 s that ticks each second; every showFloatView reuses it, and start
     * restarts it from 30 s. Integer division truncates, so 29,400 ms left shows as 29s.
     */
    public static CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            countdownText.setText("（" + millisUntilFinished / 1000 + "s后自动放弃）");
        }

        @Override
        public void onFinish() {
            // On timeout the dialog stays open with relabelled buttons, the state switches to 2 so
            // the right button re-queues, and the server is told the user left.
            titleText.setText("由于您排队成功后，超时未进入游戏，已自动退出游戏！");
            countdownText.setVisibility(View.GONE);
            confirmButton.setText("我知道了");
            retryButton.setText("重新排队");
            // State must become 2 before requestLeaveQueue runs, because its success handler keeps
            // the dialog open only in state 2.
            setCurrentState("2");
            requestLeaveQueue();
        }
    };

    public static String getCurrentState() {
        return currentState;
    }

    public static CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    /**
     * Returns the value it stored, so callers can use it inline.
     */
    public static String setCurrentState(String state) {
        currentState = state;
        return state;
    }

    /**
     * Clears queue state on the device only. For a room queue it empties the stored queue, sets
     * user_game_state to 10 and posts stop_LineUp to JYService_room; otherwise it posts
     * stop_LineUp to JYService and clears the game cache. The TAG_FLOAT_VIEW float is hidden in
     * both cases.
     */
    public static void stopLineUpService() {
        if (!RoomGameStorage.getRoomId().equals("")) {
            RoomGameStorage.clearGameQueue();
            SpUtils.putString("user_game_state", "10");
            org.greenrobot.eventbus.EventBus.getDefault().post(new QueueEvent("JYService_room", "stop_LineUp"));
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new QueueEvent("JYService", "stop_LineUp"));
            AppHelper.clearGameCache();
        }
        com.lzf.easyfloat.EasyFloat.hideAppFloat("TAG_FLOAT_VIEW");
    }

    /**
     * 退出队列
     */
    public static void requestLeaveQueue() {
        // With no queue id for the current mode, room or solo, there is nothing to send to the
        // server, so the dialog is removed and local state is cleared at once.
        if (RoomGameStorage.getRoomId().equals("")) {
            if (GameSPTool.getPlayQueueId() == null) {
                com.lzf.easyfloat.EasyFloat.dismissAppFloat("TAG_FLOAT_VIEW_DIALOG");
                stopLineUpService();
                return;
            }
        } else {
            if (RoomGameStorage.getQueueId().equals("")) {
                com.lzf.easyfloat.EasyFloat.dismissAppFloat("TAG_FLOAT_VIEW_DIALOG");
                stopLineUpService();
                return;
            }
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // The id comes from the room store when a room id is set, otherwise from GameSPTool.
        params.putParam("play_queue_id",   (RoomGameStorage.getRoomId().equals("")?GameSPTool.getPlayQueueId():RoomGameStorage.getQueueId()));//这个是当前排队的id
        RetrofitClient.INSTANCE.getRetrofit()
                .create(ApiService.class)
                .exitQueue(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseRespose>(com.blankj.utilcode.util.Utils.getApp(), false) {
                    // A failed request leaves the dialog and local queue state as they are.
                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onSuccess(BaseRespose baseResponse) {
                        if (baseResponse.status == 200) {
                            // In state 2 the timeout message stays on screen until the user
                            // presses a button.
                            if (!FloatBallManager.getCurrentState().equals("2")) {
                                com.lzf.easyfloat.EasyFloat.dismissAppFloat("TAG_FLOAT_VIEW_DIALOG");
                            }
                            // Same local clean-up as stopLineUpService, except that the
                            // TAG_FLOAT_VIEW float is not hidden.
                            if (!RoomGameStorage.getRoomId().equals("")) {
                                RoomGameStorage.clearGameQueue();
                                SpUtils.putString("user_game_state", "10");
                                org.greenrobot.eventbus.EventBus.getDefault().post(new QueueEvent("JYService_room", "stop_LineUp"));
                            } else {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new QueueEvent("JYService", "stop_LineUp"));
                                AppHelper.clearGameCache();
                            }
                        } else {
                            // Any status other than 200 only shows the server message and keeps
                            // the queue state.
                            ToastUtils.show(com.blankj.utilcode.util.Utils.getApp(), baseResponse.msg);
                        }
                    }
                });
    }
}
