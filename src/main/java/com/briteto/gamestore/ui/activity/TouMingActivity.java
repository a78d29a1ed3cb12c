/*
 * Shows a transparent activity whose only content is one prompt, picked by the integer "type"
 * extra, and turns the user's choice into a server call. launch puts type, paraOne and paratwo
 * into the intent; onCreate reads them, and showPromptDialog builds a MessageDialog or, for types
 * 8 and 18, the queue dialog. The dialog callbacks call stopGame, cancelQueue, leaveRoom or
 * closeRoom. Each sends a Retrofit request on the io scheduler, handles the result on the main
 * thread, updates SpUtils and RoomGameStorage state, posts EventBus messages and then usually
 * finishes. The activity stays registered on EventBus from onCreate until onDestroy, so other
 * screens can close it with an ActivityEvent.
 */
package com.briteto.gamestore.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import utils.SpUtils;
import utils.ToastUtils;

import com.android.common.base.BaseApplication;
import com.android.common.base.BaseRespose;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.BarHide;
import com.briteto.gamestore.App;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.ui.activity.together.RoomGameActivity;
import com.briteto.gamestore.utils.CommonHelper;
import com.briteto.gamestore.weight.xuanfu.FloatWindowManager;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;
import app.common.AppHelper;
import app.dialog.MessageDialog;
import app.dialog.QueueSuccessDialog;
import app.model.ActivityEvent;
import app.model.QueueEvent;
import app.room.game.RoomGameStorage;

import statusbar.StatusBarUtils;

import theme.ThemeColors;

import com.briteto.gamestore.Tools.gametool.GameSPTool;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import stack.ActivityStack;

import callback.ApiCallback;

import com.lzf.easyfloat.EasyFloat;

/**
 * onCreate sets no content view. What the user sees is the dialog built in showPromptDialog, with
 * the system bars made transparent and hidden.
 */
public class TouMingActivity extends Activity {

    /**
     * Picks the case in showPromptDialog. 0 is the default when the extra is missing, and it
     * matches no case, as do 11 to 13, 20 and 21, so for those values no dialog is built.
     */
    public int openType = 0;
    /**
     * Kept in a field so onDestroy can dismiss it if it is still showing. Every MessageDialog case
     * sets it; for types 8 and 18 and for unknown types it stays null.
     */
    public  MessageDialog promptDialog;
    /**
     * Null until showLineupDialog builds it. The null check there means a second call on the same
     * instance builds no second dialog.
     */
    public QueueSuccessDialog lineupDialog = null;

    /**
     * 弹窗所需参数，含义随 openType 不同而不同
     */
    private String paraOne;


