/*
 * Hosts the editor for a gamepad-style control layout. onCreate reads the edit flag and the
 * program to edit from the launching Intent, hides the system bars, binds the toolbar clicks and
 * builds a GamePadLayoutManager over the layout container. Toolbar buttons open dialogs, each
 * created once, whose callbacks add rockers, keys or mouse buttons to the editor; menu and save go
 * to GameCustomLayoutProgramDelegate, which calls back through the GameCustomLayoutProgramView
 * methods. When the editor's listener reports a changed program, the activity returns it to its
 * caller and closes. Every touch resets the cloud-game idle timer, and the cloud manager's stop
 * callback shows a prompt dialog that can close the screen.
 */
package com.briteto.gamestore.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.BarHide;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.Tools.gametool.CustomLayout.GamePromptDialog;
import com.briteto.gamestore.Tools.gametool.dialog.GameDirectionRockerDialog;
import com.briteto.gamestore.Tools.gametool.dialog.GameKeyboardCombineDialog;
import com.briteto.gamestore.Tools.gametool.dialog.GameKeyboardHandleDialog;
import com.briteto.gamestore.Tools.gametool.dialog.KeyboardHandleType;
import com.briteto.gamestore.ui.presenter.GameCustomLayoutProgramDelegate;

import app.gamepad.GamePadLayoutManager;
import com.briteto.gamestore.event.ProgramChangeEvent;

import statusbar.StatusBarUtils;

import com.briteto.gamestore.ui.presenter.GameCustomLayoutProgramView;

import util.ScreenUtil;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import com.briteto.gamestore.R;

@SuppressLint("NonConstantResourceId")
public class CustomGamePadLayoutActivity extends AppCompatActivity implements GameCustomLayoutProgramView {
    /**
     * Result code given to setResult. It is taken from View.generateViewId() once, when the class
     * is initialised, so it is a positive int unique within the process but not a fixed constant;
     * a caller must compare against this field, never a literal.
     */
    public static final int resultCode = View.generateViewId();

    public Unbinder unbinder;
    /**
     * Comes from the "isEdit" extra, default true. initLayoutEditor clears it for a system
     * program, and onProgramChanged sets it true again.
     */
    public boolean isEditMode;
    /**
     * Starts as the "editProgram" extra, or outside edit mode is read back from the editor. It is
     * replaced by each changed program and returned as the "data" result extra.
     */
    public CustomLayoutBean.Program program;
    public FrameLayout layoutContainer;
    /**
     * Built in initLayoutEditor; every dialog callback and save request goes through it, so it
     * must exist before any of them runs.
     */
    public GamePadLayoutManager layoutEditor;
    /**
     * Stays null until getPromptDialog is first called, so onDestroy checks it before cancelling
     * the countdown.
     */
    public GamePromptDialog promptDialog;
    public GameCustomLayoutProgramDelegate programDelegate;


    // ================= Dialogs =================
    public GameDirectionRockerDialog directionRockerDialog;
    public GameKeyboardHandleDialog keyboardHandleDialog;
    public GameKeyboardCombineDialog keyboardCombineDialog;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch in the window before any view sees it, so editing counts as
        // activity for the idle timer.
        resetCloudGameIdle();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind and findViewById, which look up ids in this layout.
        setContentView(R.layout.activity_custom_game_pad_layout);

        // Attaches onViewClicked to the six toolbar buttons; the Unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)

                .init();
        // With no "isEdit" extra the screen assumes edit mode and applies the passed program.
        isEditMode = getIntent().getBooleanExtra("isEdit", true);
        // Null when the caller sends no "editProgram"; initLayoutEditor calls program.isSystem()
        // in edit mode, so an editing caller must supply one.
        program = (CustomLayoutBean.Program) getIntent().getSerializableExtra("editProgram");
        layoutContainer = findViewById(R.id.layout_container);
       FrameLayout editLayout= findViewById(R.id.game_keyboard_edit_area_pad);
       // Pads only the left side by the status-bar height from ScreenUtil; top, right and bottom
       // stay 0.
       editLayout.setPadding(ScreenUtil.getStatusBarHeight(),0,0,0);

