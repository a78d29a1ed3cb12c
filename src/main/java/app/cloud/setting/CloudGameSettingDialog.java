/*
 * Builds and runs a modal settings dialog for a cloud-game session. The constructor creates a
 * CustomDialog, and bindViews looks up its views, wires their listeners and opens the control
 * page. updateMenuItems then picks which of five menu labels appear, and showPage maps each label
 * to one page. Control, display and standby pages are set up on their first showing only, loading
 * stored values from GameSettings and writing changes back. The archive page reads the archive
 * list and the used archive from the host activity cast to CloudGameActivity, and keeps the
 * selection in currentArchive. Game-side actions go through the CloudGameCallback given at
 * construction.
 */
package app.cloud.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppHelper;
import app.common.VibrationHelper;
import theme.ThemeColors;
import rumble.GamepadRumble;
import com.briteto.gamestore.Tools.gametool.GameSPTool;
import app.gamepad.VirtualInputController;
import app.gamesetting.GameProgramSettingEntity;
import app.gamesetting.GameProgramSettingItem;
import app.gamesetting.GameSettings;
import app.program.CloudGameSettingParams;
import app.program.ProgramRepository;
import utils.ToastUtils;
import app.webbridge.JsBridge;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.GameDaiJiSetAdapter;
import com.briteto.gamestore.adapter.GameSetChooseArcPopAdapter;
import com.briteto.gamestore.adapter.GameSettingMenuAdapter;
import com.briteto.gamestore.adapter.GsBuyAutoArchiveAdapter;
import com.briteto.gamestore.adapter.GsBuyForeverArchiveAdapter;
import com.briteto.gamestore.adapter.GsMyAutoArchiveAdapter;
import com.briteto.gamestore.adapter.GsMyForeverArchiveAdapter;
import com.briteto.gamestore.bean.ArcListNewResposne;
import com.briteto.gamestore.bean.BaseListBean;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.module.cloud.CloudGameLiveParams;
import com.briteto.gamestore.module.cloud.setting.GameFullScreenSetting;
import com.briteto.gamestore.module.cloud.setting.GameProgramSettingAdapter;
import com.briteto.gamestore.module.cloud.setting.GameScreenQualitySetting;
import com.briteto.gamestore.module.cloud.setting.GameSettingFullScreenAdapter;
import com.briteto.gamestore.module.cloud.setting.GameSettingMouseLRLayout;
import com.briteto.gamestore.module.cloud.setting.GameSettingScreenQualityAdapter;
import com.briteto.gamestore.module.cloud.setting.GameSettingSeekbarLayout;
import com.briteto.gamestore.module.live.status.LiveGameControlStatus;
import com.briteto.gamestore.ui.activity.CloudGameActivity;
import com.briteto.gamestore.ui.activity.CloudGameManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

@SuppressLint("SetTextI18n")
public class CloudGameSettingDialog {
    public final Activity activity;
    public final CustomDialog dialog;
    public final CloudGameSettingParams gameModel;
    /**
     * buildStandbyOptions and the standby selection listener both depend on these exact strings:
     * the first marks a label selected by substring match on the stored hold time, and the second
     * switches on the label text to pick 5, 10 or 30.
     */
    public final String[] standbyOptionLabels = {"5分钟", "10分钟", "30分钟"};
    /**
     * Rebuilt in place by updateMenuItems; the same list instance is handed to menuAdapter, so the
     * adapter's data is this list.
     */
    public final List<String> menuItems = new ArrayList<>();
    /**
     * Filled by buildStandbyOptions and shared by standbyAdapter and its selection listener, which
     * clears the selected flag on every entry before marking the chosen one.
     */
    public List<BaseListBean> standbyOptionBeans;
    public GameSettingMenuAdapter menuAdapter;
    public GameDaiJiSetAdapter standbyAdapter = null;
    public GsMyAutoArchiveAdapter autoArchiveAdapter = null;
    public GsMyForeverArchiveAdapter foreverArchiveAdapter = null;
    public GsBuyAutoArchiveAdapter buyAutoArchiveAdapter = null;
    public GsBuyForeverArchiveAdapter buyForeverArchiveAdapter = null;
    public GameSetChooseArcPopAdapter archivePopAdapter = null;
    /**
     * Null means no popup is held; showArchivePopup uses this to toggle between building a popup
     * and dismissing it.
     */
    public PopupWindow archivePopup;
    /**
     * The archive group shown on the archive page. It stays null until refreshArchiveView or a
     * repeat visit to showArchivePage takes the used archive from the activity; afterwards it is
     * swapped for the entry with the same group key in the activity's list.
     */
    public ArcListNewResposne.DataBean currentArchive = null;
    public GameSettingScreenQualityAdapter screenQualityAdapter;
    public GameSettingFullScreenAdapter fullScreenAdapter;
    /**
     * Set up in bindViews and refilled by setArchiveData or the async result in
     * onArchiveDataLoaded.
     */
    public final GameProgramSettingAdapter programAdapter = new GameProgramSettingAdapter();
    public final CloudGameCallback callback;
    public final String gameId;
    public TextView subtitleText;
    public TextView titleText;
    public TextView timeText;
    public RecyclerView menuList;
    public LinearLayout closeLayout;
    public TextView rechargeButton;
    public View controlPage;
    public View displayPage;
    public View archivePage;
    public View guidePage;
    public View standbyPage;
    public TextView controlHint;
    public TextView controlTitle;
    public LinearLayout controlGroupLayoutA;
    public LinearLayout controlGroupLayoutB;
    public LinearLayout controlGroupLayoutC;
    public TextView mouseModeHint;
    public LinearLayout controlGroup;
    public GameSettingSeekbarLayout brightnessLayout;
    public GameSettingSeekbarLayout slideSensitivityLayout;
    public RadioGroup mouseModeGroup;
    public GameSettingSeekbarLayout mouseSensitivityLayout;
    public GameSettingMouseLRLayout mouseLRLayout;
    /**
     * Set on first showing of the standby page so listeners and options are built once per dialog.
     */
    public boolean standbyInitialized;
    public GameSettingSeekbarLayout keyboardAlphaLayout;
    /**
     * Guards showDisplayPage so its adapters and listeners are created once per dialog.
     */
    public boolean displayInitialized = false;
    /**
     * Guards showControlPage; bindViews opens the control page, so the flag is already true when
     * the constructor returns.
     */
    public boolean controlInitialized = false;
    public SeekBar standbySeekBar;
    public WebView webView;
    public LinearLayout standbyTimeLayout;
    public TextView standbyTimeText;
    public ImageView backButton;
    public ImageView helpButton;
    public ImageView guideButton;
    public ImageView addArchiveButton;
    public TextView manualTypeBadge;
    public TextView deleteArchiveButton;
    public RecyclerView autoArchiveList;
    public RecyclerView foreverArchiveList;
    public RecyclerView programList;
    public TextView autoArchiveTitle;
    public LinearLayout archiveSelectorLayout;
    public TextView timeText2;
    public TextView buyTypeBadge;
    public TextView setDefaultButton;
    public TextView foreverArchiveTitle;
    public TextView defaultTag;
    public RecyclerView dailySetList;
    public CheckBox keyVibrateCheck;
    public CheckBox showKeyboardCheck;
    public CheckBox handleVibrateCheck;
    public RecyclerView screenQualityList;
    public RecyclerView fullScreenList;
    public CheckedTextView netInfoCheck;
    public CheckedTextView pictureInfoCheck;

