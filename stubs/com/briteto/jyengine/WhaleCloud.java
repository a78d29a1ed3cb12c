// Stand-in for the cloud-game engine (com.briteto.jyengine.WhaleCloud): no stream; it reports a started session to its
// listener, accepts input and commands, and keeps a record of all it was sent for tests to read.
package com.briteto.jyengine;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.briteto.jyengine.eventbus.AppContext;
import com.briteto.jyengine.input.handle.GameHandle;
import com.briteto.jyengine.input.handle.GameHandleManage;
import com.briteto.jyengine.input.tController;
import com.briteto.jyengine.input.tMouse;

import java.util.ArrayList;
import java.util.List;

public class WhaleCloud {
    /** onEvent code that tells the listener the game is up. */
    public static final int EVENT_GAME_STARTED = 54000;
    public static final int ERROR_SDK_NOT_LOADED = 40000;

    private static volatile WhaleCloud instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private boolean sdkLoaded;
    private JyGameStatusListener listener;
    private String gameKey;
    private final GameHandleManage handles = new GameHandleManage();
    private final Rect gameRect = new Rect();
    private boolean muted;
    private float volume = 1f;

    private final List<tController> sentGamepad = new ArrayList<>();
    private final List<List<KeyEvent>> sentKeyboard = new ArrayList<>();
    private final List<tMouse> sentMouse = new ArrayList<>();
    private final List<String> sentCommands = new ArrayList<>();

    public interface OnSdkListener {
        void onSdkSucc();

        void onSdkFail(int code, String msg);
    }

    public static WhaleCloud getInstance() {
        if (instance == null) {
            synchronized (WhaleCloud.class) {
                if (instance == null) {
                    instance = new WhaleCloud();
                }
            }
        }
        return instance;
    }

    public void isShowLog(boolean show) {
        // the stand-in logs nothing
    }

    /** Loads the SDK for this device with a platform token; an empty token fails. */
    public void sdkLoading(Context context, String key, String url, String token, String sn, OnSdkListener l) {
        if (context != null) {
            AppContext.setContext(context.getApplicationContext());
        }
        if (TextUtils.isEmpty(token)) {
            sdkLoaded = false;
            if (l != null) l.onSdkFail(ERROR_SDK_NOT_LOADED, "token is empty");
            return;
        }
        sdkLoaded = true;
        if (l != null) l.onSdkSucc();
    }

    public void start(String key, JyGameStatusListener l) {
        startSession(key, l);
    }

    public void takePlayGame(String key, JyGameStatusListener l) {
        startSession(key, l);
    }

    public void reconPlayGame(String key, JyGameStatusListener l) {
        startSession(key, l);
    }

    private synchronized void startSession(final String key, final JyGameStatusListener l) {
        if (!sdkLoaded) {
            main.post(() -> l.onError(ERROR_SDK_NOT_LOADED, "SDK not loaded"));
            return;
        }
        listener = l;
        gameKey = key;
        // No server is contacted here: starting, begin and the started event all arrive together
        // on the next main-loop turn.
        main.post(() -> {
            if (listener != l) return;
            l.onGameStarting();
            l.onGameBegin();
            l.onEvent(EVENT_GAME_STARTED, key);
        });
    }

    /** Ends the session; its listener hears onGameStop. */
    public synchronized void stopGame(String exitTo) {
        sentCommands.add("stopGame " + exitTo);
        final JyGameStatusListener l = listener;
        listener = null;
        gameKey = null;
        if (l != null) main.post(l::onGameStop);
    }

    public synchronized boolean isGameRunning() {
        return listener != null;
    }

    public synchronized void sendGamepadStatus(tController c) {
        sentGamepad.add(new tController(c));
    }

    public synchronized void sendKeyBoardStatus(List<KeyEvent> keys) {
        sentKeyboard.add(new ArrayList<>(keys));
    }

    public synchronized void sendMouse(tMouse m) {
        sentMouse.add(new tMouse(m));
    }

    /** A physical key goes to the running game; false (not handled) without one. */
    public synchronized boolean handleKeyEvent(int keyCode, KeyEvent event, boolean down) {
        if (listener == null) return false;
        List<KeyEvent> one = new ArrayList<>();
        one.add(event != null ? event : new KeyEvent(down ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, keyCode));
        sentKeyboard.add(one);
        return true;
    }

    /** A physical mouse or stick motion goes to the running game; false without one. */
    public synchronized boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (listener == null) return false;
        return true;
    }

    public boolean sendRestartGame(String saveTime) {
        return command("restartGame " + saveTime);
    }

    public boolean sendRestartGame(String saveTime, boolean keepArchive) {
        return command("restartGame " + saveTime + " " + keepArchive);
    }

    public boolean saveGame(String config) {
        return command("saveGame " + config);
    }

    public void sendRunas(String program, String args) {
        command("runas " + program + " " + args);
    }

    public void sendChangleHandle(String roomKey, String change) {
        command("changeHandle " + roomKey + " " + change);
    }

    public void requestHangup(String json) {
        command("hangup " + json);
    }

    public void setServiceLevel(String levelConfig) {
        command("serviceLevel " + levelConfig);
    }

    /** Records a command for the running game; false when no game runs. */
    private synchronized boolean command(String c) {
        if (listener == null) return false;
        sentCommands.add(c);
        return true;
    }

    public synchronized void setGameRect(int left, int top, int width, int height) {
        gameRect.set(left, top, left + width, top + height);
    }

    public synchronized Rect getGameRect() {
        return new Rect(gameRect);
    }

    public synchronized void mute(boolean mute) {
        muted = mute;
    }

    public synchronized boolean isMuted() {
        return muted;
    }

    public synchronized void setVolume(float v) {
        volume = v;
    }

    public void setVolume(double v) {
        setVolume((float) v);
    }

    public synchronized float getVolume() {
        return volume;
    }

    /** The stand-in always renders into a JySurfaceView, never the legacy SurfaceView. */
    public boolean isLegcyView() {
        return false;
    }

    /**
     * Nothing is rendered into the view in this stub, since no video stream exists. The engine
     * draws its stream here.
     */
    public void initVideoView(JySurfaceView view) {
    }

    public void initVideoViewLegacy(SurfaceView view) {
    }

    public GameHandle[] getHandleList() {
        return handles.handles;
    }

    public synchronized List<tController> getSentGamepad() {
        return new ArrayList<>(sentGamepad);
    }

    public synchronized List<List<KeyEvent>> getSentKeyboard() {
        return new ArrayList<>(sentKeyboard);
    }

    public synchronized List<tMouse> getSentMouse() {
        return new ArrayList<>(sentMouse);
    }

    public synchronized List<String> getSentCommands() {
        return new ArrayList<>(sentCommands);
    }

    /** Forgets the record of what was sent. */
    public synchronized void clearRecord() {
        sentGamepad.clear();
        sentKeyboard.clear();
        sentMouse.clear();
        sentCommands.clear();
    }
}
