/*
 * Shows one game's detail page on a remote-driven layout and starts play. init reads the game id
 * and wires listeners, initData asks the presenter for the detail, and getDetResult fills the
 * views, collect state and screenshot list. Pressing play caches the loaded detail and starts a
 * session through WhaleCloud, whose callbacks drive the loading, queueing and queue-success
 * dialogs. A second path runs from the presenter's play request through startGameResult, getAdvs
 * and getAdResult into startPlay, which either streams the game or downloads a simulator package
 * first. The fields gameEntity, gameEnName and simulatorScId carry state between those
 * asynchronous steps.
 */
package com.belbevan.gamestore.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.owen.tvrecyclerview.TwoWayLayoutManager;
import com.owen.tvrecyclerview.widget.ListLayoutManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.belbevan.common.config.CommonConstant;
import com.belbevan.common.glide.GlideUtil;
import com.belbevan.common.listener.OnGameStatusListener;
import com.belbevan.common.util.ACache;
import com.belbevan.common.util.CommonUtil;
import com.belbevan.common.util.LogUtil;
import com.belbevan.common.util.MD5;
import com.belbevan.common.widget.LoadingDialog;
import com.belbevan.gamestore.R;
import com.belbevan.gamestore.adapter.GameSmallImgAdapter;
import com.belbevan.gamestore.base.BaseActivity;
import com.belbevan.gamestore.contract.GameDetailContract;
import com.belbevan.gamestore.entity.AdEntity;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.CollectGameEntity;
import com.belbevan.gamestore.entity.GameDetailEntity;
import com.belbevan.gamestore.entity.PlayGameEntity;
import com.belbevan.gamestore.presenter.GameDetailPresenter;
import com.belbevan.gamestore.utils.AnimatorUtil;
import com.belbevan.gamestore.utils.ApplicationUtil;
import com.belbevan.gamestore.utils.ExceptionHandle;
import com.belbevan.gamestore.widget.LoadingView;
import com.belbevan.gamestore.widget.QueueSuccessDialog;
import com.belbevan.gamestore.widget.QueueingDialog;
import com.belbevan.gamestore.widget.VerticalRecyclerView;
import com.briteto.cloudgame.Play;
import com.briteto.cloudgame.WhaleCloud;
import com.briteto.cloudgame.handle.GameHandle;
import com.briteto.cloudgame.handle.GameHandleBind;
import com.briteto.cloudgame.handle.GamePlayer;
import com.briteto.cloudgame.handle.GamePrefs;
import com.briteto.cloudgame.handle.HandleKey;
import com.briteto.cloudgame.util.DownloadListener;
import com.briteto.cloudgame.util.DownloadUtil;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import wwyl.sg.StreamGamePrefs;

/**
 * MVP view for the detail page: createPresenter builds the presenter, and each request it makes
 * answers through one of the contract's result or error callbacks below.
 */
