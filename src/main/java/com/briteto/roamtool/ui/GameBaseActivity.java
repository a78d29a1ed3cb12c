/*
 * Holds the shared fields and wiring of the stream screen; subclasses fill in the views.
 * initDialog must have run before a settings-menu click, because that click opens
 * gameSettingDialog. The dialog's callbacks also use customLayoutUtil and flyLayoutContainer.
 * Every exit path goes through leave, which only asks RtWhaleCloud to stop, and that ends in
 * onStopGame on the stream listener.
 */
package com.briteto.roamtool.ui;

import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.briteto.gamestore.Tools.gametool.CustomLayout.SwitchCustomLayoutUtil;
import com.briteto.gamestore.Tools.gametool.CustomLayout.VirtualKeyboardController;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.weight.game.DrawerMenuView;
import com.briteto.gamestore.weight.game.StickFrameLayout;
import com.briteto.roamtool.dialog.LoadingDialog;
import com.briteto.roamtool.rt.dialog.RtGameDefaultWebSettingDialog;
import com.briteto.roamtool.rt2.RtWhaleCloud;
import com.miretix.windows.FloatPopupWin;

import org.webrtc.SurfaceViewRenderer;

/**
 * The base of the portal's stream screen of a remote device or room ({@link GameNewActivity}): its
 * views, key layout and virtual keyboard, the loading and settings dialogs, the menus and the
 * cursor. Leaving the screen (back, the menu's exit, the settings page's quit) ends the session;
 * the screen closes when the session reports it stopped.
 */
public abstract class GameBaseActivity extends AppCompatActivity {
    protected GameBaseActivity activity;
    protected int screenWidth;
    protected int screenHeight;
    protected int videoWidth;
    protected int videoHeight;
    /** When the stream connected, in seconds. */
    protected long rtcStartTime;

    /**
     * The layout in use; onControl replaces it with a default layout.
     */
    protected CustomLayoutBean.Program currProgram;
    protected SwitchCustomLayoutUtil customLayoutUtil;
    protected VirtualKeyboardController virtualKeyboardController;

    protected SurfaceViewRenderer svVideoRender;
    protected SurfaceView svRenderLegacy;
    protected View ivGameSetting;
    protected ImageView ivDownMenu;
    protected DrawerMenuView dmvGameSetting;
    protected DrawerMenuView dmvDownMenu;
    protected TextView tvQos;
    protected TextView tvShowInfo;
    protected FrameLayout flyTouchPanel;
    protected FrameLayout flyLayoutContainer;
    protected StickFrameLayout sflyCapacity;
    protected TextView fbMouseMode;
    protected ImageView ivMouseIcon;
    protected Bitmap bmpMouseIcon;
    /**
     * The last mode chosen on the settings page.
     */
    protected boolean isShowMouseIcon;

    protected LoadingDialog loadGameDialog;
    protected RtGameDefaultWebSettingDialog gameSettingDialog;
    protected TextView tvError;
    protected FloatPopupWin fpwError;

    protected void initDialog() {
        // Built once per screen and reused for each connect.
        loadGameDialog = LoadingDialog.build(this);
        loadGameDialog.setHint("正在连接");
        // Hang-up and exit both end the session through leave.
        gameSettingDialog = RtGameDefaultWebSettingDialog.build(this, new RtGameDefaultWebSettingDialog.OnGameWebSettingListener() {
            @Override
            public void onHangUp(int gameCode) {
                leave();
            }

            @Override
            public void onExitGame() {
                leave();
            }

            @Override
            public void miniActivity(String productId) {
            }

            @Override
            public void onControl(boolean isMouse) {
                // The page's mode picks the default layout of that kind: keys and mouse, or a gamepad.
                currProgram = customLayoutUtil.generateDefLayout(false, !isMouse);
                // The flag is set before the cursor call, so it already holds the new mode.
                isShowMouseIcon = isMouse;
                showOrHideMouseIcon(isMouse);
            }

            @Override
            public void onShowRightJoyStick(boolean isJoystick) {
                customLayoutUtil.showGamepadRightJoystick(isJoystick);
            }

            @Override
            public void onFaceScale(String scale) {
            }

            @Override
            public void onVirtualButton(boolean show) {
            }

            @Override
            public void onTouchState(boolean isTouch) {
            }

            @Override
            public boolean isEnableGameRestart() {
                // Always reports restart as disabled for this screen.
                return false;
            }

            @Override
            public void onBtnAlpha(int alpha) {
                // The page gives 0 to 100, so 100 gives alpha 1.0 and 40 gives 0.4. Dividing by
                // 100f keeps a float; alpha / 100 would be 0 for all but 100.
                flyLayoutContainer.setAlpha(alpha / 100f);
            }
        });
    }

    /**
     * The settings drawer (its icon opens it): the settings page, the virtual keyboard. The other
     * drawer: leave.
     */
    protected void initMenu() {
        dmvGameSetting.setOnMenuClickListener((v, i) -> {
            // Item 0 opens the settings page and item 1 the virtual keyboard; other indices do
            // nothing.
            if (i == 0) {
                gameSettingDialog.show(this);
            } else if (i == 1) {
                virtualKeyboardController.toggle(true);
            }
        });
        // Every item of the lower drawer leaves.
        dmvDownMenu.setOnMenuClickListener((v, i) -> leave());
    }

    /** The drawn cursor, with the far end's cursor image when it sent one; from any thread. */
    protected void showOrHideMouseIcon(boolean show) {
        // runOnUiThread runs the block at once on the UI thread, and posts it from any other
        // thread.
        runOnUiThread(() -> {
            // Keeps the last image when none has arrived; hiding leaves the image in place for the
            // next show.
            if (show && bmpMouseIcon != null) {
                ivMouseIcon.setImageBitmap(bmpMouseIcon);
            }
            // INVISIBLE rather than GONE, so the view keeps its place in the layout.
            ivMouseIcon.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the screen directly; it waits for the stop
        // report.
        leave();
    }

    /** Ends the session of the device or room; it reports the stop, which closes the screen. */
    private void leave() {
        RtWhaleCloud.getInstance().stopGame(this);
    }
}