    /**
     * The extra keys "type", "paraOne" and "paratwo" must match the ones onCreate reads.
     * FLAG_ACTIVITY_NEW_TASK is needed because callers may pass a non-activity context, such as
     * the application.
     */
    public static void launch(Context context, int type, String paraOne, String paratwo) {
        Intent intent = new Intent(context, TouMingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("paraOne", paraOne);
        intent.putExtra("paratwo", paratwo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status and navigation bars and makes them transparent, so only the dialog
        // appears above whatever is underneath.
        StatusBarUtils.with(this)
                .transparentBar()
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        // Registration happens before the dialog is built, so a "finish" ActivityEvent posted
        // while the prompt is open reaches onQueEvent. onDestroy undoes it.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            //除 Android 8.0/8.1 外锁定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Missing extras give type 0 (no dialog) and a null paraOne. For example, case 19 then
        // passes a null message to MessageDialog.
        openType = getIntent().getIntExtra("type", 0);
        paraOne = getIntent().getStringExtra("paraOne");
        getIntent().getStringExtra("paratwo");
        showPromptDialog();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate; without it EventBus would keep
        // a reference to the finished activity.
        EventBus.getDefault().unregister(this);
        // Checking isDialogShowing avoids dismissing a dialog that was never shown or was already
        // closed by a callback.
        if (promptDialog != null && promptDialog.isDialogShowing()) {
            promptDialog.dismissDialog();
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. It reacts only when both the target
     * string and the action string match exactly; every other ActivityEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueEvent(ActivityEvent event) {
        if (event.getTarget().equals("TouMingActivity")) {
            if (event.getAction().equals("finish")) {
                finish();
            }
        }
    }

    /**
     * Builds one dialog for each openType. In most MessageDialog cases onConfirm and cancel only
     * finish, and onOther does the work. The first argument passed to stopGame or cancelQueue is a
     * type code that picks the cleanup branch in their onSuccess.
     */
    private void showPromptDialog() {
        switch (openType) {
            // paraOne is sent as sc_id with type "1". On status 200 this runs stopGameAndCleanup
            // and posts "checkgame" to JYService_room.
            case 1: //正在进行中游戏弹窗
                promptDialog = new MessageDialog(this, "温馨提示", "你有正在进行的游戏是否关闭", "取消",
                        "确定", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onOther() {
                        stopGame("1", paraOne);
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
                break;
            // This case passes paraOne with type "1", and cancelQueue has no branch for "1". A 200
            // response therefore only finishes; any other status also shows the server message.
            case 2: //正在排队中弹窗
                promptDialog = new MessageDialog(this, "温馨提示", "您正在排队中，是否需要取消当前游戏排队",
                        "取消", "确定", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onOther() {
                        cancelQueue("1", paraOne);
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
                break;
            // Same text as case 2, but the queue id comes from GameSPTool.getPlayQueueId(). Type
            // "3" on success stops the lineup, sets user_game_state to "99" and posts clear_ball
            // to MainActivity.
            case 3: //正在排队中弹窗
                promptDialog = new MessageDialog(this, "温馨提示", "您正在排队中，是否需要取消当前游戏排队",
                        "取消", "确定", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onOther() {
                        cancelQueue("3", GameSPTool.getPlayQueueId());
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
                break;
            // Needs no intent parameter: closeRoom reads the room id from RoomGameStorage.
            case 4: //关闭房间
                promptDialog = new MessageDialog(this, "温馨提示", "是否确定关闭当前房间", "取消",
                        "确定", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onOther() {
                        closeRoom();
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
                break;
            // Stops the room game with type "2", using the sc_id kept in RoomGameStorage. Its
            // cancel callback does nothing, unlike cases 1 to 4.
            case 5: //房间内关闭游戏
                promptDialog = new MessageDialog(this, "温馨提示", "您正在房间内游戏中，是否确定关闭当前游戏",
                        "取消", "确定", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onOther() {
                        stopGame("2", RoomGameStorage.getScid());
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            // Case 16 below also calls leaveRoom. Here cancel finishes the activity; in case 16 it
            // does not.
            case 6: //离开房间
                promptDialog = new MessageDialog(this, "温馨提示", "您正在房间内游戏中，是否确定关闭当前房间?",
                        "取消", "确定", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onOther() {
                        leaveRoom();
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
                break;

            // Type "2" shares a branch with "6" in cancelQueue. On success it clears the room
            // queue, sets user_game_state to "10" and tells GameDetailActivity and
            // RoomGameActivity to close their lineup dialogs.
            case 7: //正在房间排队中
                promptDialog = new MessageDialog(this, "温馨提示", "您正在房间内排队中，是否需要取消当前游戏排队",
                        "取消", "确定", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onOther() {
                        cancelQueue("2", RoomGameStorage.getQueueId());
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
                break;
            // Types 8 and 18 use QueueSuccessDialog instead of MessageDialog, so promptDialog
            // stays null and onDestroy has nothing to dismiss for them.
            case 8: //排队弹窗（房间内）
                showLineupDialog(true);
                break;
            case 9:  //房间游戏中提示
                promptDialog = new MessageDialog(this, "温馨提示", "您正在房间游戏中，是否关闭游戏", "取消",
                        "确定", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onOther() {

                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            // Two callbacks stop the game with different inputs. onOther sends type "3" with the
            // sc_id saved under "sc_id" in SpUtils. cancel sends type "2" with paraOne. onConfirm
            // neither calls the server nor finishes.
            case 10:  //挂机中关闭游戏
                promptDialog = new MessageDialog(this, "温馨提示", "您正在挂机中，是否关闭游戏", "取消",
                        "确定", false, false, new MessageDialog.ResultCallback() {

                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onOther() {
                        stopGame("3", SpUtils.getString("sc_id", ""));
                    }

                    @Override
                    public void cancel() {
                        stopGame("2", paraOne);
                    }
                });
                break;
            // The first button text is null, so only "确定" is given. onOther refreshes the float
            // ball without finishing; only onConfirm closes the activity.
            case 14://控制权被收回
                promptDialog = new MessageDialog(this, "温馨提示", "您的控制权被收回", null,
                        "确定", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onOther() {
                        App application = (App) getApplication();
                        application.refreshFloatBall();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;

            // Built the same way as case 14, with a different message.
            case 15://被房主移麦
                promptDialog = new MessageDialog(this, "温馨提示", "您被房主移麦", null,
                        "确定", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onOther() {
                        App application = (App) getApplication();
                        application.refreshFloatBall();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;

            case 16:
                //房间内游戏时退出房间
                promptDialog = new MessageDialog(this, "温馨提示", "您正在房间内游戏,是否退出房间", "取消",
                        "确定", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onOther() {
                        leaveRoom();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case 17://游戏中关闭提示
                promptDialog = new MessageDialog(this, "温馨提示", "您正在游戏中,是否关闭", null,
                        "确定", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onOther() {
                        stopGame("3", SpUtils.getString("sc_id", ""));

                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case 18: //排队弹窗（房间外）
                showLineupDialog(false);
                break;
            // paraOne is the message text here. The caller passes the error string through launch,
            // and onConfirm finishes.
            case 19: //弹窗提示报错信息
                promptDialog = new MessageDialog(this, "温馨提示", paraOne, null, "知道了", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onOther() {

                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            // For this case paraOne is the game id that onOther hands to GameDetailActivity when
            // there is no room.
            case 22: //长时间未操作，游戏中断
                promptDialog = new MessageDialog(this, "温馨提示", "由于您长时间未操作，游戏已中断退出，如需继续请重新启动游戏！", "关闭",
                        "启动游戏", false, false, new MessageDialog.ResultCallback() {

                    @Override
                    public void onConfirm() {
                        finish();

                    }

                    @Override
                    public void onOther() {
                        // An empty room id means the user is not in a room, so the game restarts
                        // from the detail screen; otherwise the queue restarts through
                        // RoomGameActivity.
                        if (RoomGameStorage.getRoomId().equals("")) {
                            // If a GameDetailActivity is on top, it is finished first, so the
                            // launch that follows does not stack on an already open detail screen.
                            if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity().getLocalClassName().contains("GameDetailActivity")) {
                                ActivityUtils.getTopActivity().finish();
                            }
                            GameDetailActivity.launchWithAutoLineUp(TouMingActivity.this, paraOne, true);
                        } else {
                            // If RoomGameActivity already exists, it is told by event to start
                            // lining up. Otherwise it is started with the "start_lineup" action
                            // and the stored room id.
                            if (ActivityUtils.isActivityExistsInStack(RoomGameActivity.class)) {
                                EventBus.getDefault().post(new QueueEvent("RoomGameActivity", "onclick_lineup", null));
                            } else {
                                RoomGameActivity.startWithParams(TouMingActivity.this, RoomGameStorage.getRoomId(), "start_lineup", "", "");
                            }

                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }

    }


    /**
     * 关闭游戏接口
     */
    private void stopGame(String type, String sc_id) {
        // The request body is form data with one field, sc_id. Callers take it from paraOne,
        // RoomGameStorage or SpUtils, depending on the case.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("sc_id", sc_id);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).stopGame(params.buildBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseRespose>(BaseApplication.getAppContext(), false) {
                    @Override
                    public void onFailure(String msg) {
                        // finish only asks the activity to close, so the toast on the next line
                        // still uses this activity as its context. The float ball cleanup runs
                        // even though the request failed.
                        CommonHelper.INSTANCE.stopGameAndRefreshFloatBall(msg);
                        finish();
                        ToastUtils.show(TouMingActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(BaseRespose baseRespose) {
                        // A status of 200 is the only success. Any other status is handled like a
                        // stopped game: it shows a toast, sets the state to "99" and calls
                        // stopGameAndRefreshFloatBall.
                        if (baseRespose.status == 200) {
                            // The type comes from showPromptDialog. For example, case 10's onOther
                            // passes "3": a 200 response clears the game cache, sets
                            // user_game_state to "99", refreshes and then hides the float ball,
                            // and finish follows the switch.
                            switch (type) {
                                case "1":
                                    // Type "1" leaves user_game_state unchanged and instead asks
                                    // the JYService_room listener to check the game state.
                                    CommonHelper.INSTANCE.stopGameAndCleanup(baseRespose.msg, false);
                                    EventBus.getDefault().post(new QueueEvent("JYService_room", "checkgame"));
                                    break;
                                case "2":
                                    // Type "2" sets the state to "10", where type "3" sets "99",
                                    // and it keeps the float ball visible.
                                    SpUtils.putString("user_game_state", "10");
                                    CommonHelper.INSTANCE.stopGameAndRefreshFloatBall(baseRespose.msg);
                                    break;
                                case "3":
                                    AppHelper.clearGameCache();
                                    SpUtils.putString("user_game_state", "99");
                                    CommonHelper.INSTANCE.stopGameAndRefreshFloatBall(baseRespose.msg);
                                    ((App) getApplication()).hideFloatForActivity(TouMingActivity.this);//关闭游戏隐藏悬浮球

                                    break;
                                default:
                                    break;
                            }
                        } else {
                            ToastUtils.show(TouMingActivity.this, baseRespose.msg);
                            SpUtils.putString("user_game_state", "99");
                            CommonHelper.INSTANCE.stopGameAndRefreshFloatBall(baseRespose.msg);
                        }
                        // Reached after both the 200 branch and the other branch, so any server
                        // reply closes the activity.
                        finish();
                    }
                });
    }

    /**
     * 取消排队
     *
     * @param type
     */
    private void cancelQueue(String type, String mark) {
        // play_queue_id takes the mark argument. For example, case 7 passes
        // RoomGameStorage.getQueueId() and case 18's cancel passes the "game_queue_id" value from
        // SpUtils.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("play_queue_id", mark);
        // room_id is added only when a room id is stored. With an empty id the body has just
        // play_queue_id.
        if (!RoomGameStorage.getRoomId().equals("")) {
            params.putParam("room_id", RoomGameStorage.getRoomId());
        }
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).cancelQueue(params.buildBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseRespose>(this, false) {
                    @Override
                    public void onFailure(String msg) {
                        finish();
                        ToastUtils.show(TouMingActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(BaseRespose baseRespose) {
                        // Types "5" and "6" come from the queue dialog's onCancelQueue and
                        // onRequeue. The activity stays open for them, so it is not finished here
                        // even after a 200.
                        if (type.equals("5") || type.equals("6")) {
                            //排队弹窗发起的取消不在此关闭页面
                        } else {
                            finish();
                        }
                        // finish was already requested above, so the branches below still run on
                        // this activity before it is destroyed.
                        if (baseRespose.status == 200) {
                            switch (type) {
                                // "2" and "6" both clear the room queue, set the state to "10",
                                // refresh the float ball and close any lineup dialogs that are
                                // open in GameDetailActivity and RoomGameActivity.
                                case "2":
                                case "6":
                                    RoomGameStorage.clearGameQueue();
                                    SpUtils.putString("user_game_state", "10");
                                    ((App) getApplication()).refreshFloatBall();
                                    EventBus.getDefault().post(new ActivityEvent("GameDetailActivity", "close_room_lineup_dialog"));
                                    EventBus.getDefault().post(new ActivityEvent("RoomGameActivity", "close_lineup_dialog"));
                                    break;
                                // "3" stops the lineup in JYService, sets the state to "99" and
                                // tells MainActivity to clear the ball.
                                case "3":
                                    EventBus.getDefault().post(new QueueEvent("JYService", "stop_LineUp"));
                                    SpUtils.putString("user_game_state", "99");
                                    App application = (App) getApplication();
                                    application.refreshFloatBall();
                                    EventBus.getDefault().post(new ActivityEvent("MainActivity", "clear_ball"));
                                    break;
                                // "4" and "5" stop the lineup and clear the game cache. They
                                // refresh and then hide the float ball but leave user_game_state
                                // unchanged.
                                case "4":
                                case "5":
                                    EventBus.getDefault().post(new QueueEvent("JYService", "stop_LineUp"));
                                    AppHelper.clearGameCache();
                                    ((App) getApplication()).refreshFloatBall();
                                    ((App) getApplication()).hideFloatForActivity(TouMingActivity.this);//关闭游戏隐藏悬浮球

                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // On a non-200 status only the message is shown. For types "5" and "6"
                            // the activity also stays open.
                            ToastUtils.show(TouMingActivity.this, baseRespose.msg);
                        }
                    }
                });
    }

    /**
     * @param inRoom 是否在房间内
     */
    private void showLineupDialog(Boolean inRoom) {
        // Builds the dialog only once for each activity instance. When in a room, RoomGameActivity
        // is first told to close its own lineup dialog.
        if (lineupDialog == null) {
            if (inRoom) {
                EventBus.getDefault().post(new QueueEvent("RoomGameActivity", "close_lineup_dialog", null));
            }
            lineupDialog = new QueueSuccessDialog(this, new QueueSuccessDialog.QueueSuccessCallback() {
                @Override
                public void dismiss() {
                    finish();
                }

                @Override
                public void onAccept() {
                    // In a room: if the current activity from ActivityStack is not
                    // RoomGameActivity, it is started with "canstart"; otherwise JYService_room is
                    // asked to start the game.
                    if (inRoom) {
                        if (!(ActivityStack.getInstance().currentActivity().getLocalClassName().contains("RoomGameActivity"))) {
                            RoomGameActivity.startWithParams(TouMingActivity.this, RoomGameStorage.getRoomId(), "canstart", "", "");
                        } else {
                            EventBus.getDefault().post(new QueueEvent("JYService_room", "start_game"));
                        }
                    } else {
                        // Out of a room, RoomGameStorage.getCurrentActivity() decides the route.
                        // If it names GameDetailActivity, that screen is told to start; otherwise
                        // a new detail screen opens with the game id saved under
                        // "game_id_current".
                        if (RoomGameStorage.getCurrentActivity().contains("GameDetailActivity")) {
                            EventBus.getDefault().post(new ActivityEvent("GameDetailActivity", "start_game"));
                        } else {
                            GameDetailActivity.launchWithAutoLineUp(TouMingActivity.this, SpUtils.getString("game_id_current", ""), true);
                        }
                    }
                }

                // onCancelQueue and onRequeue (the timeout) cancel the same queue. Types 5 and 6 keep this
                // activity open, as noted in cancelQueue.
                @Override
                public void onCancelQueue() {
                    if (inRoom) {
                        cancelQueue("6", RoomGameStorage.getQueueId());
                    } else {
                        cancelQueue("5", SpUtils.getString("game_queue_id", ""));
                    }
                }

                @Override
                public void onEnter() {
                    // In a room with an empty room id, nothing happens. Otherwise lining up
                    // restarts, either by starting RoomGameActivity or by posting onclick_lineup
                    // to the running one.
                    if (inRoom) {
                        if (RoomGameStorage.getRoomId().equals("")) {
                            return;
                        }
                        if (!(ActivityStack.getInstance().currentActivity().getLocalClassName().contains("RoomGameActivity"))) {
                            RoomGameActivity.startWithParams(TouMingActivity.this, RoomGameStorage.getRoomId(), "start_lineup", "", "");
                        } else {
                            EventBus.getDefault().post(new QueueEvent("RoomGameActivity", "onclick_lineup", null));
                        }
                    } else {
                        // Out of a room, the detail screen is reopened with auto lineup only when
                        // ThemeColors.queueGameId is non-empty.
                        if (!(ThemeColors.queueGameId.equals(""))) {
                            GameDetailActivity.launchWithAutoLineUp(TouMingActivity.this, ThemeColors.queueGameId, true);
                        }
                    }
                }

                @Override
                public void onRequeue() {
                    if (inRoom) {
                        cancelQueue("6", RoomGameStorage.getQueueId());
                    } else {
                        cancelQueue("5", SpUtils.getString("game_queue_id", ""));
                    }
                }

                @Override
                public void onExit() {
                    // Only the in-room case with a stored room id does anything: it closes
                    // RoomGameActivity's lineup dialog. This callback never finishes this
                    // activity.
                    if (inRoom) {
                        if (!RoomGameStorage.getRoomId().equals("")) {
                            EventBus.getDefault().post(new QueueEvent("RoomGameActivity", "close_lineup_dialog", null));
                        }
                    }
                }
            });
        }
    }

    /**
     * 离开房间
     */
    private void leaveRoom() {
        // Sends the stored room id. toggleFloatView runs only on status 200, while finish runs
        // after any reply or failure.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", RoomGameStorage.getRoomId());
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).leaveRoom(params.buildBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseRespose>(BaseApplication.getAppContext(), false) {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(BaseApplication.getAppContext(), msg);
                        finish();
                    }

                    @Override
                    public void onSuccess(BaseRespose baseRespose) {
                        if (baseRespose.status == 200) {
                            toggleFloatView();
                        }
                        finish();
                    }
                });
    }

    /**
     * 关闭房间
     */
    private void closeRoom() {
        // On success the room screen is told to finish and the float view is cleared whatever the
        // status is. On failure the activity only closes, with no toast.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", RoomGameStorage.getRoomId());
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).closeRoom(params.buildBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseRespose>(BaseApplication.getAppContext(), false) {
                    @Override
                    public void onFailure(String msg) {
                        finish();
                    }

                    @Override
                    public void onSuccess(BaseRespose baseRespose) {
                        //通知 RoomGameActivity 关闭
                        EventBus.getDefault().post(new QueueEvent("RoomGameActivity", "finish"));
                        toggleFloatView();
                        finish();
                    }
                });
    }

    /**
     * 开关悬浮球
     */
    private void toggleFloatView() {
        // Leaves the game room through CommonHelper, then removes the float tagged
        // "TAG_FLOAT_VIEW" and refreshes the float ball.
        CommonHelper.INSTANCE.exitGameRoom(null, null);

        // With overlay permission the float is an app-wide EasyFloat window, so dismissAppFloat
        // removes it. Without permission it is attached to an activity and is dismissed through
        // this one.
        if (FloatWindowManager.getInstance().hasPermission(Utils.getApp())) {
            EasyFloat.dismissAppFloat("TAG_FLOAT_VIEW");
        } else {
            EasyFloat.dismiss(this, "TAG_FLOAT_VIEW");
        }
        App application = (App) getApplication();
        application.refreshFloatBall();
    }
}