public class GameDetailActivity extends BaseActivity<GameDetailContract.View, GameDetailContract.Presenter> implements
        GameDetailContract.View {
    /**
     * Switches between loading, finished and failed states while contentLay is hidden; its reload
     * and refresh hooks re-run the detail request.
     */
    @BindView(R.id.loading_view)
    LoadingView loadView;

    @BindView(R.id.collect)
    LinearLayout collect;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.collect_icon)
    ImageView collectIcon;
    @BindView(R.id.play)
    LinearLayout play;
    @BindView(R.id.play_tv)
    TextView playTv;
    @BindView(R.id.setting)
    TextView setting;

    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_describe)
    TextView gameDescribe;
    @BindView(R.id.main_img)
    ImageView mainImg;
    @BindView(R.id.er_code_img)
    ImageView erCodeImg;
    /**
     * Vertical list of screenshot thumbnails; selecting an item loads that image into mainImg.
     */
    @BindView(R.id.img_recyclerview)
    VerticalRecyclerView mRecyclerView;

    @BindView(R.id.content_lay)
    RelativeLayout contentLay;
    @BindView(R.id.main_lay)
    RelativeLayout mainLay;

    @BindView(R.id.explain_img)
    ImageView explainImg;

    /**
     * Screenshot entries from the detail response, read by position in the selection listener;
     * getDetResult appends to it.
     */
    private List<GameDetailEntity.GameImg> imgList = new ArrayList<>();
    private GameSmallImgAdapter mAdapter;
    /**
     * Read from the intent in init, and -1 when the extra is missing; every request sends it as a
     * decimal string.
     */
    private int gameId;
    /**
     * Set by startGameResult and consumed by getAdResult or getAdError, so it must be filled
     * before the ad request is made.
     */
    PlayGameEntity gameEntity;
    private boolean isCollect; // 是否收藏
    /**
     * Non-cancelable loading dialog shared by the play paths, created on first use and dismissed
     * by whichever callback ends the wait.
     */
    private LoadingDialog sad;//加载中 dialog
    /**
     * Disk cache obtained in init; the play click stores the current detail in it.
     */
    private ACache mCache;

    Timer time;
    int count = 5;
    int pos = 0;

    @Override
    public GameDetailContract.Presenter createPresenter() {
        return new GameDetailPresenter(this);
    }

    @Override
    public GameDetailContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tv_activity_game_detail;
    }

    @Override
    public void initData() {
        getGameDetail();
    }


    /**
     * Hides the content and shows the loading state before asking for the detail, so a retry from
     * the loading view starts from the same blank screen.
     */
    private void getGameDetail() {
        loadView.loading();
        contentLay.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", gameId + "");
        getPresenter().getGameDetail(map, false, false);
    }


    // 显示加载中
    private void showProgressDialog() {
        // The dialog is built once and reused; being non-cancelable, the back key cannot close it
        // while a request is pending.
        if (sad == null) {
            sad = new LoadingDialog(this);
            sad.setCancelable(false);
        }
        // Skipping show when it is already visible avoids stacking calls when several play steps
        // open it in a row.
        if (!sad.isShowing()) {
            sad.show();
        }
    }

    // 隐藏加载中
    private void dissProgressDialog() {
        if (sad != null && sad.isShowing()) {
            sad.dismiss();
        }
    }

    /**
     * 获取广告图
     */
    private void getAdvs() {
        // Only startGameResult calls this, and only after it has stored a non-null gameEntity; the
        // answer arrives in getAdResult or getAdError, both of which go on to startPlay.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        getPresenter().getAdvs(map, false, false);
    }

    /**
     * Sends the play request and shows the loading dialog; startGameError or a null result closes
     * it right away, otherwise it stays up until the ad callbacks close it.
     */
    private void playGame() {
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", gameId + "");
        map.put("display_grade", "0");
        map.put("able_queue", "0");
        getPresenter().playGame(map, false, false);
        showProgressDialog();
    }

    /**
     * 收藏
     */

    private void collectGame() {
        // The presenter answers in collectResult, which redraws the icon and label from the
        // returned status.
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", gameId + "");
        getPresenter().collectGame(map, true, true);
    }

    @Override
    public void init() {

        // Must run before initData, because getGameDetail sends this id.
        gameId = getIntent().getIntExtra("GAME_ID", -1);
        mCache = ACache.get(this);
        // Reload and refresh both just repeat the detail request.
        loadView.setLoadListener(new LoadingView.OnLoadListener() {
            @Override
            public void onReload() {
                getGameDetail();
            }

            @Override
            public void onRefresh() {
                getGameDetail();
            }
        });

        mAdapter = new GameSmallImgAdapter(this, R.layout.game_small_img_item, imgList);
        mRecyclerView.setLayoutManager(new ListLayoutManager(this,TwoWayLayoutManager.Orientation.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        // Only selection matters here: moving focus onto a thumbnail shows its full image; clicks
        // do nothing.
        mRecyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                GlideUtil.getInstance().load(GameDetailActivity.this, imgList.get(position).getImg_url(), mainImg, true);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {

            }

            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

            }
        });

        // One tree-wide listener animates the three action buttons: the view gaining focus gets
        // the focus animation and the one losing it gets the reverse, and any other ids are
        // ignored.
        mainLay.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                if (newFocus != null) {
                    switch (newFocus.getId()) {
                        case R.id.play:
                            AnimatorUtil.hasFocus(play);
                            break;
                        case R.id.collect:
                            AnimatorUtil.hasFocus(collect);
                            break;
                        case R.id.setting:
                            AnimatorUtil.hasFocus(setting);
                            break;
                    }
                }

                // Both switches run on every change, so moving from play to collect animates play
                // out and collect in within one callback.
                if (oldFocus != null) {
                    switch (oldFocus.getId()) {
                        case R.id.play:
                            AnimatorUtil.lostFocus(play);
                            break;
                        case R.id.collect:
                            AnimatorUtil.lostFocus(collect);
                            break;
                        case R.id.setting:
                            AnimatorUtil.lostFocus(setting);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Single click handler for the three buttons bound by id; setting opens the controller list
     * screen.
     */
    @OnClick({R.id.play, R.id.collect, R.id.setting})
    public void playGame(View view) {
        switch (view.getId()) {
            case R.id.play:
                // Stores the most recently loaded detail under "NEAR_GAME" before starting, so it
                // is cached whether or not the start succeeds.
                mCache.put("NEAR_GAME", gameDetail);

                startGame();

                break;
            case R.id.collect:
                collectGame();
                break;
            case R.id.setting:
                Intent intent = new Intent(this, HandleListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows the loading dialog and asks WhaleCloud to start the game; each listener callback below
     * closes the dialog when the wait ends, and all UI work that may come off the main thread is
     * posted with runOnUiThread.
     */
    public void startGame() {
        showProgressDialog();
        WhaleCloud.getInstance().startGame(gameId + "",
                1,
                false,
                new OnGameStatusListener() {
                    @Override
                    public void onStartFail(int errCode, String errMsg) {
                        dissProgressDialog();
                        // The toast is posted to the main thread; the error is logged either way.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(errMsg);
                            }
                        });
                        LogUtil.d("GameListener_onStartFail:" + errCode + " " + errMsg);
                    }

                    @Override
                    public void onGameStarting() {
                        dissProgressDialog();
                        LogUtil.d("GameListener_onGameStarting:");
                    }

                    @Override
                    public void onGameBegin() {
                        dissProgressDialog();
                        LogUtil.d("GameListener_onGameBegin:");
                    }

                    @Override
                    public void onGameStop() {
                        dissProgressDialog();
                        LogUtil.d("GameListener_onGameStop:");
                    }

                    // Only logs; the dialog and the session are left as they are.
                    @Override
                    public void onGameNoKeyTimeOut() {
                        LogUtil.d("no user key timeout:");
                    }

                    @Override
                    public void onGameException(int errCode, String errMsg) {
                        dissProgressDialog();
                        LogUtil.d("GameListener_onGameException:" + errCode + errMsg);
                    }

                    @Override
                    public void onQueueing(int position) {
                        dissProgressDialog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Built once on first queue event and then reused, so later events
                                // only update the number; cancelling leaves the WhaleCloud queue.
                                if (queueDialog == null) {
                                    queueDialog = new QueueingDialog(GameDetailActivity.this, position + 1, new QueueingDialog.OnQueueClickListenr() {
                                        @Override
                                        public void onCancel(int value) {
                                            WhaleCloud.getInstance().cancleGameQueue();
                                        }
                                    });
                                }
                                queueDialog.show();
                                // Updating after show keeps the number current when the reused
                                // dialog is already visible.
                                queueDialog.upDataPosition(position + 1);
                            }
                        });
                        LogUtil.d("GameListener_onQueueing:" + position);
                    }

                    @Override
                    public void onQueueSuccess() {
                        dissProgressDialog();
                        LogUtil.d("GameListener_onQueueSuccess:");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (queueDialog != null && queueDialog.isShowing()) {
                                    queueDialog.dismiss();
                                }
                                // A new success dialog is built on each success, after the
                                // queueing dialog is closed.
                                queueSuccessDialog = new QueueSuccessDialog(GameDetailActivity.this, new QueueSuccessDialog.OnQueueSuccessDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirming runs startGame again, which shows the loading
                                        // dialog and registers a fresh listener.
                                        startGame();
                                    }

                                    @Override
                                    public void onCancel() {
                                        WhaleCloud.getInstance().cancleGameQueue();
                                    }

                                    @Override
                                    public void onCountOver() {

                                    }
                                });
                                queueSuccessDialog.show();
                            }
                        });
                    }

                    @Override
                    public void onQueueFail(int errCode, String errMsg) {
                        dissProgressDialog();
                        LogUtil.d("GameListener_onQueueFail:" + errCode + errMsg);
                    }

                    // Shows the server message and opens the login screen, leaving this page on
                    // the back stack.
                    @Override
                    public void onUnLogin(int errCode, String errMsg) {
                        dissProgressDialog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(errMsg);
                                Intent intent = new Intent(ApplicationUtil.getContext(), LoginActivity.class);
                                startActivity(intent);
                            }
                        });
                    }

                    // Download progress of the simulator is only logged; the loading dialog stays
                    // until start or failure.
                    @Override
                    public void onSimulatorDownLoad(String filePath, long downOffset) {
                        LogUtil.d("GameListener_onSimulatorDownLoad:" + filePath + ",length=" + downOffset);
                    }

                    @Override
                    public void onSimulatorProgress(int percent, long downOffset) {
                        LogUtil.d("GameListener_onSimulatorProgress:" + percent + "%,length=" + downOffset);
                    }

                    @Override
                    public void onSimulatorDownFail(String filePath) {
                        dissProgressDialog();
                        LogUtil.d("GameListener_onSimulatorDownFail:");
                    }

                    @Override
                    public void onSimulatorStart() {
                        dissProgressDialog();
                        LogUtil.d("GameListener_onSimulatorStart");
                    }

                    @Override
                    public void onGameQOS(String json, String jsonMotor) {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        LogUtil.d("GD_onDestroy");

        super.onDestroy();
    }


    /**
     * Set by getDetResult; the play click caches it and startPlay reads its simulator source URL,
     * so both need the detail loaded first.
     */
    private GameDetailEntity gameDetail;


    /**
     * Fills the page on success; a null response or null data shows the failed state so the user
     * can reload.
     */
    @Override
    public void getDetResult(BaseResponse<GameDetailEntity> result) {
        if (result != null && result.getData() != null) {
            gameDetail = result.getData();
            // Collect status 1 shows the filled icon and the collected label; any other value
            // shows the empty icon and the plain label.
            if (gameDetail.getCollect_status() == 1) {
                collectIcon.setImageResource(R.drawable.youxijieshao_shoucang_true);
                collectTv.setText("已收藏");
            } else {
                collectIcon.setImageResource(R.drawable.youxijieshao_shoucang);
                collectTv.setText("收藏");
            }
            gameName.setText(gameDetail.getGame_name());
            gameDescribe.setText(gameDetail.getGame_explain());
            playTv.setText(gameDetail.getPlay_text());
            GlideUtil.getInstance().load(this, gameDetail.getLogo(), gameIcon, true);
            GlideUtil.getInstance().load(this, gameDetail.getManul_img(), explainImg, false);

            // The first screenshot is shown at once so the main image is not blank before the user
            // moves focus.
            if (gameDetail.getGame_img_list() != null) {
                imgList.addAll(gameDetail.getGame_img_list());
                if (imgList.size() > 0) {
                    GlideUtil.getInstance().load(this, imgList.get(0).getImg_url(), mainImg, true);
                }
            }

            // Content is revealed only after all views are filled, mirroring the hide in
            // getDetailGame's request step.
            loadView.finish();
            contentLay.setVisibility(View.VISIBLE);

        } else {
            loadView.fail();
            contentLay.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the launch settings from the play response and optional ad data; only "cloud_game"
     * streams directly, any other type goes through the simulator download. result and its game
     * type must be non-null.
     */
    private void startPlay(PlayGameEntity result, AdEntity adsResult) {

        if (result.getGame_type().equals("cloud_game")) {
            StreamGamePrefs prefs = new StreamGamePrefs();
            //游戏类型
            prefs.play_type = 1;
            prefs.msUrl = result.getMessage_server().getUrl();
            // The serial sent to the stream is the MD5 of the device IMEI, the same value the
            // simulator path sends as device_id.
            prefs.sn = MD5.getMD5Str(CommonUtil.getIMEI(this));
            prefs.gl_key = result.getGl_key();
            prefs.gl_ip = result.getGl_ip();
            prefs.turnUrl = result.getTurn_server().getUrl();
            prefs.turnUsr = result.getTurn_server().getUser();
            prefs.turnPsw = result.getTurn_server().getPassword();
            prefs.game = result.getEn_game_name();
            prefs.sc_id = result.getSc_id() + "";
            prefs.channel_token = CommonConstant.CHANNEL_TOKEN;
            prefs.version_code = CommonUtil.getVersionCode(this);
            prefs.version_name = CommonUtil.getVersionName(this);
            // IS_BOX selects "box", otherwise "android"; the simulator path makes the same choice.
            if (CommonConstant.IS_BOX) {
                prefs.os = "box";
            } else {
                prefs.os = "android";
            }
            prefs.game_id = result.getGame_id() + "";
            prefs.force_res = result.getForce_res();
            prefs.force_soft_dec = result.getForce_soft_dec();
            prefs.sn_user_id = result.getSn_user_id();
            prefs.players = getDeviceIds();
            prefs.keyMap = getKeyMap(true);
            // Ad timing and images are set only when ads came back; with null ads these fields
            // stay at their defaults.
            if (adsResult != null) {
                prefs.ad_roll_time = adsResult.getRoll_time();
                prefs.ad_show_time = adsResult.getPlay_time();
                prefs.adImages = adsResult.getAdvs_imgs();
            }

            prefs.play_config = result.getPlay_config();
            prefs.room_id = result.getRoom_id();
            prefs.turns = result.getTurns();// 主备信息
            Play.startRtcActivity(this, prefs);
        } else {
            // Stored in fields because the download finishes asynchronously and StartPlaySimulator
            // reads them from there.
            gameEnName = result.getEn_game_name();
            simulatorScId = result.getSc_id() + "";
            download(gameEnName, gameDetail.getSimulator_source_url());
        }

    }

    /**
     * Joins the mapped key codes of all players with ":".
     * Unless allKeys is set, keys whose default code is 106 or 107 are skipped.
     */
    private String getKeyMap(boolean allKeys) {
        // Walks players in order and each player's keys in order; with allKeys true, two players
        // with mapped codes 1,2 and 3,4 give "1:2:3:4".
        StringBuffer buffer = new StringBuffer();
        GamePlayer[] players = GameHandleBind.getInstance(this).getPlayers();
        for (int i = 0; i < players.length; i++) {
            for (int j = 0; j < players[i].getHandleKeys().size(); j++) {
                HandleKey key = players[i].getHandleKeys().get(j);
                if (allKeys || key.getDefaultKeyCode() != 106 && key.getDefaultKeyCode() != 107) {
                    buffer.append(key.getMappingKeyCode());
                    // A separator follows every appended key except the last key of the last
                    // player.
                    if (i != players.length - 1 || j != players[i].getHandleKeys().size() - 1) {
                        buffer.append(":");
                    }
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Joins the bound device ids with ":", using "-99" for empty slots.
     */
    private String getDeviceIds() {
        // One entry per slot in device order, so devices A, empty, B give "A:-99:B"; a null array
        // gives an empty string.
        StringBuffer buffer = new StringBuffer();
        GameHandle[] devices = GameHandleBind.getInstance(this).getDevices();
        if (devices == null) {
            return "";
        }
        for (int i = 0; i < devices.length; i++) {
            if (devices[i] == null) {
                buffer.append("-99");
            } else {
                buffer.append(devices[i].getDevicedId());
            }
            if (i != devices.length - 1) {
                buffer.append(":");
            }
        }
        return buffer.toString();
    }


    /**
     * Set in startPlay's simulator branch and read by StartPlaySimulator after the download.
     */
    private String gameEnName;
    private String simulatorScId;

    /**
     * 下载
     *
     * @param name
     */
    private void download(String name, String url) {
        //点击下载模拟器游戏包
        DownloadUtil du = new DownloadUtil(this);
        // onFinish and onExist both go on to launch, so an already downloaded package is launched
        // without fetching it again; onFail and progress only log.
        du.downloadFile(url, name, new DownloadListener() {
            @Override
            public void onStartDownload(long length) {
                LogUtil.d("load_onStartDownload:" + length);
            }

            @Override
            public void onProgress(int progress, long count) {
                LogUtil.d("load_onProgress:" + progress);
            }

            @Override
            public void onFail(Throwable e) {
                LogUtil.d("load_onFail:" + e.getMessage());
            }

            @Override
            public void onFinish(String path) {
                LogUtil.d("load_finish_path:" + path);
                // 下载完成 开始游戏
                StartPlaySimulator();
            }

            @Override
            public void onExist(String path) {
                LogUtil.d("load_onExist:" + path);
                // 已存在 开始游戏
                StartPlaySimulator();

            }
        });
    }

    /**
     * 启动模拟器播放接口
     */
    private void StartPlaySimulator() {
        // Launches the downloaded game with the name and sc id saved by startPlay, the hashed IMEI
        // as device id, and the same device list format as the streaming path.
        GamePrefs simulatorPrefs = new GamePrefs();
        simulatorPrefs.game = gameEnName; // 游戏名称
        simulatorPrefs.sc_id = simulatorScId;
        simulatorPrefs.channel_token = CommonConstant.CHANNEL_TOKEN;
        simulatorPrefs.version_code = CommonUtil.getVersionCode(this);
        simulatorPrefs.version_name = CommonUtil.getVersionName(this);
        if (CommonConstant.IS_BOX) {
            simulatorPrefs.os = "box";
        } else {
            simulatorPrefs.os = "android";
        }
        simulatorPrefs.device_id = MD5.getMD5Str(CommonUtil.getIMEI(this));
        simulatorPrefs.players = getDeviceIds();
        // Passing false drops keys with default codes 106 and 107 from the map, unlike the
        // streaming path, which sends every key.
        simulatorPrefs.keyMap = getKeyMap(false);
        Play.emulator(this, simulatorPrefs);
    }

    /**
     * Any failure of the detail request leaves the content hidden and shows the failed state with
     * its reload option.
     */
    @Override
    public void getDetError(ExceptionHandle.ResponeThrowable throwable) {
        loadView.fail();
        contentLay.setVisibility(View.GONE);

    }

    /**
     * A non-null play entity moves on to the ad request while the loading dialog stays up; a null
     * entity just closes the dialog.
     */
    @Override
    public void startGameResult(BaseResponse<PlayGameEntity> result) {
        this.gameEntity = result.getData();
        if (this.gameEntity != null) {
            getAdvs();
        } else {
            dissProgressDialog();
        }

    }

    @Override
    public void startGameError(ExceptionHandle.ResponeThrowable throwable) {
        dissProgressDialog();
    }

    /**
     * Redraws the collect button from the server's new status; status 1 means collected, any other
     * value means not collected, and null data changes nothing.
     */
    @Override
    public void collectResult(BaseResponse<CollectGameEntity> result) {

        if (result.getData() == null) {
            return;
        }
        if (result.getData().getCollect_status() == 1) {
            collectIcon.setImageResource(R.drawable.youxijieshao_shoucang_true);
            collectTv.setText("已收藏");
            showToast("已收藏");
        } else {
            collectIcon.setImageResource(R.drawable.youxijieshao_shoucang);
            collectTv.setText("收藏");
            showToast("已取消收藏");
        }

    }


    @Override
    public void collectError(ExceptionHandle.ResponeThrowable throwable) {

    }

    private QueueingDialog queueDialog;
    private QueueSuccessDialog queueSuccessDialog;

    /**
     * Launches with the ad data when present and without it otherwise, so a missing ad never
     * blocks play.
     */
    @Override
    public void getAdResult(BaseResponse<AdEntity> result) {
        dissProgressDialog();
        if (result.getData() != null) {
            startPlay(this.gameEntity, result.getData());
        } else {
            startPlay(this.gameEntity, null);
        }

    }

    /**
     * Failure to get ads is not fatal: play still starts, just without ad settings.
     */
    @Override
    public void getAdError(ExceptionHandle.ResponeThrowable throwable) {
        dissProgressDialog();
        startPlay(this.gameEntity, null);
    }

    /**
     * Hands the base activity's lifecycle transformer to the presenter so its requests can be tied
     * to this activity's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.<T>bindToLifecycle();
    }

}
