/*
 * Events reach onEvent on the main thread (ThreadMode.MAIN), and the polling Runnable runs on the
 * main looper. startLineUp resets the round and calls queryQueueStatus; its answer either stores
 * the queue place through keepQueuePlace and schedules the next poll, or stops the polling and
 * calls announceQueueWon. A room start runs startRoomGame or reQueueRoom, then playInRoom, which
 * either hands the game to RoomGameActivity or starts polling the room's queue; every failure on
 * that path goes through roomStartFailed. Every request is added to rxManager, which onDestroy
 * clears.
 */
package com.briteto.gamestore.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.android.common.base.BaseRespose;
import com.blankj.utilcode.util.ActivityUtils;
import com.briteto.gamestore.App;
import com.briteto.gamestore.R;
import com.briteto.gamestore.Tools.gametool.GameSPTool;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.CheckGameResponse;
import com.briteto.gamestore.bean.MyQueueResponse;
import com.briteto.gamestore.bean.PlayGameQueueResponse;
import com.briteto.gamestore.bean.PlayGameResponse;
import com.briteto.gamestore.module.cloud.CloudGameHelper;
import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.ui.activity.MainActivity;
import com.briteto.gamestore.ui.activity.TouMingActivity;
import com.briteto.gamestore.ui.activity.together.RoomGameActivity;
import com.briteto.gamestore.ui.model.GameDetailModel;
import com.briteto.gamestore.ui.model.RoomGameModel;
import com.briteto.roamtool.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.RequestParams;
import app.common.FloatBallManager;
import app.gamesetting.GameSettings;
import app.model.ActivityEvent;
import app.model.QueueEvent;
import app.room.game.RoomGameApi;
import app.room.game.RoomGameStorage;
import callback.ApiCallback;
import kotlin.Unit;
import reactive.RxManager;
import utils.SpUtils;
import utils.ToastUtils;

/**
 * The service MainActivity starts (in the foreground from API 26) so that the app keeps running
 * while a game or a queue goes on behind its screens. The screens post it QueueEvents addressed
 * "JYService" (a game's queue) or "JYService_room" (a room's queue):
 * start_LineUp / continue_LineUp ask the server for the queue's status every 5 s, as the detail
 * screen does while it shows the queue, and query_lineup first finds the user's queue on the server
 * (after a start); when the server says the turn has come the queue-won prompt shows (TouMingActivity,
 * or the floating window while the app is in the background); stop_LineUp ends the asking.
 * start_game (and checkgame) check the room's game and start it in the room, re_queue leaves the
 * room's queue and queues the room for another game, game_hang_up keeps a room game whose screen
 * closed running for the hang-up time, refresh_ball redraws the game ball.
 */
public class JYService extends Service {
    private static final String CHANNEL_ID = "jy_service";
    /**
     * The two targets onEvent accepts; lineUp holds one of them while polling.
     */
    private static final String GAME_QUEUE = "JYService";
    private static final String ROOM_QUEUE = "JYService_room";
    /**
     * Counted from each answer with status 200, not from the request, so a slow answer pushes the
     * next poll back.
     */
    private static final long QUEUE_STATUS_DELAY = 5000L;

    private final GameDetailModel gameModel = new GameDetailModel();
    private final RoomGameModel roomModel = new RoomGameModel();
    private final RxManager rxManager = new RxManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks in stopLineUp cancels exactly the poll that is
     * pending.
     */
    private final Runnable queueStatus = this::queryQueueStatus;
    /** The queue whose status is asked for ("JYService" or "JYService_room"), "" while none. */
    private String lineUp = "";
    /** Counts the starts and stops of the asking, so that an answer to an earlier one is dropped. */
    private int lineUpRound;

