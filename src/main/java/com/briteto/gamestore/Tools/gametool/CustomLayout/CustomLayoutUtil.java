/*
 * Builds, restores and saves custom on-screen control layouts held in a container view. The add
 * methods make controls through GameCustomLayoutViewCreateFactory and pass them to
 * addViewToContainer. Keyboard-mode controls go straight into the container, and gamepad-mode
 * controls go into the container's first child. saveCustomLayout reads the controls back from the
 * same place and copies each one's ViewData into a new Program. getAddHandle then posts it to the
 * server and reports success through OnCustomLayoutCallback. A Program id of 0 is sent as an add,
 * and any other id is sent as an update.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.common.baserx.RxSubscriber;
import utils.ToastUtils;
import com.briteto.gamestore.App;
import com.briteto.gamestore.R;
import view.util.ViewUtils;
import com.briteto.gamestore.Tools.gametool.dialog.KeyboardHandleType;
import com.briteto.gamestore.Tools.rt.RtConstants;
import com.briteto.gamestore.api.ApiService;
import com.briteto.gamestore.api.ContentType;
import app.api.RequestParams;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.AddGamePadLayoutResponse;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.bean.customLayout.ViewData;
import com.briteto.gamestore.weight.game.BaseRemovableImageView;
import com.briteto.gamestore.weight.game.TBBtnView;
import com.briteto.gamestore.weight.game.custom.BaseRemovableRockerView;
import com.briteto.gamestore.weight.game.custom.GameCustomLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adding, loading and saving all work on the same container, so a control is saved only if it sits
 * where saveCustomLayout looks for its mode.
 */
public class CustomLayoutUtil {
    private final Activity activity;
    /**
     * May stay null, because it is checked before use and is only called after a save that the
     * server accepts.
     */
    private OnCustomLayoutCallback onCustomLayoutCallback;
    private final ViewGroup flyCustomLayoutContainer;
    private final CustomLayoutDelegate delegate;

    public CustomLayoutUtil(Activity activity, ViewGroup flyCustomLayoutContainer) {
        this.activity = activity;
        this.flyCustomLayoutContainer = flyCustomLayoutContainer;
        // The delegate is built without its last three arguments. This class only uses it to
        // generate and load programs.
        this.delegate = new CustomLayoutDelegate(activity, flyCustomLayoutContainer, null, null, null);
    }


    public void setOnCustomLayoutCallback(OnCustomLayoutCallback onCustomLayoutCallback) {
        this.onCustomLayoutCallback = onCustomLayoutCallback;
    }

    public interface OnCustomLayoutCallback {
        /**
         * 保存自定义配置成功
         */
        void onSaveSuccessful(CustomLayoutBean.Program program);
    }



    /**
     * The program comes from the delegate's collectProgram with its second flag fixed to true, not
     * from the view walk that saveCustomLayout does.
     */
    public CustomLayoutBean.Program generateDefLayout(boolean isWeb, boolean isGamePad) {
        return delegate.collectProgram(isGamePad, true);
    }

    /**
     * 添加摇杆动作(WSDA)
     */
    public void addDirectionRockerView(boolean isGamePad) {
        BaseRemovableImageView removableRockerView = GameCustomLayoutViewCreateFactory.INSTANCE.createDirectionRockerView(activity);
        addViewToContainer(removableRockerView, isGamePad);
    }

    /**
     * 添加方向摇杆
     *
     * @param type 键盘按键类型
     */
    public void addRockerView(KeyboardHandleType type, boolean isGamePad) {
        // The numeric argument depends on both mode and type: gamepad gives 2 for RR and 1
        // otherwise, and keyboard mode gives 5 for RR and 4 otherwise. For example, RR in keyboard
        // mode passes 5.
        BaseRemovableImageView rockerView = isGamePad ? GameCustomLayoutViewCreateFactory.INSTANCE.createRockerView(activity, type == KeyboardHandleType.RR ? 2 : 1) : GameCustomLayoutViewCreateFactory.INSTANCE.createRockerView(activity, type == KeyboardHandleType.RR ? 5 : 4);
        addViewToContainer(rockerView, isGamePad);
    }

    /**
     * 添加虚拟方向按键
     */
    public void addDirectionBtn() {
        View removableImageView = GameCustomLayoutViewCreateFactory.INSTANCE.createVirtualDirection(activity);
        // This control is always placed in gamepad mode, inside the container's first child.
        addViewToContainer(removableImageView, true);
    }

    /**
     * 添加文本按键
     */

    public void addTBBtn(KeyboardHandleType type) {
        TBBtnView tbBtnView = GameCustomLayoutViewCreateFactory.INSTANCE.createTBBtnView(activity, type.getType(), type.getKeycode(), null, type.getConstant(), true);
        // Like addDirectionBtn, this always uses the gamepad path.
        addViewToContainer(tbBtnView, true);
    }

