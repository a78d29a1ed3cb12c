/*
 * Turns touches on a popup input keyboard into key-state lists sent to WhaleCloud. The dialog is
 * created on first use, and its listener sends the Chinese/English button as Ctrl+Space through
 * GameKeyboardHelper. Every other key goes to sendKeyboardCommandNew. The context passed in must
 * be an AppCompatActivity, or showing the keyboard fails on the cast.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.briteto.gamestore.R;
import com.briteto.gamestore.Tools.gametool.dialog.GameInputKeyboardDialog;
import com.briteto.jyengine.WhaleCloud;

import java.util.ArrayList;

public class VirtualKeyboardController {
    private GameInputKeyboardDialog inputKeyboardDialog;
    /**
     * Holds events for keys currently held, newest first, and the whole list is sent on every
     * press or release.
     */
    private final ArrayList<KeyEvent> btnStateList = new ArrayList<>();
    private final int ctrlKeycode;//ctrl键码
    private final int spaceKeycode;//space 键码
    private final Context context;

    public VirtualKeyboardController(Context context) {
        this.ctrlKeycode = context.getResources().getInteger(R.integer.key_ctrl);
        this.spaceKeycode = context.getResources().getInteger(R.integer.key_space);
        this.context = context;
    }

    /** Shows the input keyboard over the screen that made this controller, or hides it. */
    public void toggle(boolean show) {
        if (show) {
            showInputDialog((AppCompatActivity) context);
        } else if (inputKeyboardDialog != null && inputKeyboardDialog.isAdded()) {
            inputKeyboardDialog.dismiss();
        }
    }
    public GameInputKeyboardDialog getInputKeyboardDialog() {
        if (inputKeyboardDialog == null) {
            this.inputKeyboardDialog = GameInputKeyboardDialog.Companion.newInstance();
            // The listener is set once, when the dialog is first created, and always returns
            // false.
            inputKeyboardDialog.setVirtualKeyboardListener((btnView, keyCode, touchEvent) -> {
                if (btnView.getId() == R.id.btn_keyboard_chinese_english) {
                    // 组合键 CTRL+空格
                    GameKeyboardHelper.INSTANCE.sendCombineKeys(touchEvent, ctrlKeycode, spaceKeycode);
                } else {
                    // 键盘展开时,虚拟键盘事件
                    sendKeyboardCommandNew(touchEvent, keyCode);
                }
                return false;
            });
        }
        return inputKeyboardDialog;
    }
    private void sendKeyboardCommandNew(MotionEvent ev, int keyCode) {
        // 键盘展开时,虚拟键盘事件
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyEvent keydownEvent = new KeyEvent(
                    KeyEvent.ACTION_DOWN, keyCode);
            // A press is put at the front, so the list stays newest first.
            btnStateList.add(0, keydownEvent);
            WhaleCloud.getInstance().sendKeyBoardStatus(btnStateList);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            KeyEvent keyupEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
            // On release, the first matching press is swapped for an up event at the front, the
            // list is sent, and then the up event is removed. For example, [down 32, down 29] with
            // 29 released sends [up 29, down 32] and keeps [down 32]. If nothing matches, the list
            // is sent unchanged.
            for(int i = 0; i< btnStateList.size(); i++){
                if (keyCode == btnStateList.get(i).getKeyCode()){
                    btnStateList.remove(i);
                    btnStateList.add(0, keyupEvent);
                    break;
                }
            }
            WhaleCloud.getInstance().sendKeyBoardStatus(btnStateList);
            btnStateList.remove(keyupEvent);

        }
    }

    public void showInputDialog(AppCompatActivity activity) {
        getInputKeyboardDialog().show(activity.getSupportFragmentManager(), "GameInputKeyboardDialog");
    }
}