    /**
     * model is dereferenced at once and must not be null. The fields gameModel, callback and
     * gameId are assigned before bindViews, because bindViews reads gameModel for the program
     * settings and wires lambdas that use callback.
     */
    public CloudGameSettingDialog(Activity activity, CloudGameSettingParams model, CloudGameCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.gameId = model.getGameKey();
        this.gameModel = model;

        dialog = new CustomDialog(activity, R.style.MyDialog, R.layout.game_setting, -1, -1, Gravity.CENTER, callback::onDismissed);
        // Must run before updateMenuItems, which uses menuAdapter and the looked-up views that
        // bindViews creates.
        bindViews(dialog);

        CloudGameLiveParams liveParams = model.getLiveParams();
        updateMenuItems(liveParams);
        // Only the free time is parsed; diamond and coin strings are shown exactly as passed.
        bindUserInfo(model.getDiamond(), model.getCoin(), model.getFreeTime());

        // With both off, touches outside and the back key leave the dialog open; it closes only
        // through dismiss, the back image or the close layout.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Every dismissal path, including dismiss() and the back image, ends in
        // callback.onDialogClose through this listener.
        dialog.setOnDismissListener(di -> onDialogDismissed(callback, di));
    }

    /**
     * The Unit return type lets this method be passed where a Kotlin function type is expected;
     * the returned null carries no value.
     */
    private Unit onFullScreenSetting(GameFullScreenSetting it) {
        callback.applyFullScreenSetting(it);
        return null;
    }

    /**
     * CheckedTextView does not toggle itself on click, so the state is flipped here by hand.
     * netInfoCheck stores the network-info flag.
     */
    private void onNetInfoToggle(View v) {
        boolean checked = netInfoCheck.isChecked();
        netInfoCheck.setChecked(!checked);
        GameSettings.INSTANCE.applyShowNetworkInfo(netInfoCheck.isChecked());
    }

    /**
     * pictureInfoCheck stores the picture-info flag and is flipped by hand for the same reason.
     */
    private void onPictureInfoToggle(View v) {
        boolean checked = pictureInfoCheck.isChecked();
        pictureInfoCheck.setChecked(!checked);
        GameSettings.INSTANCE.applyShowPictureInfo(pictureInfoCheck.isChecked());
    }

    /**
     * The DialogInterface argument is ignored; only the close event is forwarded.
     */
    public static void onDialogDismissed(CloudGameCallback callback, DialogInterface it) {
        callback.onDialogClose();
    }

    /**
     * Receives the async result of ProgramRepository.getGameInfo. A null entity leaves the program
     * list as it was; otherwise its list goes to the adapter without the null check that
     * setArchiveData applies.
     */
    private Unit onArchiveDataLoaded(GameProgramSettingEntity gameProgramSettingEntity) {
        if (gameProgramSettingEntity != null) {
            programAdapter.setNewData(gameProgramSettingEntity.getList());
        }
        return null;
    }

    /**
     * Modes 0, 1 and 2 each have a hint; any other value clears the text. Mode 0 shows only
     * slideSensitivityLayout. All other modes show mouseSensitivityLayout and mouseLRLayout instead.
     */
    public final void updateMouseModeHint(int mode) {
        String hint;
        if (mode == 0) {
            hint = "禁用鼠标：手柄模式下禁用鼠标滑动屏幕，相当于控制右摇杆。";
        } else if (mode == 1) {
            hint = "触控模式：触控操作，但3D类游戏(如RPG、射击类)无法操作，游戏时建议切换为指针模式。";
        } else if (mode == 2) {
            hint = "指针模式：滑动屏幕移动鼠标，适配性高，兼容所有游戏的操作需求。";
        } else {
            hint = null;
        }

        if (mode == 0) {
            slideSensitivityLayout.setVisibility(View.VISIBLE);
            mouseSensitivityLayout.setVisibility(View.GONE);
            mouseLRLayout.setVisibility(View.GONE);
        } else {
            slideSensitivityLayout.setVisibility(View.GONE);
            mouseSensitivityLayout.setVisibility(View.VISIBLE);
            mouseLRLayout.setVisibility(View.VISIBLE);
        }

        mouseModeHint.setText(hint);
    }

    /**
     * Passing null makes setArchiveData fetch fresh program settings by game key instead of
     * reusing any stored ones.
     */
    public void reload() {
        setArchiveData(null);
    }

    /**
     * Works on program settings, not save archives. Non-null data with a null list leaves the
     * adapter unchanged. Null data starts an async fetch whose result arrives later in
     * onArchiveDataLoaded, so the list can stay empty until the request returns.
     */
    public void setArchiveData(GameProgramSettingEntity data) {
        if (gameModel == null) {
            return;
        }
        if (data != null) {
            List<GameProgramSettingItem> items = data.getList();
            if (items != null) {
                programAdapter.setNewData(items);
            }
        } else {
            CloudGameSettingParams game = gameModel;
            ProgramRepository.INSTANCE.getGameInfo(game.getGameKey(), entity -> onArchiveDataLoaded(entity));
        }
    }

    /**
     * Starts from all five labels on each call, so removals from an earlier live status do not
     * pile up. List.remove(Object) drops the first equal entry and does nothing when the label is
     * already gone. Role "2" is handled by status: NONE keeps only display-related items and hides
     * the control widgets; SUB_MASTER hides groups B and C only; MASTER shows everything again.
     * Any other role with MASTER or SUB_MASTER status loses the archive and standby entries.
     */
    public final void updateMenuItems(CloudGameLiveParams liveParams) {
        menuItems.clear();
        menuItems.addAll(Arrays.asList("操作设置", "画面设置", "游戏存档", "游戏攻略", "挂机设置"));
        if (!gameModel.getExistWalkThrough()) {
            menuItems.remove("游戏攻略");
        }
        if (liveParams != null) {
            String userRole = liveParams.getUserRole();
            LiveGameControlStatus status = liveParams.getStatus();
            if (TextUtils.equals(userRole, "2")) {
                // NONE also switches to the display page, since the control and archive pages just
                // left the menu.
                if (status == LiveGameControlStatus.NONE) {
                    menuItems.remove("操作设置");
                    menuItems.remove("游戏存档");
                    showPage("画面设置");
                    controlTitle.setVisibility(View.GONE);
                    screenQualityList.setVisibility(View.GONE);
                    controlHint.setVisibility(View.GONE);
                    controlGroupLayoutA.setVisibility(View.GONE);
                    controlGroupLayoutB.setVisibility(View.GONE);
                    controlGroupLayoutC.setVisibility(View.GONE);
                } else if (status == LiveGameControlStatus.SUB_MASTER) {
                    controlGroupLayoutB.setVisibility(View.GONE);
                    controlGroupLayoutC.setVisibility(View.GONE);
                } else if (status == LiveGameControlStatus.MASTER) {
                    controlTitle.setVisibility(View.VISIBLE);
                    screenQualityList.setVisibility(View.VISIBLE);
                    controlHint.setVisibility(View.VISIBLE);
                    controlGroupLayoutA.setVisibility(View.VISIBLE);
                    controlGroupLayoutB.setVisibility(View.VISIBLE);
                    controlGroupLayoutC.setVisibility(View.VISIBLE);
                    showPage("操作设置");
                }
            } else if (status == LiveGameControlStatus.MASTER || status == LiveGameControlStatus.SUB_MASTER) {
                menuItems.remove("游戏存档");
                menuItems.remove("挂机设置");
                showPage("操作设置");
                controlGroup.setVisibility(View.GONE);
            }
            // Set whenever live parameters exist, whatever the role or status.
            TextView menuTitle = dialog.findViewById(R.id.tv_menu_title);
            menuTitle.setText("返回");
        }
        menuAdapter.setNewData(menuItems);
    }

