/*
 * Lets the user place control widgets on the game screen, turns the placed widgets into a layout
 * program and saves that program to the server. Widgets go either into a nested FrameLayout, the
 * container's first child, for the gamepad layout, or straight into the container for the other
 * layout. buildProgram walks the widgets of the chosen layout, fills in missing key codes and
 * names, copies each widget's data into a new program and passes it to saveProgram. saveProgram
 * posts the program and hands the saved result to the listener, while applyProgram and
 * getLayoutProgram leave their work to the layout delegate.
 */
package app.gamepad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.common.base.BaseApplication;
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.AddGamePadLayoutResponse;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.bean.customLayout.ViewData;
import com.briteto.gamestore.Tools.gametool.CustomLayout.CustomLayoutDelegate;
import com.briteto.gamestore.Tools.gametool.dialog.KeyboardHandleType;
import com.briteto.gamestore.weight.game.BaseRemovableImageView;
import com.briteto.gamestore.weight.game.TBBtnView;
import com.briteto.gamestore.weight.game.custom.BaseRemovableRockerView;
import com.briteto.gamestore.weight.game.custom.TBBtnLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;
import utils.ListUtils;
import com.briteto.gamestore.Tools.rt.RtConstants;
import view.util.ViewUtils;
import callback.ApiCallback;
import utils.ToastUtils;
import app.layout.CustomLayoutView;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class GamePadLayoutManager {
    public final Activity activity;
    public final ViewGroup container;
    public final CustomLayoutDelegate layoutDelegate;
    public OnProgramSavedListener listener;
    /**
     * Read once in the constructor; it stays null when the activity has no intent or no such
     * extra, and saveProgram then sends no game_key field.
     */
    public String gameKey;


    public GamePadLayoutManager(Activity activity, ViewGroup container) {
        this.activity = activity;
        Intent intent = activity.getIntent();
        if (intent != null) {
            gameKey = intent.getStringExtra("extra_cloud_game_game_key");
        }
        this.container = container;
        // The delegate works on the same container that addView fills, so programs loaded or
        // collected through it see the widgets added here.
        this.layoutDelegate = new CustomLayoutDelegate(activity, container, null, null, null);
    }

    /**
     * Static accessor for the listener field; returns null until setListener has been called.
     */
    public static OnProgramSavedListener getListener(GamePadLayoutManager manager) {
        return manager.listener;
    }

    public void addDefaultKeyboard() {
        // The direction pad always goes into the gamepad layout.
        View keyboard = KeyLayoutFactory.INSTANCE.createDirectionPad(activity);
        addView(keyboard, true);
    }

    public void addTouchpad(boolean game) {
        // The game flag picks the target layout exactly as addView does.
        View touchpad = KeyLayoutFactory.INSTANCE.createMouseIcon(activity);
        addView(touchpad, game);
    }

    public void addMouseButton(KeyboardHandleType control, boolean isGamePad) {
        int keyCode;
        // The icon code depends on layout and side: the gamepad layout gives 2 for RR and 1 for
        // any other control, the other layout gives 5 and 4. For example, RR outside the gamepad
        // creates icon 5 in the container itself.
        if (isGamePad){
            keyCode = control == KeyboardHandleType.RR ? 2 : 1;
            addView(KeyLayoutFactory.INSTANCE.createBigIcon(activity, keyCode), true);
        }else {
            keyCode = control == KeyboardHandleType.RR ? 5 : 4;
            addView(KeyLayoutFactory.INSTANCE.createBigIcon(activity, keyCode), false);
        }
    }

    public void addKeyboardKey(KeyboardHandleType controlName) {
        // The label is the control's type upper-cased in the default locale, so a type of "a"
        // shows as "A"; special keys always go into the gamepad layout.
        View view = KeyLayoutFactory.INSTANCE.createSpecialKeyButton(
                activity,
                controlName.getType().toUpperCase(Locale.getDefault()),
                controlName.getKeycode(),
                controlName.getConstant(),
                true);
        addView(view, true);
    }

    public void addView(View view, boolean isGamePad) {
        // Gamepad widgets need the container's first child to be a FrameLayout, or the cast
        // throws; when the container has no child at all, the view is dropped without notice.
        if (isGamePad) {
            FrameLayout gameContainer = (FrameLayout) container.getChildAt(0);
            // -2 is WRAP_CONTENT, so the widget keeps its own size.
            if (gameContainer != null) gameContainer.addView(view, new FrameLayout.LayoutParams(-2, -2));
        } else {
            container.addView(view);
        }
    }

    public CustomLayoutBean.Program getLayoutProgram(boolean isEmptyTip, boolean isGamePad) {
        // Collection is left to the layout delegate, which reads the same container the widgets
        // were added to.
        return layoutDelegate.collectProgram(isGamePad, true);
    }

    public final void saveProgram(CustomLayoutBean.Program program) {
        // The body is form data: the id, the name and the program as JSON, plus game_key when the
        // constructor found one.
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("id", String.valueOf(program.getId()));
        requestParams.putParam("name", program.getProgramName());
        requestParams.putParam("content", program.toJson());
        if (!TextUtils.isEmpty(gameKey)) {
            requestParams.putParam("game_key", gameKey);
        }
        // An id of 0 marks a new program and any other id an update; it is captured before the
        // request so the toast and id handling below match what was sent.
        final boolean isModify = (program.getId() != 0);
        // The request runs on the IO scheduler and its callbacks on the main thread, so the toasts
        // and the listener run on the UI thread.
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).addGamePadLayout(requestParams.buildBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AddGamePadLayoutResponse>(BaseApplication.getAppContext(), false) {
                    @Override
                    public void onFailure(String message) {
                        // On a failed request only a toast is shown; the listener is not called.
                        ToastUtils.show(BaseApplication.getAppContext(), message);
                    }

                    @Override
                    public void onSuccess(AddGamePadLayoutResponse baseResponse) {
                        // Only status 200 counts as saved; any other status shows the server's
                        // message, and a null message shows as "null" through the string
                        // concatenation.
                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.show(BaseApplication.getAppContext(), isModify ? "修改成功" : "添加成功");
                            if (baseResponse.getData() != null) {
                                // Update program ID with response data
                                try {
                                    // The returned id is text; if it does not parse, the stack
                                    // trace is printed and the program keeps its old ids, but the
                                    // listener still runs.
                                    int id = Integer.parseInt(baseResponse.getData().getId());
                                    // An update keeps its own id, while a new program takes the
                                    // server's id, so saving it again becomes an update. The
                                    // custom id is set in both cases: a new program with id 0 and
                                    // a returned "57" ends with id 57 and custom id 57.
                                    if (!isModify) {
                                        program.setId(id);
                                    }
                                    program.setCustomId(id);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The listener receives the same program object, now carrying the
                            // server ids.
                            if (listener!=null)listener.onProgramSaved(program);

                        } else {
                            ToastUtils.show(BaseApplication.getAppContext(), baseResponse.getMsg() + "");
                        }
                    }
                });

    }

    public void applyProgram(CustomLayoutBean.Program program) {
        layoutDelegate.loadProgram(program, true);
    }

    @SuppressLint("NonConstantResourceId")
    public void buildProgram(CustomLayoutBean.Program program, String programName, boolean isGamePad) {
        // The program argument only supplies the id and system flag of an existing layout; pass
        // null to save as new. Every widget's data is copied into a fresh program.
        CustomLayoutBean.Program customLayout = new CustomLayoutBean.Program();
        customLayout.setGamePad(isGamePad);
        customLayout.setProgramName(programName);
        customLayout.setGameName(RtConstants.gameName);
        if (!isGamePad) {
            List<View> views = ViewUtils.getRootLayoutView(container, new ArrayList<>());
            // With no widgets, a toast asks the user to add controls and nothing is saved.
            if (ListUtils.isEmpty(views)) {
                ToastUtils.show(activity, "您未添加操控按键");
                return;
            }
            for (View childView : views) {
                CustomLayoutBean.ViewData layoutBean = new CustomLayoutBean.ViewData();
                if (childView instanceof TBBtnLayout) {
                    int tbBtnKey = 0;
                    try {
                        // A missing tag gives null, whose unboxing throws and leaves 0; a tag that
                        // is not an Integer is caught the same way.
                        tbBtnKey = (int) childView.getTag(R.id.tag_tbbtn_layout_keyboard);
                    } catch (Exception ignored) {
                    }
                    ViewData keyData = ((TBBtnLayout) childView).getViewData();
                    // The tag only fills a key code that is still 0; a code already set is kept.
                    if (tbBtnKey != 0 && keyData.getKeyboardCode() == 0) {
                        keyData.setKeyboardCode(tbBtnKey);
                    }
                } else if (childView instanceof TBBtnView) {
                    int tbBtnKey = 0;
                    try {
                        tbBtnKey = (int) childView.getTag(R.id.tag_tbbtn_layout_keyboard);
                    } catch (Exception ignored) {
                    }
                    TBBtnView textButton = (TBBtnView) childView;
                    ViewData keyData = textButton.getViewData();
                    if (tbBtnKey != 0 && keyData.getKeyboardCode() == 0) {
                        keyData.setKeyboardCode(tbBtnKey);
                    }

                    String text = textButton.getText().toString();
                    // The button's shown text becomes the key name only when no name is set yet.
                    if (TextUtils.isEmpty(keyData.getKeyboardName()) && !TextUtils.isEmpty(text)) {
                        keyData.setKeyboardName(text);
                    }

                } else if (childView instanceof BaseRemovableImageView) {
                    ViewData viewData = ((BaseRemovableImageView) childView).getViewData();
                    int dataType;
                    // Image widgets always get a code from their type, overwriting any earlier
                    // one: type 4 gives -2, 5 gives -3, 7 gives -4, and anything else gives -1.
                    if (viewData.getType() == 4) {
                        dataType = -2;
                    } else if (viewData.getType() == 5) {
                        dataType = -3;
                    } else if (viewData.getType() == 7) {
                        dataType = -4;
                    } else {
                        dataType = -1;
                    }
                    viewData.setKeyboardCode(dataType);
                } else if (childView instanceof BaseRemovableRockerView) {
                    ViewData viewData = ((BaseRemovableRockerView) childView).getViewData();
                    // Rocker types -2 and -3 are copied into the key code; other rocker types keep
                    // the code they already have.
                    if (viewData.getType() == -2) {
                        viewData.setKeyboardCode(-2);
                    } else if (viewData.getType() == -3) {
                        viewData.setKeyboardCode(-3);
                    }
                }

                // Only CustomLayoutView widgets are saved; any other view found is skipped. The
                // resource name stays empty in this layout.
                if (childView instanceof CustomLayoutView) {
                    ViewData viewData = ((CustomLayoutView) childView).getViewData();
                    layoutBean.setLayoutData("", viewData.getWidth(), viewData.getHeight(), viewData.getLeft(), viewData.getTop(),
                            viewData.getRight(), viewData.getBottom(), viewData.getKeyboardName(), viewData.getKeyboardCode());
                    layoutBean.setType(viewData.getType());
                    layoutBean.setSubType(viewData.getSubType());
                    layoutBean.setBtnAction(viewData.getBtnAction());
                    layoutBean.setBtnText(viewData.getBtnText());
                    layoutBean.setCombineKeys(viewData.getCombineKeys());
                    layoutBean.setBtnAction(viewData.getBtnAction());
                    layoutBean.setZoomMultiple(viewData.getZoomMultiple());
                    layoutBean.setAlpha(viewData.getAlpha());

                    if (childView instanceof TBBtnView) {
                        // The text size is saved relative to the button's current height.
                        layoutBean.setTextSizePercent(((TBBtnView) childView).getTextSize() / childView.getHeight());
                    }

                    customLayout.getViewDataList().add(layoutBean);
                }
            }
        } else {
            FrameLayout gameContainer = (FrameLayout) container.getChildAt(0);
            // The same first-child FrameLayout rule as in addView applies here.
            List<View> childViews = ViewUtils.getRootLayoutView(gameContainer, new ArrayList<>(), null);
            if (ListUtils.isEmpty(childViews)) {
                ToastUtils.show(activity, "您未添加操控按键");
                return;
            }

            // 获取游戏按键
            for (View childView : childViews) {
                CustomLayoutBean.ViewData layoutBean = new CustomLayoutBean.ViewData();
                ViewData viewData;
                // Widgets that are not CustomLayoutView get no data and are skipped below.
                if (childView instanceof CustomLayoutView) {
                    viewData = ((CustomLayoutView) childView).getViewData();
                    if (childView instanceof TBBtnView) {
                        TBBtnView textButton = (TBBtnView) childView;
                        layoutBean.setTextSizePercent(textButton.getTextSize() / textButton.getHeight());

                        if (TextUtils.isEmpty(viewData.getKeyboardName()) && !TextUtils.isEmpty(textButton.getText().toString())) {
                            viewData.setKeyboardName(textButton.getText().toString());
                        }
                    }
                } else {
                    viewData = null;
                }

                if (viewData != null) {
                    // Widgets with an id are saved with its full resource name; widgets without
                    // one are saved with an empty name.
                    String resName = childView.getId() == View.NO_ID ? "" : activity.getResources().getResourceName(childView.getId());
                    layoutBean.setLayoutData(resName, viewData.getWidth(), viewData.getHeight(), viewData.getLeft(), viewData.getTop(),
                            viewData.getRight(), viewData.getBottom(), viewData.getKeyboardName(), viewData.getKeyboardCode());
                    layoutBean.setType(viewData.getType());
                    layoutBean.setSubType(viewData.getSubType());
                    layoutBean.setZoomMultiple(viewData.getZoomMultiple());
                    layoutBean.setBtnAction(viewData.getBtnAction());
                    layoutBean.setBtnText(viewData.getBtnText());
                    layoutBean.setKeyboardName(viewData.getKeyboardName());
                    layoutBean.setCombineKeys(viewData.getCombineKeys());
                    customLayout.getViewDataList().add(layoutBean);
                }
            }
        }

        // Copying the id makes saveProgram send an update when that id is non-zero; without a
        // program, the id is left as the new Program has it.
        if (program != null) {
            customLayout.setId(program.getId());
            customLayout.setSystem(program.isSystem());
        }
        saveProgram(customLayout);
    }

    public void setListener(OnProgramSavedListener listener) {
        this.listener = listener;
    }

    /**
     * Called on the main thread after a successful save, with the program's id fields already
     * updated.
     */
    public interface OnProgramSavedListener {
        void onProgramSaved(CustomLayoutBean.Program program);
    }
}