        // layoutContainer and program are set on the lines above because initLayoutEditor uses
        // both.
        initLayoutEditor();
        getProgramDelegate().setupEditPanelToggle();
        // Shows the prompt dialog when the cloud manager calls its stop callback; onDestroy swaps
        // in a no-op so this activity is not reached after it is gone.
        CloudGameManager.Companion.getInstance().setStopCallback(this::showPromptDialog);
    }

    /**
     * Returns the program to the caller and closes. "isEdit" is copied from the launch Intent, not
     * from isEditMode, which may have changed since. When the launch Intent set "changeProgram" to
     * true, the same program is also posted as a ProgramChangeEvent on the default EventBus before
     * finish().
     */
    public final void finishWithResult(boolean isDelete) {
        Intent intent = new Intent();
        intent.putExtra("data", program);
        intent.putExtra("isEdit", getIntent().getBooleanExtra("isEdit", true));
        intent.putExtra("isDelete", isDelete);
        setResult(resultCode, intent);
        boolean isChange = getIntent().getBooleanExtra("changeProgram", false);
        if (isChange)
            EventBus.getDefault().post(new ProgramChangeEvent(program));
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (promptDialog != null) {
            // The dialog exists only if it was ever requested; its countdown is cancelled so it
            // does not keep running after destruction.
            promptDialog.cancelCountdown();
        }
        // A lambda returning null stands in as the stop callback once this screen is gone.
        CloudGameManager.Companion.getInstance().setStopCallback(() -> null);
        // Clears the toolbar click listeners; a second unbind would throw.
        unbinder.unbind();
    }

    /**
     * Routes toolbar clicks by view id. The three add buttons show their dialog tagged with the
     * dialog's simple class name, back finishes without setting a result, and menu and save go to
     * the delegate. Any other id does nothing.
     */
    @OnClick
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // direction rocker button
        if (viewId == R.id.game_keyboard_custom_edit_rocker) {
            getDirectionRockerDialog().show(getSupportFragmentManager(), GameDirectionRockerDialog.class.getSimpleName());
        } else if (viewId == R.id.game_keyboard_custom_edit_back) finish(); // back button
        else if (viewId == R.id.game_keyboard_custom_edit_handle) // keyboard handle button
            getKeyboardHandleDialog().show(getSupportFragmentManager(), GameKeyboardHandleDialog.class.getSimpleName());
        else if (viewId == R.id.game_keyboard_custom_edit_combine) // keyboard combine button
            getKeyboardCombineDialog().show(getSupportFragmentManager(), GameKeyboardCombineDialog.class.getSimpleName());
        else if (viewId == R.id.game_keyboard_custom_edit_menu) getProgramDelegate().showMenu(view); // menu button
        else if (viewId == R.id.game_keyboard_custom_edit_save) getProgramDelegate().save(); // save button
    }

    /**
     * Result callback of the combine dialog. The view is added to the container's first child only
     * when that child is a FrameLayout; otherwise it is not added anywhere.
     */
    private Unit addViewToContainer(View view) {
        View zeroChild = layoutContainer.getChildAt(0);
        if (zeroChild instanceof FrameLayout) {
            ((FrameLayout) zeroChild).addView(view);
        }
        return null;
    }

    /**
     * Static so it can be passed to GamePromptDialog as a method reference that needs no activity;
     * dispatchTouchEvent calls it too.
     */
    public static Unit resetCloudGameIdle() {
        CloudGameManager.Companion.getInstance().resetIdleTimer();
        return null;
    }

    /**
     * Given to the prompt dialog as its close action; it finishes without setting a result.
     */
    private Unit closeActivity() {
        finish();
        return null;
    }

    private Unit showPromptDialog() {
        getPromptDialog().show();
        return null;
    }

    public GamePromptDialog getPromptDialog() {
        if (promptDialog == null) {
            // Created once and then reused, with closeActivity and resetCloudGameIdle as its two
            // callbacks.
            promptDialog = new GamePromptDialog(this, this::closeActivity, CustomGamePadLayoutActivity::resetCloudGameIdle);
        }
        return promptDialog;
    }

    private Unit onDirectionRockerRequested() {
        // isGamePad() is always true here, so the touchpad is added in gamepad mode.
        layoutEditor.addTouchpad(isGamePad());
        return null;
    }

    /**
     * RL and RR become mouse buttons, DIRECTION adds the default keyboard, and every other type
     * adds one key. For example RR leads to addMouseButton(RR, true), and DIRECTION to
     * addDefaultKeyboard().
     */
    private Unit handleKeyboardType(KeyboardHandleType keyboardHandleType) {
        if (keyboardHandleType != KeyboardHandleType.RL && keyboardHandleType != KeyboardHandleType.RR) {
            if (keyboardHandleType == KeyboardHandleType.DIRECTION) {
                layoutEditor.addDefaultKeyboard();
            } else {
                layoutEditor.addKeyboardKey(keyboardHandleType);
            }
        } else {
            layoutEditor.addMouseButton(keyboardHandleType, isGamePad());
        }
        return null;
    }

    /**
     * Editor listener: any reported program becomes the result and the activity finishes at once.
     * The line after finishWithResult still runs, because finish() only schedules the close.
     */
    private void onProgramChanged(CustomLayoutBean.Program newProgram) {
        program = newProgram;
        finishWithResult(false);
        isEditMode = true;
    }

    // ================= Dialog Getters =================
    public final GameDirectionRockerDialog getDirectionRockerDialog() {
        // Each dialog is built and given its listener on first use, so later clicks reuse the same
        // instance and callback.
        if (directionRockerDialog == null) {
            directionRockerDialog = new GameDirectionRockerDialog();
            directionRockerDialog.setClickListener(this::onDirectionRockerRequested);
        }
        return directionRockerDialog;
    }

    public final GameKeyboardCombineDialog getKeyboardCombineDialog() {
        if (keyboardCombineDialog == null) {
            keyboardCombineDialog = new GameKeyboardCombineDialog();
            keyboardCombineDialog.setResultCallback(this::addViewToContainer);
        }
        return keyboardCombineDialog;
    }

    public final GameKeyboardHandleDialog getKeyboardHandleDialog() {
        if (keyboardHandleDialog == null) {
            keyboardHandleDialog = new GameKeyboardHandleDialog();
            keyboardHandleDialog.setTypeListener(this::handleKeyboardType);
        }
        return keyboardHandleDialog;
    }


    @NonNull
    public GameCustomLayoutProgramDelegate getProgramDelegate() {
        if (programDelegate == null) {
            // Created on first use, with this activity passed as both constructor arguments.
            programDelegate = new GameCustomLayoutProgramDelegate(this, this);
        }
        return programDelegate;
    }

    @Override
    public boolean isGamePad() {
        // Fixed true for this screen; it sets gamepad mode in the addTouchpad and addMouseButton
        // calls.
        return true;
    }

    @Override
    public void onSaveRequested() {
        // Asks the editor for its layout with both flags true; the returned program is not kept
        // here.
        layoutEditor.getLayoutProgram(true, true);
    }

    @Override
    public void onDeleteRequested() {
        finishWithResult(true);
    }

    @Override
    public void onProgramSaveRequested(@Nullable CustomLayoutBean.Program layout, @Nullable String name) {
        // Hands the chosen layout and name, either of which may be null, to the editor with the
        // last flag true.
        layoutEditor.buildProgram(layout, name, true);
    }

    @Override
    public void onLayoutReset() {
    }

    /**
     * In edit mode the passed program is drawn into the editor, and a system program is still
     * shown but clears isEditMode. Otherwise the editor's current layout becomes program. The
     * change listener is attached last, after that first apply.
     */
    public final void initLayoutEditor() {
        layoutEditor = new GamePadLayoutManager(this, layoutContainer);

        if (isEditMode) {
            layoutEditor.applyProgram(program);
            if (program.isSystem()) {
                isEditMode = false;
            }
        } else {
            program = layoutEditor.getLayoutProgram(true, true);
        }

        layoutEditor.setListener(this::onProgramChanged);
    }


}