    /**
     * Hides every page first so at most one is visible; a label matching no case leaves all pages
     * hidden. Control, display and standby set-up is guarded and runs once, while the archive and
     * guide pages redo their work on each visit.
     */
    public final void showPage(String item) {
        hideAllPages();
        switch (item) {
            case "操作设置":
                controlPage.setVisibility(View.VISIBLE);
                showControlPage();
                break;
            case "画面设置":
                displayPage.setVisibility(View.VISIBLE);
                showDisplayPage();
                break;
            case "游戏存档":
                archivePage.setVisibility(View.VISIBLE);
                showArchivePage();
                break;
            case "游戏攻略":
                guidePage.setVisibility(View.VISIBLE);
                loadGuideWebPage();
                break;
            case "挂机设置":
                standbyPage.setVisibility(View.VISIBLE);
                showStandbyPage();
                break;
        }
    }

    /**
     * Type 0 binds the bought-archive adapter and type 1 the player's own adapter to the same
     * RecyclerView. Type 2 clears both and hides the list. Other types change nothing. The title
     * shows the entry count over a fixed 3, e.g. two auto entries give "(2/3)". Callers must have
     * created both adapters, which refreshArchiveView checks.
     */
    public final void updateAutoArchiveList() {
        if (currentArchive == null) {
            ToastUtils.show(activity, "存档列表数据异常1");
            return;
        }
        switch (currentArchive.getType()) {
            case 0:
                autoArchiveList.setVisibility(View.VISIBLE);
                autoArchiveList.setAdapter(buyAutoArchiveAdapter);
                // An empty list falls into the else branch, giving "(0/3)" and null adapter data.
                if (currentArchive.getAuto_list() != null && currentArchive.getAuto_list().size() >= 1) {
                    autoArchiveTitle.setText("自动云存档(" + currentArchive.getAuto_list().size() + "/3)");
                    buyAutoArchiveAdapter.setNewData(currentArchive.getAuto_list());
                } else {
                    autoArchiveTitle.setText("自动云存档(0/3)");
                    buyAutoArchiveAdapter.setNewData(null);
                }
                break;
            case 1:
                autoArchiveList.setVisibility(View.VISIBLE);
                autoArchiveList.setAdapter(autoArchiveAdapter);
                if (currentArchive.getAuto_list() != null && currentArchive.getAuto_list().size() >= 1) {
                    autoArchiveTitle.setText("自动云存档(" + currentArchive.getAuto_list().size() + "/3)");
                    autoArchiveAdapter.setNewData(currentArchive.getAuto_list());
                } else {
                    autoArchiveTitle.setText("自动云存档(0/3)");
                    autoArchiveAdapter.setNewData(null);
                }
                break;
            case 2:
                autoArchiveAdapter.setNewData(null);
                buyAutoArchiveAdapter.setNewData(null);
                autoArchiveList.setVisibility(View.GONE);
                autoArchiveTitle.setText("自动云存档(0/3)");
                break;
        }
    }

    /**
     * Mirrors updateAutoArchiveList for the manual lists, with the same per-type adapter choice
     * and "/3" title count.
     */
    public final void updateForeverArchiveList() {
        if (currentArchive == null) {
            ToastUtils.show(activity, "存档列表数据异常2");
            return;
        }
        switch (currentArchive.getType()) {
            case 0:
                foreverArchiveList.setVisibility(View.VISIBLE);
                foreverArchiveList.setAdapter(buyForeverArchiveAdapter);
                if (currentArchive.getForever_list() != null && currentArchive.getForever_list().size() >= 1) {
                    buyForeverArchiveAdapter.setNewData(currentArchive.getForever_list());
                    foreverArchiveTitle.setText("手动云存档(" + currentArchive.getForever_list().size() + "/3)");
                } else {
                    buyForeverArchiveAdapter.setNewData(null);
                    foreverArchiveTitle.setText("手动云存档(0/3)");
                }
                break;
            case 1:
                foreverArchiveList.setVisibility(View.VISIBLE);
                foreverArchiveList.setAdapter(foreverArchiveAdapter);
                if (currentArchive.getForever_list() != null && currentArchive.getForever_list().size() >= 1) {
                    foreverArchiveAdapter.setNewData(currentArchive.getForever_list());
                    foreverArchiveTitle.setText("手动云存档(" + currentArchive.getForever_list().size() + "/3)");
                } else {
                    foreverArchiveAdapter.setNewData(null);
                    foreverArchiveTitle.setText("手动云存档(0/3)");
                }
                break;
            case 2:
                foreverArchiveAdapter.setNewData(null);
                buyForeverArchiveAdapter.setNewData(null);
                foreverArchiveList.setVisibility(View.GONE);
                foreverArchiveTitle.setText("手动云存档(0/3)");
                break;
        }
    }

    public final void hideAllPages() {
        controlPage.setVisibility(View.GONE);
        displayPage.setVisibility(View.GONE);
        archivePage.setVisibility(View.GONE);
        guidePage.setVisibility(View.GONE);
        standbyPage.setVisibility(View.GONE);
    }

    /**
     * The isShowing check keeps a second show call from reaching CustomDialog while the dialog is
     * already up.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * freeTime is read as a whole number of seconds; null or text that is not a long leaves 0. For
     * example "3600" passes 3600 to AppHelper.formatDuration and "abc" passes 0.
     */
    public void bindUserInfo(
            String diamond,
            String coin,
            String freeTime
    ) {
        long freeSeconds = 0;
        if (freeTime != null) {
            try {
                freeSeconds = Long.parseLong(freeTime);
            } catch (NumberFormatException e) {
                // 转换失败时保持为0
            }
        }
        timeText.setText(AppHelper.formatDuration(freeSeconds));
        titleText.setText(diamond);
        subtitleText.setText(coin);
    }

    /**
     * Toggles the archive chooser. When no popup is held it inflates one as wide as
     * archiveSelectorLayout, fills it from the activity's archive list with currentArchive marked,
     * and shows it below the selector. Otherwise it dismisses and clears the held one. The
     * activity must be a CloudGameActivity, or the cast fails.
     */
    public final void showArchivePopup() {
        if (archivePopup == null) {
            View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_cloudgame_set_arc, null);
            archivePopup = new PopupWindow(popupView, archiveSelectorLayout.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            RecyclerView rv = popupView.findViewById(R.id.rv_archive);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            archivePopAdapter = new GameSetChooseArcPopAdapter(R.layout.item_archive_set, ((CloudGameActivity) activity).getArchiveList().getData(), currentArchive, new GameSetChooseArcPopAdapter.ArcActionListener() {
                @Override
                public void onArcRemove(ArcListNewResposne.DataBean archive) {
                    // Deletes the whole group through delete_group_version, using the same
                    // callback that removes single versions elsewhere.
                    callback.deleteArchive(archive.getDelete_group_version());
                    if (archivePopup != null) {
                        archivePopup.dismiss();
                        archivePopup = null;
                    }
                }

                @Override
                public void onArcChoose(ArcListNewResposne.DataBean archive) {
                    // refreshArchiveView swaps this for the entry with the same group key and
                    // redraws badges and both lists.
                    currentArchive = archive;
                    refreshArchiveView();
                    // Both actions clear the field, so the next selector click builds a new popup
                    // with current data.
                    if (archivePopup != null) {
                        archivePopup.dismiss();
                        archivePopup = null;
                    }
                }
            });
            rv.setAdapter(archivePopAdapter);
            archivePopup.showAsDropDown(archiveSelectorLayout, 0, 0);
            // Outside-touch dismissal and the background drawable are set after showAsDropDown, on
            // the popup already on screen.
            archivePopup.setOutsideTouchable(true);
            archivePopup.setBackgroundDrawable(new BitmapDrawable());
            return;
        }
        dismissArchivePopup();
    }

