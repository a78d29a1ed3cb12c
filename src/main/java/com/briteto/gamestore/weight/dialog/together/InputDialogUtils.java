/*
 * Shows a text-input dialog anchored to the bottom of the screen, which the constructor builds and
 * displays at once through initView. The confirm button passes the EditText and the dialog to the
 * caller's listener. The overridden show() gives the EditText focus and enables the soft keyboard
 * before the window appears. dismiss() hides the keyboard and removes focusability before closing.
 * Because initView calls show(), editText must be assigned before that call.
 */
package com.briteto.gamestore.weight.dialog.together;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.briteto.gamestore.R;

import util.ScreenUtil;
import view.util.ViewUtils;

public class InputDialogUtils extends Dialog {

    public Context context;

    public EditText editText;

    public final OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(EditText editText, Dialog dialog);
    }

    public InputDialogUtils(@NonNull Context context, OnConfirmListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.listener = listener;
        // Constructing the dialog also displays it, because initView ends by calling show();
        // callers should not call show() again.
        initView();
    }


    public final void initView() {
        View view = LinearLayout.inflate(context, R.layout.input_dialog_item, null);
        setContentView(view);

        // Assigned before show() below, because the overridden show() and dismiss() both
        // dereference editText.
        editText = view.findViewById(R.id.input);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_animation);
        view.findViewById(R.id.rf_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not closed here; the listener receives it so it can decide whether
                // to call dismiss().
                listener.onConfirm(editText, InputDialogUtils.this);
            }
        });
        setCancelable(true);
        show();
        // After show(), the window width is set to the full screen width from ScreenUtil, so the
        // bottom-anchored dialog spans edge to edge.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ScreenUtil.getScreenWidth(context);
        getWindow().setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        ViewUtils.hideKeyboard(context);
        // Focus and soft input are switched off before super.dismiss(), so the EditText stops
        // requesting the keyboard as the window goes away.
        editText.setFocusable(false);
        editText.setShowSoftInputOnFocus(false);
        editText.setFocusableInTouchMode(false);
        editText.requestFocus();
        super.dismiss();
    }

    @Override
    public void show() {
        ViewUtils.showSoftInput();
        editText.setFocusable(true);//设置输入框可聚焦
        editText.setShowSoftInputOnFocus(true);//设置弹出软键盘
        editText.setFocusableInTouchMode(true);//设置触摸聚焦
        editText.requestFocus();//请求获取焦点
        super.show();
    }
}