    /**
     * In gamepad mode the first child must be a FrameLayout, or the cast throws a
     * ClassCastException. If the container has no children, the view is quietly not added.
     */
    public void addViewToContainer(View addView, boolean isGamePad) {
        if (!isGamePad) {
            this.flyCustomLayoutContainer.addView(addView);
        } else {
            FrameLayout child = (FrameLayout) flyCustomLayoutContainer.getChildAt(0);
            if (child != null) {
                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                child.addView(addView, fl);
            }
        }
    }

    /**
     * 加载布局
     *
     * @param program 自定义布局数据
     */

    public void loadCustomLayout(CustomLayoutBean.Program program) {
        delegate.loadProgram(program, true);
    }

    /**
     * 保存自定义配置
     *
     * @param program     如果为null时,表示是新增自定义配置,反之为更新操作
     * @param programName 配置名字
     */

    public void saveCustomLayout(CustomLayoutBean.Program program, String programName, boolean isGamePad) {
        // A fresh Program is always built, and the passed-in program only gives it an id and a
        // system value at the end.
        CustomLayoutBean.Program saved = new CustomLayoutBean.Program();
        saved.setGamePad(isGamePad);
        saved.setProgramName(programName);
        saved.setGameName(RtConstants.gameName);
        if (!isGamePad) {
            // 获取所有的View
            List<View> viewList = ViewUtils.getRootLayoutView(this.flyCustomLayoutContainer, new ArrayList<>());
            for (View view : viewList) {
                CustomLayoutBean.ViewData viewData = new CustomLayoutBean.ViewData();
                String resName;
                try {
                    // Any tag that is not a String, or any exception, leaves resName null.
                    Object tag = view.getTag(R.id.tag_key_board_res_name);
                    resName = tag instanceof String ? (String) tag : null;
                } catch (Exception e) {
                    e.printStackTrace();
                    resName = null;
                }

                // 显示(原生、Web)时,如果没有按键代码,则取其中的文字
                int keycode = 0;
                boolean isTBBtnView = view instanceof TBBtnView;
                if (isTBBtnView) {
                    try {
                        Object tag = view.getTag(R.id.tag_key_board_code);
                        // A missing tag unboxes null and a non-Integer tag fails the cast, and
                        // both are caught, so keycode stays 0.
                        keycode = (int) tag;
                    } catch (Exception e) {
                    }
                    TBBtnView tbBtnView = (TBBtnView) view;
                    ViewData vData = tbBtnView.getViewData();
                    // A code already in the view data wins, so the tag only fills an empty one.
                    // For example, tag 62 with a stored code of 0 saves 62, but a stored code of
                    // 30 stays 30.
                    if (keycode != 0 && vData.getKeyboardCode() == 0) {
                        vData.setKeyboardCode(keycode);
                    }
                    String xmlName = tbBtnView.getText().toString();
                    // The button's shown text becomes the key name only when no name is stored
                    // yet.
                    if (TextUtils.isEmpty(vData.getKeyboardName()) && !TextUtils.isEmpty(xmlName)) {
                        vData.setKeyboardName(xmlName);
                    }
                } else if (view instanceof BaseRemovableImageView) {
                    BaseRemovableImageView imageView = (BaseRemovableImageView) view;
                    ViewData vData = imageView.getViewData();
                    // Image controls always get a negative keyboard code chosen by type: 4 gives
                    // -2, 5 gives -3, 7 gives -4, and any other type gives -1.
                    if (vData.getType() == 4) {
                        // 虚拟方向
                        vData.setKeyboardCode(-2);
                    } else if (vData.getType() == 5) {
                        // 试玩倒计时
                        vData.setKeyboardCode(-3);
                    } else if (vData.getType() == 7) {
                        // 屏幕截屏
                        vData.setKeyboardCode(-4);
                    } else {
                        vData.setKeyboardCode(-1);
                    }
                } else if (view instanceof BaseRemovableRockerView) {
                    BaseRemovableRockerView rockerview = (BaseRemovableRockerView) view;
                    ViewData vData = rockerview.getViewData();
                    // Only rocker types -2 and -3 change the code, and the code is set equal to
                    // the type. Other rocker types keep their stored code.
                    if (vData.getType() == -2) {
                        vData.setKeyboardCode(-2);
                    } else if (vData.getType() == -3) {
                        vData.setKeyboardCode(-3);
                    }
                }
                // Only GameCustomLayout views are written to the program. Every other view from
                // the walk is skipped after the steps above.
                if (view instanceof GameCustomLayout) {
                    ViewData vData = ((GameCustomLayout) view).getViewData();
                    viewData.setLayoutData(
                            resName,
                            vData.getWidth(),
                            vData.getHeight(),
                            vData.getLeft(),
                            vData.getTop(),
                            vData.getRight(),
                            vData.getBottom(),
                            vData.getKeyboardName(),
                            vData.getKeyboardCode());
                    viewData.setType(vData.getType());
                    viewData.setSubType(vData.getSubType());
                    viewData.setBtnAction(vData.getBtnAction());
                    viewData.setBtnText(vData.getBtnText());
                    viewData.setCombineKeys(vData.getCombineKeys());
                    viewData.setBtnAction(vData.getBtnAction());
                    viewData.setZoomMultiple(vData.getZoomMultiple());
                    viewData.setAlpha(vData.getAlpha());
                    if (isTBBtnView) {
                        // The text size is saved as a fraction of the view height. For example, 24
                        // px text on an 80 px button saves 0.3. A height of 0 gives Infinity or
                        // NaN from float division, not an exception.
                        float textSizePercent = ((TBBtnView) view).getTextSize() / (float) view.getHeight();
                        viewData.setTextSizePercent(textSizePercent);
                    }
                    saved.getViewDataList().add(viewData);
                }
            }
        } else {
            // The gamepad branch reads the first child that addViewToContainer filled. It fills in
            // a name from the button text, but it takes no keyboard code from tags and does not
            // change codes by type.
            FrameLayout child = (FrameLayout) this.flyCustomLayoutContainer.getChildAt(0);
            List<View> viewList = ViewUtils.getRootLayoutView(child,new ArrayList< >(), null);

            for (View view : viewList) {
                CustomLayoutBean.ViewData viewData = new CustomLayoutBean.ViewData();
                ViewData vData;
                if (view instanceof GameCustomLayout) {
                    GameCustomLayout customLayout = (GameCustomLayout) view;
                    vData = customLayout.getViewData();
                    // Only text buttons copy their name, button text, subtype and combined keys
                    // here. Other GameCustomLayout views save just the layout, type, zoom and
                    // action fields below.
                    if (customLayout instanceof TBBtnView) {
                        TBBtnView tbBtnView = (TBBtnView) customLayout;
                        float textSizePercent = tbBtnView.getTextSize() / (float) tbBtnView.getHeight();
                        viewData.setTextSizePercent(textSizePercent);
                        if (TextUtils.isEmpty(vData.getKeyboardName()) && !TextUtils.isEmpty(tbBtnView.getText().toString())) {
                            vData.setKeyboardName(tbBtnView.getText().toString());
                        }
                        viewData.setKeyboardName(vData.getKeyboardName());
                        viewData.setBtnText(vData.getBtnText());
                        viewData.setSubType(vData.getSubType());
                        viewData.setCombineKeys(vData.getCombineKeys());
                    }
                } else {
                    // A null vData marks the view as skipped by the check below.
                    vData = null;
                }
                if (vData != null) {
                    viewData.setLayoutData(
                            view.getId() != -1 ? this.activity.getResources().getResourceName(view.getId()) : "",
                            vData.getWidth(),
                            vData.getHeight(),
                            vData.getLeft(),
                            vData.getTop(),
                            vData.getRight(),
                            vData.getBottom());
                    viewData.setType(vData.type);
                    viewData.setSubType(vData.subType);
                    viewData.setZoomMultiple(vData.getZoomMultiple());
                    viewData.setBtnAction(vData.getBtnAction());
                    saved.getViewDataList().add(viewData);
                }
            }
        }
        // 更新操作
        if (program != null) {
            saved.setId(program.getId());
            saved.setSystem(program.getSystem());
        }
        getAddHandle(saved);
    }