    /**
     * model must not be null; its status is then read back through updateLiveStatus, which stores
     * it on the same params object and rebuilds the menu.
     */
    public void updateLiveParams(CloudGameLiveParams model) {
        if (gameModel == null) {
            return;
        }
        gameModel.setLiveParams(model);
        updateLiveStatus(model.getStatus());
    }

    public void dismiss() {
        Dialog temp = dialog;
        if (temp != null) {
            temp.dismiss();
        }
    }

    /**
     * Does nothing when the session has no live params, so the menu of a non-live game is never
     * rebuilt here.
     */
    public void updateLiveStatus(LiveGameControlStatus status) {
        if (gameModel == null) {
            return;
        }
        CloudGameLiveParams liveParams = gameModel.getLiveParams();
        if (liveParams == null) {
            return;
        }
        liveParams.setStatus(status);
        updateMenuItems(liveParams);
    }

    /**
     * Clears the field even when the popup is no longer showing, so the next showArchivePopup
     * always builds a new one.
     */
    public final void dismissArchivePopup() {
        PopupWindow temp = archivePopup;
        if (temp != null && temp.isShowing()) {
            temp.dismiss();
        }
        archivePopup = null;
    }

    /**
     * Several fields are bound to IDs whose names differ from the field, e.g. keyboardAlphaLayout
     * to seekbar_sharpness and mouseSensitivityLayout to seekbar_brightness; when editing the
     * layout, go by the ID on each line.
     */
    public final void bindViews(CustomDialog dialog) {
        controlTitle = dialog.findViewById(R.id.tv_control_title);
        controlHint = dialog.findViewById(R.id.tv_control_hint);
        controlGroupLayoutA = dialog.findViewById(R.id.layout_control_group_a);
        controlGroupLayoutB = dialog.findViewById(R.id.layout_control_group_b);
        controlGroupLayoutC = dialog.findViewById(R.id.layout_control_group_c);
        timeText = dialog.findViewById(R.id.tv_archive_status);
        titleText = dialog.findViewById(R.id.tv_title);
        subtitleText = dialog.findViewById(R.id.tv_subtitle);
        menuList = dialog.findViewById(R.id.rv_menu);
        controlGroup = dialog.findViewById(R.id.control_group);
        closeLayout = dialog.findViewById(R.id.layout_close);
        controlPage = dialog.findViewById(R.id.page_control);
        displayPage = dialog.findViewById(R.id.page_display);
        archivePage = dialog.findViewById(R.id.page_archive);
        guidePage = dialog.findViewById(R.id.page_guide);
        standbyPage = dialog.findViewById(R.id.page_standby);
        rechargeButton = dialog.findViewById(R.id.tv_quit);
        keyboardAlphaLayout = dialog.findViewById(R.id.seekbar_sharpness);
        slideSensitivityLayout = dialog.findViewById(R.id.seekbar_volume);
        mouseModeGroup = dialog.findViewById(R.id.rg_mouse_mode);
        mouseModeHint = dialog.findViewById(R.id.tv_mouse_mode_hint);
        mouseSensitivityLayout = dialog.findViewById(R.id.seekbar_brightness);
        mouseLRLayout = dialog.findViewById(R.id.mouse_lr_seekbar);
        brightnessLayout = dialog.findViewById(R.id.myGameStandbysb);
        keyVibrateCheck = dialog.findViewById(R.id.cb_hdr);
        showKeyboardCheck = dialog.findViewById(R.id.cb_auto_switch);
        handleVibrateCheck = dialog.findViewById(R.id.cb_auto_renew);
        screenQualityList = dialog.findViewById(R.id.rv_screen_quality);
        fullScreenList = dialog.findViewById(R.id.rv_full_screen);
        netInfoCheck = dialog.findViewById(R.id.ctv_mouse_mode);
        pictureInfoCheck = dialog.findViewById(R.id.ctv_touch_mode);
        webView = dialog.findViewById(R.id.webView);
        standbySeekBar = dialog.findViewById(R.id.myGameStandbysb2);
        helpButton = dialog.findViewById(R.id.ivTwo);
        guideButton = dialog.findViewById(R.id.guide_iv);
        standbyTimeLayout = dialog.findViewById(R.id.layout_standby_timer);
        standbyTimeText = dialog.findViewById(R.id.tv_standby_timer);
        addArchiveButton = dialog.findViewById(R.id.iv_add);
        deleteArchiveButton = dialog.findViewById(R.id.tv_delete);
        autoArchiveList = dialog.findViewById(R.id.rv_auto_archive);
        foreverArchiveList = dialog.findViewById(R.id.rv_forever_archive);
        archiveSelectorLayout = dialog.findViewById(R.id.layout_archive_selector);
        // archiveStatusText is declared near the end of the class.
        archiveStatusText = dialog.findViewById(R.id.tv_auto_type);
        buyTypeBadge = dialog.findViewById(R.id.tv_buy_type);
        setDefaultButton = dialog.findViewById(R.id.tv_set_default);
        manualTypeBadge = dialog.findViewById(R.id.tv_manual_type);
        dailySetList = dialog.findViewById(R.id.rv_daily_set);
        foreverArchiveTitle = dialog.findViewById(R.id.tv_forever_archive_title);
        autoArchiveTitle = dialog.findViewById(R.id.tv_auto_archive_title);
        timeText2 = dialog.findViewById(R.id.tv_time_2);
        defaultTag = dialog.findViewById(R.id.tv_default_tag);

        backButton = dialog.findViewById(R.id.iv_back);
        // The back image only closes the dialog; the close layout also asks the host to quit the
        // game.
        backButton.setOnClickListener(view -> dismissDialog(dialog, view));
        closeLayout.setOnClickListener(view -> onCloseClick(dialog, view));
        // A click on the control group requests a save with three empty strings.
        controlGroup.setOnClickListener(view -> onDownloadClick(view));
        rechargeButton.setOnClickListener(view -> onRechargeClick(view));
        // The display-mode row sends control mode 3 and the control-mode row sends 0, the same
        // codes the program adapter listener uses.
        dialog.findViewById(R.id.layout_display_mode).setOnClickListener(view -> onDisplayModeClick(view));
        dialog.findViewById(R.id.layout_control_mode).setOnClickListener(view -> onControlModeClick(view));
        ((CheckBox) dialog.findViewById(R.id.cb_disable_mouse)).setOnCheckedChangeListener((buttonView, isChecked) -> onDisableMouseChanged(buttonView, isChecked));

        // Runs before menuAdapter exists; this is safe because the control page only touches views
        // already looked up above, and it leaves controlInitialized set.
        showPage("操作设置");
        menuList.setLayoutManager(new LinearLayoutManager(this.activity));
        // Created with no data; the constructor fills it right after through updateMenuItems.
        menuAdapter = new GameSettingMenuAdapter(null, item -> onMenuItemSelected(item));
        menuList.setAdapter(menuAdapter);
        programList = dialog.findViewById(R.id.program_recyclerview);
        LinearLayoutManager programLayoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
        programList.setLayoutManager(programLayoutManager);
        programList.setAdapter(programAdapter);
        programAdapter.setActivity(this.activity);
        programAdapter.setListener(new GameProgramSettingAdapter.ProgramSettingListener() {
            @Override
            public void onProgramDetailLoaded(@NonNull CustomLayoutBean.Program program) {
                callback.selectProgram(program);
            }

            @Override
            public void onItemClicked(int position) {
                // Only position 1 reacts, sending mode 3; other positions send nothing.
                if (position == 1) {
                    callback.setControlMode(3);
                }
            }

            @Override
            public void onCustomItemClicked(int position) {
                // Position 1 maps to mode 3 and every other position to 0, e.g. position 0 or 2
                // sends 0.
                int mode = position == 1 ? 3 : 0;
                callback.setControlMode(mode);
            }
        });
        // A model without stored program settings triggers an async fetch here during
        // construction.
        setArchiveData(gameModel.getProgramSetting());
    }

