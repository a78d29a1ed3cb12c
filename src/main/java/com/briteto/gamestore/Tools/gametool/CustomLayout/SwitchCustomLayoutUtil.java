/*
 * Builds the on-screen game controls inside a container view and turns them into
 * CustomLayoutBean.Program data that can be saved. A layout is either a keyboard-and-mouse set of
 * removable keys, mouse buttons and rockers, or an inflated gamepad layout. generateDefLayout and
 * loadCustomLayout first empty the container, then create or position views from the program. When
 * putIn is false, they also attach touch listeners that feed VirtualInputController or one shared
 * tController state sent through WhaleCloud. saveCustomLayout walks the current views, records
 * each one's geometry and key code, and posts the program to the server as a new layout or an
 * update. Success is reported through OnCustomLayoutCallback.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.android.common.base.BaseRespose;
import com.android.common.baserx.RxSubscriber;
import utils.ToastUtils;
import com.briteto.gamestore.App;
import com.briteto.gamestore.R;
import app.common.AppHelper;
import app.common.VibrationHelper;
import com.briteto.gamestore.Tools.gametool.GameSPTool;
import util.DensityUtil;
import com.briteto.gamestore.Tools.rt.RtConstants;
import com.briteto.gamestore.api.ApiService;
import com.briteto.gamestore.api.ContentType;
import app.api.RequestParams;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.AddGamePadLayoutResponse;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.bean.customLayout.ViewData;
import com.briteto.gamestore.weight.game.BaseRemovableImageView;
import view.util.ViewUtils;
import com.briteto.gamestore.weight.game.RippleView;
import com.briteto.gamestore.weight.game.RockerView;
import com.briteto.gamestore.weight.game.TBBtnView;
import com.briteto.gamestore.weight.game.custom.BaseRemovableRockerView;
import com.briteto.gamestore.weight.game.custom.VirtualDirectionView;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.input.tController;
import app.gamepad.VirtualInputController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 自定义布局保存上传
 *
 */
public class SwitchCustomLayoutUtil {
    /**
     * Used to inflate layouts, to look up resource names and identifiers by string, and as the
     * context handed to the input listeners.
     */
    private Activity activity;

    /**
     * Every control view is added here. In gamepad mode its child 0 is the inflated gamepad root,
     * which showGamepadRightJoystick, setGamePadEventListener and saveCustomLayout reach by index
     * rather than by reference.
     */
    private final ViewGroup flyCustomLayoutContainer;
    /**
     * Stays null when the two-argument constructor is used, and every use checks for that. It is
     * reinserted at index 0 of its parent so it draws beneath the buttons.
     */
    private ViewGroup flyTouchPanel;
    /**
     * Only passed on to the VirtualInputController listener factories. It is null with the
     * two-argument constructor.
     */
    private ImageView ivMouseIcon;
    /**
     * Created only by the four-argument constructor and shared by the button and touchpad
     * listeners built in setKeyMouseEventListener and setMousePanelListener.
     */
    private RippleView rippleView;
    /**
     * Marks the inflated gamepad root so the next generate or load call can find it among the
     * container's views and empty it before clearing the container.
     */
    private static final String CONTAINER_TAG="layout_container";

    /**
     * One controller state shared by every gamepad button listener, rocker listener and
     * GamePadScreenTouch. Each handler changes only its own button, trigger or axis, then sends
     * the whole state, so buttons held at the same time are all reported together.
     */
    private tController player1= new tController((byte) 0);
    /**
     * Parallel to textList: the drawable name at each index is the icon for the key name at the
     * same index of textList.
     */
    private final List<String> resList;
    private final List<String> textList;
    private OnCustomLayoutCallback onCustomLayoutCallback;

    /**
     * Keyboard-only setup without a touch panel, mouse icon or ripple view. Key-name icons still
     * work, but the touchpad and mouse listeners get null views.
     */
    public SwitchCustomLayoutUtil(Activity activity,ViewGroup flyCustomLayoutContainer){
        this.activity=activity;
        this.flyCustomLayoutContainer=flyCustomLayoutContainer;
        // The two arrays must stay in step, with 14 entries each. For example, "left" at index 10
        // and "left2" at index 3 both map to "icon_keyboard_left", and "caps" at index 8 maps to
        // "icon_keyboard_caps".
        String[] resIdNames = new String[]{ "icon_keyboard_del","icon_keyboard_enter","icon_keyboard_return",
                "icon_keyboard_left","icon_keyboard_up","icon_keyboard_right","icon_keyboard_down","icon_keyboard_win",
        "icon_keyboard_caps","icon_keyboard_win","icon_keyboard_left","icon_keyboard_up","icon_keyboard_right","icon_keyboard_down"};
        String[] textIdNames = new String[]{ "backspace","enter","return",
                "left2","up2","right2","down2","win2",
                "caps","win","left","up","right","down"};
        // Arrays.asList returns fixed-size lists backed by the arrays. The class only reads them
        // through contains, indexOf and get.
        resList = java.util.Arrays.asList(resIdNames);
        textList = Arrays.asList(textIdNames);
    }

    /**
     * Also creates a RippleView and adds it to the activity's root layout. Each instance built
     * this way adds one more such view.
     */
    public SwitchCustomLayoutUtil(Activity activity,ViewGroup flyCustomLayoutContainer,ViewGroup flyTouchPanel, ImageView ivMouseIcon){
        this.activity=activity;
        this.flyCustomLayoutContainer=flyCustomLayoutContainer;
        this.flyTouchPanel=flyTouchPanel;
        this.ivMouseIcon=ivMouseIcon;
        rippleView = new RippleView(activity);
        ViewUtils.getRootLayout(activity).addView(rippleView);
        String[] resIdNames = new String[]{ "icon_keyboard_del","icon_keyboard_enter","icon_keyboard_return",
                "icon_keyboard_left","icon_keyboard_up","icon_keyboard_right","icon_keyboard_down","icon_keyboard_win",
                "icon_keyboard_caps","icon_keyboard_win","icon_keyboard_left","icon_keyboard_up","icon_keyboard_right","icon_keyboard_down"};
        String[] textIdNames = new String[]{ "backspace","enter","return",
                "left2","up2","right2","down2","win2",
                "caps","win","left","up","right","down"};
        resList = java.util.Arrays.asList(resIdNames);
        textList = Arrays.asList(textIdNames);

    }


