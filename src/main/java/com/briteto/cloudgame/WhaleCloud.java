/*
 * Acts as the single entry point through which a host app sets up the cloud-game and emulator
 * engine, starts games and drives gamepads. initEngine must run first: it stores the Application,
 * writes shared settings into CommonConstant, binds the virtual gamepad service and initializes
 * GameHandleBind, which later calls rely on. startGame sends a start request. Server status 200
 * launches a stream or downloads and then launches an emulator, 201 enters a queue polled every
 * ten seconds, and other results go to the OnGameStatusListener. Most settings and input calls
 * publish EventBus events rather than acting directly, and the singleton subscribes to
 * GameStatusEvent to relay game states to the same listener.
 */
package com.briteto.cloudgame;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belbevan.common.base.AppContext;
import com.belbevan.common.config.CommonConstant;
import com.belbevan.common.eventbus.CodeRateEvent;
import com.belbevan.common.eventbus.ExitGameEvent;
import com.belbevan.common.eventbus.GameStatusEvent;
import com.belbevan.common.eventbus.HandleButtonEvent;
import com.belbevan.common.eventbus.HandleChangeEvent;
import com.belbevan.common.eventbus.HandleJoystickEvent;
import com.belbevan.common.eventbus.OsdInfoEvent;
import com.belbevan.common.eventbus.ShowCustViewEvent;
import com.belbevan.common.listener.OnGameStatusListener;
import com.belbevan.common.listener.OnLinkStatusListener;
import com.belbevan.common.util.CommonUtil;
import com.belbevan.common.util.LogUtil;
import com.belbevan.common.util.MD5;
import com.belbevan.gplibrary.CodecPolicy;
import com.briteto.cloudgame.common.OnApiRequestListener;
import com.briteto.cloudgame.entity.LinkStatusResponse;
import com.briteto.cloudgame.entity.PlayGameEntity;
import com.briteto.cloudgame.entity.PlayQueueResponse;
import com.briteto.cloudgame.entity.StartPlayResponse;
import com.briteto.cloudgame.entity.StopQueueResponse;
import com.briteto.cloudgame.handle.GameHandle;
import com.briteto.cloudgame.handle.GameHandleBind;
import com.briteto.cloudgame.handle.GamePlayer;
import com.briteto.cloudgame.handle.GamePrefs;
import com.briteto.cloudgame.handle.HandleBlack;
import com.briteto.cloudgame.handle.HandleManage;
import com.briteto.cloudgame.handle.VirtualKeyAction;
import com.briteto.cloudgame.handle.VirtualKeyCode;
import com.briteto.cloudgame.net.ApiRequest;
import com.briteto.cloudgame.service.VirtualHanldeService;
import com.briteto.cloudgame.util.DownloadListener;
import com.briteto.cloudgame.util.DownloadUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wwyl.sg.StreamGamePrefs;

/**
 * @function: 云游戏与模拟器调取入口类
 */

public class WhaleCloud {


    /**
     * Start lock that drops overlapping starts; startGame sets it, and it is cleared by the lock
     * timer after 5 seconds or by a status 3 game event.
     */
    private boolean bStart = false;
    /**
     * Volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile WhaleCloud sInstance = null;
    /**
     * Set only by initEngine and null before it, so bindService, ApiRequest calls and
     * GameHandleBind lookups all require initEngine to have run.
     */
    Application mApplication;
    private String gameEnName;
    /**
     * Together with gameEnName, saved by startPlay before the asynchronous download so that
     * startPlaySimulator can read it when the download callback fires.
     */
    private String simulatorScId;
    /**
     * Static and created lazily; the lock task nulls it after cancelling, because a cancelled
     * Timer cannot schedule again.
     */
    private static Timer startLockTimer = null;

    /**
     * Replaced on every accepted startGame, so queue, download and game-status callbacks always go
     * to the most recent caller's listener.
     */
    private OnGameStatusListener mStatusListener;

    /**
     * Sent with every queue poll; no method in this class changes it, so polls always carry 1.
     */
    int queue_grade = 1;//排队等级

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so the first
     * getInstance call must come from a thread that has one.
     */
    Handler handler = new Handler();


    /**
     * Both callbacks are empty; the binding is used only so that BIND_AUTO_CREATE creates the
     * service and keeps it running.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    /**
     * 单例模式
     */
    public static WhaleCloud getInstance() {
        // The unlocked check skips synchronization on every call after the instance exists.
        if (sInstance == null) {
            //只有第一次才彻底执行这里的代码
            synchronized (WhaleCloud.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each building an instance.
                if (sInstance == null) {
                    sInstance = new WhaleCloud();
                }
            }
        }
        return sInstance;
    }

    private WhaleCloud() {
        // Registers the @Subscribe handlers; the singleton never unregisters, so it receives
        // game-status events for the life of the process.
        EventBus.getDefault().register(this);
    }

    public Context getContext() {
        // Reads whatever AppContext holds; initEngine sets it to the Application, so before that
        // call the result depends on AppContext alone.
        return AppContext.getContext();
    }

