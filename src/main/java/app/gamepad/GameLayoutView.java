package app.gamepad;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse;
import com.briteto.gamestore.module.imsdk.message.LiveDanmuMessageBean;
import com.briteto.gamestore.module.live.status.LiveGameControlStatus;
import com.briteto.gamestore.weight.game.RippleView;

import java.util.List;

/**
 * Operations the game screen exposes: gamepad visibility, its containers, control status, player
 * requests, danmu, layout programs, orientation, ripple and icon views, and messages.
 */
public interface GameLayoutView {

    void setGamePadVisible(boolean visible);

    ViewGroup getTouchPanel();

    ViewGroup getGameContainer();

    void updateControlStatus(LiveGameControlStatus status, boolean controlVisible);

    /** Asked every 30 s while the game runs: the game's cost so far (the balance check). */
    void requestGameCost();

    void showApplyPlayers(String title, int position, List<? extends RoomInfoPollingResponse.DataBean.ApplyPlayInfo> applyPlayInfoList);

    void showDanmu(LiveDanmuMessageBean message);

    void onProgramLoaded(CustomLayoutBean.Program program);

    RippleView getRippleView();

    /** The simulated loading progress while the game starts. */
    void onLoadProgress(int progress);

    ImageView getIconView();

    /** The game is ended for the player (too long idle): the message says why. */
    void onGameForcedExit(String message);
}