    /**
     * Called on the main thread once the server answers an add or update with status 200. It
     * receives the saved program, and for a new layout the program already carries the id the
     * server assigned.
     */
    public interface OnCustomLayoutCallback {
        void onSaveSuccessful(CustomLayoutBean.Program program);
    }

    public void setOnCustomLayoutCallback(OnCustomLayoutCallback onCustomLayoutCallback) {
        this.onCustomLayoutCallback = onCustomLayoutCallback;
    }


    /**
     * 加载默认布局
     *
     * @param putIn     是否可移动编辑（为false时设置事件监听）
     * @param isGamePad 默认是否是手柄布局
     */
    public CustomLayoutBean.Program generateDefLayout(boolean putIn, boolean isGamePad) {
        // The views tagged CONTAINER_TAG are emptied before the container itself. A previous
        // gamepad load put flyTouchPanel inside the gamepad root, not directly in the container.
        // Clearing only the container would leave the panel attached to that root, and adding a
        // view that still has a parent throws IllegalStateException.
        List<View> rootLayoutView = ViewUtils.getRootLayoutView(flyCustomLayoutContainer, new ArrayList<>(), null);
        for (View view : rootLayoutView) {
            if (view.getTag()!=null&&view.getTag().equals(CONTAINER_TAG)){
                ((ViewGroup)view).removeAllViews();
            }
        }
        flyCustomLayoutContainer.removeAllViews();

        // The program is returned at once, but its view list is filled later by posted tasks, both
        // in generateRemovableImageView and in the gamepad branch. A caller that reads the list
        // right away can find it empty.
        CustomLayoutBean.Program program = new CustomLayoutBean.Program();
        program.setGamePad(isGamePad);
        program.setProgramName("");
        //是否是系统默认
        program.setIsSystem(true);
        program.setGameName(RtConstants.gameName);

        // The keyboard-and-mouse default has only two 60 dp mouse buttons on the right edge: left
        // button vertically centred, right button at the bottom.
        if (!isGamePad) {
            BaseRemovableImageView imageMouseLeft = new BaseRemovableImageView(activity);
            imageMouseLeft.setBackgroundResource(R.drawable.selector_mouse_icon);
            // The full resource name goes in as the res-name tag and the entry name
            // "iv_mouse_left" as the code tag. On reload, loadCustomLayout prefixes "icon_" to
            // that entry name and finds drawable icon_iv_mouse_left, the same icon set here.
            String resName = activity.getResources().getResourceName(R.id.iv_mouse_left);
            imageMouseLeft.setTag(R.id.tag_key_board_res_name, resName);
            imageMouseLeft.setTag(R.id.tag_key_board_code, activity.getResources().getResourceEntryName(R.id.iv_mouse_left));
            // When putIn is true, the button can be dragged and deleted in the editor. When it is
            // false, it stays fixed and gets an input listener below instead.
            imageMouseLeft.enableRemovable(putIn);
            imageMouseLeft.setEnableDelete(putIn);
            imageMouseLeft.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_iv_mouse_left));

            int wh = DensityUtil.dip2px(activity, 60);
            FrameLayout.LayoutParams leftParams = new FrameLayout.LayoutParams(wh, wh);
            leftParams.gravity= Gravity.CENTER_VERTICAL|Gravity.END;
            flyCustomLayoutContainer.addView(imageMouseLeft, leftParams);
            // Called after addView so the posted task reads the geometry of a view that is already
            // in the container.
            generateRemovableImageView(program, imageMouseLeft);

