package com.briteto.gamestore.cloudgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.program.CloudSdkInitializer;
import backend.TestBackend;

import com.blankj.utilcode.util.ActivityUtils;
import com.briteto.gamestore.bean.PlayGameResponse;
import com.briteto.gamestore.ui.activity.CloudGameActivity;
import com.briteto.gamestore.ui.activity.CloudGameManager;
import com.briteto.gamestore.utils.CommonHelper;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.WhaleCloud;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import utils.SpUtils;

/** Starts a cloud game as the program does: the engine SDK signed in, then a play answer handed to CommonHelper. */
final class CloudGameHost {
    /** jyapi/playGame's data.result for sc_id 701, encrypted as the server sends it. */
    private static final String PLAY_RESULT = "npTNJ5AbqbUw25+w6dBCD1xOu6cn84NYylOB1sDdtCXlUfbIurnN+kA4m0ai+G9g";

    private CloudGameHost() {
    }

    /** The value of a field of a multipart form body, or null. */
    static String field(String body, String name) {
        return TestBackend.fields(body).get(name);
    }

    static CloudGameActivity startGame() {
        return startGameScreen().get();
    }

    /** The started game screen's controller, to take it to the background and back. */
    static ActivityController<CloudGameActivity> startGameScreen() {
        TestBackend.server();
        ActivityUtils.finishAllActivities();
        // The engine is one for the process: an earlier test's session ends, so that "running" is this game's.
        WhaleCloud.getInstance().stopGame("");
        shadowOf(Looper.getMainLooper()).idle();
        // So is its manager, reset when a game screen is destroyed; an earlier test's game screen never is,
        // and its started game would keep this one from starting.
        CloudGameManager.getInstance().reset();
        SpUtils.put("user_token", "tok-1001");
        // What MainActivity's CloudSdkInitializer.initialize does, on an initializer of this test's own.
        CloudSdkInitializer sdk = new CloudSdkInitializer();
        sdk.requestToken(RuntimeEnvironment.getApplication());
        TestBackend.waitFor(sdk::getSdkReady);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PlayGameResponse play = new Gson().fromJson("{\"status\":200,\"data\":{\"game_key\":\"jy-kof97\","
                + "\"game_type\":\"1\",\"is_exist_walkthrough\":1,\"result\":\"" + PLAY_RESULT + "\"}}", PlayGameResponse.class);
        CommonHelper.INSTANCE.startCloudGame(host, play, JyConfig.START_GAME_MODE.GAME_MODE_NORMAL);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(CloudGameActivity.class, started).setup();
    }
}
