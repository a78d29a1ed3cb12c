/*
 * Shows a full-screen dialog for choosing a key-layout program from either the recommended list or
 * the user's own list, which two RadioButtons switch between. The constructor loads both lists
 * from the server into recommendList and customList, and the adapter's selection callback records
 * the tapped item in mSelCustomPro. The edit, apply and delete actions all act on that selection.
 * Edit and apply first fetch the program detail and parse its JSON content into
 * CustomLayoutBean.Program, then report it through OnProgramChoiceListener; apply also closes the
 * dialog. Deleting removes the entry locally and leaves the server call to the listener's del().
 */
package com.briteto.gamestore.weight.game.gamedialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.baserx.RxSubscriber;
import utils.ToastUtils;
import com.android.common.widget.CustomDialog;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.briteto.gamestore.App;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.GameSettingHandleListOperaAdapter;
import com.briteto.gamestore.api.ApiService;
import com.briteto.gamestore.api.ContentType;
import app.api.RequestParams;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.bean.program.ProgramDetailEntity;
import com.briteto.gamestore.bean.program.ProgramDetailRespEntity;
import com.briteto.gamestore.bean.program.ProgramItemEntity;
import com.briteto.gamestore.bean.program.ProgramListRespEntity;
import com.briteto.gamestore.bean.program.ProgramRespEntity;
import com.briteto.gamestore.weight.dialog.BaseTipDialog;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description : 显示推荐方案，自定义方案
 */
public class ProgramChoiceDialog2 {
    private final OnProgramChoiceListener onProgramChoiceListener;
    private final CustomDialog dialog;
    private final GameSettingHandleListOperaAdapter mAdapter;
    private final TextView mDeleteTxv;
    private final TextView mEditTxv;
    private final RadioGroup rgProgramType;
    /**
     * "1" means the recommended tab is showing and "2" the custom tab; responses that arrive late
     * use it to decide which list to put into the adapter.
     */
    private String mCurrentSel = "1";

    /**
     * Last tapped or preselected entry; isCustom() 1 marks a user program and 0 a recommended one,
     * which decides whether delete is allowed.
     */
    private ProgramItemEntity mSelCustomPro = null;

    /**
     * These two lists are the same objects given to the adapter, so they are cleared and refilled
     * in place and never replaced.
     */
    private final List<ProgramItemEntity> recommendList = new ArrayList<>();
    private final List<ProgramItemEntity> customList = new ArrayList<>();

    public interface OnProgramChoiceListener {
        /**
         * @param type 0: 手柄配置设置
         *             2、修改自定义按键配置
         * @param program
         */
        void onProgramOperate(int type, CustomLayoutBean.Program program);

        /**
         * 选中某个按键方案文件
         *
         * @param program
         */
        void onProgramChoice(CustomLayoutBean.Program program);

        /**
         * 删除
         *
         * @param id
         */
        void del(String id);
    }

    /**
     * Reloads only the user programs (type "2", customOnly true). recommendList is left as it is.
     */
    public void updateCustomProgramList() {
        getRecommendProgram("2","",true);
    }