            BaseRemovableImageView imageMouseRight = new BaseRemovableImageView(activity);
            imageMouseRight.setBackgroundResource(R.drawable.selector_mouse_icon);
            String rightResName = activity.getResources().getResourceName(R.id.iv_mouse_right);
            imageMouseRight.setTag(R.id.tag_key_board_res_name, rightResName);
            imageMouseRight.setTag(R.id.tag_key_board_code, activity.getResources().getResourceEntryName(R.id.iv_mouse_right));
            imageMouseRight.enableRemovable(putIn);
            imageMouseRight.setEnableDelete(putIn);
            imageMouseRight.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_iv_mouse_right));

            int rightSize = DensityUtil.dip2px(activity, 60);
            FrameLayout.LayoutParams rightParams = new FrameLayout.LayoutParams(rightSize, rightSize);
            rightParams.gravity= Gravity.BOTTOM|Gravity.END;
            flyCustomLayoutContainer.addView(imageMouseRight, rightParams);
            generateRemovableImageView(program, imageMouseRight);

            // Index 0 keeps the touch panel behind the mouse buttons, so touches on a button reach
            // the button first.
            if (flyTouchPanel != null) {
                flyTouchPanel.setLongClickable(true);
                flyCustomLayoutContainer.addView(flyTouchPanel, 0);
            }

            if (!putIn){
                setKeyMouseEventListener();
            }

        } else {//手柄
            // The back and start views get fixed codes 32 and 16 here, whatever putIn is, so they
            // send input even while the layout is being edited.
            FrameLayout gamePadRoot =(FrameLayout) View.inflate(activity, R.layout.fly_def_game_pad_swtich,null);
            gamePadRoot.findViewById(R.id.ll_back).setOnTouchListener(new CustomOnTouchListener((short) 32,false));
            gamePadRoot.findViewById(R.id.rl_start).setOnTouchListener(new CustomOnTouchListener((short) 16,false));
            gamePadRoot.setTag(CONTAINER_TAG);
            flyCustomLayoutContainer.addView(gamePadRoot);
            // The collection runs in a posted task on the UI thread after the inflated views have
            // been laid out, so the recorded sizes and positions are real. Views other than the
            // three handled types are walked but not recorded.
            flyCustomLayoutContainer.post(() -> {
                List<View> gamePadViews = ViewUtils.getRootLayoutView(gamePadRoot, new ArrayList<>(), null);
                for (View view : gamePadViews) {
                    CustomLayoutBean.ViewData viewData = new CustomLayoutBean.ViewData();
                    if (view instanceof TBBtnView) {
                        TBBtnView btnView = (TBBtnView) view;
                        btnView.enableRemovable(putIn);
                        ViewData btnData = btnView.getViewData();
                        // The full resource name (package:id/name) of the view id is stored as the
                        // button name. loadCustomLayout matches saved entries back to inflated
                        // views by this exact string.
                        viewData.setLayoutData(activity.getResources().getResourceName(view.getId()),
                                btnData.getWidth(), btnData.getHeight(), btnData.getLeft(), btnData.getTop(), btnData.getRight(), btnData.getBottom());
                        // Text size is stored relative to button height. For example, a 30 px text
                        // size on a 60 px high button records 0.5.
                        viewData.setTextSizePercent(btnView.getTextSize() / btnView.getHeight());
                        viewData.setKeyboardName(btnData.getKeyboardName());
                        viewData.setBtnText(btnData.getBtnText());
                        program.getViewDataList().add(viewData);
                    }else if (view instanceof VirtualDirectionView){
                        VirtualDirectionView virtualDirectionView=(VirtualDirectionView)view;
                        virtualDirectionView.enableRemovable(putIn);
                        ViewData directionData = virtualDirectionView.getViewData();
                        viewData.setLayoutData(activity.getResources().getResourceName(view.getId()),
                                directionData.getWidth(), directionData.getHeight(), directionData.getLeft(), directionData.getTop(), directionData.getRight(), directionData.getBottom());
                        program.getViewDataList().add(viewData);
                    }
                    else if (view instanceof BaseRemovableRockerView) {
                        BaseRemovableRockerView rockerView =(BaseRemovableRockerView) view;
                        rockerView.enableRemovable(putIn);
                        ViewData rockerData = rockerView.getViewData();
                        viewData.setLayoutData(activity.getResources().getResourceName(view.getId()),
                                rockerData.getWidth(), rockerData.getHeight(), rockerData.getLeft(), rockerData.getTop(), rockerData.getRight(), rockerData.getBottom());
                        program.getViewDataList().add(viewData);
                    }
                }
                // Order matters: setMousePanelListener(true) removes the panel's touch listener,
                // and gamePadScreenTouch is installed on it only afterwards.
                if (!putIn){
                    setMousePanelListener(true);
                    setGamePadEventListener();
                }
                if (flyTouchPanel != null) {
                    flyTouchPanel.setLongClickable(true);
                    flyTouchPanel.setOnTouchListener(gamePadScreenTouch);
                    gamePadRoot.addView(flyTouchPanel, 0);
                }
                // Applies the saved right-joystick setting to the rrv_right view now that the
                // gamepad root is attached as child 0.
                showGamepadRightJoystick(GameSPTool.getRightJoyStick());
            });
        }
        return program;
    }

    /**
     * Records one mouse-button entry in a posted task, after the view has been laid out. Keyboard
     * code -1 is the marker loadCustomLayout uses to rebuild the entry as a mouse image button.
     * The code tag, a string such as "iv_mouse_left", is stored as the keyboard name.
     */
    private void generateRemovableImageView(CustomLayoutBean.Program program, BaseRemovableImageView imageView) {
        imageView.post(() -> {
            CustomLayoutBean.ViewData viewData = new CustomLayoutBean.ViewData();
            String resName=(String)imageView.getTag(R.id.tag_key_board_res_name);
            String id=(String)imageView.getTag(R.id.tag_key_board_code);
            ViewData imageData = imageView.getViewData();
            viewData.setLayoutData(resName,
                    imageData.getWidth(), imageData.getHeight(), imageData.getLeft(), imageData.getTop(), imageData.getRight(), imageData.getBottom(),id, -1);
            viewData.setZoomMultiple(imageData.getZoomMultiple());
            viewData.setAlpha(imageData.getAlpha());
            program.getViewDataList().add(viewData);
        });
    }

    /**
     * 加载自定义布局
     * @param putIn  是否可移动编辑（为false时设置事件监听）
     */
    public void loadCustomLayout(boolean putIn, CustomLayoutBean.Program program) {

        // The same two-step clearing as in generateDefLayout, so a touch panel left inside an old
        // gamepad root can be added again.
        List<View> rootLayoutView = ViewUtils.getRootLayoutView(flyCustomLayoutContainer,new ArrayList<>(),null);
        for (View view : rootLayoutView) {
            Log.i("ZSS",view.getTag()+"");
            if (view.getTag()!=null&&view.getTag().equals(CONTAINER_TAG)){
                ((ViewGroup)view).removeAllViews();
            }
        }
        flyCustomLayoutContainer.removeAllViews();
        // Stays null in keyboard-and-mouse mode. It is only dereferenced on the gamepad path
        // further down.
        FrameLayout gamePadRoot=null;
        if (!program.isGamePad()){
            for (CustomLayoutBean.ViewData viewData : program.getViewDataList()) {
                // The keyboard code picks the view type: -1 rebuilds a mouse image button, -2 and
                // -3 a rocker, and any other value a key button.
                if (viewData.getKeyboardCode() == -1) {//鼠标左右键
                    BaseRemovableImageView rImageView = new BaseRemovableImageView(activity);
                    rImageView.setBackgroundResource(R.drawable.selector_mouse_icon);
                    rImageView.setTag(R.id.tag_key_board_res_name, viewData.getBtnName());
                    rImageView.setTag(R.id.tag_key_board_code, viewData.getKeyboardName());
                    rImageView.enableRemovable(putIn);
                    rImageView.setEnableDelete(putIn);
                    // getIdentifier returns 0 when no drawable of that name exists. The button
                    // then shows only its selector background.
                    int drawableId = activity.getResources().getIdentifier("icon_" + viewData.getKeyboardName(), "drawable", activity.getPackageName());
                    if (drawableId != 0) {
                        rImageView.setImageResource(drawableId);
                    }

                    // These pixel-size params only attach the view. The placement call below then
                    // sets the final geometry.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewData.getWidth(), viewData.getHeight());
                    flyCustomLayoutContainer.addView(rImageView, layoutParams);
                    // A widthPercent of 0 means the entry has no percentage geometry. The absolute
                    // pixel values are then applied through the view's delegate instead.
                    if (viewData.getWidthPercent() != 0) {
                        rImageView.setLayoutParams(viewData.getWidthPercent(), viewData.getHeightPercent(), viewData.getLeftPercent(), viewData.getTopPercent());
                    } else {
                        rImageView.delegate.setLayoutParams(rImageView, viewData.getWidth(), viewData.getHeight(), viewData.getLeft(), viewData.getTop(), viewData.getRight(), viewData.getBottom());
                    }
                    rImageView.setCustomViewData(viewData);
                } else if (viewData.getKeyboardCode() == -2 || viewData.getKeyboardCode() == -3) {//摇杆
                    // Code -3 builds the rocker without letters. The code is stored as an Integer
                    // tag, which saveCustomLayout and setKeyMouseEventListener cast back to int to
                    // tell the two rocker kinds apart.
                    BaseRemovableRockerView rockerView = (BaseRemovableRockerView) View.inflate(activity, R.layout.view_removable_rocker, null);
                    if(viewData.getKeyboardCode() == -3){
                        rockerView.setShowLetter(false);
                    }
                    rockerView.setTag(R.id.tag_key_board_code, viewData.getKeyboardCode());
                    rockerView.enableRemovable(putIn);
                    rockerView.setEnableDelete(putIn);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewData.getWidth(), viewData.getHeight());
                    flyCustomLayoutContainer.addView(rockerView, layoutParams);
                    if (viewData.getWidthPercent() != 0) {
                        rockerView.setLayoutParams(viewData.getWidthPercent(), viewData.getHeightPercent(), viewData.getLeftPercent(), viewData.getTopPercent());
                    } else {
                        rockerView.delegate.setLayoutParams(rockerView, viewData.getWidth(), viewData.getHeight(), viewData.getLeft(), viewData.getTop(), viewData.getRight(), viewData.getBottom());
                    }
                    rockerView.setCustomViewData(viewData);
                } else {
                    // The Integer code tag set on a key button here is the value saveCustomLayout
                    // later casts with (int). Key buttons built another way need the same tag
                    // before saving.
                    TBBtnView rvAx = new TBBtnView(activity);
                    rvAx.setTag(R.id.tag_key_board_res_name, viewData.getBtnName());
                    rvAx.setTag(R.id.tag_key_board_code, viewData.getKeyboardCode());
                    rvAx.enableRemovable(putIn);
                    rvAx.setEnableDelete(putIn);
                    rvAx.setPadding(0, 0, 0, 0);
                    rvAx.setText(viewData.getKeyboardName());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    String keyName = viewData.getKeyboardName();
                    // One- or two-character names, and names listed in textList, get a fixed 50 dp
                    // square. For example "A", "F1" and "enter" are square, while "ctrl+c" keeps
                    // WRAP_CONTENT.
                    if (keyName.length() <= 2||textList.contains(keyName)) {
                        layoutParams.width=layoutParams.height=DensityUtil.dip2px(activity,50);
                    }

                    flyCustomLayoutContainer.addView(rvAx, layoutParams);
                    if (viewData.getWidthPercent() != 0) {
                        rvAx.setLayoutParams(viewData.getWidthPercent(), viewData.getHeightPercent(), viewData.getLeftPercent(), viewData.getTopPercent());
                    } else {
                        rvAx.delegate.setLayoutParams(rvAx, viewData.getWidth(), viewData.getHeight(), viewData.getLeft(), viewData.getTop(), viewData.getRight(), viewData.getBottom());
                    }
                    rvAx.setCustomViewData(viewData);
                    // Copies the keyboard name into the view's own data, which the label task
                    // below and later saves read.
                    rvAx.getViewData().setKeyboardName(viewData.getKeyboardName());
                    // Posted so the button already has a width and height when
                    // createSpannableByResId scales icons to it.
                    rvAx.post(() -> {
                        String keyName1 = viewData.getKeyboardName();
                        // Splits combinations on "+". For example "ctrl+left" becomes "CTRL", then
                        // "+", then an image span built from icon_keyboard_left, because "left" is
                        // in textList.
                        String[] split = keyName1.split("\\+");
                        SpannableStringBuilder stringBuilder=new SpannableStringBuilder();
                        boolean isSpan=false;
                        for (String sp:split){
                            if (stringBuilder.length()!=0){
                                stringBuilder.append("+");
                            }
                            if (textList.contains(sp)){
                                isSpan=true;
                                int index = textList.indexOf(sp);
                                String resName = resList.get(index);
                                SpannableString spannableString=createSpannableByResId(rvAx,activity.getResources().getIdentifier(resName, "drawable", activity.getPackageName()),sp);
                                stringBuilder.append(spannableString);
                            }else {
                                stringBuilder.append(sp.toUpperCase());
                            }
                        }

                        // Only when at least one part got an icon is the built text used.
                        // Otherwise a non-empty saved button text wins over the upper-cased
                        // keyboard name.
                        if (isSpan){
                            rvAx.setText(stringBuilder);
                        }else {
                            if (!AppHelper.isEmptyValue(viewData.getBtnText())) {
                                rvAx.getViewData().setBtnText(viewData.getBtnText());
                                rvAx.setText(viewData.getBtnText());
                            } else {
                                rvAx.setText(viewData.getKeyboardName().toUpperCase());
                            }
                        }
                    });
                }

            }
        }else {
            // The gamepad layout is always inflated fresh from the same resource. Saved entries
            // only move, resize and restyle views that already exist in it.
            gamePadRoot =(FrameLayout) View.inflate(activity, R.layout.fly_def_game_pad_swtich,null);
            List<View> gamePadViews = ViewUtils.getRootLayoutView(gamePadRoot, new ArrayList<>(), null);
            gamePadRoot.findViewById(R.id.ll_back).setOnTouchListener(new CustomOnTouchListener((short) 32,false));
            gamePadRoot.findViewById(R.id.rl_start).setOnTouchListener(new CustomOnTouchListener((short) 16,false));
            // For each saved entry, the inner loop stops at the first view whose full resource
            // name equals the entry's button name. Entries without a match are ignored, and views
            // without an entry keep their positions from the resource.
            for (CustomLayoutBean.ViewData viewData : program.getViewDataList()) {
                for (View view : gamePadViews) {
                    view.setAlpha(viewData.getAlpha());
                    if (view instanceof TBBtnView && viewData.getBtnName().equals(activity.getResources().getResourceName(view.getId()))) {
                        TBBtnView btnView=(TBBtnView)view;
                        btnView.setLayoutParams(viewData.getWidthPercent(),
                                viewData.getHeightPercent(), viewData.getLeftPercent(), viewData.getTopPercent());
                        btnView.setCustomViewData(viewData);
                        btnView.enableRemovable(putIn);
                        btnView.getViewData().setBtnText(viewData.getBtnText());
                        // An empty keyboard name is filled from the button's current text, in both
                        // the saved entry and the view's data, so later saves carry a name.
                        if (btnView.getViewData().getKeyboardName().equals("")){
                            viewData.setKeyboardName(btnView.getText().toString());
                            btnView.getViewData().setKeyboardName(btnView.getText().toString());
                        }
                        // A custom button text is shown when set. Otherwise the label is the
                        // keyboard name.
                        if (!AppHelper.isEmptyValue(viewData.getBtnText())) {
                            btnView.setText(viewData.getBtnText());
                        } else {
                            btnView.setText(viewData.getKeyboardName());
                        }
                        break;
                    } else if (view instanceof VirtualDirectionView&&viewData.getBtnName().equals(activity.getResources().getResourceName(view.getId()))){
                        VirtualDirectionView btnView=(VirtualDirectionView) view;
                        btnView.setLayoutParams(viewData.getWidthPercent(), viewData.getHeightPercent(),
                                viewData.getLeftPercent(), viewData.getTopPercent());
                        btnView.setCustomViewData(viewData);
                        btnView.enableRemovable(putIn);
                        break;
                    }else if (view instanceof BaseRemovableRockerView&&viewData.getBtnName().equals(activity.getResources().getResourceName(view.getId()))){
                        BaseRemovableRockerView rockerView=(BaseRemovableRockerView) view;
                        rockerView.setLayoutParams(viewData.getWidthPercent(), viewData.getHeightPercent(),
                                viewData.getLeftPercent(), viewData.getTopPercent());
                        rockerView.setCustomViewData(viewData);
                        rockerView.enableRemovable(putIn);
                        break;
                    }
                }
            }
            // The tag lets the next load find and empty this root. It is added as the container's
            // only child, which is the child 0 the gamepad helpers rely on.
            gamePadRoot.setTag(CONTAINER_TAG);
            flyCustomLayoutContainer.addView(gamePadRoot);
        }
        // The same listener wiring as generateDefLayout, except that here it runs synchronously,
        // because the gamepad root is already attached.
        if (!putIn){
            if (!program.isGamePad()) {
                if (flyTouchPanel != null) {
                    flyTouchPanel.setLongClickable(true);
                    flyCustomLayoutContainer.addView(flyTouchPanel, 0);
                }
                setKeyMouseEventListener();
            } else {
                setMousePanelListener(true);
                setGamePadEventListener();
                if (flyTouchPanel != null) {
                    flyTouchPanel.setLongClickable(true);
                    flyTouchPanel.setOnTouchListener(gamePadScreenTouch);
                    gamePadRoot.addView(flyTouchPanel, 0);
                }
                showGamepadRightJoystick(GameSPTool.getRightJoyStick());
            }
        }

    }


    //保存自定义布局
    public void saveCustomLayout(CustomLayoutBean.Program program, String programName, boolean isGamePad) {
        new CustomLayoutBean();
        // A new program is assembled from the views currently on screen, not from the program
        // passed in. That program is only used for its id at the end.
        CustomLayoutBean.Program programTemp = new CustomLayoutBean.Program();
        programTemp.setGamePad(isGamePad);
        programTemp.setProgramName(programName);
        programTemp.setGameName(RtConstants.gameName);
        if (!isGamePad) {
            // Key buttons need an Integer code tag and mouse images a String code tag, matching
            // how loadCustomLayout and generateDefLayout set them. A tag of another type fails the
            // cast.
            List<View> viewList = ViewUtils.getRootLayoutView(flyCustomLayoutContainer, new ArrayList<>());
            for (View rootLayoutView : viewList) {
                CustomLayoutBean.ViewData viewData = new CustomLayoutBean.ViewData();
                if (rootLayoutView instanceof TBBtnView) {
                    String resName = (String) rootLayoutView.getTag(R.id.tag_key_board_res_name);
                    int code = (int) rootLayoutView.getTag(R.id.tag_key_board_code);
                    TBBtnView btnView = (TBBtnView) rootLayoutView;
                    final ViewData btnViewViewData = btnView.getViewData();
                    // Key buttons save the displayed text as the keyboard name together with their
                    // integer code, so a label changed in the editor is what gets stored.
                    viewData.setLayoutData(resName, btnViewViewData.getWidth(),
                            btnViewViewData.getHeight(), btnViewViewData.getLeft(), btnViewViewData.getTop(),
                            btnViewViewData.getRight(), btnViewViewData.getBottom(),
                            btnView.getText().toString(), code);
                    viewData.setTextSizePercent(btnView.getTextSize() / btnView.getHeight());
                    viewData.setZoomMultiple(btnViewViewData.getZoomMultiple());
                    viewData.setAlpha(btnViewViewData.getAlpha());
                    programTemp.getViewDataList().add(viewData);
                } else if (rootLayoutView instanceof BaseRemovableImageView) {
                    String resName = (String) rootLayoutView.getTag(R.id.tag_key_board_res_name);
                    // For a mouse image, the string code tag becomes the keyboard name and the
                    // code is forced to -1, the marker that loadCustomLayout uses to rebuild it as
                    // a mouse button.
                    String code = (String) rootLayoutView.getTag(R.id.tag_key_board_code);
                    final ViewData imageData = ((BaseRemovableImageView) rootLayoutView).getViewData();
                    viewData.setLayoutData(resName, imageData.getWidth(),
                            imageData.getHeight(), imageData.getLeft(), imageData.getTop(),
                            imageData.getRight(), imageData.getBottom(),
                            code, -1);
                    viewData.setZoomMultiple(imageData.getZoomMultiple());
                    viewData.setAlpha(imageData.getAlpha());
                    programTemp.getViewDataList().add(viewData);
                } else if (rootLayoutView instanceof BaseRemovableRockerView) {
                    // Only rockers tagged -2 or -3 are saved, under the fixed names "rv_letter"
                    // and "rv_direction". A rocker with any other code is left out of the program.
                    int code = (int) rootLayoutView.getTag(R.id.tag_key_board_code);
                    if (code == -2) {
                        final ViewData rockerData = ((BaseRemovableRockerView) rootLayoutView).getViewData();
                        viewData.setLayoutData("BaseRemovableRockerView", rockerData.getWidth(),
                                rockerData.getHeight(), rockerData.getLeft(), rockerData.getTop(),
                                rockerData.getRight(), rockerData.getBottom(),
                                "rv_letter", -2);
                        viewData.setZoomMultiple(rockerData.getZoomMultiple());
                        viewData.setAlpha(rockerData.getAlpha());
                        programTemp.getViewDataList().add(viewData);
                    } else if (code == -3) {
                        final ViewData rockerData = ((BaseRemovableRockerView) rootLayoutView).getViewData();
                        viewData.setLayoutData("BaseRemovableRockerView", rockerData.getWidth(),
                                rockerData.getHeight(), rockerData.getLeft(), rockerData.getTop(),
                                rockerData.getRight(), rockerData.getBottom(),
                                "rv_direction", -3);
                        viewData.setZoomMultiple(rockerData.getZoomMultiple());
                        viewData.setAlpha(rockerData.getAlpha());
                        programTemp.getViewDataList().add(viewData);
                    }
                }
            }
        } else {
            // Child 0 is the gamepad root. Each entry stores the full resource name of the view id
            // plus its geometry, and text size for buttons, which is enough for loadCustomLayout
            // to find and place the same view again.
            List<View> rootLayoutView = ViewUtils.getRootLayoutView((FrameLayout) flyCustomLayoutContainer.getChildAt(0), new ArrayList<>(), null);

            for (View view : rootLayoutView) {
                CustomLayoutBean.ViewData viewData = new CustomLayoutBean.ViewData();
                if (view instanceof TBBtnView) {
                    TBBtnView btnView=(TBBtnView) view;
                    final ViewData btnData = btnView.getViewData();
                    viewData.setLayoutData(activity.getResources().getResourceName(view.getId()),
                            btnData.getWidth(), btnData.getHeight(), btnData.getLeft(), btnData.getTop(),
                            btnData.getRight(), btnData.getBottom());
                    viewData.setTextSizePercent(btnView.getTextSize() / btnView.getHeight());
                    programTemp.getViewDataList().add(viewData);
                }else if (view instanceof VirtualDirectionView){
                    VirtualDirectionView directionView=(VirtualDirectionView) view;
                    final ViewData directionData = directionView.getViewData();
                    viewData.setLayoutData(activity.getResources().getResourceName(view.getId()),
                            directionData.getWidth(), directionData.getHeight(), directionData.getLeft(), directionData.getTop(),
                            directionData.getRight(), directionData.getBottom());
                    programTemp.getViewDataList().add(viewData);
                } else if (view instanceof BaseRemovableRockerView) {
                    final ViewData rockerData = ((BaseRemovableRockerView) view).getViewData();
                    viewData.setLayoutData(activity.getResources().getResourceName(view.getId()),
                            rockerData.getWidth(), rockerData.getHeight(), rockerData.getLeft(), rockerData.getTop(),
                            rockerData.getRight(), rockerData.getBottom());
                    programTemp.getViewDataList().add(viewData);
                }
            }
        }

        // An existing program keeps its id and is sent as an update. Otherwise an add request is
        // sent, and the id comes back from the server.
        if (program!=null) {
            programTemp.setId(program.getId());
            getUpdateHandle(programTemp);
        } else {
            getAddHandle(programName, programTemp.toJson(),programTemp);
        }
    }

    /**
     * Sends a form request with the user token, name and JSON content on an IO thread, and handles
     * the result on the main thread. Only status 200 triggers the success toast, the id assignment
     * and the callback.
     */
    private void getAddHandle(String programName,String content,CustomLayoutBean.Program layout) {
        Log.i("ZSS","getAddHandle--------------");
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("user_token", AppHelper.getUserToken());
        params.put("name", programName);
        params.put("content", content);

        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .getAddHandle(params.getRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<AddGamePadLayoutResponse>(App.getAppContext(), false) {
                    @Override
                    protected void onSuccess(AddGamePadLayoutResponse response) {
                            if (response.getStatus() == 200) {
                                ToastUtils.show(App.getAppContext(), "手柄添加成功");
                                // Integer.valueOf parses the id from the response data and sets it
                                // on the same program object the callback then receives.
                                layout.setId(Integer.valueOf(response.getData().getId()));
                                if (onCustomLayoutCallback!=null){
                                    Log.i("ZSS","111111111111111111");
                                    onCustomLayoutCallback.onSaveSuccessful(layout);
                                }
                            }
                        }

                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.show(App.getAppContext(), errorMsg);
                        }
                });

    }

    /**
     * Sends id, name and the program's JSON as form data. Status 200 shows a toast and fires the
     * callback; any other status shows the server message.
     */
    private void getUpdateHandle(CustomLayoutBean.Program layout) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("id", layout.getId());
        params.put("name", layout.getProgramName());
        params.put("content", layout.toJson());

        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .getUpdateHandle(params.getRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseRespose>(App.getAppContext(), false) {
                    @Override
                    protected void onSuccess(BaseRespose response) {
                        if (response.status == 200) {
                            ToastUtils.show(App.getAppContext(), "修改成功");
                            if (onCustomLayoutCallback!=null){
                                onCustomLayoutCallback.onSaveSuccessful(layout);
                            }
                        }else {
                            ToastUtils.show(App.getAppContext(), "" + response.msg);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.show(App.getAppContext(), errorMsg);
                    }
                });
    }
    /**
     * 获取资源文件里面的图片
     */
    public SpannableString createSpannableByResId(View context, int resId, String name2) {
        // Width and height are the button's current size, so this must run after layout. That is
        // why loadCustomLayout calls it from a posted task.
        float width = context.getWidth();
        float height = context.getHeight();
        try {
            Bitmap old = BitmapFactory.decodeResource(context.getResources(), resId);
            float oldWidth = old.getWidth();
            float oldHeight = old.getHeight();
            float scaleW;
            // Each axis is scaled to half the ratio of the smaller size to the larger. For a 150
            // px wide button and a 100 px wide bitmap, scaleW is 100/150/2 ≈ 0.33, so the icon is
            // about 33 px wide. For an 80 px button it is 80/100/2 = 0.4, giving 40 px.
            if(width<oldWidth){
                scaleW =width/oldWidth/2;
            }else {
                scaleW =oldWidth/width/2;
            }
            float scaleH;
            if(height<oldHeight){
                scaleH = (height/oldHeight)/2;
            }else {
                scaleH = (oldHeight/height)/2;
            }

            Matrix m = new Matrix();
            m.postScale(scaleW,scaleH); //长和宽放大缩小的比例
            // createBitmap applies the matrix to the whole source bitmap. The last argument true
            // turns on filtering while it scales.
            Bitmap resizeBmp = Bitmap.createBitmap(old,0,0,old.getWidth(),old.getHeight(),m,true);

            ImageSpan imageSpan2 = new ImageSpan(context.getContext(),resizeBmp);
            String str2 = name2;
            SpannableString spannableString2 = new SpannableString(str2);
            // The span covers every character of the name, so the icon replaces the whole word
            // while the text underneath stays the key name.
            spannableString2.setSpan(imageSpan2, 0, name2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString2;
        }catch (Exception throwable){
            throwable.printStackTrace();
            return new SpannableString(name2);
        }
    }

    /**
     * Runs only when the layout is not editable. Each view gets the listener that matches its
     * type, and the touch panel gets the touchpad listener last.
     */
    private void setKeyMouseEventListener( ) {
        List<View> rootLayoutView = ViewUtils.getRootLayoutView(flyCustomLayoutContainer, new ArrayList<>());
        for (View view : rootLayoutView) {
            if (view instanceof TBBtnView) {
                // The input listeners read a key's code and name under these tags.
                view.setTag(R.id.tag_keyboard_name, view.getTag(R.id.tag_key_board_code));
                view.setTag(R.id.tag_btn_name, view.getTag(R.id.tag_key_board_res_name));
                view.setOnTouchListener(VirtualInputController.getInstance().createKeyTouchListener());
            } else if (view instanceof BaseRemovableImageView) {
                // A mouse button's name ("iv_mouse_left") is read under this one.
                view.setTag(R.id.tag_key, view.getTag(R.id.tag_key_board_code));
                Log.i("ZSS","setKeyMouseEventListener listen:"+view.getTag());
                view.setOnTouchListener(VirtualInputController.getInstance().createButtonTouchListener(flyCustomLayoutContainer.getContext(), ivMouseIcon, rippleView));
            } else if (view instanceof BaseRemovableRockerView) {
                // The Integer code tag set in loadCustomLayout picks the rocker listener. Rockers
                // with other codes keep whatever listener they had.
                int code =(int) view.getTag(R.id.tag_key_board_code);
                if (code==-2) {
                    ((BaseRemovableRockerView) view).setOnRockerChangeListener(VirtualInputController.getInstance().getRockerKeyStringListener());
                } else if (code==-3) {
                    ((BaseRemovableRockerView) view).setOnRockerChangeListener(VirtualInputController.getInstance().getRockerDirectionListener());
                }
            }

        }
        Log.i("ZSS","物理鼠标设置");
        // The touchpad listener is installed after the key wiring, whenever the panel exists.
        setMousePanelListener(false);

    }

    /**
     * In gamepad mode this only clears the panel's listener, and callers set gamePadScreenTouch
     * afterwards. Otherwise it installs the VirtualInputController touchpad listener.
     */
    public void setMousePanelListener(boolean isGamePad) {
        if (flyTouchPanel != null) {
            if (isGamePad) {
                flyTouchPanel.setOnTouchListener(null);
            } else {
                flyTouchPanel.setOnTouchListener(VirtualInputController.getInstance().createTouchpadListener(activity, ivMouseIcon, rippleView));
            }
        }
    }

    /**
     * Returns without doing anything when the container has no child yet. Otherwise it expects
     * child 0 to be a FrameLayout, the gamepad root.
     */
    public void showGamepadRightJoystick(boolean rightJoyStick) {
        FrameLayout rootLayout = (FrameLayout) flyCustomLayoutContainer.getChildAt(0);
        if (rootLayout==null){
            return;
        }
        List<View> rootLayoutView = ViewUtils.getRootLayoutView(rootLayout, new ArrayList<>(), null);
        for (View view : rootLayoutView) {
            if (view.getId() == R.id.rrv_right) {
                if (rightJoyStick) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE hides the right stick but keeps its space, so the other views do
                    // not shift.
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Each TBBtnView's code comes from an integer resource named after its text, lower-cased and
     * trimmed. For example, text " A " looks up R.integer named "a". Buttons with no such resource
     * get no listener.
     */
    private void setGamePadEventListener() {
        List<View> rootLayoutView = ViewUtils.getRootLayoutView((FrameLayout) flyCustomLayoutContainer.getChildAt(0), new ArrayList<>(), null);
        for (View view : rootLayoutView) {
            if (view instanceof TBBtnView) {
                String name = ((TBBtnView) view).getText().toString().toLowerCase().trim();
                int id = activity.getResources().getIdentifier(name, "integer", activity.getPackageName());
                if (id==0){
                    continue;
                }
                int btn = activity.getResources().getInteger(id);
                // The listener does not consume the event, so the button's own touch handling
                // still runs.
                view.setOnTouchListener(new CustomOnTouchListener((short) btn, false));
                view.setFocusable(false);
            } else if (view instanceof VirtualDirectionView) {
                VirtualDirectionView directionView = (VirtualDirectionView) view;
                // Up, down, left and right send codes 1, 2, 4 and 8. Each diagonal sends the sum
                // of its two neighbours' codes, for example 1 + 4 = 5 for left-up. The returned
                // views are kept so the diagonals can forward events to them.
                View upView=directionView.setTouchListenerById(VirtualDirectionView.ID_UP,new CustomOnTouchListener((short) 1, false));
                View downView= directionView.setTouchListenerById(VirtualDirectionView.ID_DOWN,new CustomOnTouchListener((short) 2, false));
                View leftView=directionView.setTouchListenerById(VirtualDirectionView.ID_LEFT,new CustomOnTouchListener((short) 4, false));
                View rightView=directionView.setTouchListenerById(VirtualDirectionView.ID_RIGHT,new CustomOnTouchListener((short) 8, false));
                // Each diagonal also passes the event to its two neighbouring direction views so
                // they react too. It consumes the event so it keeps receiving the rest of the
                // gesture.
                directionView.setTouchListenerById(VirtualDirectionView.ID_LEFT_UP,new CustomOnTouchListener((short) 5, true){
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        upView.onTouchEvent(event);
                        leftView.onTouchEvent(event);
                        return super.onTouch(v, event);
                    }
                });
                directionView.setTouchListenerById(VirtualDirectionView.ID_UP_RIGHT,new CustomOnTouchListener((short) 9, true){
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        upView.onTouchEvent(event);
                        rightView.onTouchEvent(event);
                        return super.onTouch(v, event);
                    }
                });
                directionView.setTouchListenerById(VirtualDirectionView.ID_LEFT_DOWN,new CustomOnTouchListener((short) 6, true){
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        downView.onTouchEvent(event);
                        leftView.onTouchEvent(event);
                        return super.onTouch(v, event);
                    }
                });
                directionView.setTouchListenerById(VirtualDirectionView.ID_RIGHT_DOWN,new CustomOnTouchListener((short) 10, true){
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        downView.onTouchEvent(event);
                        rightView.onTouchEvent(event);
                        return super.onTouch(v, event);
                    }
                });

            } else if (view instanceof BaseRemovableRockerView) {//左右摇杆
                BaseRemovableRockerView rockerView = (BaseRemovableRockerView) view;
                rockerView.setOnRockerChangeListener(new RockerView.OnRockerChangeListener() {

                    @Override
                    public boolean onTouch(View rockerView, MotionEvent event) {
                        // Vibrates only on press and release, not on every move. Returning true
                        // keeps the rocker receiving the gesture.
                        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                            VibrationHelper.vibrate(50);
                        }
                        return true;
                    }

                    @Override
                    public void onRelease(MotionEvent ev, float x, float y) {

                    }

                    @Override
                    public void onMove(float xP, float yP) {
                        // The last argument is true only for the view with id rrv_left, so the
                        // left rocker and all other rockers update different stick values in the
                        // shared state.
                        player1.setXY(xP, yP, rockerView.getId() == R.id.rrv_left);
                        WhaleCloud.getInstance().sendGamepadStatus(player1);
                    }


                    @Override
                    public void onDirection(MotionEvent event, int direction, String keys) {


                    }

                    @Override
                    public void onDrag(View rockerView, MotionEvent event, float viewX, float viewY, float deltaX, float deltaY, float stepX, float stepY) {

                    }

                    // Returning false keeps the gamepad rockers fixed in place while they are
                    // being played.
                    @Override
                    public boolean canDrag() {
                        return false;
                    }
                });
            }

        }
    }

    /**
     * Maps one touch on a view to one controller code. Codes 1024 and 2048 drive the left and
     * right trigger values, and every other code is a button bit set through setButton.
     */
    private class CustomOnTouchListener implements View.OnTouchListener {

        private short code = 0;
        private boolean isConsume;

        public CustomOnTouchListener(short code,boolean isConsume) {
            this.code = code;
            this.isConsume=isConsume;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.i("ZSS","CustomOnTouchListener=="+event.toString());
            Log.i("ZSS","CustomOnTouchListener event: " + event.toString());
            // Only press and release change the state. Moves and cancels pass through with no
            // effect and no packet sent.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (code==1024){
                    player1.bLeftTrigger=-1;
                }else if (code==2048){
                    player1.bRightTrigger=-1;
                }else {
                    player1.setButton(code, true);
                }
                VibrationHelper.vibrate(50);
                WhaleCloud.getInstance().sendGamepadStatus(player1);

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (code==1024){
                    player1.bLeftTrigger=0;
                }else if (code==2048){
                    player1.bRightTrigger=0;
                }else {
                    player1.setButton(code, false);
                    // On release, only buttons vibrate. Triggers reset silently, while both kinds
                    // vibrate on press.
                    VibrationHelper.vibrate(50);
                }
                WhaleCloud.getInstance().sendGamepadStatus(player1);
            }
            // Returning isConsume decides whether the view's own touch handling also runs. It is
            // true only for the diagonal direction listeners.
            return isConsume;
        }
    }

    /**
     * A single instance is shared, so the down point and time persist from one gesture to the
     * next.
     */
    GamePadScreenTouch gamePadScreenTouch =new GamePadScreenTouch();

    /**
     * Turns drags on the gamepad touch panel into right-stick values, with a dead zone and a
     * sensitivity setting. A drag is measured from where the finger went down, not from the
     * previous move.
     */
    class GamePadScreenTouch implements View.OnTouchListener {

        /**
         * pointerId is never changed in this class, so only pointer index 0 is read.
         */
        int pointerId = 0;
        float downY;
        float downX;
        long lastEventTime;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.i("ZSS","GamePadScreenTouch:"+event.toString());
            Log.i("ZSS","v:"+v.getTag());
            // While the right joystick view is enabled, the panel swallows every touch and sends
            // nothing, so the panel and the joystick cannot both drive the stick.
            if (GameSPTool.getRightJoyStick()){//开启右摇杆
                return true;
            }
            switch (event.getActionMasked()) {
                //初始位置和按下位置
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX(pointerId);
                    downY = event.getY(pointerId);
                    if (pointerId == 0) {
                        lastEventTime = event.getDownTime();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX(pointerId);
                    float moveY = event.getY(pointerId);

                    // The displacement is measured from the down point. Its sign gives the
                    // direction, because the formulas below end with |x| / x.
                    float x = moveX - downX;
                    float y = moveY - downY;


                    float newX = 0, newY = 0;
                    // With a 1600 px wide view, the integer divisions give 100 and 160. Taking a
                    // sensitivity setting of 50: x = 80 gives 0; x = 120 gives (120/160 × 0.25 +
                    // 0.5) = 0.6875; x = -200 gives -(0.25 + 0.5) = -0.75.
                    if (Math.abs(x) < v.getWidth() / 16 ) {

                    } else if (Math.abs(x) < v.getWidth() / 10 ) {
                        newX = (((Math.abs(x) / (v.getWidth()/10) * GameSPTool.getRightJoyStickDelicacy()/100.0f*0.5f) + 0.5f) * Math.abs(x))/x;

                    } else {
                        newX = ( (GameSPTool.getRightJoyStickDelicacy()/100.0f * 0.5f + 0.5f) * Math.abs(x) )/x;
                    }

                    // With an 800 px high view, the bands are under 80, under 100, and above. The
                    // middle band scales by height/5, which is 160. For example, y = 90 gives
                    // (90/160 × 0.25 + 0.5) = 0.640625 at a sensitivity setting of 50; y = 120
                    // gives 0.75.
                    if (Math.abs(y) < v.getHeight() / 10) {

                    } else if (Math.abs(y) < v.getHeight() / 8) {
                        newY = (Math.abs(y) / (v.getHeight()/5) * GameSPTool.getRightJoyStickDelicacy()/100.0f*0.5f+0.5f)* Math.abs(y)/y;
                    } else {
                        newY = (GameSPTool.getRightJoyStickDelicacy()/100.0f*0.5f + 0.5f) * Math.abs(y)/y;
                    }
                    // The last argument false selects the same stick as non-left rockers in
                    // setGamePadEventListener.
                    player1.setXY(newX, newY,false);
                    WhaleCloud.getInstance().sendGamepadStatus(player1);
                    lastEventTime = event.getEventTime();
                    return false;
                // Lifting any pointer, including a second finger, centres the stick and sends the
                // zeroed state.
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                    Log.i("ZSS","MotionEvent.ACTION_POINTER_UP");
                    player1.setXY(0,0,false);
                    WhaleCloud.getInstance().sendGamepadStatus(player1);
                    lastEventTime = event.getEventTime();
                    break;
            }
            return false;
        }
    }


}
