/*
 * Sets up the engine's video view and starts the session in onCreate, choosing takePlayGame,
 * reconPlayGame or start by the mode extra, all on CloudGameConfig.gameString, which must be set
 * before this screen opens. The engine reports through gameStatusListener, which updates the state
 * text and closes the screen on stop or error. Leaving by the back key or by a matching
 * StopActivityEvent goes through exitGame. exitGame stops the engine, posts jyapi/stopGame for
 * scId, and finishes only after the server answers or the request fails.
 */
package com.briteto.roamtool.rt;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.JyFeedBackEvent;
import com.briteto.jyengine.JyGameStatusListener;
import com.briteto.jyengine.JySurfaceView;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.bs.OnApiRequestListener;
import com.briteto.roamtool.R;
import com.briteto.roamtool.rt.api.OpenApiRequest;
import com.briteto.roamtool.ui.FullAdActivity;
import com.miretix.eventbus.StopActivityEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ToastUtils;

/**
 * The portal's cloud game screen: the engine's video view, and the engine session started in the
 * mode it was opened with (new, take over, reconnect) on the game string that jyapi/playGame gave
 * (CloudGameConfig.gameString). Leaving it stops the session and tells the server (jyapi/stopGame).
 */
public class CloudGameActivity extends AppCompatActivity {
    private TextView tvGameState;
    private int scId;
    private boolean exiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.rt_activity_cloud_game);
        tvGameState = findViewById(R.id.tv_game_state);
        FrameLayout flyGameVideo = findViewById(R.id.fly_game_video);
        JySurfaceView videoView = new JySurfaceView(this);
        flyGameVideo.addView(videoView);
        // The engine gets the view before any of the start calls below.
        WhaleCloud.getInstance().initVideoView(videoView);

        Intent intent = getIntent();
        // Falls back to the session id in CloudGameConfig when the launcher sent no scId; exitGame
        // reports this value to the server.
        scId = intent.getIntExtra("scId", CloudGameConfig.as_sc_id);
        JyConfig.START_GAME_MODE mode = (JyConfig.START_GAME_MODE) intent.getSerializableExtra("start_game_mode");
        // A launch without the mode extra starts a normal session.
        if (mode == null) {
            mode = JyConfig.START_GAME_MODE.GAME_MODE_NORMAL;
        }
        if (intent.getBooleanExtra("showAd", false)) {
            // The ad screen opens on top with no animation, and the session below still starts at
            // once.
            startActivityForResult(new Intent(this, FullAdActivity.class), 10001);
            overridePendingTransition(0, 0);
        }
        // Registered before the session starts so a remote stop already reaches this screen;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        tvGameState.setText("正在启动游戏...");
        switch (mode) {
            case GAME_MODE_TAKEOVER:
                WhaleCloud.getInstance().takePlayGame(CloudGameConfig.gameString, gameStatusListener);
                break;
            case GAME_MODE_RECONNECT:
                WhaleCloud.getInstance().reconPlayGame(CloudGameConfig.gameString, gameStatusListener);
                break;
            // GAME_MODE_NORMAL, and any other mode not listed above, starts a new session.
            default:
                WhaleCloud.getInstance().start(CloudGameConfig.gameString, gameStatusListener);
                break;
        }
    }

    /**
     * Engine callbacks may come off the main thread, so every UI change goes through
     * runOnUiThread.
     */
    private final JyGameStatusListener gameStatusListener = new JyGameStatusListener() {
        @Override
        public void onGameStarting() {
            runOnUiThread(() -> tvGameState.setText("正在连接游戏..."));
        }

        @Override
        public void onGameBegin() {
            runOnUiThread(() -> tvGameState.setText("游戏中"));
        }

        @Override
        public void onGameStop() {
            // The engine ended the session itself, so the screen closes without running exitGame
            // or calling jyapi/stopGame.
            runOnUiThread(CloudGameActivity.this::finish);
        }

        @Override
        public void onGameFeedBack(JyFeedBackEvent event) {
        }

        @Override
        public void onGameQos(Map<String, String> qos) {
        }

        @Override
        public void onForwardMsgFromGs(String msg) {
            LogUtil.d("onForwardMsgFromGs:" + msg);
        }

        @Override
        public void onEvent(int code, String msg) {
            LogUtil.d("onEvent:" + code + "|" + msg);
        }

        @Override
        public void onError(int code, String msg) {
            runOnUiThread(() -> {
                // Shows the error code and message, then closes the screen without running
                // exitGame.
                ToastUtils.show(CloudGameActivity.this, "启动游戏失败|" + code + "|" + msg);
                finish();
            });
        }
    };

    @Override
    public void onBackPressed() {
        exitGame("返回键退出");
    }

    /**
     * Stops the engine session, tells the server and closes the screen.
     */
    public void exitGame(String from) {
        LogUtil.d("exitGame " + from);
        // The exiting flag means only the first of several back presses or remote stops reaches
        // the engine and the server.
        if (exiting) {
            return;
        }
        exiting = true;
        WhaleCloud.getInstance().stopGame(from);
        // finish waits for the server's answer or failure and runs either way. The callback may
        // arrive off the main thread, hence runOnUiThread.
        OpenApiRequest.stopGame(scId, new OnApiRequestListener() {
            @Override
            public void onResponse(String data, int code, String msg) {
                runOnUiThread(CloudGameActivity.this::finish);
            }

            @Override
            public void onFailure(Exception e) {
                runOnUiThread(CloudGameActivity.this::finish);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(StopActivityEvent event) {
        // Only an event naming this class by its full name stops the screen; events for other
        // activities are ignored.
        if (event != null && getClass().getName().equals(event.activityName)) {
            exitGame("远程指令退出云游戏");
        }
    }

    @Override
    protected void onDestroy() {
        // Without this, EventBus would keep the destroyed activity and keep delivering events to
        // it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