    /**
     * The program argument preselects an entry; pass null or a program with id 0 to start with
     * nothing selected.
     */
    public ProgramChoiceDialog2(Context context, CustomLayoutBean.Program program, OnProgramChoiceListener onProgramChoiceListener) {
        dialog = new CustomDialog(context, R.style.ProgramChoiceDialog, R.layout.dialog_program_choice_list2, LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        this.onProgramChoiceListener = onProgramChoiceListener;
        rgProgramType = dialog.findViewById(R.id.rg_program_type);
        RecyclerView programListView = dialog.findViewById(R.id.rv_program_list);
        mDeleteTxv = dialog.findViewById(R.id.tv_delete);
        mEditTxv = dialog.findViewById(R.id.tv_edit);

        dialog.findViewById(R.id.program_close).setOnClickListener(v -> dismiss());
        // Delete only acts on the custom tab; on the recommended tab the button is hidden, and a
        // click is ignored anyway.
        mDeleteTxv.setOnClickListener(v -> {
            if (rgProgramType.getCheckedRadioButtonId() == R.id.rb_custom_program) {
                showDeletePromptDialog(context);
            }
        });

        // Edit and apply both need a selection, and both go through getProgramDetail, which differ
        // only in the isEdit flag.
        mEditTxv.setOnClickListener(v -> {
            if (this.mSelCustomPro == null) {
                ToastUtils.showShort("请先选择一个按键方案");
            } else {
                getProgramDetail(String.valueOf(this.mSelCustomPro.getId()), true);
            }
        });

        dialog.findViewById(R.id.tv_add_key_mouse).setOnClickListener(v -> {
            if (this.mSelCustomPro == null) {
                ToastUtils.showShort("请先选择一个按键方案");
            } else {
                getProgramDetail(String.valueOf(this.mSelCustomPro.getId()), false);
            }
        });

        RadioButton rbSystemProgram = dialog.findViewById(R.id.rb_system_program);
        // Checked before the change listener is attached, so this initial check never reaches
        // mAdapter before it has been created below.
        rbSystemProgram.setChecked(true);
        rgProgramType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_system_program) {
                    mCurrentSel = "1";
                    mAdapter.setNewData(recommendList);
                    mDeleteTxv.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_custom_program) {
                    mCurrentSel = "2";
                    mAdapter.setNewData(customList);
                    mDeleteTxv.setVisibility(View.VISIBLE);
                }
            }
        });

        programListView.setLayoutManager(new GridLayoutManager(context,2, GridLayoutManager.VERTICAL, false));
        // The adapter starts with no data; the list is filled when the first getRecommendProgram
        // response arrives.
        mAdapter = new GameSettingHandleListOperaAdapter(null, item -> mSelCustomPro = item);
        if (program != null && program.getId() != 0) {
            // getSystem() false maps to isCustom 1, so a user program passed in can be deleted
            // while a recommended one is refused.
            mSelCustomPro = new ProgramItemEntity(program.getId(), program.getProgramName(), "", !program.getSystem() ? 1 : 0);
            mAdapter.setSelectedItem(mSelCustomPro);
        }
        programListView.setAdapter(mAdapter);
        rgProgramType.check(R.id.rb_system_program);

        // Requests a new gamepad setup with type 0 and no program, then closes the dialog whether
        // or not a listener is set.
        dialog.findViewById(R.id.tv_add_game_pad).setOnClickListener(v -> {
            if (onProgramChoiceListener != null) {
                //用来区分是 新增还是修改
                onProgramChoiceListener.onProgramOperate(0, null);
            }
            dialog.dismiss();
        });

        // Type "0" with customOnly false fills both lists.
        getRecommendProgram("0", null,false);
    }

    /**
     * 获取方案列表
     *
     * @param type
     */
    private void getRecommendProgram(String type, String search,boolean customOnly) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("type", type);
        // A null or empty search sends no search field, as the constructor and
        // updateCustomProgramList both do.
        if (!TextUtils.isEmpty(search)) {
            params.put("search", search);
        }
        RetrofitClient.INSTANCE.getRetrofit()
                .create(ApiService.class)
                .getHandleListV2(params.getRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<ProgramListRespEntity>(App.getAppContext(), false) {
                    @Override
                    protected void onSuccess(ProgramListRespEntity data) {
                        // Anything other than status 200 with data, and any error, leaves both
                        // lists and the adapter as they were.
                        if (data.getStatus() == 200 && data.getData() != null) {
                            // 返回自定义方案和固定按键方案
                            ProgramRespEntity programs = data.getData();
                            // customList is cleared in both branches, so a reload never adds
                            // entries twice.
                            customList.clear();
                            if (customOnly){
                                if (!CollectionUtils.isEmpty(programs.getUserProgramList())) {
                                    customList.addAll(programs.getUserProgramList());
                                }
                                // A custom-only reload updates the adapter only while the custom
                                // tab is showing; otherwise the new list waits until the tab
                                // switch calls setNewData.
                                if (!TextUtils.equals(mCurrentSel, "1")) {
                                    mAdapter.setNewData(customList);
                                }
                            } else {
                                recommendList.clear();
                                if (!CollectionUtils.isEmpty(programs.getDefaultProgramList())) {
                                    recommendList.addAll(programs.getDefaultProgramList());
                                }
                                if (!CollectionUtils.isEmpty(programs.getUserProgramList())) {
                                    customList.addAll(programs.getUserProgramList());
                                }

                                // A full load shows whichever list belongs to the tab active when
                                // the response arrives, for example customList if the user
                                // switched to the custom tab while loading.
                                mAdapter.setNewData(TextUtils.equals(mCurrentSel, "1") ? recommendList : customList);
                            }

                        }
                    }

                    @Override
                    protected void onError(String msg) {

                    }
                });
    }

    /**
     * Blocks a second detail request while one is still running, so a double tap on edit or apply
     * yields only one callback.
     */
    private boolean isGetProgramDetail = false;

    /**
     * 获取方案配置详情
     *
     * @param id
     */
    private void getProgramDetail(String id, boolean isEdit) {
        // Reset in both onSuccess and onError; a success with a non-200 status or empty content
        // still clears it and just does nothing else.
        if (isGetProgramDetail) return;
        isGetProgramDetail = true;
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("id", id);
        RetrofitClient.INSTANCE.getRetrofit()
                .create(ApiService.class)
                .getHandleDetail(params.getRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<ProgramDetailRespEntity>(App.getAppContext(), false) {
                    @Override
                    protected void onSuccess(ProgramDetailRespEntity data) {
                        isGetProgramDetail = false;
                        if (data.getStatus() == 200 && data.getData() != null) {
                            ProgramDetailEntity detail = data.getData();
                            if (!TextUtils.isEmpty(detail.getContent())) {
                                // The program is rebuilt from the JSON in content, then its system
                                // flags and id are overwritten from the detail record, where
                                // isCustom 0 means a recommended program.
                                CustomLayoutBean.Program program = GsonUtils.fromJson(detail.getContent(), CustomLayoutBean.Program.class);
                                program.setSystem(detail.isCustom() == 0);
                                program.setIsSystem(detail.isCustom() == 0);
                                if (detail.getId() != 0) {
                                    program.setId(detail.getId());
                                }
                                if (isEdit) {
                                    // A recommended program sent for editing gets an empty name,
                                    // and the dialog stays open in edit mode.
                                    if (detail.isCustom() == 0) {
                                        program.setProgramName("");
                                    }
                                    if (onProgramChoiceListener != null) {
                                        onProgramChoiceListener.onProgramOperate(2, program);
                                    }
                                } else {
                                    if (onProgramChoiceListener != null) {
                                        onProgramChoiceListener.onProgramChoice(program);
                                    }
                                    // Only the apply path closes the dialog, after the chosen
                                    // program has been delivered.
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        isGetProgramDetail = false;
                        com.blankj.utilcode.util.ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 删除提示
     */
    private void showDeletePromptDialog(Context activity) {
        // Two checks come before the prompt: there must be a selection, and it must be a user
        // program, because recommended ones have isCustom 0.
        if (mSelCustomPro == null) {
            ToastUtils.showShort("请先选择一个按键方案");
            return;
        }

        if (mSelCustomPro.isCustom() == 0) {
            //当前选中的是官方推荐方案，不支持删除，请选择需要删除的自定义方案
            ToastUtils.showShort("当前选中的是官方推荐方案，不支持删除，请选择需要删除的自定义方案");
            return;
        }

        new BaseTipDialog(activity, "删除方案", "删除后将无法恢复，是否继续？",
                "取消", "继续",
                true, false, new BaseTipDialog.Call() {
            @Override
            public void OnDismissListener() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public void sure() {
                // Finds the selected entry by id, removes it and notifies that position so the row
                // animates out. The break stops the loop right after removal, so the iterator is
                // never advanced over the changed list.
                int position = 0;
                for (ProgramItemEntity entity : customList) {
                    if (entity.getId() == mSelCustomPro.getId()) {
                        customList.remove(entity);
                        mAdapter.notifyItemRemoved(position);
                        break;
                    }
                    position++;
                }
                // The listener gets the id even if no matching entry was found in customList.
                if (onProgramChoiceListener != null) {
                    onProgramChoiceListener.del(String.valueOf(mSelCustomPro.getId()));
                }
            }
        });
    }

    /**
     * Reopens the existing dialog without reloading; a non-null program with a nonzero id replaces
     * the selection, and a full redraw moves the highlight to it.
     */
    public void show(CustomLayoutBean.Program program) {
        if (dialog != null) {
            if (program != null && program.getId() != 0) {
                mSelCustomPro = new ProgramItemEntity(program.getId(), program.getProgramName(), "", !program.getSystem() ? 1 : 0);
                if (mAdapter != null) {
                    mAdapter.setSelectedItem(mSelCustomPro);
                    mAdapter.notifyDataSetChanged();
                }
            }
            dialog.show();
        }
    }

    /**
     * Returns false when the dialog is not currently showing.
     */
    public Boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Dismisses only when showing, so it can be called any number of times.
     */
    public void dismiss() {
        if (isShow()) {
            dialog.dismiss();
        }
    }
}
