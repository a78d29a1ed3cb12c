/*
 * Inflates an on-screen keyboard with a letter face and a symbol face, and turns touches on its
 * keys into key codes passed to an OnVirtualKeyboardListener. After the first layout, setKeyboard
 * walks every child view: control views get a click listener, and key views get this touch
 * listener plus a tag holding an integer code looked up from a resource named after the view id.
 * onTouch then forwards the tagged code, sends shift or multi-key sequences, or toggles caps. In
 * combination-recording mode it instead appends the key name to the input box. Confirming the box
 * hides the view and hands the recorded text to the OnInputConfirmListener.
 */
package com.briteto.gamestore.weight.game.virtualkeyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import utils.ToastUtils;
import com.briteto.gamestore.R;
import app.common.AppHelper;
import viewutil.ViewAnimator;
import view.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VirtualKeyboardView extends ConstraintLayout implements View.OnTouchListener {
    private LinearLayout llySymbolFace, llyLetterFace, llyInput;
    private Button btnShift, btnCaps, btnWin, btnBackspace, btnEnter, btnLeft, btnUp, btnRight, btnDown;
    private Button btnWin2, btnBackspace2, btnEnter2, btnReturn, btnLeft2, btnUp2, btnRight2, btnDown2;
    private ImageView ivKeyboardSwitch;
    private EditText etInput;

    private OnVirtualKeyboardListener listener;
    private OnInputConfirmListener onInputConfirmListener;

    /**
     * Same object as this, used inside the posted lambdas and the inner ClickListener.
     */
    private VirtualKeyboardView that;
    /**
     * The 26 lowercase letters whose button labels the caps key switches between upper and lower
     * case.
     */
    private String letter = "qwertyuioplkjhgfdsazxcvbnm";

    /**
     * isCombineKey is true while the input box is shown and key presses are recorded rather than
     * sent. isEdit also blocks shift-group keys and some punctuation during recording.
     */
    private boolean isCaps, isCombineKey, isEdit;
    /**
     * Distance in pixels the keyboard slides down when collapsed. It is recomputed on each arrow
     * click.
     */
    private int slideDistance = 0;
    /**
     * Starts true and is flipped by animSwitch, so it always matches the last slide direction.
     */
    private boolean isOpen = true;

    /**
     * All descendants collected after the first layout. It stays null until the posted setKeyboard
     * runnable has run, and the caps key reuses it.
     */
    private ArrayList<View> subViewList;


    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // res and txt are parallel lists: a label at an index in txt is drawn in the input box
        // with the drawable named at the same index in res, e.g. "caps" at index 8 maps to
        // icon_keyboard_caps.
        String[] res = {"icon_keyboard_del", "icon_keyboard_enter", "icon_keyboard_return",
                "icon_keyboard_left", "icon_keyboard_up", "icon_keyboard_right", "icon_keyboard_down",
                "icon_keyboard_win", "icon_keyboard_caps", "icon_keyboard_win",
                "icon_keyboard_left", "icon_keyboard_up", "icon_keyboard_right", "icon_keyboard_down"};
        String[] txt = {"backspace", "enter", "return",
                "left2", "up2", "right2", "down2",
                "win2", "caps", "win",
                "left", "up", "right", "down"};
        resList = Arrays.asList(res);
        textList = Arrays.asList(txt);
        init(context);
    }


    public void setOnVirtualKeyboardListener(OnVirtualKeyboardListener listener) {
        this.listener = listener;
    }

    public void setOnInputConfirmListener(OnInputConfirmListener listener) {
        this.onInputConfirmListener = listener;
    }


    /**
     * 设置是否显示输入框（普通键无此框）
     */
    public void setShowInput(boolean isShow) {
        // Showing the input box also turns on recording mode and hides the slide arrow, so the
        // keyboard cannot be collapsed while recording.
        this.isCombineKey = isShow;
        llyInput.setVisibility(isShow ? VISIBLE : GONE);
        ivKeyboardSwitch.setVisibility(isShow ? GONE : VISIBLE);
    }

    /**
     * 是否为组合键/系统键
     */
    public boolean isCombineKey() {
        return isCombineKey;
    }

    /**
     * 是否为编辑模块
     */
    public void setEditState(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * 设置组合输入框内容
     *
     * @param value 普通键value
     */
    public void setInputContent(String value) {
        // Stored upper-case, so "ctrl+a" is shown as "CTRL+A"; value must not be null.
        etInput.setText(value.toUpperCase());
    }

    /**
     * 获取输入内容
     */
    public String getInputContent() {
        return etInput.getText().toString().toUpperCase();
    }

    /**
     * 刷新图标
     *
     * @param id 触发刷新的按钮id，0 表示普通键盘
     */
    public void updateBtnIcon(int id) {
        // Posted so it runs after layout, when the buttons have real sizes for
        // createSpannableByResId to scale against; an id of 0 is treated as the letter face.
        post(() -> {
            int btnId = id;
            if (btnId == 0)
                btnId = R.id.btn_keyboard_return;

            switch (btnId) {

                // Letter face: each special key label becomes its icon, with the label text kept
                // underneath the image span.
                case R.id.btn_keyboard_return:// 普通键盘

                    btnCaps.setText(createSpannableByResId(btnCaps, R.drawable.icon_keyboard_caps, "caps"));
                    btnWin.setText(createSpannableByResId(btnWin, R.drawable.icon_keyboard_win, "win"));

                    btnBackspace.setText(createSpannableByResId(btnBackspace, R.drawable.icon_keyboard_del, "backspace"));
                    btnEnter.setText(createSpannableByResId(btnEnter, R.drawable.icon_keyboard_enter, "enter"));
                    btnLeft.setText(createSpannableByResId(btnLeft, R.mipmap.icon_keyboard_left, "left"));
                    btnUp.setText(createSpannableByResId(btnUp, R.mipmap.icon_keyboard_up, "up"));
                    btnRight.setText(createSpannableByResId(btnRight, R.mipmap.icon_keyboard_right, "right"));
                    btnDown.setText(createSpannableByResId(btnDown, R.mipmap.icon_keyboard_down, "down"));
                    break;

                // Symbol face: the same icon treatment for its own copies of the special keys plus
                // the return key.
                case R.id.btn_keyboard_symbol:// 系统键盘

                    btnBackspace2.setText(createSpannableByResId(btnBackspace2, R.drawable.icon_keyboard_del, "backspace"));
                    btnEnter2.setText(createSpannableByResId(btnEnter2, R.drawable.icon_keyboard_enter, "enter"));
                    btnReturn.setText(createSpannableByResId(btnReturn, R.drawable.icon_keyboard_return, "return"));
                    btnLeft2.setText(createSpannableByResId(btnLeft2, R.mipmap.icon_keyboard_left, "left2"));
                    btnUp2.setText(createSpannableByResId(btnUp2, R.mipmap.icon_keyboard_up, "up2"));
                    btnRight2.setText(createSpannableByResId(btnRight2, R.mipmap.icon_keyboard_right, "right2"));
                    btnDown2.setText(createSpannableByResId(btnDown2, R.mipmap.icon_keyboard_down, "down2"));
                    btnWin2.setText(createSpannableByResId(btnWin2, R.drawable.icon_keyboard_win, "win2"));
                    break;
            }

        });
    }

    /**
     * Inflation must come before the findViewById calls. setKeyboard only posts its work, so key
     * tags and listeners exist only after the first layout pass.
     */
    private void init(Context context) {
        that = this;
        View.inflate(context, R.layout.virtual_key_board_view, this);
        llySymbolFace = findViewById(R.id.lly_symbol_face);
        llyLetterFace = findViewById(R.id.lly_letter_face);
        llyInput = findViewById(R.id.lly_input);
        etInput = findViewById(R.id.et_input);
        // Keeps the system soft keyboard from opening for the input box, since keys are entered
        // through this view.
        ViewUtils.hideKeyBoard(context, etInput);

        getSpecialBtn();
        setKeyboard();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Icons are rebuilt only when size or position changed, because their scale depends on
        // each button's size.
        if (changed) {
            updateBtnIcon(0);
        }
    }


    private void setKeyboard() {

        post(() -> {

            // Collects the descendants only once the view is attached and laid out, because this
            // runs from a posted runnable.
            subViewList = ViewUtils.findChildViews(that, new ArrayList<>());

            for (View view : subViewList) {

                int viewId = view.getId();
                // Full resource name, such as package:id/btn_keyboard_a; the substring tests below
                // work on this string.
                String id = getResources().getResourceName(viewId);

                // Face switches, the slide arrow, views without an id and the input-box controls
                // get click handling; every other view is treated as a key.
                if (viewId == R.id.btn_keyboard_symbol || viewId == R.id.btn_keyboard_return
                        || viewId == R.id.iv_keyboard_switch || viewId == -1
                        || id.contains("et_input") || id.contains("tv_cancel") || id.contains("tv_sure")
                        || id.contains("iv_header_line") || id.contains("tv_del_key")) {

                    view.setOnClickListener(new ClickListener());
                } else {
                    view.setOnTouchListener(that);

                    if (!id.contains("combine")) {    // 组合键在onTouch中按tag处理，无需额外添加键值tag

                        String item = "";
                        // The key name is the text after the id prefix, e.g. btn_keyboard_a gives
                        // "a" and btn_keyboard2_left gives "left"; the offsets 14 and 13 are the
                        // lengths of those prefixes.
                        if (id.contains("keyboard2") || id.contains("keyboard3")) {
                            item = id.substring(id.indexOf("btn_keyboard2_") + 14);

                        } else if (id.contains("keyboard")) {
                            item = id.substring(id.indexOf("btn_keyboard_") + 13);
                        } else {    // shift组合键
                            // btn_key_group_ is also 14 characters, so btn_key_group_1 gives "1".
                            item = id.substring(id.indexOf("btn_key_group_") + 14);
                        }
                        // The name selects the integer resource key_<name>, e.g. key_a. Its value
                        // becomes the key code stored as a tag keyed by the view's own id, which
                        // is how onTouch and the shift handling read it back.
                        int resId = getResources().getIdentifier("key_" + item, "integer", getContext().getPackageName());
                        view.setTag(viewId, getResources().getInteger(resId));
                    }
                }
            }
        });
    }

    /**
     * Caches the keys whose labels are replaced by icons, plus shift, whose tagged code is sent
     * around shift-group keys.
     */
    private void getSpecialBtn() {
        btnShift = findViewById(R.id.btn_keyboard_shift);
        btnCaps = findViewById(R.id.btn_keyboard_caps);
        btnWin = findViewById(R.id.btn_keyboard_win);
        btnBackspace = findViewById(R.id.btn_keyboard_backspace);
        btnEnter = findViewById(R.id.btn_keyboard_enter);
        btnLeft = findViewById(R.id.btn_keyboard_left);
        btnUp = findViewById(R.id.btn_keyboard_up);
        btnRight = findViewById(R.id.btn_keyboard_right);
        btnDown = findViewById(R.id.btn_keyboard_down);

        btnBackspace2 = findViewById(R.id.btn_keyboard2_backspace);
        btnEnter2 = findViewById(R.id.btn_keyboard2_enter);
        btnReturn = findViewById(R.id.btn_keyboard_return);
        btnLeft2 = findViewById(R.id.btn_keyboard2_left);
        btnUp2 = findViewById(R.id.btn_keyboard2_up);
        btnRight2 = findViewById(R.id.btn_keyboard2_right);
        btnDown2 = findViewById(R.id.btn_keyboard2_down);
        btnWin2 = findViewById(R.id.btn_keyboard2_win);

        ivKeyboardSwitch = findViewById(R.id.iv_keyboard_switch);//左右箭头

    }


    /**
     * Handles only the non-key views registered for clicks in setKeyboard.
     */
    private class ClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.iv_keyboard_switch: //左右箭头

                    // Leaves exactly the arrow's height on screen, e.g. a 600 px tall keyboard
                    // with an 80 px arrow slides 520 px.
                    slideDistance = that.getHeight() - ivKeyboardSwitch.getHeight();

                    animSwitch();
                    break;

                case R.id.btn_keyboard_symbol:    // 切换系统键盘

                    if (llySymbolFace != null)
                        llySymbolFace.setVisibility(View.VISIBLE);
                    if (llyLetterFace != null)
                        llyLetterFace.setVisibility(View.GONE);

                    // Icons on the newly shown face are rebuilt, since views that were GONE may
                    // only now get their final sizes.
                    updateBtnIcon(v.getId());
                    break;

                case R.id.btn_keyboard_return: // 切换普通键盘

                    if (llySymbolFace != null)
                        llySymbolFace.setVisibility(View.GONE);
                    if (llyLetterFace != null)
                        llyLetterFace.setVisibility(View.VISIBLE);

                    updateBtnIcon(v.getId());
                    break;

                // Discards the recording and leaves recording mode; hiding goes through the
                // setVisibility override below.
                case R.id.tv_cancel:    // 隐藏键盘

                    etInput.setText("");
                    ivKeyboardSwitch.setVisibility(VISIBLE);
                    llyInput.setVisibility(View.GONE);
                    that.setVisibility(GONE);
                    isCombineKey = false;
                    break;


                // Removes the last recorded key: "CTRL+SHIFT+A" becomes "CTRL+SHIFT", and a single
                // key clears the box. An empty box is left untouched.
                case R.id.tv_del_key:

                    String input = etInput.getText().toString();

                    if (!AppHelper.isEmptyValue(input)) {
                        if (input.contains("+")) {

                            // 最后一个组合值的下标
                            int index = input.lastIndexOf("+");

                            // 取最后一个加号之前的值
                            input = input.substring(0, index);
                            etInput.setText(input);
                        } else {
                            etInput.setText("");
                        }
                    }
                    break;

                // The keyboard is hidden and recording ends before the empty check, so an empty
                // confirm closes the keyboard and only shows a toast.
                case R.id.tv_sure:  // 结束本次录入

                    isCombineKey = false;
                    ivKeyboardSwitch.setVisibility(VISIBLE);
                    llyInput.setVisibility(View.GONE);
                    that.setVisibility(GONE);
                    String value = etInput.getText().toString();
                    // Lower-cased with each "+" turned into ",", e.g. "CTRL+A" gives "ctrl,a".
                    String combination = etInput.getText().toString().toLowerCase().replaceAll("\\+", ",");

                    if (AppHelper.isEmptyValue(value)) {
                        ToastUtils.show(getContext(), "请输入组合键或取消");
                    } else {
                        etInput.setText("");
                        // A listener must be set before a non-empty confirm, because it is called
                        // here without a null check.
                        onInputConfirmListener.onInput(value, combination);
                    }
                    break;
            }
        }
    }


    /**
     * Showing a collapsed keyboard slides it open again first, and every visibility change raises
     * the view above its siblings.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE && !isOpen) {
            animSwitch();
        }
        super.setVisibility(visibility);
        bringToFront();

    }


    private void animSwitch() {
        // Toggles first, so isOpen already holds the new state. Opening slides from slideDistance
        // back to 0 and turns the arrow from 180 to 360.
        isOpen ^= true;
        if (isOpen) {
            ViewAnimator.translation(that, 2, 500, new float[]{slideDistance, 0});
            ViewAnimator.rotation(ivKeyboardSwitch, 3, 500, 180, 360);
        } else {
            ViewAnimator.translation(that, 2, 500, new float[]{0, slideDistance});
            ViewAnimator.rotation(ivKeyboardSwitch, 3, 500, 0, 180);
        }
    }

    public List<String> resList;
    public List<String> textList;

    /**
     * Wraps str in a span that draws the decoded resource scaled down, so a button or the input
     * box shows the image while the text still holds str.
     */
    public SpannableString createSpannableByResId(View view, int resId, String str) {

        // The view's laid-out size, which is 0 before layout.
        float width = view.getWidth();
        float height = view.getHeight();

        try {

            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
            float originWidth = bitmap.getWidth();
            float originHeight = bitmap.getHeight();

            float scaleWidth = 0, scaleHeight = 0;

            // Each axis is scaled to half the smaller-over-larger ratio of view size and image
            // size. For example, a 100 px wide button with a 200 px wide image gives 0.25, and
            // with a 50 px wide image also gives 0.25.
            scaleWidth = (width < originWidth) ? ((width / originWidth) / 2) : ((originWidth / width) / 2);
            scaleHeight = (height < originHeight) ? ((height / originHeight) / 2) : ((originHeight / height) / 2);

            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);

            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            ImageSpan imageSpan = new ImageSpan(getContext(), newBitmap);
            SpannableString spanStr = new SpannableString(str);
            spanStr.setSpan(imageSpan, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spanStr;

        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString(str);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Moves are not consumed and do not reach the listener; down and up also drive the key's
        // pressed look.
        if (event.getAction() == MotionEvent.ACTION_MOVE)
            return false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setPressed(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.setPressed(false);
        }


        // With no listener set, only the pressed-state update above takes effect.
        if (listener != null) {
            // Caps acts on release only and is refused in recording mode.
            if (v.getId() == R.id.btn_keyboard_caps && event.getAction() == MotionEvent.ACTION_UP) {

                if (isCombineKey) {
                    ToastUtils.show(getContext(), "该键不支持组合键");
                    return false;
                }

                char[] array = letter.toCharArray();

                // Switches all-caps on each Button labelled with a single lowercase letter;
                // setKeyboard must already have filled subViewList.
                for (View view : subViewList) {
                    if (view instanceof Button) {

                        for (char key : array) {
                            if (TextUtils.equals(((Button) view).getText(), String.valueOf(key))) {
                                ((Button) view).setAllCaps(!isCaps);
                            }
                        }
                    }
                }
                // The selected state mirrors isCaps, so the key shows whether caps is on.
                v.setSelected(!isCaps);
                isCaps = !isCaps;
            } else {

                String id = getResources().getResourceName(v.getId());

                // On press, shift-group keys send shift down and then the key; on release, the key
                // up and then shift up, 50 ms apart. The receiver therefore sees the key while
                // shift is held, and the result of the second call is returned.
                if (id.contains("key_group")) {  // shift组合键

                    if (isCombineKey) {
                        ToastUtils.show(getContext(), "不支持系统组合键");
                        return false;
                    }

                    if (isEdit) {
                        ToastUtils.show(getContext(), "不支持shift组合键");
                        return false;
                    }


                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        // Shift's code comes from the tag that setKeyboard set on btnShift under
                        // its own id.
                        listener.onVirtualKeyboard(btnShift, (Integer) btnShift.getTag(btnShift.getId()), event);
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        return listener.onVirtualKeyboard(v, (Integer) v.getTag(v.getId()), event);

                    } else if (event.getAction() == MotionEvent.ACTION_UP) {

                        listener.onVirtualKeyboard(v, (Integer) v.getTag(v.getId()), event);

                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        return listener.onVirtualKeyboard(btnShift, (Integer) btnShift.getTag(btnShift.getId()), event);
                    }

                } else if (id.contains("combine")) {   // 系统组合键（普通键为keyboard_）

                    // Combination keys carry a plain string tag such as "ctrl,c". On press each
                    // name's key_<name> code is sent in order, 50 ms apart, and the result of the
                    // last call is returned.
                    if (isCombineKey) {
                        ToastUtils.show(getContext(), "不支持系统组合键");
                        return false;
                    }

                    boolean isSuccess = false;

                    String tag = (String) v.getTag();

                    // A tag without a comma, or an empty one, sends nothing and returns false.
                    if (!AppHelper.isEmptyValue(tag)) {

                        if (tag.contains(",")) { // 多键，逗号分隔

                            String[] keyArr = tag.split(",");

                            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                                for (String key : keyArr) {
                                    int resId = getResources().getIdentifier("key_" + key, "integer", getContext().getPackageName());
                                    int code = getResources().getInteger(resId);
                                    isSuccess = listener.onVirtualKeyboard(v, code, event);

                                    try {
                                        Thread.sleep(50);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                                // Release goes in reverse, so "ctrl,c" lets go of c before ctrl,
                                // mirroring how the keys were pressed.
                                for (int i = keyArr.length - 1; i >= 0; i--) {

                                    String key = keyArr[i];
                                    int resId = getResources().getIdentifier("key_" + key, "integer", getContext().getPackageName());
                                    int code = getResources().getInteger(resId);
                                    isSuccess = listener.onVirtualKeyboard(v, code, event);
                                    try {
                                        Thread.sleep(50);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    return isSuccess;

                } else if (id.contains("et_input") || id.contains("tv_cancel") || id.contains("tv_sure")
                        || id.contains("iv_header_line")
                        || id.contains("tv_del_key")
                ) {
                    // Input-box controls never reach the listener from here.
                    return false;
                }
            }


            //组合键
            if (isCombineKey) {
                // In recording mode the key is appended to the input box on release and nothing is
                // sent to the listener; false is returned for every event.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // 普通键，直接获取xml值
                    String text = ((Button) v).getText().toString();

                    // In the edit module these punctuation keys are refused while recording.
                    List<String> editSupportList = Arrays.asList(",", ".", "/", ";", "'", "[", "]", "\\", "`", "-", "=");

                    if (isEdit && editSupportList.contains(text)) {
                        ToastUtils.show(getContext(), "暂不支持特殊键");
                        return false;
                    }

                    // Every key after the first is joined with "+".
                    if (!AppHelper.isEmptyValue(etInput.getText())) {
                        etInput.append("+");
                    }


                    // Labels listed in textList are shown as their icon, sized against btnWin,
                    // with the label kept as the span text, e.g. "enter" shows
                    // icon_keyboard_enter.
                    if (textList.contains(text)) {
                        int index = textList.indexOf(text);
                        String res = resList.get(index);
                        int resId = getResources().getIdentifier(res, "drawable", getContext().getPackageName());
                        SpannableString spanStr = createSpannableByResId(btnWin, resId, text);
                        etInput.append(spanStr);
                    } else {
                        // Other keys are appended upper-cased, e.g. "a" becomes "A".
                        etInput.append(text.toUpperCase());
                    }


                }
                return false;
            }


            // Ordinary keys forward the integer code tagged in setKeyboard, for both press and
            // release.
            return listener.onVirtualKeyboard(v, (Integer) v.getTag(v.getId()), event);
        }
        return false;
    }


}
