package app.gamepad;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.briteto.gamestore.R;
import com.briteto.gamestore.Tools.gametool.dialog.GameInputKeyboardDialog;
import com.briteto.jyengine.WhaleCloud;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Owns the on-screen keyboard dialog and the list of pressed keys sent to the cloud engine.
 */
public class GameKeyboardHelper {
    public final Function0<Unit> onDismiss;
    public final boolean landscape;
    public final int keyboardWidth;
    public final int keyboardHeight;
    public GameInputKeyboardDialog keyboardDialog;
    public final ArrayList<KeyEvent> pressedKeys = new ArrayList<>();

    public GameKeyboardHelper(Context context, Function0<Unit> onDismiss, boolean landscape) {
        this.keyboardWidth = context.getResources().getInteger(R.integer.loadRockWidth);
        this.keyboardHeight = context.getResources().getInteger(R.integer.loadRockHeight);
        this.onDismiss = onDismiss;
        this.landscape = landscape;
    }

    /**
     * Mouse-area touches are sent as pointer events; every other key view is sent as a key press
     * or release. Returns false on every path.
     */
    private boolean onKeyboardTouch(View v, int keyCode, MotionEvent event) {
        if (v.getId() == R.id.mvMouseArea) {
            VirtualInputController.getInstance().handleMouseEvent(v.getContext(), v, event);
        } else {
            dispatchKey(event, keyCode);
        }
        return false;
    }


    public GameInputKeyboardDialog getKeyboardDialog() {
        // Created only once; later calls get the same dialog with the same listeners.
        if (keyboardDialog == null) {
            keyboardDialog = GameInputKeyboardDialog.Companion.create(landscape);
            keyboardDialog.setAssistantClickListener(onDismiss);
            keyboardDialog.setKeyboardListener(this::onKeyboardTouch);
        }
        return keyboardDialog;
    }

    public void setDialogVisible(boolean visible) {
        // Does nothing until the dialog has been created.
        if (keyboardDialog != null) {
            keyboardDialog.applyPadding(visible);
        }
    }

    /**
     * The list keeps the newest entries first, and a down adds an entry even for a key already
     * held. An up replaces the first matching entry with an up event at the front, sends the list
     * once, then removes that up event. Pressing A, then B, then releasing A sends [A-up, B-down]
     * and leaves [B-down]. An up with no matching down sends the list unchanged. Other actions are
     * ignored, except a cancel, which counts as an up.
     */
    public final void dispatchKey(MotionEvent event, int keyCode) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
            pressedKeys.add(0, keyEvent);
            WhaleCloud.getInstance().sendKeyBoardStatus(pressedKeys);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
            for (int index = 0; index < pressedKeys.size(); index++) {
                if (keyCode == pressedKeys.get(index).getKeyCode()) {
                    pressedKeys.remove(index);
                    pressedKeys.add(0, keyEvent);
                    break;
                }
            }
            WhaleCloud.getInstance().sendKeyBoardStatus(pressedKeys);
            pressedKeys.remove(keyEvent);
        }
    }

    public void showKeyboard(AppCompatActivity activity) {
        // Any exception while showing, such as after the activity has saved its state, is
        // swallowed, and no keyboard appears.
        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            getKeyboardDialog().show(fragmentManager, GameInputKeyboardDialog.class.getSimpleName());
        } catch (Exception ignored) {
        }
    }
}
