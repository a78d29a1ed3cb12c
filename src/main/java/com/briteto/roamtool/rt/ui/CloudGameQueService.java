/*
 * Keeps a cloud-game queue slot alive from a foreground service and reports the result over
 * EventBus. A QueCmd start event records the queue id, grade and game key, puts a draggable
 * overlay button on screen showing the position, and starts queueTimer, whose ticks poll the queue
 * API. A status 201 reply updates the position label and stores the server's queue object. A
 * status 200 reply stops polling, hides the button and shows a 30-second countdown dialog that
 * ends in startGame, which posts a success QueEvent. Any other status, HTTP error or request
 * failure runs stopQue. View work is posted to the main handler because the commands arrive on a
 * background thread.
 */
package com.briteto.roamtool.rt.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.ad.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lid.lib.LabelButtonView;
import com.seleuco.mame4droid.MAME4droid;
import com.miretix.eventbus.QueCmd;
import com.miretix.eventbus.QueEvent;
import com.miretix.util.BaseUtil;
import com.briteto.common.util.LogUtil;
import app.common.MainHandler;
import com.miretix.util.NotificationUtils;
import com.briteto.common.util.TimerUtil;
import com.briteto.roamtool.R;
import com.briteto.roamtool.manager.RtActivityManager;
import com.briteto.roamtool.rt.HttpUtils.HttpResultListener;
import com.briteto.roamtool.rt.api.OpenApiRequest;
import com.briteto.roamtool.rt.entity.cancelQueueEntity;
import com.briteto.roamtool.rt.entity.playQueueEntity;
import com.briteto.roamtool.ui.H5GamesActivity;
import com.briteto.roamtool.utils.AppTopUtils;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CloudGameQueService extends Service{
    private static final String TAG = "CloudGameQueService";
    /**
     * Appended to the package name to form the channel id on Android O and later; on older
     * versions it is passed to the builder alone.
     */
    public static final String CHANNEL_ID = ".que";

    /**
     * The overlay button. It stays null until a QUE_START command calls createButton, and hide
     * clears it only if it still holds the instance that was removed.
     */
    LabelButtonView labelButtonView;
    /**
     * Shared with FloatingOnTouchListener, which changes x and y while the button is dragged.
     */
    private WindowManager.LayoutParams btLayoutParams;
    private WindowManager.LayoutParams dgLayoutParams;

    private WindowManager windowManager;

    /**
     * True while the overlay is shown and polling runs. startQue uses it so the view is added and
     * the timer started only once per queue.
     */
    public static boolean isQue = false;
    /**
     * True between onCreate and onDestroy, so other classes can check whether the service is
     * running.
     */
    public static boolean isStarted = false;
    /**
     * Set true only by startGame and reset to false by startQue and stopQue.
     */
    public static boolean isQueSucc = false;

    /**
     * Static default, replaced by every QUE_START command; it is sent in both the success event
     * and the stop event.
     */
    public static String game_key = "jy999999999";
    /**
     * The button width is in dp, LABEL_WIDTH is in dp and is used as the label height, and
     * LABEL_TEXT_SIZE is in sp.
     */
    private final int BUTTON_WIDTH = 60;
    private final int LABEL_WIDTH = 7;
    private final int LABEL_TEXT_SIZE = 9;
    private final int BUTTON_TEXT_SIZE = 10;
    private final int LABEL_TEXT_STYLE = 1;
    /**
     * The queue-success dialog. Any earlier instance is cancelled before a new one is created, and
     * the countdown writes its title.
     */
    Dialog mDialog;
    private final FloatingButtonBinder floatingButtonBinder = new FloatingButtonBinder();

    /**
     * A value of zero or less means there is no active queue, and requestQueApi then returns
     * without a request.
     */
    public int play_queue_id;
    public int queue_grade;

    NotificationUtils notificationUtils;

    /**
     * The queue_object taken from the latest 201 reply; clickToResume forwards it when the app is
     * already in front.
     */
    JSONObject queObject;
    /**
     * Lets a local client that binds to the service get the service instance directly.
     */
    public class FloatingButtonBinder extends Binder {
        public CloudGameQueService getService() {
            return CloudGameQueService.this;
        }
    }

    /**
     * Separates drags from taps. While tag is 0, every event first saves the window's current
     * position as the origin, so the tap check measures from where the gesture started.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        int oldOffsetX;
        int oldOffsetY;
        float lastX;
        float lastY;
        int tag = 0;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            float x = event.getX();
            float y = event.getY();
            if (tag == 0) {
                oldOffsetX = btLayoutParams.x;
                oldOffsetY = btLayoutParams.y;
            }
            if (action == MotionEvent.ACTION_DOWN) {
                lastX = x;
                lastY = y;
            } else if (action == MotionEvent.ACTION_MOVE) {
                // The finger's offset from the down point is divided by 3 before it moves the
                // window. A 30 px move to the right shifts x by 10 on that event.
                btLayoutParams.x += (int) (x - lastX) / 3;
                btLayoutParams.y += (int) (y - lastY) / 3;
                tag = 1;
                try {
                    windowManager.updateViewLayout(v, btLayoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (action == MotionEvent.ACTION_UP) {
                int newOffsetX = btLayoutParams.x;
                int newOffsetY = btLayoutParams.y;
                // A gesture counts as a tap if the window moved at most 20 px on each axis. From
                // an origin of (50,50), a release at (65,40) gives differences of 15 and 10, so
                // clickToResume runs.
                if (Math.abs(oldOffsetX - newOffsetX) <= 20 && Math.abs(oldOffsetY - newOffsetY) <= 20) {
                    clickToResume();
                } else {
                    tag = 0;
                }
            }
            // Consuming every event keeps the move and up events coming to this listener.
            return true;
        }
    }

    public CloudGameQueService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d("onCreate");
        // On O and later the service promotes itself to the foreground with notification id 2;
        // older versions keep it as a plain service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(2, buildNotification());
        }
        isStarted = true;
        windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds the ongoing, non-cancellable notification that startForeground needs; on O and later
     * it first creates a low-importance channel named Main under the package-qualified id.
     */
    private Notification buildNotification() {
        String channelId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 只在Android O之上需要渠道
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            channelId = getPackageName() + CHANNEL_ID;
            String channelName = "Main";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(
                    channelId, channelName, importance);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
        } else {
            channelId = CHANNEL_ID;
        }
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.icon_logo_new)
                .setContentTitle(getString(R.string.app_name) + "正在运行中...")
                .setAutoCancel(false)
                .setOngoing(true)
                .build();
        return notification;
    }
    // 悬浮按钮，需添加到WindowManager上显示
    private LabelButtonView createButton(String iconUrl) {
        btLayoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            btLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            btLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        btLayoutParams.format = PixelFormat.RGBA_8888;
        btLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        btLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // The button is square. At a density of 2.0, 60 dp becomes 120 px for both sides, and the
        // button starts 50 px from the top-left corner.
        btLayoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BUTTON_WIDTH, getResources().getDisplayMetrics());
        btLayoutParams.height = btLayoutParams.width;

        btLayoutParams.x = 50;
        btLayoutParams.y = 50;

        final LabelButtonView bt = new LabelButtonView(getApplicationContext());
        bt.setBackgroundColor(Color.parseColor("#03a9f4"));
        bt.setBackgroundResource(R.mipmap.icon_logo_new);

        // The logo placeholder shows until Glide delivers the game icon, which then replaces the
        // background.
        Glide.with(getApplicationContext()).load(iconUrl).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_logo_new)).diskCacheStrategy(DiskCacheStrategy.ALL).into(new ViewTarget<LabelButtonView, Drawable>(bt) {
            @Override
            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                bt.setBackground(resource);
            }
        });
        bt.setTextColor(Color.parseColor("#03a9f4"));
        bt.setGravity(Gravity.CENTER);
        bt.setText("");
        bt.setTextSize(BUTTON_TEXT_SIZE);
        bt.setLabelBackgroundColor(Color.parseColor("#03A9F4"));
        bt.setLabelHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LABEL_WIDTH, getResources().getDisplayMetrics()));
        bt.setLabelOrientation(1);
        bt.setLabelText("");
        bt.setLabelTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, LABEL_TEXT_SIZE, getResources().getDisplayMetrics()));
        bt.setLabelTextStyle(LABEL_TEXT_STYLE);

        // The label sits along the corner diagonal. 60 / √2 ≈ 42.43 dp, minus 3 gives 39.43 dp; at
        // a density of 2.0 that is 78 px, which is halved to 39 px.
        double diagonal = BUTTON_WIDTH / Math.sqrt(2);
        diagonal -= 3;
        LogUtil.d("labelDistance:" + (float) diagonal);
        LogUtil.d("BUTTON_WIDTH:" + BUTTON_WIDTH);
        LogUtil.d("LABEL_WIDTH:" + LABEL_WIDTH);
        int labelDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) diagonal, getResources().getDisplayMetrics());
        bt.setLabelDistance(labelDistance / 2);

        return bt;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return floatingButtonBinder;
    }

    @Override
    public void onDestroy() {
        // Clears the running flag and, if a NotificationUtils is present, cancels its notification
        // 0 on the main thread. It then runs the full stop sequence, including the server-side
        // cancel, before unregistering from EventBus.
        super.onDestroy();
        LogUtils.e("=================================onDestroy==================");
        isStarted = false;
        if(notificationUtils!=null){
            MainHandler.getInstance().post(() -> notificationUtils.cancel(0));
        }
        stopQue("onDestroy");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i("=================================onStartCommand==================");
        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * isQue is cleared at once, so a following start adds the view again. The removal is posted to
     * the main thread with the captured view, so a newer button created in the meantime is not
     * nulled.
     */
    final void hide(){
        Log.i("JYGAME","排队成功，隐藏悬浮窗...");
        if (isQue) {
            isQue = false;
        }
        if(labelButtonView != null){
            final LabelButtonView shownView = labelButtonView;
            MainHandler.getInstance().post(()->{
                try {
                    windowManager.removeView(shownView);
                    if (labelButtonView == shownView) {
                        labelButtonView = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }
    }
    private void clickToResume(){
        // When the app is already on top, the stored queue object is posted under the key
        // show_prompt_dialog for a subscriber to show; nothing is posted if no 201 reply has
        // arrived yet. Otherwise the app is only brought to the front.
        if(AppTopUtils.isTopApp(this)){
            if (queObject != null){
                Map<String,Object> map = new HashMap<>();
                map.put("show_prompt_dialog", queObject);
                EventBus.getDefault().post(map);
            }
        }else {
            AppTopUtils.bring2Front(this);
        }
    }
    /**
     * Each tick of this timer performs one queue poll.
     */
    final TimerUtil queueTimer = new TimerUtil() {
        @Override
        public void runnable() {
            requestQueApi();
        }
    };
    /**
     * Sends one poll for the current id and grade and handles the status codes described in the
     * overview.
     */
    private void requestQueApi(boolean... args) {
        LogUtil.d("playque :" + play_queue_id );
        // Ticks or refresh commands that arrive after stopQue has zeroed the id do nothing.
        if(play_queue_id <= 0)return;
        OpenApiRequest.playQueue(play_queue_id, queue_grade,new HttpResultListener() {
            @Override
            public void onResponse(String response, int resultCode, String msg) {
                LogUtil.d("playque onResponse");
                // A reply is parsed only on HTTP 200 with a non-empty body. Malformed JSON is
                // caught, and the next tick polls again.
                if(resultCode == HttpURLConnection.HTTP_OK) {
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            Gson gson = new Gson();
                            playQueueEntity result = gson.fromJson(response, playQueueEntity.class);
                            if(result != null){
                                if (result.status == 200) {
                                    // The id is captured as a string now because stopQue may zero
                                    // the field before the dialog or countdown calls startGame.
                                    String playQueueIdStr = String.valueOf(play_queue_id);
                                    LogUtil.d("排队成功!");
                                    if (!AppTopUtils.isTopApp(getApplicationContext())) {
                                        AppTopUtils.bring2Front(getApplicationContext());
                                    }
                                    // Hiding the button and stopping the timer here keeps later
                                    // ticks from polling again after success.
                                    hide();
                                    LogUtil.d("停止计时器");
                                    if (queueTimer != null) {
                                        queueTimer.stop();
                                    }
                                    // Looks for an activity to host the dialog, first through
                                    // RtActivityManager and then through AppTopUtils. With
                                    // neither, the dialog is built on the application context.
                                    MainHandler.getInstance().post(() -> {
                                        Toast.makeText(getApplicationContext(), getString(R.string.dialog_que_succ), Toast.LENGTH_LONG).show();
                                        Activity mActivity = RtActivityManager.get().getCurrentActivity();
                                        LogUtils.d("service activity1====" + mActivity);
                                        if (mActivity==null) {
                                            mActivity = AppTopUtils.getCurrentActivity();
                                        }
                                        LogUtils.d("service activity2====" + mActivity);
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity != null ? mActivity : getApplicationContext());
                                        builder.setMessage(R.string.dialog_que_succ);
                                        // This button only dismisses the dialog; the countdown
                                        // started below keeps running.
                                        builder.setNegativeButton(R.string.dialog_que_succ_cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                                        builder.setPositiveButton(R.string.dialog_que_succ_ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                startGame(playQueueIdStr);
                                            }
                                        });
                                        try{
                                            // Cancels any earlier success dialog so the dialogs do
                                            // not stack.
                                            if(mDialog!=null){
                                                mDialog.cancel();
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        mDialog = builder.create();
                                        mDialog.setCanceledOnTouchOutside(false);
                                        // A dialog on the application context needs an overlay
                                        // window type. If showing it throws, the game starts at
                                        // once and no countdown is created.
                                        if (mActivity == null) {
                                            try {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                                                } else {
                                                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                                }
                                                mDialog.show();
                                            } catch (Exception e) {
                                                // 无法显示对话框时直接进入游戏
                                                startGame(playQueueIdStr);
                                                return;
                                            }
                                        } else {
                                            mDialog.show();
                                        }
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                            countDownTimer = null;
                                        }
                                        // Runs for 30 s with 1 s ticks; the title shows the whole
                                        // seconds left, such as 30 and then 29. When it finishes
                                        // it starts the game.
                                        countDownTimer = new CountDownTimer(30*1000,1000){
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                if(mDialog != null) {
                                                    mDialog.setTitle((millisUntilFinished/1000)+"秒后进入游戏");
                                                }
                                            }
                                            @Override
                                            public void onFinish() {
                                                startGame(playQueueIdStr);
                                            }
                                        }.start();
                                    });
                                }else if(result.status == 201){
                                    // The queue object is read separately with org.json. If data
                                    // is missing, the exception is caught and the earlier
                                    // queObject is kept.
                                    try{
                                        JSONObject jsonObject = new JSONObject(response);
                                        JSONObject jsonObjectNew = jsonObject.optJSONObject("data");
                                        queObject = jsonObjectNew.optJSONObject("queue_object");
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    LogUtil.d("继续排队!: " + response );
                                    // The server position counts from zero and is shown plus one,
                                    // so "0" is displayed as position 1.
                                    String queue_pos = result.data.queue_pos;
                                    if(!BaseUtil.isEmptyStr(queue_pos)) {
                                        int queue_postion = Integer.parseInt(queue_pos);
                                        MainHandler.getInstance().post(()->{
                                            Activity activity = RtActivityManager.get().getCurrentActivity();
                                            // The position event and the toast are skipped while
                                            // an H5GamesActivity or MAME4droid screen is current;
                                            // the overlay label is still updated.
                                            if(!(activity instanceof H5GamesActivity) && !(activity instanceof MAME4droid))
                                            {
                                                // The same que_map instance is reused for every
                                                // post, with its que_pos entry overwritten.
                                                que_map.put("que_pos", queue_postion + 1);
                                                EventBus.getDefault().post(que_map);
                                                Toast.makeText(getApplicationContext(), "排队中，目前处于第 " + (queue_postion + 1) + "位", Toast.LENGTH_LONG).show();
                                            }
                                            if(labelButtonView != null){
                                                labelButtonView.setLabelText("第" + (queue_postion + 1) + "位");
                                            }
                                        });
                                    }
                                }else{
                                    // Any other status stops the queue; the cancel request is
                                    // tagged with the status, for example "playQueue500".
                                    LogUtil.d("排队返回异常: "  + response);
                                    MainHandler.getInstance().post(()-> Toast.makeText(getApplicationContext(), "排队异常，请重新开始排队 | " + result.status, Toast.LENGTH_LONG).show());
                                    stopQue("playQueue" + result.status);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    // A non-200 HTTP result stops the queue with a tag such as "code503".
                    LogUtil.d("排队返回异常 code=" + resultCode + " msg=" + msg);
                    MainHandler.getInstance().post(()-> Toast.makeText(getApplicationContext(),  "排队异常，请重新开始游戏 | code=" + resultCode, Toast.LENGTH_LONG).show());
                    stopQue("code" + resultCode);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request also stops the queue, and the toast shows the exception
                // message.
                LogUtil.e("playque onFailure");
                MainHandler.getInstance().post(()-> Toast.makeText(getApplicationContext(),  "排队异常，请重新开始游戏 |fail : " + e.getMessage(), Toast.LENGTH_LONG).show());
                stopQue("onFailure");
            }
        });
    }
    public interface Callback{
        void onQueSucc();
    }
    /**
     * Shared by the success path and startGame; each cancels the old timer before dropping it.
     */
    CountDownTimer countDownTimer = null;
    Map<String,Object> que_map = new HashMap<>();
    /**
     * Can be reached from the positive button, from the countdown's onFinish, or when the dialog
     * cannot be shown. Cancelling the countdown here stops a button press from being followed by a
     * second start when the countdown ends.
     */
    final void startGame(String playQueueIdStr) {
        isQueSucc = true;
        sendQueEventSucc(game_key, playQueueIdStr);
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    /**
     * Resets the success flag. On the first start it adds the button, attaches the drag listener,
     * shows the position and starts polling; when a queue is already running, only the label
     * changes.
     */
    private void startQue(int position) {
        LogUtil.d("startQue");
        isQueSucc = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                MainHandler.getInstance().post(()-> {
                });
            }
        } else {
            LogUtil.d("startQue  error: android version need update!");
        }
        // Depends on onQueCmd having just created labelButtonView and btLayoutParams for this
        // case.
        if (!isQue) {
            LogUtil.d("startQue isShow:" + isQue);
            isQue = true;
            MainHandler.getInstance().post(()->{
                try {
                    // If addView throws, the error is printed, and the listener and label are
                    // still set on the unattached view.
                    windowManager.addView(labelButtonView, btLayoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                labelButtonView.setOnTouchListener(new FloatingOnTouchListener());
                labelButtonView.setLabelText("第" + (position+1) + "位");
            });
            queueTimer.start(100, 10 * 1000);
        }else{
            MainHandler.getInstance().post(()->{
                labelButtonView.setLabelText("第" + (position+1) + "位");
            });
        }
    }

    /**
     * class_name carries the reason tag given by the caller; the result is only logged.
     */
    public void cancelQueueOpenApi(String class_name,int play_queue_id) {
        LogUtil.d("cancelQueueOpenApi:" + play_queue_id);
        OpenApiRequest.cancelQueue(class_name, play_queue_id, new HttpResultListener() {
            @Override
            public void onResponse(String response, int resultCode, String msg) {
                try {
                    Gson gson = new Gson();
                    cancelQueueEntity result = gson.fromJson(response, cancelQueueEntity.class);
                    if (result != null && result.status == 200) {
                        LogUtil.d("取消排队成功");
                    } else {
                        LogUtil.d("取消排队失败");
                    }
                } catch (JsonSyntaxException e) {
                    LogUtil.d("取消排队失败~");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.d("取消排队失败!");
            }
        });
    }

    /**
     * The cancel request uses the current id, so the id and grade are zeroed only afterwards; the
     * zero id then makes later polls return early. The stop event is posted even when no queue was
     * active.
     */
    void stopQue(String class_name) {
        isQueSucc = false;
        hide();
        LogUtil.d("停止计时器");
        if (queueTimer != null) {
            queueTimer.stop();
        }
        cancelQueueOpenApi(class_name,play_queue_id);

        sendQueEventStop(game_key);
        play_queue_id = 0;
        LogUtil.d("cancelQueueOpenApi->0 11111");
        queue_grade = 0;
    }

    /**
     * The BACKGROUND thread mode keeps this handler off the main thread, which is why every view
     * change it causes is posted to MainHandler.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onQueCmd(QueCmd cmd) {
        LogUtil.d("cmd queue_grade:" + cmd.queue_grade );
        LogUtil.d("cmd play_queue_id:" + cmd.play_queue_id );
        if(cmd.id == QueCmd.QUE_START) {
            queue_grade = cmd.queue_grade;
            LogUtil.d("cancelQueueOpenApi->0 2222");
            play_queue_id = cmd.play_queue_id;
            game_key = cmd.game_key;
            // An existing overlay is kept while queuing, so a repeated start only updates its
            // label.
            if (!isQue) {
                labelButtonView = createButton(cmd.gameIcon);
            }
            startQue(cmd.queue_postion);
        }else if(cmd.id == QueCmd.QUE_STOP){
            stopQue("onQueCmd");
        }else if(cmd.id == QueCmd.REFRESH_QUE_INTERFACE){
            // Triggers an immediate poll outside the timer schedule.
            requestQueApi(true);
        }
    }

    /**
     * The id is parsed back from the string captured at success time.
     */
    void sendQueEventSucc(String game_key,String playQueueIdStr){
        QueEvent queEvent = new QueEvent();
        queEvent.id = QueEvent.QUE_EVENT_SUCC;
        queEvent.game_key = game_key;
        queEvent.play_queue_id = Integer.parseInt(playQueueIdStr);
        EventBus.getDefault().post(queEvent);
    }

    /**
     * Carries only the game key, because the id may already be zero.
     */
    void sendQueEventStop(String game_key){
        QueEvent queEvent = new QueEvent();
        queEvent.id = QueEvent.QUE_EVENT_STOP;
        queEvent.game_key = game_key;
        EventBus.getDefault().post(queEvent);
    }

    /**
     * Builds a failure event with the game key in the same way as the stop event.
     */
    void sendQueEventFail(String game_key){
        QueEvent queEvent = new QueEvent();
        queEvent.id = QueEvent.QUE_EVENT_FAIL;
        queEvent.game_key = game_key;
        EventBus.getDefault().post(queEvent);
    }
}