    @Override
    public void onCreate() {
        super.onCreate();
        // A service started with startForegroundService must call startForeground soon after.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this on every onCreate keeps a single channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(getApplicationInfo().icon)
                    .build();
            // startForeground needs a non-zero notification id.
            startForeground(1, notification);
        }
        // Registered only after the foreground start, so QueueEvents posted before this point are
        // not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after it is killed, with a null
        // intent; the intent is never read here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Bumping the round and removing the pending Runnable keeps any poll or late answer from
        // acting after the service is gone.
        stopLineUp();
        rxManager.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QueueEvent event) {
        String where = event.getTarget();
        // QueueEvent is shared by many screens, so an event with any other target is ignored.
        if (!GAME_QUEUE.equals(where) && !ROOM_QUEUE.equals(where)) {
            return;
        }
        switch (event.getAction()) {
            case "start_LineUp":
            // A continue starts over exactly like a start: a new round and an immediate request.
            case "continue_LineUp":
                startLineUp(where);
                break;
            case "query_lineup":
                queryLineUp(where);
                break;
            case "stop_LineUp":
                // Only the queue being polled can be stopped: a stop for "JYService" while lineUp
                // is "JYService_room" changes nothing.
                if (where.equals(lineUp)) {
                    stopLineUp();
                }
                break;
            case "re_queue":
                reQueueRoom(event.getPara());
                break;
            case "start_game":
            case "checkgame":
                startRoomGame();
                break;
            case "game_hang_up":
                // The callback is a Kotlin function type, so the Java lambda returns Unit.INSTANCE
                // after redrawing the ball.
                CloudGameHelper.INSTANCE.gameHangUp(event.getPara(), GameSettings.INSTANCE.getHangUpTime(), false, () -> {
                    refreshBall();
                    return Unit.INSTANCE;
                });
                break;
            case "refresh_ball":
                refreshBall();
                break;
            default:
                break;
        }
    }

    /**
     * Casts the application to App, so App must be the application class.
     */
    private void refreshBall() {
        ((App) getApplication()).refreshFloatBall();
    }

    private void startLineUp(String where) {
        // Stopping first bumps the round and cancels the pending poll, so an earlier queue's
        // answer cannot restart its loop; the first request then goes out at once rather than
        // after 5 s.
        stopLineUp();
        lineUp = where;
        queryQueueStatus();
    }

    private void stopLineUp() {
        lineUp = "";
        lineUpRound++;
        handler.removeCallbacks(queueStatus);
    }

    /**
     * Asks for the status of the queue (jyapi/playQueue): 200 keeps its place for the screens and
     * the ball and asks again 5 s later, 201 says the turn has come; any other answer or a failure
     * ends the asking, as it ends the detail screen's.
     */
    private void queryQueueStatus() {
        // Captured so that the answer is filed under the queue it was asked for, even if lineUp
        // changes before it arrives.
        String where = lineUp;
        String queueId = ROOM_QUEUE.equals(where) ? RoomGameStorage.getQueueId() : GameSPTool.getQueueId();
        // With no stored queue id there is nothing to ask about, so the polling ends instead of
        // sending a request.
        if (queueId == null || queueId.isEmpty()) {
            stopLineUp();
            return;
        }
        // Example: the request goes out in round 4, a stop_LineUp makes the round 5, and when the
        // answer arrives 4 != 5, so it is dropped and no new poll is scheduled.
        int round = lineUpRound;
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("play_queue_id", queueId);
        params.putParam("get_card", "1");
        rxManager.add(gameModel.getPlayGameQueue(params.buildBody()).subscribe(new ApiCallback<PlayGameQueueResponse>(this, false) {
            @Override
            public void onSuccess(PlayGameQueueResponse response) {
                if (round != lineUpRound) {
                    return;
                }
                if (response.getStatus() == 200) {
                    keepQueuePlace(where, response);
                    handler.postDelayed(queueStatus, QUEUE_STATUS_DELAY);
                    return;
                }
                // Any status other than 200 ends the polling before the prompt, so a won queue is
                // announced once and then no longer polled.
                stopLineUp();
                if (response.getStatus() == 201) {
                    announceQueueWon(where);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure from an earlier round is ignored, so it cannot end a newer round's
                // polling.
                if (round == lineUpRound) {
                    stopLineUp();
                }
            }
        }));
    }

    /** The place in the queue, where the screens read it: the room's queue dialogs and status, the game's ball. */
    private void keepQueuePlace(String where, PlayGameQueueResponse response) {
        PlayGameQueueResponse.DataBean data = response.getData();
        // The game's queue keeps only its position; the room's queue also stores the
        // member_queues_num and card_queues_num values and the whole answer as JSON, and sends
        // RoomGameActivity its position.
        if (GAME_QUEUE.equals(where)) {
            SpUtils.putString("game_queue_num", "" + data.getQueue_pos());
            return;
        }
        SpUtils.putString("room_game_queue_pos", "" + data.getQueue_pos());
        SpUtils.putString("room_game_menber_pos", data.getMember_queues_num());
        SpUtils.putString("room_game_card_pos", data.getCard_queues_num());
        SpUtils.putString("room_game_play_queue_data", JsonUtils.toJson(response));
        EventBus.getDefault().post(new QueueEvent("RoomGameActivity", "lineup", data.getQueue_pos()));
    }

    /** The turn has come: the queue-won prompt over the app, or the floating one while the app is in the background. */
    private void announceQueueWon(String where) {
        if (ROOM_QUEUE.equals(where)) {
            // For the room's queue, the detail screen is told to close its room queue dialog
            // before the prompt shows.
            EventBus.getDefault().post(new ActivityEvent("GameDetailActivity", "close_room_lineup_dialog"));
        }
        if (MainActivity.isAppVisible) {
            TouMingActivity.launch(this, ROOM_QUEUE.equals(where) ? 8 : 18, "", "");
        } else {
            FloatBallManager.showFloatView(this);
        }
    }

    /** Finds the user's queue on the server (jyapi/myqueue), keeps its id and asks for its status. */
    private void queryLineUp(String where) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("get_card", "1");
        rxManager.add(gameModel.getMyQueue(params.buildBody()).subscribe(new ApiCallback<MyQueueResponse>(this, false) {
            @Override
            public void onSuccess(MyQueueResponse response) {
                // A non-200 answer, or one without data, leaves everything as it was and starts no
                // polling.
                if (response.getStatus() == 200 && response.getData() != null) {
                    SpUtils.putString(ROOM_QUEUE.equals(where) ? "room_game_queue_id" : "game_queue_id",
                            "" + response.getData().getPlay_queue_id());
                    // The id is stored before startLineUp, because its first request goes out at
                    // once.
                    startLineUp(where);
                }
            }
        }));
    }

    /**
     * The room's start: the room's game is checked (userGame/checkCost) and then started in the room.
     * With the room screen not open, it opens and starts the game itself.
     */
    private void startRoomGame() {
        String roomId = RoomGameStorage.getRoomId();
        // An empty room id means there is no room, so nothing is sent.
        if (roomId.isEmpty()) {
            return;
        }
        // Without the room screen in the stack, the screen is opened with "canstart" and no check
        // request is sent from here.
        if (!ActivityUtils.isActivityExistsInStack(RoomGameActivity.class)) {
            RoomGameActivity.startWithParams(getApplication(), roomId, "canstart", "", "");
            return;
        }
        // Read once, so the same key goes to checkGame and then to playInRoom.
        String gameKey = RoomGameStorage.getGameKey();
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_key", gameKey);
        rxManager.add(gameModel.checkGame(params.buildBody()).subscribe(new RoomStartCallback<CheckGameResponse>() {
            @Override
            public void onSuccess(CheckGameResponse response) {
                if (response.getStatus() == 200) {
                    playInRoom(gameKey);
                } else if (response.getStatus() == 3004) {
                    EventBus.getDefault().post(new QueueEvent("RoomGameActivity", "3004", response));
                } else {
                    roomStartFailed(response.getMsg());
                }
            }
        }));
    }

    /** Leaves the room's queue (jyapi/cancelQueue) and queues the room for the given game. */
    private void reQueueRoom(String gameKey) {
        // Polling stops first, so no status request runs for a queue that is being cancelled.
        stopLineUp();
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("play_queue_id", RoomGameStorage.getQueueId());
        params.putParam("room_id", RoomGameStorage.getRoomId());
        rxManager.add(gameModel.stopQueue(params.buildBody()).subscribe(new RoomStartCallback<BaseRespose>() {
            @Override
            public void onSuccess(BaseRespose response) {
                if (response.status == 200) {
                    // The stored queue is cleared only after the server accepts the cancel; on
                    // failure it stays as it was.
                    RoomGameStorage.clearGameQueue();
                    playInRoom(gameKey);
                } else {
                    roomStartFailed(response.msg);
                }
            }
        }));
    }

    /**
     * Starts the game in the room (jyapi/playGame with the room's fields): 200 hands the started game
     * to the room screen, 201 keeps the room's queue, shows its dialog on the detail screen that asked
     * and asks for its status.
     */
    private void playInRoom(String gameKey) {
        rxManager.add(roomModel.joinPlayingGame(RoomGameApi.joinPlayingGameBody(gameKey, "")).subscribe(new RoomStartCallback<PlayGameResponse>() {
            @Override
            public void onSuccess(PlayGameResponse response) {
                if (response.getStatus() == 200) {
                    EventBus.getDefault().post(new QueueEvent("RoomGameActivity", "startgame", response));
                } else if (response.getStatus() == 201) {
                    // The queue id and state are stored before startLineUp, since its first status
                    // request goes out at once.
                    SpUtils.putString("room_game_queue_id", "" + response.getData().getPlay_queue_id());
                    SpUtils.putString("user_game_state", "3");
                    // The dialog event goes out only while the detail screen is on top.
                    if (ActivityUtils.getTopActivity() instanceof GameDetailActivity) {
                        EventBus.getDefault().post(new ActivityEvent("GameDetailActivity", "roomlineup"));
                    }
                    startLineUp(ROOM_QUEUE);
                } else {
                    roomStartFailed(response.getMsg());
                }
            }
        }));
    }

    private void roomStartFailed(String msg) {
        // The toast shows the message, and the error event lets the room screen stop waiting.
        ToastUtils.show(this, msg);
        EventBus.getDefault().post(new QueueEvent("RoomGameActivity", "error"));
    }

    /** An answer on the way to the room's start: a failure is shown and ends the room screen's waiting. */
    private abstract class RoomStartCallback<T> extends ApiCallback<T> {
        RoomStartCallback() {
            super(JYService.this, false);
        }

        @Override
        public void onFailure(String msg) {
            roomStartFailed(msg);
        }
    }
}