    /**
     * The request is built from the program's id, name and JSON content. It runs on the io
     * scheduler, and the result is handled on the Android main thread, so the toasts and the
     * callback run on the UI thread.
     */
    private void getAddHandle(CustomLayoutBean.Program customLayoutProgram) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("id",String.valueOf(customLayoutProgram.getId()));
        params.put("name", customLayoutProgram.getProgramName());
        params.put("content",customLayoutProgram.toJson());

        // The add/update choice is captured before the request, because a successful add
        // overwrites the id.
        boolean isAdd = customLayoutProgram.getId() == 0;
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .getAddHandleV2(params.getRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<AddGamePadLayoutResponse>(App.getAppContext(),false) {
                    @Override
                    protected void onSuccess(AddGamePadLayoutResponse addGamePadLayoutResponse) {
                        // Only status 200 counts as success. Any other status shows the server's
                        // message, and the callback is not called.
                        if (addGamePadLayoutResponse.getStatus() == 200) {
                            ToastUtils.show(App.getAppContext(),isAdd ? "添加成功":"修改成功");
                            if (addGamePadLayoutResponse.getData() != null){
                                try{
                                    // For an add, the returned id becomes both id and customId,
                                    // and for an update only customId changes. A parse failure is
                                    // only logged.
                                    int id = Integer.parseInt(addGamePadLayoutResponse.getData().getId());
                                    if (isAdd){
                                        customLayoutProgram.setId(id);
                                    }
                                    customLayoutProgram.setCustomId(id);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        // This runs for every 200 response, even when data is null or the id could
                        // not be parsed.
                        if (onCustomLayoutCallback!=null){
                            onCustomLayoutCallback.onSaveSuccessful(customLayoutProgram);
                        }
                        }else {
                            ToastUtils.show(App.getAppContext(),""+addGamePadLayoutResponse.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtils.show(App.getAppContext(),msg);
                    }
                });

    }

}