    /**
     * Builds a new list on each call and selects every label containing the stored hold time as
     * text. A hold time of 10 selects only the second label; a hold time of 0 matches both the 10
     * and the 30 label, since each contains the digit 0.
     */
    public final void buildStandbyOptions() {
        List<BaseListBean> beans = new ArrayList<>();
        for (String label : standbyOptionLabels) {
            BaseListBean bean = new BaseListBean();
            // 选中与已保存挂机时长相符的选项
            if (label.contains(String.valueOf(GameSettings.INSTANCE.getHoldTime()))) {
                bean.setSel(true);
            } else {
                bean.setSel(false);
            }
            bean.setName(label);
            beans.add(bean);
        }
        standbyOptionBeans = beans;
    }

    /**
     * Returns quietly until showArchivePage has created all four adapters, and shows an error
     * toast while the activity has no used archive. It then resolves currentArchive, sets the
     * status line and type badges, decides the delete and default controls, and refreshes both
     * lists.
     */
    public void refreshArchiveView() {
        if (autoArchiveAdapter == null || foreverArchiveAdapter == null || buyAutoArchiveAdapter == null || buyForeverArchiveAdapter == null) {
            return;
        }
        if (((CloudGameActivity) activity).getUsedArchive() == null) {
            ToastUtils.show(activity, "存档列表数据异常");
            return;
        }
        if (currentArchive == null) {
            currentArchive = ((CloudGameActivity) activity).getUsedArchive();
        } else {
            // There is no break, so if several entries share the group key the last one wins; with
            // no match the old object is kept as is.
            for (ArcListNewResposne.DataBean data : ((CloudGameActivity) activity).getArchiveList().getData()) {
                if (currentArchive.getGroup_key().equals(data.getGroup_key())) {
                    currentArchive = data;
                }
            }
        }
        // The status prefix tells whether the shown group is the one in use or only selected in
        // the popup, compared by group key.
        if (((CloudGameActivity) activity).getUsedArchive().getGroup_key().equals(currentArchive.getGroup_key())) {
            archiveStatusText.setText("使用中:" + currentArchive.getName());
        } else {
            archiveStatusText.setText("已选择:" + currentArchive.getName());
        }

        switch (currentArchive.getType()) {
            case 0:
                buyTypeBadge.setVisibility(View.VISIBLE);
                manualTypeBadge.setVisibility(View.GONE);
                timeText2.setVisibility(View.GONE);
                break;
            case 1:
                buyTypeBadge.setVisibility(View.GONE);
                manualTypeBadge.setVisibility(View.GONE);
                timeText2.setVisibility(View.VISIBLE);
                break;
            case 2:
                buyTypeBadge.setVisibility(View.GONE);
                manualTypeBadge.setVisibility(View.VISIBLE);
                timeText2.setVisibility(View.GONE);
                break;
        }

        // Hidden for type 2 or when is_used is 0; shown otherwise.
        if (currentArchive.getType() == 2 || currentArchive.getIs_used() == 0) {
            deleteArchiveButton.setVisibility(View.GONE);
        } else {
            deleteArchiveButton.setVisibility(View.VISIBLE);
        }
        // A default archive shows the tag instead of the button; a non-default one shows the
        // button unless it is type 2.
        if (currentArchive.getIs_default() == 1) {
            setDefaultButton.setVisibility(View.GONE);
            defaultTag.setVisibility(View.VISIBLE);
        } else {
            if (currentArchive.getType() == 2) {
                setDefaultButton.setVisibility(View.GONE);
            } else {
                setDefaultButton.setVisibility(View.VISIBLE);
            }
            defaultTag.setVisibility(View.GONE);
        }
        updateAutoArchiveList();
        updateForeverArchiveList();
    }