    /**
     * 初始化引擎
     *
     * @param application  application
     * @param channelToken 授权码
     * @param url          baseurl
     */
    public void initEngine(Application application, String channelToken, String url) {
        // Passes a null signKey, so CommonConstant.SIGN_KEY keeps its current value.
        initEngine(application, channelToken, url, null);
    }

    /**
     * 初始化引擎
     *
     * @param application  application
     * @param channelToken 授权码
     * @param url          baseurl
     * @param signKey      验签key
     */
    public void initEngine(Application application, String channelToken, String url, String signKey) {
        mApplication = application;
        AppContext.setContext(application);
        CommonConstant.CHANNEL_TOKEN = channelToken;
        // Normalizes the base URL to end in a slash, so relative request paths join correctly; for
        // example "host/api" becomes "host/api/", while "host/api/" stays unchanged. A null url
        // throws here.
        CommonConstant.BASE_URL = url.endsWith("/") ? url : url + "/";
        // A null or empty key leaves the existing SIGN_KEY as it is instead of clearing it.
        if (signKey != null && !signKey.equals("")) {
            CommonConstant.SIGN_KEY = signKey;
        }
        // Runs last because binding the service and initializing GameHandleBind both use
        // mApplication, set above.
        initHandle();
    }

    /**
     * 是否是盒子环境（默认非盒子环境）
     *
     * @param isBox 是否是盒子环境
     */
    public void isBox(boolean isBox) {
        // Read at launch time by startPlay and startPlaySimulator to choose os "box" or "android",
        // so it must be set before startGame to take effect.
        CommonConstant.IS_BOX = isBox;
    }

    /**
     * 注册用户
     *
     * @param imei 设备唯一编码
     * @return true:sn赋值成功 false:sn赋值失败
     */
    public boolean registerUser(String imei) {
        if (imei != null && !imei.equals("")) {
            // Stores the digest from MD5.getMD5Str, not the raw identifier; on null or empty input
            // SN keeps its previous value.
            CommonConstant.SN = MD5.getMD5Str(imei);
            return true;
        }
        return false;
    }

    /**
     * 设置画质
     *
     * @param codeRate 画质等级 1~3，其他值按2处理
     */
    public void setCodeRate(int codeRate) {
        // Values outside 1 to 3 fall back to 2; for example 0 or 5 post level 2, while 3 posts 3.
        if (codeRate != 1 && codeRate != 2 && codeRate != 3) {
            codeRate = 2;
        }
        CodeRateEvent codeRateEvent = new CodeRateEvent();
        codeRateEvent.setLevel(codeRate);
        // A plain post, not sticky, so only subscribers registered at this moment receive the
        // level; nothing here stores it for later screens.
        EventBus.getDefault().post(codeRateEvent);
    }

    /**
     * 手柄结合监听初始化
     */
    private void initHandle() {
        // The service is bound before GameHandleBind is initialized; repeated initEngine calls
        // bind again with the same connection object.
        startVirtualHanldeService();
        GameHandleBind.getInstance(mApplication).init();
    }

    /**
     * 启动虚拟手柄
     */
    private void startVirtualHanldeService() {
        Intent intent = new Intent(mApplication,
                VirtualHanldeService.class);
        mApplication.bindService(intent, connection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * 启动游戏
     *
     * @param gameId   游戏id
     * @param listener 游戏状态监听
     */
    public void startGame(final String gameId, boolean isShowOSD, final OnGameStatusListener listener) {
        // Every public start overload funnels into the private six-argument startGame; the id
        // forms pass an empty key, and omitted arguments become play 0 and game_args "".
        startGame(gameId, "", 0, "", isShowOSD, listener);
    }


    /**
     * 启动游戏
     *
     * @param gameId   游戏id
     * @param listener 游戏状态监听
     */
    public void startGame(final String gameId, final String game_args, boolean isShowOSD, final OnGameStatusListener listener) {
        startGame(gameId, "", 0, game_args, isShowOSD, listener);
    }

    /**
     * 启动游戏
     *
     * @param gameId   游戏id
     * @param play     游戏模式
     * @param listener 游戏状态监听
     */
    public void startGame(final String gameId, int play, boolean isShowOSD, final OnGameStatusListener listener) {
        startGame(gameId, "", play, "", isShowOSD, listener);
    }

    /**
     * 启动游戏
     *
     * @param gameId   游戏id
     * @param play     游戏模式
     * @param listener 游戏状态监听
     */
    public void startGame(final String gameId, int play, final String game_args, boolean isShowOSD, final OnGameStatusListener listener) {
        startGame(gameId, "", play, game_args, isShowOSD, listener);
    }

    /**
     * 启动游戏
     *
     * @param gameKey  游戏key
     * @param listener 游戏状态监听
     */
    public void startGameByKey(final String gameKey, boolean isShowOSD, final OnGameStatusListener listener) {
        // The key-based forms pass an empty gameId, so the server request identifies the game by
        // key alone.
        startGame("", gameKey, 0, "", isShowOSD, listener);
    }

    /**
     * 启动游戏
     *
     * @param gameKey  游戏key
     * @param listener 游戏状态监听
     */
    public void startGameByKey(final String gameKey, final String game_args, boolean isShowOSD, final OnGameStatusListener listener) {
        startGame("", gameKey, 0, game_args, isShowOSD, listener);
    }

    /**
     * 启动游戏
     *
     * @param gameKey  游戏key
     * @param play     游戏模式
     * @param listener 游戏状态监听
     */
    public void startGameByKey(final String gameKey, int play, boolean isShowOSD, final OnGameStatusListener listener) {
        startGame("", gameKey, play, "", isShowOSD, listener);
    }

    /**
     * 启动游戏
     * @param gameKey  游戏key
     * @param play     游戏模式
     * @param listener 游戏状态监听
     */
    public void startGameByKey(final String gameKey,int play, final String game_args, boolean isShowOSD, final OnGameStatusListener listener){
        startGame("",gameKey,play, game_args,isShowOSD,listener);
    }
    /**
     * 启动游戏
     *
     * @param gameId   游戏id
     * @param gameKey  游戏key
     * @param play     游戏模式
     * @param listener 游戏状态监听
     */
    private void startGame(final String gameId, final String gameKey, int play, final String game_args, boolean isShowOSD, final OnGameStatusListener listener) {
        // A call made while the lock is held is dropped with only a log line, and the new listener
        // is never called or stored.
        if (bStart) {
            Log.w("WhaleCloud", "game already start!!");
            return;
        }
        bStart = true;
        if (startLockTimer == null) {
            startLockTimer = new Timer();
        }
        // After 5000 ms the task clears bStart and cancels the timer, so the lock lasts about five
        // seconds whether or not the game has launched. The 10-second period never fires, because
        // the first run cancels the timer. The task runs on the Timer's own thread.
        startLockTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.w("WhaleCloud", "game unlock!");
                bStart = false;
                startLockTimer.cancel();
                startLockTimer = null;

            }
        }, 5000, 10000);

