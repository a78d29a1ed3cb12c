/*
 * The application class: it sets up the language and the IM when the app starts, and drives a
 * floating game ball. onCreate reads the locale into the static lang and languageTag, and reads it
 * again whenever an activity is created. The ball follows the stored user_game_state. The refresh
 * methods find the current activity, and showFloatForActivity shows the ball there or hides it. A
 * tap on the ball goes through backToGame, which chooses a room, queue or running-game path from
 * that state and the stored room id.
 */
package com.briteto.gamestore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;

import com.android.common.base.BaseApplication;
import com.briteto.gamestore.Tools.gametool.GameSPTool;
import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.ui.activity.together.RoomGameActivity;
import com.briteto.gamestore.utils.CommonHelper;
import com.briteto.jyengine.JyConfig;
import com.briteto.gamestore.wxapi.WxApiManager;
import com.bumptech.glide.Glide;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;

import java.util.Locale;

import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;
import yf.RoomApi;

import app.im.IMManager;
import app.model.ActivityEvent;
import app.room.game.RoomGameStorage;
import app.push.HeytapPushHelper;
import app.push.VivoPushHelper;
import locale.LocaleManager;
import stack.ActivityStack;
import utils.SpUtils;

/**
 * The game store's application. It keeps the app's language for the H5 pages, starts the SDKs once
 * the user has accepted the privacy policy (initSdks), and shows the game ball: a small floating
 * ball over the current screen while a game, a queue or a room is under way (user_game_state is
 * set), with the game's icon (game_float_img).
 */
public class App extends BaseApplication {
    private static final String FLOAT_TAG = "TAG_FLOAT_VIEW";

    /** The language of the app ("zh", "en"), as the H5 pages get it. */
    public static String lang = "";
    /** The same language as a tag ("zh-CN", "en-US"). */
    public static String languageTag = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Read before any activity exists, so lang and languageTag are already set for code that
        // runs before the first screen.
        readLanguage();
        // A user who logged in before is back in the IM (the rooms' chat) with the stored id and signature.
        IMManager.Companion.init();
        // The language chosen in the settings applies from the next screen on.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only activity creation reads the locale again, so a language change reaches
                // these static fields when the next screen is created.
                readLanguage();
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void readLanguage() {
        Locale locale = LocaleManager.getLocale();
        // Example: a zh-CN locale gives lang "zh" and languageTag "zh-CN".
        lang = locale.getLanguage();
        languageTag = locale.toLanguageTag();
    }

    /**
     * Starts the SDKs that need the user's consent; WelcomeActivity calls it once the privacy
     * policy is accepted.
     */
    public void initSdks() {
        WxApiManager.init(this);
        HeytapPushHelper.initPush(this);
        // The state callback only logs.
        VivoPushHelper.initPush(this, state -> Log.d("App", "vivo push state " + state));
    }

    /** Shows, updates or removes the game ball on the current screen, as the game state says. */
    public void refreshFloatBall() {
        // With no current activity, nothing is shown or removed.
        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity != null) {
            showFloatForActivity(activity);
        }
    }

    /**
     * Does the same as refreshFloatBall, because the ball lives on the current activity.
     */
    public void refreshFloatService() {
        refreshFloatBall();
    }

    /** The queue goes on in the background, shown by the game ball. */
    public void minimizeQueue() {
        refreshFloatBall();
    }

    /** After a game ends: the ball follows the state that ending it left. */
    public void onGameStopped() {
        refreshFloatBall();
    }

    /** Shows the game ball on this screen while a game state is set, else removes it. */
    public void showFloatForActivity(Activity activity) {
        // An empty state removes any ball on this screen and shows nothing.
        if (TextUtils.isEmpty(SpUtils.getString("user_game_state", ""))) {
            hideFloatForActivity(activity);
            return;
        }
        String icon = SpUtils.getString("game_float_img", "");
        // CURRENT_ACTIVITY ties the ball to this screen, and the tag lets hideFloatForActivity and
        // stopFloatService find it. The ball starts at the right edge, centred vertically, and
        // RESULT_HORIZONTAL lets it settle on a side edge after a drag.
        EasyFloat.with(activity)
                .setTag(FLOAT_TAG)
                .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 0)
                .setLayout(R.layout.float_game_ball, view -> {
                    // Without a stored icon, the layout keeps its own image.
                    if (!TextUtils.isEmpty(icon)) {
                        Glide.with(activity).load(icon).circleCrop().into((ImageView) view.findViewById(R.id.iv_float_game));
                    }
                    // The listener keeps the activity it was built on, so the tap starts its
                    // navigation from that screen.
                    view.findViewById(R.id.iv_float_game).setOnClickListener(v -> backToGame(activity));
                })
                .show();
    }

    /**
     * A tap on the ball goes back to what it stands for: in a room to the room's screen (to the room
     * queue's dialog on a detail screen), in a queue to the queue dialog of the queued game (on
     * another game's detail screen that screen gives way to the queued game's), with a game running
     * back into it, reconnected by its sc_id.
     */
    private void backToGame(Activity activity) {
        String state = SpUtils.getString("user_game_state", "");
        // A stored room id takes precedence over every game state.
        String roomId = RoomGameStorage.getRoomId();
        if (!roomId.isEmpty()) {
            // State "3" on a detail screen asks that screen, over EventBus, to open its room queue
            // dialog; anywhere else the room screen is started.
            if (state.equals("3") && activity instanceof GameDetailActivity) {
                EventBus.getDefault().post(new ActivityEvent("GameDetailActivity", "open_room_lineup_dialog"));
            } else {
                RoomGameActivity.start(activity, roomId);
            }
        } else if (state.equals("1")) {
            String gameId = GameSPTool.getQueueGameId();
            if (activity instanceof GameDetailActivity) {
                // Compares the queued game's id with the screen's own: the same game gets
                // "openlineupdialog", and a different game gets "jump_other".
                boolean queued = gameId.equals(((GameDetailActivity) activity).gameId);
                EventBus.getDefault().post(new ActivityEvent("GameDetailActivity", queued ? "openlineupdialog" : "jump_other"));
            } else {
                // Elsewhere, the queued game's detail screen is started with the auto line-up flag
                // set to true.
                GameDetailActivity.launchWithAutoLineUp(activity, gameId, true);
            }
        } else if (state.equals("2") || state.equals("8")) {
            // States "2" and "8" call restartGame with the stored sc_id and pass its response to
            // startCloudGame in reconnect mode; any other state makes the tap do nothing.
            RoomApi.INSTANCE.restartGame(SpUtils.getString("sc_id", ""), response -> {
                CommonHelper.INSTANCE.startCloudGame(activity, response, JyConfig.START_GAME_MODE.GAME_MODE_RECONNECT);
                return Unit.INSTANCE;
            });
        }
    }

    public void hideFloatForActivity(Activity activity) {
        EasyFloat.dismiss(activity, FLOAT_TAG);
    }

    /** Takes the game ball away, on whatever screen it is. */
    public void stopFloatService(Context context) {
        // Dismisses by tag alone, whichever activity holds the ball.
        EasyFloat.dismiss(FLOAT_TAG);
    }

    /**
     * Removes the ball everywhere, not only from this activity.
     */
    public void closeActivity(Activity activity) {
        stopFloatService(activity);
    }

    public void stopGameService() {
        stopFloatService(this);
    }
}
