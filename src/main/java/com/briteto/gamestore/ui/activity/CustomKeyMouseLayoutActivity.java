/*
 * Hosts the editor for a keyboard-and-mouse control layout. onCreate reads the edit flag and
 * program from the launching Intent, hides the system bars, binds the toolbar and builds a
 * GamePadLayoutManager over the container. The add buttons open dialogs, each created once, whose
 * callbacks add views to the container directly or through the editor; menu and save go to
 * GameCustomLayoutProgramDelegate. The layoutReady flag, set false by container layout changes and
 * true by a posted runnable or a handled change, decides whether a program change from the editor
 * closes the screen. Touches reset the cloud-game idle timer, and the cloud manager's stop
 * callback shows a prompt dialog.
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
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.BarHide;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.Tools.gametool.CustomLayout.GamePromptDialog;
import com.briteto.gamestore.Tools.gametool.dialog.GameMouseCombineDialog;
import com.briteto.gamestore.Tools.gametool.dialog.GameMouseKeyboardDialog;
import com.briteto.gamestore.Tools.gametool.dialog.GameMouseRockerDialog;
import com.briteto.gamestore.Tools.gametool.dialog.KeyboardHandleType;
import com.briteto.gamestore.Tools.gametool.dialog.MouseType;
import com.briteto.gamestore.ui.presenter.GameCustomLayoutProgramDelegate;

import app.gamepad.GamePadLayoutManager;
import app.gamepad.KeyLayoutFactory;
import com.briteto.gamestore.event.ProgramChangeEvent;

import statusbar.StatusBarUtils;

import com.briteto.gamestore.ui.presenter.GameCustomLayoutProgramView;

import util.ScreenUtil;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import com.briteto.gamestore.R;

public class CustomKeyMouseLayoutActivity extends AppCompatActivity implements GameCustomLayoutProgramView {
    /**
     * Set once from View.generateViewId() at class initialisation, so it is unique within the
     * process but not a constant; callers compare against this field.
     */
    public static final int resultCode = View.generateViewId();

    public Unbinder unbinder;
    public boolean isEditMode;
    /**
     * Starts true. onLayoutChanged sets it false on any container layout change; the runnable
     * posted in initLayoutEditor and every onProgramChanged set it true. onProgramChanged finishes
     * the activity only while it is false.
     */
    public boolean layoutReady = true;
    public CustomLayoutBean.Program program;
    public FrameLayout layoutContainer;
    public GamePadLayoutManager layoutEditor;
    public GamePromptDialog promptDialog;
    public GameCustomLayoutProgramDelegate programDelegate;
    public GameMouseCombineDialog mouseCombineDialog;
    public GameMouseKeyboardDialog mouseKeyboardDialog;
    public GameMouseRockerDialog mouseRockerDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind and the findViewById calls below.
        setContentView(R.layout.activity_custom_key_mouse_layout);

        unbinder = ButterKnife.bind(this);

        StatusBarUtils.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();

        // Edit mode unless the caller passes "isEdit" as false.
        isEditMode = getIntent().getBooleanExtra("isEdit", true);
        // Null when no "editProgram" extra is sent; initLayoutEditor dereferences it in edit mode.
        program = (CustomLayoutBean.Program) getIntent().getSerializableExtra("editProgram");
        layoutContainer = findViewById(R.id.layout_container);
        FrameLayout editLayout= findViewById(R.id.game_keyboard_edit_area_mouse);
        // Only the left padding is set, to the status-bar height from ScreenUtil.
        editLayout.setPadding(ScreenUtil.getStatusBarHeight(),0,0,0);
        // Needs layoutContainer and program, so it follows the lines that set them.
        initLayoutEditor();
        getProgramDelegate().setupEditPanelToggle();
        // While this activity lives, a stop from the cloud manager opens the prompt dialog.
        CloudGameManager.Companion.getInstance().setStopCallback(this::showPromptDialog);
    }

    /**
     * Puts the program, the launch-time "isEdit" value and the delete flag into the result, then
     * finishes. When "changeProgram" was set on the launch Intent, the program is also posted as a
     * ProgramChangeEvent before finish().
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
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch in the window resets the idle timer before views handle it.
        resetCloudGameIdle();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (promptDialog != null) {
            // Only present if it was ever shown; its countdown is stopped so it does not run past
            // destruction.
            promptDialog.cancelCountdown();
        }
        // Passes null as the stop callback, detaching this activity from the cloud manager.
        CloudGameManager.Companion.getInstance().setStopCallback(null);
        unbinder.unbind();
    }

    /**
     * Routes toolbar clicks by id. Add buttons go through showDialogIfNotAdded, so a second tap
     * while a dialog is open does not show it again. Back finishes without a result; menu and save
     * go to the delegate.
     */
    @OnClick
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // mouse rocker button
        if (viewId == R.id.game_keyboard_mouse_edit_rocker) {
            showDialogIfNotAdded(getMouseRockerDialog());
        } else if (viewId == R.id.game_keyboard_mouse_edit_back) finish(); // back button
        else if (viewId == R.id.game_keyboard_mouse_edit_keyboard) // mouse keyboard button
            showDialogIfNotAdded(getMouseKeyboardDialog());
        else if (viewId == R.id.game_keyboard_mouse_edit_combine) // mouse combine button
            showDialogIfNotAdded(getMouseCombineDialog());
        else if (viewId == R.id.game_keyboard_mouse_edit_menu) getProgramDelegate().showMenu(view); // menu button
        else if (viewId == R.id.game_keyboard_mouse_edit_save) getProgramDelegate().save(); // save button
    }

    /**
     * Combine-dialog callback; the view goes straight onto the container.
     */
    private Unit addViewToContainer(View view) {
        layoutContainer.addView(view);
        return null;
    }

    /**
     * Static so the prompt dialog can take it as a method reference; also called on every touch.
     */
    public static Unit resetCloudGameIdle() {
        CloudGameManager.Companion.getInstance().resetIdleTimer();
        return null;
    }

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
            // Created once and reused, with closeActivity and resetCloudGameIdle as its callbacks.
            promptDialog = new GamePromptDialog(this, this::closeActivity, CustomKeyMouseLayoutActivity::resetCloudGameIdle);
        }
        return promptDialog;
    }

    @NonNull
    public GameCustomLayoutProgramDelegate getProgramDelegate() {
        if (programDelegate == null) {
            // Created on first use with this activity passed for both constructor arguments.
            programDelegate = new GameCustomLayoutProgramDelegate(this, this);
        }
        return programDelegate;
    }

    /**
     * Keyboard-dialog callback; the view is added to the container as is.
     */
    private Unit addMouseKeyboardView(View view) {
        layoutContainer.addView(view);
        return null;
    }

    /**
     * RL and RR are mapped to the KeyboardHandleType of the same name and added as mouse buttons
     * through the editor with isGamePad() false, e.g. MouseType.RR leads to
     * addMouseButton(KeyboardHandleType.RR, false). Every other type creates a standalone button
     * through addMouseView.
     */
    private Unit handleMouseType(MouseType type, View view) {
        if (type != MouseType.RL && type != MouseType.RR) {
            addMouseView(type);
        } else {
            layoutEditor.addMouseButton(type == MouseType.RL ? KeyboardHandleType.RL : KeyboardHandleType.RR, isGamePad());
        }
        return null;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void addMouseView(MouseType type) {
        View mouseView = KeyLayoutFactory.INSTANCE.createMouseTypeButton(this, type);
        layoutContainer.addView(mouseView);
    }

    /**
     * Editor listener. A change that arrives while layoutReady is false returns the program and
     * closes the screen; otherwise only the field is updated. Both flags are then set true either
     * way.
     */
    private void onProgramChanged(CustomLayoutBean.Program program) {
        this.program = program;
        if (!layoutReady) {
            finishWithResult(false);
        }
        isEditMode = true;
        layoutReady = true;
    }

    /**
     * Matches View.OnLayoutChangeListener so it can be registered as a method reference; the
     * bounds are ignored and any layout change clears layoutReady.
     */
    private void onLayoutChanged(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        layoutReady = false;
    }

    private void markLayoutReady() {
        // Posted from initLayoutEditor; it runs on the UI thread after messages already queued.
        layoutReady = true;
    }

    /**
     * isAdded() is true while the fragment is attached, and showing an attached DialogFragment
     * again throws IllegalStateException, so this skips that case. The tag is the dialog's simple
     * class name.
     */
    public final void showDialogIfNotAdded(DialogFragment dialog) {
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    // ================= Dialog Getters =================
    public final GameMouseCombineDialog getMouseCombineDialog() {
        // Each dialog is created with its callback on first use and reused after that.
        if (mouseCombineDialog == null) {
            mouseCombineDialog = new GameMouseCombineDialog();
            mouseCombineDialog.setCallback(this::addViewToContainer);
        }
        return mouseCombineDialog;
    }

    public final GameMouseKeyboardDialog getMouseKeyboardDialog() {
        if (mouseKeyboardDialog == null) {
            mouseKeyboardDialog = new GameMouseKeyboardDialog();
            mouseKeyboardDialog.setupCallback(this::addMouseKeyboardView);
        }
        return mouseKeyboardDialog;
    }

    public final GameMouseRockerDialog getMouseRockerDialog() {
        if (mouseRockerDialog == null) {
            mouseRockerDialog = new GameMouseRockerDialog();
            mouseRockerDialog.setCallback(this::handleMouseType);
        }
        return mouseRockerDialog;
    }


    @Override
    public boolean isGamePad() {
        // Fixed false for this screen; it selects non-gamepad mode in editor calls.
        return false;
    }

    @Override
    public void onSaveRequested() {
        // Reads the editor's layout with flags true and false; the returned program is not kept
        // here.
        layoutEditor.getLayoutProgram(true, false);
    }

    @Override
    public void onDeleteRequested() {
        finishWithResult(true);
    }

    @Override
    public void onProgramSaveRequested(CustomLayoutBean.Program layout, String name) {
        // Forwards the layout and name to the editor with the last flag false.
        layoutEditor.buildProgram(layout, name, false);
    }

    @Override
    public void onLayoutReset() {
    }

    /**
     * In edit mode the passed program is applied, and a system program clears isEditMode.
     * Otherwise the editor's layout, read with isGamePad() false, becomes program. The program
     * listener and the container layout listener are registered after that first apply.
     */
    public final void initLayoutEditor() {
        layoutEditor = new GamePadLayoutManager(this, layoutContainer);

        if (isEditMode) {
            layoutEditor.applyProgram(program);
            if (program.isSystem()) {
                isEditMode = false;
            }

        } else {
            program = layoutEditor.getLayoutProgram(true, isGamePad());
        }

        layoutEditor.setListener(this::onProgramChanged);
        layoutContainer.addOnLayoutChangeListener(this::onLayoutChanged);
        // Sets layoutReady back to true once queued work, such as a pending layout pass, has run.
        layoutContainer.post(this::markLayoutReady);
    }
}