    /**
     * Each visit asks the host to load archives and reattaches the four click listeners. On the
     * first visit all four adapters are created and no list is filled or bound; the lists fill
     * when refreshArchiveView or a later visit runs the update methods. On later visits
     * currentArchive is re-resolved from the activity and both lists are redrawn.
     */
    public final void showArchivePage() {
        callback.loadArchives();
        addArchiveButton.setOnClickListener(view -> onAddArchiveClick(view));
        deleteArchiveButton.setOnClickListener(view -> onDeleteArchiveClick(view));
        archiveSelectorLayout.setOnClickListener(view -> onArchiveSelectClick(view));
        setDefaultButton.setOnClickListener(view -> onSetDefaultClick(view));
        if (autoArchiveAdapter == null) {
            // The auto list gets a layout manager here and again when the bought-archive adapter
            // is built below; the later one replaces this.
            autoArchiveList.setLayoutManager(new LinearLayoutManager(this.activity));
            autoArchiveAdapter = new GsMyAutoArchiveAdapter(R.layout.my_auto_archive_rlv_item, new ArrayList<>(), new GsMyAutoArchiveAdapter.MyAutoArchiveListener() {
                @Override
                public void onSelect(ArcListNewResposne.DataBean.AutoListBean bean) {
                    // Own auto archives use an empty type and name, while bought ones pass "2" and
                    // the entry name.
                    callback.useArchive(String.valueOf(bean.getVersion()), "", "");
                }
            });
        } else {
            if (currentArchive == null) {
                currentArchive = ((CloudGameActivity) activity).getUsedArchive();
            } else {
                for (ArcListNewResposne.DataBean data : ((CloudGameActivity) activity).getArchiveList().getData()) {
                    if (currentArchive.getGroup_key().equals(data.getGroup_key())) {
                        currentArchive = data;
                    }
                }
            }
            updateAutoArchiveList();
        }
        if (foreverArchiveAdapter == null) {
            foreverArchiveList.setLayoutManager(new LinearLayoutManager(this.activity));
            foreverArchiveAdapter = new GsMyForeverArchiveAdapter(R.layout.my_auto_archive_rlv_item, new ArrayList<>(), new GsMyForeverArchiveAdapter.MyForeverArchiveListener() {
                @Override
                public void onDelete(ArcListNewResposne.DataBean.ForeverListBean bean) {
                    if (currentArchive == null) {
                        return;
                    }
                    // 自动与手动存档合计只剩一个时不允许删除
                    int autoCount = currentArchive.getAuto_list() != null && currentArchive.getAuto_list().size() > 0 ? currentArchive.getAuto_list().size() : 0;
                    int totalCount = autoCount + (currentArchive.getForever_list() != null && currentArchive.getForever_list().size() > 0 ? currentArchive.getForever_list().size() : 0);
                    if (totalCount <= 1) {
                        ToastUtils.show(activity, "暂时无法删除该存档");
                    } else {
                        callback.deleteArchive(bean.getVersion());
                    }
                }

                @Override
                public void onOpen(ArcListNewResposne.DataBean.ForeverListBean bean) {
                    callback.useArchive(String.valueOf(bean.getVersion()), "", "");
                }

                @Override
                public void onShare(ArcListNewResposne.DataBean.ForeverListBean bean) {
                    // Forwards the version to callback.renameArchive.
                    callback.renameArchive(bean.getVersion());
                }

                @Override
                public void onPublish(ArcListNewResposne.DataBean.ForeverListBean bean) {
                    callback.listArchiveForSale(bean);
                }

                @Override
                public void onUnpublish(ArcListNewResposne.DataBean.ForeverListBean bean) {
                    // Cancels the sale by the id in the entry's sale info, sent as a string.
                    callback.cancelSale(String.valueOf(bean.getSale_info().getId()));
                }
            });
        } else {
            updateForeverArchiveList();
        }
        if (buyAutoArchiveAdapter == null) {
            autoArchiveList.setLayoutManager(new LinearLayoutManager(this.activity));
            buyAutoArchiveAdapter = new GsBuyAutoArchiveAdapter(R.layout.my_auto_archive_rlv_item, new ArrayList<>(), new GsBuyAutoArchiveAdapter.BuyAutoArchiveListener() {
                @Override
                public void onSelect(ArcListNewResposne.DataBean.AutoListBean bean) {
                    callback.useArchive(String.valueOf(bean.getVersion()), "2", bean.getName());
                }
            });
        } else {
            if (currentArchive == null) {
                currentArchive = ((CloudGameActivity) activity).getUsedArchive();
            } else {
                for (ArcListNewResposne.DataBean data : ((CloudGameActivity) activity).getArchiveList().getData()) {
                    if (currentArchive.getGroup_key().equals(data.getGroup_key())) {
                        currentArchive = data;
                    }
                }
            }
            updateAutoArchiveList();
        }
        if (buyForeverArchiveAdapter == null) {
            foreverArchiveList.setLayoutManager(new LinearLayoutManager(this.activity));
            buyForeverArchiveAdapter = new GsBuyForeverArchiveAdapter(R.layout.my_auto_archive_rlv_item, new ArrayList<>(), new GsBuyForeverArchiveAdapter.BuyForeverArchiveListener() {
                @Override
                public void onRemove(ArcListNewResposne.DataBean.ForeverListBean bean) {
                    // Counts the rows held by both bought-archive adapters rather than
                    // currentArchive's lists; e.g. 0 auto and 1 manual rows give 1 and block
                    // deletion.
                    if (buyAutoArchiveAdapter.getData().size() + buyForeverArchiveAdapter.getData().size() <= 1) {
                        ToastUtils.show(activity, "暂时无法删除该存档");
                    } else {
                        callback.deleteArchive(bean.getVersion());
                    }
                }

                @Override
                public void onSelect(ArcListNewResposne.DataBean.ForeverListBean bean) {
                    callback.useArchive(String.valueOf(bean.getVersion()), "2", bean.getName());
                }

                @Override
                public void onCancel(ArcListNewResposne.DataBean.ForeverListBean bean) {
                    callback.renameArchive(bean.getVersion());
                }
            });
            // On the visit that creates this adapter, the method ends here and
            // updateForeverArchiveList is not called.
            return;
        }
        updateForeverArchiveList();
    }

    /**
     * Runs on every visit to the guide page: it reconfigures the WebView, exposes a JsBridge to
     * page scripts under the name interactObj, and loads the guide URL built from
     * ThemeColors.guideUrl plus the game id.
     */
    public final void loadGuideWebPage() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        String url = ThemeColors.guideUrl + gameId;
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // Blocks http content inside https pages on API 21 and later; older versions keep
            // their default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Makes the WebView transparent so the dialog's own background shows through behind the
        // page.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        webView.addJavascriptInterface(new JsBridge(activity), "interactObj");
        // Every link is intercepted because the method always returns true. Links on the same
        // scheme and host as the guide URL are reloaded in this view, and all others go to an
        // external app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String currentUrl) {
                if (isSameSite(currentUrl, url)) {
                    view.loadUrl(currentUrl);
                } else {
                    openExternally(currentUrl);
                }
                return true;
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Compares scheme and host only, ignoring case; port, path and query are not compared. A null
     * argument, or a target whose URI has no host, gives false, so such links open externally.
     */
    private static boolean isSameSite(String target, String base) {
        if (target == null || base == null) {
            return false;
        }
        Uri targetUri = Uri.parse(target);
        Uri baseUri = Uri.parse(base);
        String targetScheme = targetUri.getScheme();
        String targetHost = targetUri.getHost();
        return targetScheme != null && targetScheme.equalsIgnoreCase(baseUri.getScheme())
                && targetHost != null && targetHost.equalsIgnoreCase(baseUri.getHost());
    }

    private void openExternally(String target) {
        if (target == null) {
            return;
        }
        try {
            // Hands the link to whatever app handles ACTION_VIEW for its URI.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } catch (ActivityNotFoundException e) {
            // 没有可处理该链接的应用时忽略
        }
    }