        // Stops polling and auto-cancel timers left from an earlier start, so they cannot report
        // to the new listener. The auto-cancel timer is stopped here, so starting again inside the
        // 30-second window keeps the queue entry from being cancelled.
        if (queueTimer != null) {
            queueTimer.cancel();
        }
        if (cancleQueueTimer != null) {
            cancleQueueTimer.cancel();
        }

        // Stored before the request so that response, queue and game-status callbacks all reach
        // this listener.
        mStatusListener = listener;


        // The OSD flag is sent as 1 for true and 0 for false.
        ApiRequest.startGame(mApplication, gameId, gameKey, play, isShowOSD ? 1 : 0, new OnApiRequestListener() {
            @Override
            public void onResponse(String body, int code, String msg) {
                LogUtil.d("StartGame_Response_Body" + body);
                LogUtil.d("StartGame_Response_Code" + code);
                LogUtil.d("StartGame_Response_Msg" + msg);

                // A transport-level code other than 200 is reported as 1002 with the request
                // message; onFailure uses the same 1002 code.
                if (code != 200) {
                    //网络请求异常
                    if (mStatusListener != null) {
                        mStatusListener.onStartFail(1002, msg);
                    }
                    return;
                }
                Gson gson = new Gson();
                try {
                    // The body carries its own status, separate from the HTTP code: 200 launches,
                    // 201 queues, 100 reports not logged in, and anything else fails with 1002 and
                    // the server message.
                    StartPlayResponse response = gson.fromJson(body, StartPlayResponse.class);
                    if (response.getStatus() == 200) {
                        //成功，获取数据，并启动游戏
                        LogUtil.d(body);
                        // game_args reaches only the cloud-game branch of startPlay; the emulator
                        // branch ignores it.
                        startPlay(response.getData(), game_args);
                    } else {
                        LogUtil.d(response.getStatus() + ":" + msg);
                        if (response.getStatus() == 201) {
                            //排队中
                            LogUtil.d("result_queue_up");
                            if (mStatusListener != null) {
                                // Reports the initial queue position, then records the queue id
                                // that later polls and stopQueue send, and starts polling with the
                                // same gameId and gameKey.
                                mStatusListener.onQueueing(response.getData().getQueue_pos());
                            }
                            //记录排队id
                            play_queue_id = response.getData().getPlay_queue_id();
                            //开始轮询
                            gameQueue(gameId, gameKey);


                        } else if (response.getStatus() == 100) {
                            //未登录
                            if (mStatusListener != null) {
                                // Not logged in is reported through onUnLogin with code 1000 and
                                // the server message.
                                mStatusListener.onUnLogin(1000, response.getMsg());
                            }
                        } else {
                            //其他原因未成功启动
                            if (mStatusListener != null) {
                                mStatusListener.onStartFail(1002, response.getMsg());
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    if (mStatusListener != null) {
                        // JSON parse failures are reported as code 1004 with a fixed message; the
                        // queue poll and the link-status check use the same convention.
                        mStatusListener.onStartFail(1004, "\u63a5\u53e3\u6570\u636e\u89e3\u6790\u5f02\u5e38");
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Uses the listener captured from this call rather than mStatusListener; the two
                // differ only if another startGame has replaced the field since.
                if (listener != null) {
                    listener.onStartFail(1002, e.getMessage());
                }
            }
        });
    }

    /**
     * Queue polling timer, replaced by each gameQueue call and cancelled by startGame, by
     * cancleGameQueue and on a status 200 poll result.
     */
    Timer queueTimer;

    //轮询队列
    private void gameQueue(String gameId, String gameKey) {
        // Cancels any earlier poll loop so that only one runs at a time.
        if (queueTimer != null) {
            queueTimer.cancel();
        }
        queueTimer = new Timer();
        // The first poll runs 10 s after scheduling and repeats every 10 s on the Timer thread
        // until cancelled.
        queueTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtil.d("request_play_Queue");
                // Sends play_queue_id, recorded from the 201 start response, together with
                // queue_grade.
                ApiRequest.playQueue(mApplication, gameId, gameKey, play_queue_id, queue_grade, new OnApiRequestListener() {
                    @Override
                    public void onResponse(String body, int code, String msg) {
                        // A transport failure is reported through onQueueFail, but the timer is
                        // not cancelled, so polling continues.
                        if (code != 200) {
                            if (mStatusListener != null) {
                                mStatusListener.onQueueFail(1002, msg);
                            }
                            return;
                        }
                        Gson gson = new Gson();

                        try {
                            // Status 200 means the queue wait is over and 201 means still waiting;
                            // any other status is ignored and polling goes on.
                            PlayQueueResponse response = gson.fromJson(body, PlayQueueResponse.class);
                            if (response.getStatus() == 200) {
                                //排队成功
                                if (mStatusListener != null) {
                                    // Only notifies the listener, stops polling and starts the
                                    // 30-second auto-cancel; no game is launched on this path.
                                    mStatusListener.onQueueSuccess();
                                }
                                //停止轮询
                                queueTimer.cancel();

                                //启动排队取消定时器，30秒自动取消排队信息
                                cancelQueueTimer();

                            } else if (response.getStatus() == 201) {
                                //排队中，刷新排队情况
                                if (mStatusListener != null) {
                                    // Refreshes the listener with the latest position on each 201
                                    // poll.
                                    mStatusListener.onQueueing(response.getData().getQueue_pos());
                                }

                            }
                        } catch (JsonSyntaxException e) {
                            if (mStatusListener != null) {
                                // A parse failure is reported through onQueueFail with code 1004
                                // and does not stop polling.
                                mStatusListener.onQueueFail(1004, "\u63a5\u53e3\u6570\u636e\u89e3\u6790\u5f02\u5e38");
                            }
                        }


                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (mStatusListener != null) {
                            mStatusListener.onQueueFail(1002, e.getMessage());
                        }
                    }
                });
            }
        }, 10000, 10000);
    }

    /**
     * One-shot timer that cancels the queue entry if nothing else cancels this timer first.
     */
    Timer cancleQueueTimer;

    //30秒后取消排队
    private void cancelQueueTimer() {
        // Cancels any pending auto-cancel so that only the newest 30-second window is active.
        if (cancleQueueTimer != null) {
            cancleQueueTimer.cancel();
        }
        cancleQueueTimer = new Timer();
        // Fires once after 30000 ms and calls cancleGameQueue, unless startGame or cancleGameQueue
        // cancels this timer before then.
        cancleQueueTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtil.d("stopQueueTime_run");
                cancleGameQueue();
            }
        }, 30000);
    }


    /**
     * Stays 0 until a 201 start response sets it, so a cancel sent before any queueing sends id 0.
     */
    int play_queue_id;//排队成功后提交队列与轮询队列id

    /*
    取消游戏排队
     */
    public void cancleGameQueue() {
        // Stops both timers first, so that no poll or auto-cancel runs after an explicit cancel.
        if (queueTimer != null) {
            queueTimer.cancel();
        }
        if (cancleQueueTimer != null) {
            cancleQueueTimer.cancel();
        }

        // The outcome is not passed to any listener; transport failures, non-200 codes and parse
        // errors all end silently.
        ApiRequest.stopQueue(mApplication, play_queue_id, new OnApiRequestListener() {
            @Override
            public void onResponse(String body, int code, String msg) {
                if (code != 200) {
                    return;
                }
                Gson gson = new Gson();
                StopQueueResponse response;
                try {

                    response = gson.fromJson(body, StopQueueResponse.class);

                    response.getStatus();
                } catch (JsonSyntaxException e) {

                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * 启动游戏（云游戏或仿真器）
     *
     * @param entity 游戏数据实体类
     */
    private void startPlay(PlayGameEntity entity, String game_args) {

        // Only the game type "cloud_game" takes the streaming path; every other type goes to
        // download and the emulator.
        if (entity.getGame_type().equals("cloud_game")) {
            // Fills the stream settings from the server entity plus local configuration, then
            // hands them to Play.startRtcActivity.
            StreamGamePrefs prefs = new StreamGamePrefs();
            prefs.play_type = 1;
            prefs.msUrl = entity.getMessage_server().getUrl();
            // Uses the digest of the IMEI read through CommonUtil, not CommonConstant.SN set by
            // registerUser.
            prefs.sn = MD5.getMD5Str(CommonUtil.getIMEI(mApplication));
            prefs.gl_key = entity.getGl_key();
            prefs.gl_ip = entity.getGl_ip();
            prefs.game_resolution = entity.getDisplay().getPixel();
            prefs.game_fps = entity.getDisplay().getFps();
            prefs.turnUrl = entity.getTurn_server().getUrl();
            prefs.turnUsr = entity.getTurn_server().getUser();
            prefs.turnPsw = entity.getTurn_server().getPassword();
            prefs.game = entity.getEn_game_name();
            // sc_id and game_id are turned into strings by concatenating them with "".
            prefs.sc_id = entity.getSc_id() + "";
            prefs.channel_token = CommonConstant.CHANNEL_TOKEN;
            prefs.version_code = CommonUtil.getVersionCode(mApplication);
            prefs.version_name = CommonUtil.getVersionName(mApplication);
            if (CommonConstant.IS_BOX) {
                prefs.os = "box";
            } else {
                prefs.os = "android";
            }
            prefs.game_id = entity.getGame_id() + "";
            prefs.force_res = entity.getForce_res();
            prefs.force_soft_dec = entity.getForce_soft_dec();
            prefs.sn_user_id = entity.getSn_user_id();
            // players is the colon list from getDeviceIds; the key map here keeps every key,
            // unlike the emulator variant.
            prefs.players = getDeviceIds();
            prefs.keyMap = getKeyMap(true);
            prefs.play_config = entity.getPlay_config();
            prefs.room_id = entity.getRoom_id();
            prefs.turns = entity.getTurns();
            prefs.game_args = game_args;
            Play.startRtcActivity(mApplication, prefs);
        } else {
            // Saved in fields because the download is asynchronous and startPlaySimulator runs
            // later from its callback.
            gameEnName = entity.getEn_game_name();
            simulatorScId = entity.getSc_id() + "";
            LogUtil.d("start_play_simularot" + entity.getSimulator_source_url());
            download(gameEnName, entity.getSimulator_source_url());
        }
    }

    private void download(String gameName, String simulator_source_url) {
        // A new DownloadUtil is created for each start; progress and failures go to the current
        // listener.
        DownloadUtil downloadUtil = new DownloadUtil(mApplication);
        downloadUtil.downloadFile(simulator_source_url, gameName, new DownloadListener() {
            @Override
            public void onStartDownload(long length) {
                LogUtil.d("load_onStartDownload:" + length);
                if (mStatusListener != null) {
                    // Passes the source URL and the total length reported at download start.
                    mStatusListener.onSimulatorDownLoad(simulator_source_url, length);
                }
            }

            @Override
            public void onProgress(int currentLength, long length) {
                LogUtil.d("load_onProgress:" + currentLength);
                if (mStatusListener != null) {
                    mStatusListener.onSimulatorProgress(currentLength, length);
                }
            }

            @Override
            public void onFail(Throwable t) {
                LogUtil.d("load_onFail:" + t.getMessage());
                if (mStatusListener != null) {
                    // On failure only the message is forwarded, and the emulator is not started.
                    mStatusListener.onSimulatorDownFail(t.getMessage());
                }
            }

            @Override
            public void onFinish(String path) {
                LogUtil.d("load_finish_path:" + path);
                // onFinish and onExist take the same path: start the emulator, then notify the
                // listener.
                startPlaySimulator();
                if (mStatusListener != null) {
                    mStatusListener.onSimulatorStart();
                }
            }

            @Override
            public void onExist(String path) {
                LogUtil.d("load_onExist:" + path);
                startPlaySimulator();
                if (mStatusListener != null) {
                    mStatusListener.onSimulatorStart();
                }

            }
        });
    }


    /**
     * 启动仿真器
     */
    private void startPlaySimulator() {
        // Builds emulator settings from the fields saved by startPlay, so it must run only after
        // startPlay has taken the emulator branch.
        GamePrefs prefs = new GamePrefs();
        prefs.game = gameEnName;
        prefs.sc_id = simulatorScId;
        prefs.channel_token = CommonConstant.CHANNEL_TOKEN;
        prefs.version_code = CommonUtil.getVersionCode(mApplication);
        prefs.version_name = CommonUtil.getVersionName(mApplication);
        if (CommonConstant.IS_BOX) {
            prefs.os = "box";
        } else {
            prefs.os = "android";
        }
        // device_id uses the same IMEI digest as the stream's sn.
        prefs.device_id = MD5.getMD5Str(CommonUtil.getIMEI(mApplication));
        prefs.players = getDeviceIds();
        // Passes false so that keys with default codes 106 and 107 are left out of the map.
        prefs.keyMap = getKeyMap(false);
        Play.emulator(mApplication, prefs);
    }

    /**
     * 退出游戏
     */
    public void stopGame() {
        // Only posts the exit event; bStart is cleared later by a status 3 GameStatusEvent or by
        // the lock timer.
        ExitGameEvent exitGameEvent = new ExitGameEvent();
        EventBus.getDefault().post(exitGameEvent);
    }

    /**
     * 获取deviceID
     */
    private String getDeviceIds() {
        // Joins device ids with colons and writes -99 for an empty slot; for example, devices [id
        // 3, null, id 5] give "3:-99:5". A null or empty array gives "".
        StringBuffer stringBuffer = new StringBuffer();
        GameHandle[] devices = GameHandleBind.getInstance(mApplication).getDevices();
        if (devices == null) {
            return "";
        }
        for (int i = 0; i < devices.length; i++) {
            if (devices[i] == null) {
                stringBuffer.append("-99");
            } else {
                stringBuffer.append(devices[i].getDevicedId() + "");
            }
            if (i != devices.length - 1) {
                stringBuffer.append(":");
            }
        }
        return stringBuffer.toString();
    }

    /*
        获取手柄映射配置
    */
    private String getKeyMap(boolean isCloudGame) {


        StringBuffer map = new StringBuffer();
        // Concatenates each player's mapping codes in order, separated by colons with none after
        // the last key of the last player; for example, two players with keys [a, b] and [c, d]
        // give "a:b:c:d". Throws if getPlayers returns null.
        GamePlayer[] players = GameHandleBind.getInstance(mApplication).getPlayers();
        int player = players.length;
        for (int i = 0; i < player; i++) {
            for (int j = 0; j < players[i].getHandleKeys().size(); j++) {
                if (isCloudGame) {
                    map.append(players[i].getHandleKeys().get(j).getMappingKeyCode());
                    if (i != player - 1 || j != players[i].getHandleKeys().size() - 1) {

                        map.append(":");
                    }
                } else {

                    // The emulator variant skips keys whose default code is 106 or 107 and adds
                    // nothing for them.
                    if (players[i].getHandleKeys().get(j).getDefaultKeyCode() == 106 || players[i].getHandleKeys().get(j).getDefaultKeyCode() == 107) {
                        continue;
                    }
                    map.append(players[i].getHandleKeys().get(j).getMappingKeyCode());

                    if (i != player - 1 || j != players[i].getHandleKeys().size() - 1) {

                        map.append(":");
                    }
                }
            }

        }
        return map.toString();
    }

    /**
     * 监听游戏状态
     *
     * @param gameStatusEvent 游戏状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameStatus(GameStatusEvent gameStatusEvent) {
        LogUtil.e("....receive:" + gameStatusEvent.getStatus());
        // Status 1 means starting, 2 begun, 3 stopped (this also frees the start lock), 4 an
        // exception reported as 1003, 5 the no-input timeout and 6 QOS with RTT and loss rate;
        // other values are ignored. Handlers run on the main thread.
        switch (gameStatusEvent.getStatus()) {
            case 1:
                //游戏拉起中
                if (mStatusListener != null) {
                    mStatusListener.onGameStarting();
                }
                break;
            case 2:
                //游戏已经启动
                if (mStatusListener != null) {
                    mStatusListener.onGameBegin();
                }
                break;
            // Clearing bStart here lets a new startGame go through at once, without waiting for
            // the lock timer.
            case 3:
                //退出游戏
                bStart = false;
                if (mStatusListener != null) {
                    mStatusListener.onGameStop();
                }
                break;
            case 4:
                //游戏运行异常
                if (mStatusListener != null) {
                    // The detail joins the event's code and message with a comma; for example,
                    // code 7 and message "x" give "7,x".
                    mStatusListener.onGameException(1003, gameStatusEvent.getCode() + "," + gameStatusEvent.getMsg());
                }
                break;
            case 5:
                //无操作超时退出
                if (mStatusListener != null) {
                    mStatusListener.onGameNoKeyTimeOut();
                }
                break;
            case 6:
                //游戏QOS
                if (mStatusListener != null) {
                    mStatusListener.onGameQOS(gameStatusEvent.getRtt(), gameStatusEvent.getPacketLostRate());
                }
                break;
            default:
                break;
        }
    }


    /**
     * 判断当前分组中的空闲流媒体节点是否足够
     *
     * @param onLinkStatusListener 回调
     */
    public void isLinkEnough(final OnLinkStatusListener onLinkStatusListener) {
        // Asks the server whether the current group has enough free streaming nodes; the answer
        // arrives asynchronously through the listener.
        ApiRequest.linkStatus(mApplication, new OnApiRequestListener() {
            @Override
            public void onResponse(String body, int code, String msg) {
                LogUtil.d("Islinkenough_Response_Body" + body);
                LogUtil.d("Islinkenough_Response_Code" + code);
                LogUtil.d("Islinkenough_Response_Msg" + msg);

                if (code != 200) {
                    //网络连接失败
                    if (onLinkStatusListener != null) {
                        onLinkStatusListener.onFail(1002, msg);
                    }
                    return;
                }
                Gson gson = new Gson();
                try {
                    LinkStatusResponse linkStatusResponse = gson.fromJson(body, LinkStatusResponse.class);
                    if (linkStatusResponse.getStatus() == 200) {
                        //请求成功
                        if (onLinkStatusListener != null) {
                            // Only the exact string "1" counts as enough; any other has_gl value
                            // reports false.
                            boolean isEnough = linkStatusResponse.getData().getHas_gl().equals("1") ? true : false;
                            onLinkStatusListener.onEnough(isEnough);
                        }

                    } else {
                        //请求失败
                        LogUtil.d(linkStatusResponse.getStatus() + ":" + msg);
                        if (onLinkStatusListener != null) {
                            // Server-side failures are reported as 1002 with the status and
                            // message joined by a comma.
                            onLinkStatusListener.onFail(1002, linkStatusResponse.getStatus() + "," + linkStatusResponse.getMsg());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    if (onLinkStatusListener != null) {
                        onLinkStatusListener.onFail(1004, "\u63a5\u53e3\u6570\u636e\u89e3\u6790\u5f02\u5e38");
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (onLinkStatusListener != null) {
                    onLinkStatusListener.onFail(1002, e.getMessage());
                }
            }
        });
    }


    /*设置LOG日志是否输出
     * @param isShow 是否输出log日志
     */
    public void isShowLog(boolean isShow) {

        // Sets the shared LogUtil flag, so it affects logging everywhere, not just in this class.
        LogUtil.isDebug(isShow);
    }

    /**
     * @param enableNOKeyTimeOut 是否开启无操作超时
     * @param timeOut            超时时间，小于等于0时关闭
     */
    public void enableNoKeyTimeOut(boolean enableNOKeyTimeOut, int timeOut) {
        // Both values are stored globally and read elsewhere when a game runs.
        CommonConstant.ENABLE_NOKEY_TIME_OUT = enableNOKeyTimeOut;
        CommonConstant.nokey_time_out = timeOut;
        // A non-positive timeout forces the feature off even if enabled; for example, (true, 0)
        // stores false.
        if (CommonConstant.nokey_time_out <= 0) {
            CommonConstant.ENABLE_NOKEY_TIME_OUT = false;
        }
    }

    /**
     * @param gsName 指定使用的GS服务器名称
     */
    public void setForceGS(String gsName) {
        // Only stored; any null or empty handling is left to whatever reads CommonConstant.gsName.
        CommonConstant.gsName = gsName;

    }


    /*@param is_show 开启或关闭OSD显示
     *
     */

    public void isShowOSD(boolean is_show) {

        // Stored for games started later and also posted so that a running game screen can react
        // now.
        CommonConstant.IS_SHOW_OSD = is_show;
        OsdInfoEvent osdInfoEvent = new OsdInfoEvent();
        osdInfoEvent.setShow(is_show);
        EventBus.getDefault().post(osdInfoEvent);
    }


    /**
     * @param playIndex      第几个玩家按键
     * @param defaultKeyCode 默认按键键值
     * @param mappingKeyCode 自定义按键键值
     * @return 保存是否成功
     */
    public boolean setHandleKey(int playIndex, int defaultKeyCode, int mappingKeyCode) {
        // Will hold the index of the key currently mapped to mappingKeyCode; -1 means no key has
        // that mapping.
        int max = -1;


        // Only player indexes 0 to 3 are accepted; others return false without saving.
        if (playIndex != 0 && playIndex != 1 && playIndex != 2 && playIndex != 3) {
            return false;
        }

        // The back key is translated to 109 on both sides, so stored maps never contain
        // KEYCODE_BACK.
        if (defaultKeyCode == KeyEvent.KEYCODE_BACK) { //返回键映射为109
            defaultKeyCode = 109;
        }

        if (mappingKeyCode == KeyEvent.KEYCODE_BACK) { //返回键映射为109
            mappingKeyCode = 109;
        }
        // getPlayer is not checked for null, so a missing player would throw in the loop below.
        GamePlayer gamePlayer = GameHandleBind.getInstance(mApplication).getPlayer(playIndex);
        for (int j = 0; j < gamePlayer.getHandleKeys().size(); j++) {
            //查找自定义键值的位置
            if (gamePlayer.getHandleKeys().get(j).getMappingKeyCode() == mappingKeyCode) {
                max = j;
                break;
            }
        }

        // If no key currently carries the target mapping, nothing is changed or saved.
        if (max == -1) {
            return false;
        }


        // Swaps mappings: the key with defaultKeyCode takes mappingKeyCode and the previous owner
        // takes its old code. For example, A (default 96, mapped 96) and B (default 97, mapped 97)
        // with setHandleKey(0, 96, 97) leave A mapped to 97 and B to 96. If no key has
        // defaultKeyCode, nothing is swapped, but the player is still saved.
        for (int i = 0; i < gamePlayer.getHandleKeys().size(); i++) {
            if (gamePlayer.getHandleKeys().get(i).getDefaultKeyCode() == defaultKeyCode) {
                //交换两个按键的映射
                gamePlayer.getHandleKeys().get(max).setMappingKeyCode(gamePlayer.getHandleKeys().get(i).getMappingKeyCode());
                gamePlayer.getHandleKeys().get(i).setMappingKeyCode(mappingKeyCode);
                break;
            }
        }


        // The return value is whatever GameHandleBind.save reports.
        return GameHandleBind.getInstance(mApplication).save(playIndex, gamePlayer);
    }

    /**
     * 恢复初始化映射键值对
     */
    public boolean reSetHandleKey(int playIndex) {
        // Saves a freshly constructed GamePlayer, so the player's mapping becomes whatever that
        // constructor sets.
        GamePlayer gamePlayer = new GamePlayer();
        return GameHandleBind.getInstance(mApplication).save(playIndex, gamePlayer);
    }

    /**
     * 显示自定义的View
     *
     * @param view            自定义View
     * @param id              用于区分自定义View的id
     * @param isSetTouchEnent 是否拦截触摸事件
     */
    public void showCustomView(View view, int id, boolean isSetTouchEnent) {
        ShowCustViewEvent showCustViewEvent = new ShowCustViewEvent();
        showCustViewEvent.setCustView(view);
        showCustViewEvent.setShow(true);
        showCustViewEvent.setIntercept(isSetTouchEnent);
        showCustViewEvent.setId(id);
        // Sticky posting lets a screen that registers later still get the event. EventBus keeps
        // only the latest sticky event per class, so a later hide, even for a different id,
        // replaces this show as the retained event.
        EventBus.getDefault().postSticky(showCustViewEvent);

    }

    /**
     * 隐藏自定义的View
     *
     * @param id 用于区分自定义View的id
     */
    public void hideCustomView(int id) {
        ShowCustViewEvent showCustViewEvent = new ShowCustViewEvent();
        showCustViewEvent.setShow(false);
        showCustViewEvent.setId(id);
        EventBus.getDefault().postSticky(showCustViewEvent);

    }


    /**
     * @param handleName 接入外部手柄或虚拟手柄
     * @return 手柄号
     */

    public int addVirtualHandle(String handleName) {
        // The returned id comes from HandleManage; the change event with a fixed message prompts
        // subscribers to pick up the new device.
        int deviceID = HandleManage.addInsideVirtual(handleName);
        HandleChangeEvent handleChangeEvent = new HandleChangeEvent();
        handleChangeEvent.setMessage("\u865a\u62df\u624b\u67c4\u63a5\u5165");
        EventBus.getDefault().post(handleChangeEvent);
        return deviceID;
    }

    /**
     * @param deviceID   设备号
     * @param keyCode    键值
     * @param action     按键动作
     * @param isVibrator 是否震动
     */
    public void virHandleButton(int deviceID, VirtualKeyCode keyCode, VirtualKeyAction action, boolean isVibrator) {
        HandleButtonEvent handleButtonEvent = new HandleButtonEvent();
        handleButtonEvent.setDeviceId(deviceID);
        // The enums are reduced to their raw code and action values before posting.
        handleButtonEvent.setKeyCode(keyCode.getCode());
        handleButtonEvent.setAction(action.getAction());
        handleButtonEvent.setVibrator(isVibrator);
        EventBus.getDefault().post(handleButtonEvent);
    }

    /**
     * @param deviceID   设备号
     * @param x          左摇杆x坐标
     * @param y          左摇杆y坐标
     * @param isVibrator 是否震动
     */
    public void virHandleJoystickLeft(int deviceID, float x, float y, boolean isVibrator) {
        HandleJoystickEvent handleJoystickEvent = new HandleJoystickEvent();
        handleJoystickEvent.setDeviceId(deviceID);
        handleJoystickEvent.setX(x);
        handleJoystickEvent.setY(y);
        handleJoystickEvent.setVibrator(isVibrator);
        // Type 1 marks the left stick; virHandleJoystickRight posts the same event with type 2.
        handleJoystickEvent.setType(1);
        EventBus.getDefault().post(handleJoystickEvent);
    }

    /**
     * @param deviceID   设备号
     * @param x          右摇杆x坐标
     * @param y          右摇杆y坐标
     * @param isVibrator 是否震动
     */
    public void virHandleJoystickRight(int deviceID, float x, float y, boolean isVibrator) {
        HandleJoystickEvent handleJoystickEvent = new HandleJoystickEvent();
        handleJoystickEvent.setDeviceId(deviceID);
        handleJoystickEvent.setX(x);
        handleJoystickEvent.setY(y);
        handleJoystickEvent.setVibrator(isVibrator);
        handleJoystickEvent.setType(2);
        EventBus.getDefault().post(handleJoystickEvent);
    }

    /**
     * @return GameHandle[]列表 该列表包括物理手柄与虚拟手柄
     */
    public GameHandle[] getHandleList() {
        // Returns the same array that getDeviceIds reads, including virtual devices.
        return GameHandleBind.getInstance(mApplication).getDevices();
    }

    /**
     * 主动搜索手柄
     */
    public void searchHandle() {
        HandleChangeEvent handleChangeEvent = new HandleChangeEvent();
        // An empty change event serves as the rescan signal, the same event type addVirtualHandle
        // posts.
        EventBus.getDefault().post(handleChangeEvent);
    }

    /**
     * 配置黑名单
     * @param handleBlackListBeans 手柄黑名单
     */
    public void setHandleBlackList(ArrayList<HandleBlack> handleBlackListBeans){
        HandleManage.setHandleBlackList(handleBlackListBeans);
        // Triggers a rescan so the new blacklist applies to devices already connected.
        searchHandle();
    }

    /**
     * 配置软解白名单
     */
    public void setSoftWheteList(ArrayList<String> deviceList){
        // Handed straight to CodecPolicy; this class keeps no copy.
        CodecPolicy.setSoftWhiteList(deviceList);
    }
}