    /**
     * Sets the page up once per dialog. The slider maximum comes from the stored maximum hang-up
     * time in seconds divided into whole minutes, e.g. "7200" gives 120. Integer.valueOf throws on
     * text that is not a number.
     */
    public final void showStandbyPage() {
        if (standbyInitialized) {
            return;
        }
        standbyInitialized = true;
        buildStandbyOptions();

        helpButton.setOnClickListener(view -> onHelpClick(view));
        guideButton.setOnClickListener(view -> onGuideClick(view));
        if (GameSPTool.getMaxHangUpTime() != null) {
            int maxSeconds = Integer.valueOf(GameSPTool.getMaxHangUpTime()).intValue();
            int maxMinutes = maxSeconds / 60;
            standbySeekBar.setMax(maxMinutes);
        }
        standbySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label tracks every change in minutes; no initial text is set here, so it
                // updates only after the first progress change.
                standbyTimeText.setText(progress + "min");
            }
        });
        standbyTimeLayout.setOnClickListener(view -> onStandbyStartClick(view));
        if (standbyAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this.activity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            dailySetList.setLayoutManager(manager);
            standbyAdapter = new GameDaiJiSetAdapter(R.layout.standardbyitem, standbyOptionBeans, new GameDaiJiSetAdapter.DaiJiSetListener() {
                @Override
                public void onSetSelected(@NonNull BaseListBean bean) {
                    // Selection is exclusive: all flags are cleared first, then only the chosen
                    // bean is marked. A label outside the three cases is still marked and toasted,
                    // but no hold time is stored.
                    for (BaseListBean option : standbyOptionBeans) {
                        option.setSel(false);
                    }
                    switch (bean.getName()) {
                        case "5分钟":
                            GameSettings.INSTANCE.applyHoldTime(5);
                            break;
                        case "10分钟":
                            GameSettings.INSTANCE.applyHoldTime(10);
                            break;
                        case "30分钟":
                            GameSettings.INSTANCE.applyHoldTime(30);
                            break;
                    }
                    bean.setSel(true);
                    // The manager is told after the new hold time is stored, so it can read the
                    // updated value.
                    CloudGameManager.Companion.getInstance().onHoldTimeChanged();
                    standbyAdapter.notifyDataSetChanged();
                    ToastUtils.show(activity, "待机设置成功");
                }

                @Override
                public void onLockedTip(@NonNull String message) {
                    callback.showMessage(message);
                }
            });
            dailySetList.setAdapter(standbyAdapter);
        } else {
            standbyAdapter.setNewData(standbyOptionBeans);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public final void showControlPage() {
        // Every control below is given its stored value before its listener is attached, so
        // setting the initial state does not write it back or reach the callback.
        if (controlInitialized) {
            return;
        }
        controlInitialized = true;
        // keyboardAlphaLayout shows and stores the keyboard alpha. It also passes the value to
        // callback.setKeyboardAlpha when tracking stops.
        keyboardAlphaLayout.setSeekProgress(GameSettings.INSTANCE.getKeyboardAlpha());
        keyboardAlphaLayout.setOnSeekTrackingStopBlock(integer -> onKeyboardAlphaChanged(integer));

        boolean keyVibrateChecked = GameSettings.INSTANCE.getKeyboardVibrate();
        keyVibrateCheck.setChecked(keyVibrateChecked);
        keyVibrateCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onKeyVibrateChanged(buttonView, isChecked));

        boolean showKeyboardChecked = GameSettings.INSTANCE.getShowInputKeyboard();
        showKeyboardCheck.setChecked(showKeyboardChecked);
        showKeyboardCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onShowKeyboardToggled(buttonView, isChecked));

        boolean handleVibrateChecked = GameSettings.INSTANCE.getOutsideDeviceVibrate();
        handleVibrateCheck.setChecked(handleVibrateChecked);
        handleVibrateCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onHandleVibrateToggled(buttonView, isChecked));

        int mode = GameSettings.INSTANCE.getMouseMode();
        // Stored mode 1 picks the finger button, 2 the touch button, and any other value the mouse
        // button. For example a stored 5 checks the mouse button, while updateMouseModeHint(5)
        // clears the hint.
        int checkedId = mode == 1 ? R.id.rb_mode_finger : (mode == 2 ? R.id.rb_mode_touch : R.id.rb_mode_mouse);
        updateMouseModeHint(mode);
        mouseModeGroup.check(checkedId);
        mouseModeGroup.setOnCheckedChangeListener((group, id) -> onMouseModeChanged(group, id));

        // The slide slider shows the stored right-stick value and, on release, writes it back
        // through onSlideSensitivityChanged.
        slideSensitivityLayout.setSeekProgress(GameSettings.INSTANCE.getRightJoyStickDelicacy());
        slideSensitivityLayout.setOnSeekTrackingStopBlock(integer -> onSlideSensitivityChanged(integer));
        mouseSensitivityLayout.setSeekProgress(GameSettings.INSTANCE.getMouseDelicacy());
        mouseSensitivityLayout.setOnSeekTrackingStopBlock(integer -> onMouseSensitivityChanged(integer));
    }

    /**
     * This runs once per dialog. brightnessLayout stores display brightness when tracking stops,
     * and it sends live brightness while dragging.
     */
    @SuppressLint("SetTextI18n")
    public final void showDisplayPage() {
        if (displayInitialized) {
            return;
        }
        displayInitialized = true;
        brightnessLayout.setSeekProgress(GameSettings.INSTANCE.getScreenBrightness());
        brightnessLayout.setOnSeekTrackingStopBlock(integer -> onBrightnessChanged(integer));
        brightnessLayout.setOnSeekProgressChanged(it -> onBrightnessProgress(it));

        // Checked states are set before the click listeners below are attached.
        pictureInfoCheck.setChecked(GameSettings.INSTANCE.getShowScreenQuality());
        netInfoCheck.setChecked(GameSettings.INSTANCE.getShowNetInfo());

        if (screenQualityAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this.activity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            screenQualityList.setLayoutManager(manager);
            // The locked flag from the adapter decides between the membership message and sending
            // the quality code.
            screenQualityAdapter = new GameSettingScreenQualityAdapter((setting, locked) -> onScreenQualityChanged(setting, locked));
            screenQualityList.setAdapter(screenQualityAdapter);
        }
        if (fullScreenAdapter == null) {
            fullScreenAdapter = new GameSettingFullScreenAdapter(setting -> onFullScreenSetting(setting));
            LinearLayoutManager manager = new LinearLayoutManager(this.activity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            fullScreenList.setLayoutManager(manager);
            fullScreenList.setAdapter(fullScreenAdapter);
        }
        // These toggles are click listeners, not check listeners, so the set-up above does not
        // store the flags again.
        netInfoCheck.setOnClickListener(view -> onNetInfoToggle(view));
        pictureInfoCheck.setOnClickListener(view -> onPictureInfoToggle(view));
    }

    /**
     * Returns a boxed Boolean taken from the wrapped dialog.
     */
    public Boolean isShowing() {
        return this.dialog.isShowing();
    }

    private void onAddArchiveClick(View view) {
        callback.importArchive();
    }

    /**
     * Ends in callback.createArchive. Type 2 is refused with a toast. Types 0 and 1 are refused
     * when the manual list already holds 3 or more, matching the "/3" limit in the titles, e.g. 3
     * entries block and 2 proceed. Other types go straight to the callback.
     */
    private void onDeleteArchiveClick(View view) {
        ArcListNewResposne.DataBean archive = currentArchive;
        if (archive == null) {
            return;
        }
        int type = archive.getType();
        if (type == 2) {
            ToastUtils.show(activity, "试玩无法存档");
            return;
        }
        if (currentArchive != null && (currentArchive.getType() == 0 || currentArchive.getType() == 1)) {
            if (currentArchive.getForever_list() != null && currentArchive.getForever_list().size() >= 3) {
                ToastUtils.show(activity, "手动云存档已满，请删除后再试");
                return;
            }
        }
        callback.createArchive();
    }

    private void onArchiveSelectClick(View view) {
        showArchivePopup();
    }

    /**
     * Type 0 sends "0" and type 1 sends "1" with the archive name; other types send nothing. Any
     * open popup is then closed in either case.
     */
    private void onSetDefaultClick(View view) {
        if (currentArchive == null) {
            return;
        }
        switch (currentArchive.getType()) {
            case 0:
                callback.selectArchive("0", currentArchive.getName());
                break;
            case 1:
                callback.selectArchive("1", currentArchive.getName());
                break;
        }
        if (archivePopup != null) {
            archivePopup.dismiss();
            archivePopup = null;
        }
    }

    private void onHelpClick(View view) {
        callback.openHelp();
    }

    private void onGuideClick(View view) {
        callback.openGuide();
    }

    /**
     * Gated on AppHelper.isFloatOpen, showing the membership message when false. Progress is in
     * minutes: 15 reports "15" to the host and stores 900 seconds. A progress of 0 only shows a
     * toast.
     */
    private void onStandbyStartClick(View view) {
        if (!AppHelper.isFloatOpen()) {
            callback.showMessage("该功能仅限会员专享,开通会员即可享会员特权");
            return;
        }
        if (standbySeekBar.getProgress() == 0) {
            ToastUtils.show(activity, "挂机时间不能为0分钟");
        } else {
            callback.reportStandby(standbySeekBar.getProgress() + "");
            GameSettings.INSTANCE.applyHangUpTime(standbySeekBar.getProgress() * 60);
        }
    }

    /**
     * Stored first, then pushed to the game through the callback.
     */
    private Unit onKeyboardAlphaChanged(Integer alpha) {
        GameSettings.INSTANCE.applyKeyboardAlpha(alpha);
        callback.setKeyboardAlpha(alpha);
        return null;
    }

    /**
     * Stores the flag and applies it to VibrationHelper at once.
     */
    public static void onKeyVibrateChanged(CompoundButton buttonView, boolean isChecked) {
        GameSettings.INSTANCE.applyKeyShock(isChecked);
        VibrationHelper.setVibrationEnabled(isChecked);
    }

    /**
     * Stores the flag and has the host show or hide the keyboard now.
     */
    private void onShowKeyboardToggled(CompoundButton buttonView, boolean isChecked) {
        GameSettings.INSTANCE.applyShowKeyboard(isChecked);
        callback.setKeyboardVisible(isChecked);
    }

    /**
     * This stores the controller-vibration flag and applies it to GamepadRumble at once.
     */
    public static void onHandleVibrateToggled(CompoundButton buttonView, boolean isChecked) {
        GameSettings.INSTANCE.applyHandleShock(isChecked);
        GamepadRumble.setEnabled(isChecked);
    }

    /**
     * Finger mode turns touch mode off and touch mode turns it on. Mouse mode leaves the
     * controller as it is. setTouchControl(true) is sent only for mouse mode.
     */
    private void onMouseModeChanged(RadioGroup group, int checkedId) {
        // The reverse of the mapping in showControlPage: finger gives 1, touch gives 2, any other
        // id gives 0.
        int mode = checkedId == R.id.rb_mode_finger ? 1 : (checkedId == R.id.rb_mode_touch ? 2 : 0);
        if (checkedId == R.id.rb_mode_finger) {
            VirtualInputController.getInstance().setTouchMode(false);
        } else if (checkedId == R.id.rb_mode_touch) {
            VirtualInputController.getInstance().setTouchMode(true);
        }
        GameSettings.INSTANCE.applyControlMode(mode);
        updateMouseModeHint(mode);
        if (checkedId == R.id.rb_mode_mouse) {
            callback.setTouchControl(true);
        } else {
            callback.setTouchControl(false);
        }
        callback.setMouseMode(mode);
    }

    /**
     * The value is stored in GameSettings and also pushed to GameSPTool, so it takes effect
     * during the session.
     */
    public static Unit onSlideSensitivityChanged(Integer sensitivity) {
        GameSettings.INSTANCE.applySlideSensitivity(sensitivity);
        GameSPTool.setSlideSensitivity(sensitivity);
        return null;
    }

    /**
     * Same store-then-apply pattern as the slide sensitivity, using the mouse setters.
     */
    public static Unit onMouseSensitivityChanged(Integer sensitivity) {
        GameSettings.INSTANCE.applyMouseSensitivity(sensitivity);
        GameSPTool.setMouseSensitivity(sensitivity);
        return null;
    }

    /**
     * Brightness is stored only when the drag ends; the live value during a drag goes through
     * onBrightnessProgress.
     */
    public static Unit onBrightnessChanged(Integer brightness) {
        GameSettings.INSTANCE.applyDisplayBrightness(brightness);
        return null;
    }

    /**
     * Sends the progress as a fraction of 100, e.g. 75 becomes 0.75f.
     */
    private Unit onBrightnessProgress(Integer value) {
        callback.setBrightness(((float) value.intValue()) / 100.0f);
        return null;
    }

    private Unit onScreenQualityChanged(GameScreenQualitySetting setting, Boolean locked) {
        if (locked) {
            callback.showMessage("该功能仅限会员专享,开通会员即可享会员特权");
        } else {
            callback.setQuality(String.valueOf(setting.getCode()));
        }
        return null;
    }

    /**
     * Choosing any menu item other than the archive page closes the archive popup before switching
     * pages.
     */
    private void onMenuItemSelected(String item) {
        if (!TextUtils.equals(item, "游戏存档")) {
            dismissArchivePopup();
        }
        showPage(item);
    }

    private void onControlModeClick(View view) {
        if (callback != null) {
            callback.setControlMode(0);
        }
    }

    private void onDisplayModeClick(View view) {
        if (callback != null) {
            callback.setControlMode(3);
        }
    }

    private void onRechargeClick(View view) {
        callback.openRecharge();
    }

    /**
     * Requests a save with three empty arguments.
     */
    private void onDownloadClick(View view) {
        callback.saveArchive("", "", "");
    }

    /**
     * Closes the dialog, which also fires onDialogClose through the dismiss listener, and asks the
     * host to quit the game.
     */
    private void onCloseClick(CustomDialog dialog, View view) {
        dialog.dismiss();
        callback.quitGame();
    }

    /**
     * Closes the dialog without any other callback besides the dismiss listener's onDialogClose.
     */
    public static void dismissDialog(CustomDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The checkbox means mouse disabled, so its state is inverted: checked sends
     * setMouseEnabled(false).
     */
    private void onDisableMouseChanged(CompoundButton buttonView, boolean isChecked) {
        if (callback != null) {
            callback.setMouseEnabled(!isChecked);
        }
    }

    /**
     * Bound to tv_auto_type in bindViews and filled by refreshArchiveView with the in-use or
     * selected prefix plus the archive name.
     */
    public TextView archiveStatusText;

    /**
     * Implemented by the host to perform every game-side action the dialog requests; the dialog
     * holds no game state itself.
     */
    public interface CloudGameCallback {
        void quitGame();

        void openRecharge();

        /**
         * Called from the control group click with three empty strings.
         */
        void saveArchive(String str, String str2, String str3);

        void importArchive();

        void createArchive();

        void cancelSale(String saleId);

        void listArchiveForSale(ArcListNewResposne.DataBean.ForeverListBean foreverListBean);

        void renameArchive(String version);

        /**
         * type is "0" or "1" as sent by onSetDefaultClick, taken from the archive type.
         */
        void selectArchive(String type, String name);

        void deleteArchive(String version);

        void loadArchives();

        /**
         * type is empty for the player's own archives and "2" for bought ones, which also pass the
         * entry name.
         */
        void useArchive(String version, String type, String name);

        /**
         * duration is the slider value in minutes, as text.
         */
        void reportStandby(String duration);

        void setKeyboardAlpha(int alpha);

        void setQuality(String quality);

        void setMouseMode(int mode);

        /**
         * A fraction of 100 taken from the brightness slider progress.
         */
        void setBrightness(float brightness);

        void applyFullScreenSetting(GameFullScreenSetting gameFullScreenSetting);

        void setTouchControl(Boolean enabled);

        /**
         * This dialog sends 0 or 3 from the mode rows and the program list.
         */
        void setControlMode(int controlMode);

        void setKeyboardVisible(Boolean visible);

        void showMessage(String message);

        void setMouseEnabled(boolean enabled);

        void selectProgram(CustomLayoutBean.Program program);

        void openGuide();

        void openHelp();

        /**
         * Fired by the dismiss listener set in the constructor, on every dismissal.
         */
        void onDialogClose();

        /**
         * Passed to the CustomDialog constructor as a method reference.
         */
        void onDismissed();
    }

}
