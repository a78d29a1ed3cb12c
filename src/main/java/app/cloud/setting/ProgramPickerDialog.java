/*
 * Lets the user browse key-mapping programs in two tabs, official defaults and the user's own,
 * pick one, and then apply, edit or delete it, with results reported through ProgramCallback. The
 * constructor wires the views, seeds the selection from the caller's current program and fetches
 * both lists. The radio group switches the adapter between the two shared lists, and listType
 * records which one is showing so later refreshes know whether to swap data. Apply and edit go
 * through requestProgramDetail, which fetches and parses the full program; delete only changes the
 * local list. onProgramSaved refetches the custom list and selects the given program.
 */
package app.cloud.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ToastUtils;

import com.android.common.base.BaseApplication;
import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.adapter.GameSettingHandleListOperaAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.bean.program.ProgramDetailEntity;
import com.briteto.gamestore.bean.program.ProgramDetailRespEntity;
import com.briteto.gamestore.bean.program.ProgramItemEntity;
import com.briteto.gamestore.bean.program.ProgramListRespEntity;
import com.briteto.gamestore.bean.program.ProgramRespEntity;

import utils.ListUtils;
import com.briteto.roamtool.JsonUtils;

import app.dialog.MessageDialog;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import com.briteto.gamestore.R;
public class ProgramPickerDialog {

    /**
     * Compared against "1" in loadPrograms to decide which list the adapter shows after a fetch.
     */
    public String listType = "1"; // 1 默认, 2 自定义

    /**
     * The current pick, set from the adapter's selection callback or rebuilt from a caller's
     * Program. Apply, edit and delete all refuse to act while it is null.
     */
    public ProgramItemEntity selectedProgram = null;

    public final CustomDialog dialog;
    public final ProgramCallback callback;
    public final RadioGroup modeGroup;
    public final TextView deleteButton;
    public final TextView editButton;

    /**
     * These lists are the same instances handed to the adapter, so clearing or adding to them
     * changes what the grid holds. loadPrograms refills them in place instead of replacing them.
     */
    public final List<ProgramItemEntity> defaultPrograms = new ArrayList<>();
    public final List<ProgramItemEntity> userPrograms = new ArrayList<>();
    public final GameSettingHandleListOperaAdapter adapter;

    /**
     * Set while a detail request is in flight, so repeated taps on apply or edit send at most one
     * request. Both result paths clear it.
     */
    public boolean loading = false;

    /**
     * The mode passed to onProgramUpdated is 0 from the save button, with a null program, and 2
     * from an edit, with the fetched program.
     */
    public interface ProgramCallback {
        void onProgramChosen(CustomLayoutBean.Program program);
        void onProgramUpdated(int mode, CustomLayoutBean.Program program);
        void onProgramRemoved(String programId);
    }

    public ProgramPickerDialog(Context context, CustomLayoutBean.Program selected, ProgramCallback cb) {
        dialog = new CustomDialog(context, R.style.ProgramChoiceDialog, R.layout.dialog_program_picker, -1, -1, Gravity.CENTER);
        callback = cb;

        modeGroup = dialog.findViewById(R.id.rg_program_type);
        RecyclerView recyclerPrograms = dialog.findViewById(R.id.rv_program_list);
        deleteButton = dialog.findViewById(R.id.tv_delete);
        editButton = dialog.findViewById(R.id.tv_edit);

        // button listeners
        dialog.findViewById(R.id.program_close).setOnClickListener(this::onCancelClick);
        // The context is captured here because the delete confirmation needs it to build its
        // MessageDialog.
        deleteButton.setOnClickListener(v -> onDeleteClick(context, v));
        editButton.setOnClickListener(this::onEditClick);
        dialog.findViewById(R.id.tv_add_key_mouse).setOnClickListener(this::onApplyClick);

        // 初始化默认选中
        ((RadioButton) dialog.findViewById(R.id.rb_system_program)).setChecked(true);
        // The listener reads adapter, which is only assigned further down, so it must not fire
        // before that assignment; the explicit check call comes after it. Switching tabs swaps the
        // list and shows the delete button only for custom programs.
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_system_program) {
                    listType = "1";
                    adapter.setNewData(defaultPrograms);
                    deleteButton.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_custom_program) {
                    listType = "2";
                    adapter.setNewData(userPrograms);
                    deleteButton.setVisibility(View.VISIBLE);
                }
            }
        });

        recyclerPrograms.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        // The adapter starts without data. setSelectedProgram is its selection callback and keeps
        // selectedProgram in step with taps in the grid.
        adapter = new GameSettingHandleListOperaAdapter(null, this::setSelectedProgram);
        // An id of 0 means there is no current program. The fourth argument is 0 for a system
        // program and 1 for a custom one, matching the isCustom checks elsewhere.
        if (selected != null && selected.getId() != 0) {
            selectedProgram = new ProgramItemEntity(selected.getId(), selected.getProgramName(), "", selected.isSystem() ? 0 : 1);
            adapter.setSelectedItem(selectedProgram);
        }
        recyclerPrograms.setAdapter(adapter);

        modeGroup.check(R.id.rb_system_program);

        dialog.findViewById(R.id.tv_add_game_pad).setOnClickListener(v -> onSaveClick(callback, v));

        // Type "0" with isNextGet false fills both the default list and the user list from one
        // response.
        loadPrograms("0", null, false);
    }

    private void onCancelClick(View v) {
        dismissIfShowing();
    }

    private void onDeleteClick(Context context, View v) {
        // The delete button is already hidden on the system tab, and this check also ignores
        // clicks made while the custom tab is not active.
        int id = modeGroup.getCheckedRadioButtonId();
        // only custom programs can be deleted
        if (id == R.id.rb_custom_program) {
            deleteProgram(context);
        }
    }

    private void onEditClick(View v) {
        if (selectedProgram == null) {
            ToastUtils.show("请先选择一个按键方案");
            return;
        }
        // true marks an edit: the fetched program goes to onProgramUpdated instead of being
        // applied.
        requestProgramDetail(String.valueOf(selectedProgram.getId()), true);
    }

    private void onApplyClick(View v) {
        if (selectedProgram == null) {
            ToastUtils.show("请先选择一个按键方案");
            return;
        }
        // false marks an apply: the fetched program goes to onProgramChosen and the dialog closes.
        requestProgramDetail(String.valueOf(selectedProgram.getId()), false);
    }

    private void setSelectedProgram(ProgramItemEntity program) {
        this.selectedProgram = program;
    }

    /**
     * Reports mode 0 with no program and closes, without looking at the selection.
     */
    private void onSaveClick(ProgramCallback callback, View v) {
        if (callback != null) {
            callback.onProgramUpdated(0, null);
        }
        dialog.dismiss();
    }

    /**
     * Reuses the dialog that is already built. A null selection or one with id 0 keeps the
     * previous pick; a full notifyDataSetChanged redraws the highlight.
     */
    public void show(CustomLayoutBean.Program selected) {
        if (dialog != null) {
            if (selected != null && selected.getId() != 0) {
                selectedProgram = new ProgramItemEntity(selected.getId(), selected.getProgramName(), "", selected.isSystem() ? 0 : 1);
                if (adapter != null) {
                    adapter.setSelectedItem(selectedProgram);
                    adapter.notifyDataSetChanged();
                }
            }
            dialog.show();
        }
    }

    public final void deleteProgram(Context context) {
        if (selectedProgram == null) {
            ToastUtils.show("请先选择一个按键方案");
            return;
        }
        // isCustom of 0 marks a system program, which cannot be deleted.
        if (selectedProgram.isCustom() == 0) {
            ToastUtils.show("当前选中的是官方推荐方案，不支持删除，请选择需要删除的自定义方案");
            return;
        }
        new MessageDialog(context,
                "删除方案",
                "删除后将无法恢复，是否继续？",
                "取消",
                "继续",
                true,
                false,
                new MessageDialog.ResultCallback() {
                    @Override
                    public void onOther() {
                        // index is incremented before the comparison, so it equals the matched
                        // item's position when notifyItemRemoved runs; for example, a match on the
                        // third item gives index 2. The loop breaks right after remove, so the
                        // for-each iterator is not advanced past the removal.
                        int index = -1;
                        for (ProgramItemEntity itemEntity : userPrograms) {
                            index ++;
                            if (itemEntity.getId() == selectedProgram.getId()) {
                                userPrograms.remove(itemEntity);
                                adapter.notifyItemRemoved(index);
                                break;
                            }
                        }
                        // Removal here touches only the local list, and the caller receives the id
                        // as a string. onConfirm and cancel are empty, so only onOther deletes.
                        if (callback != null) {
                            callback.onProgramRemoved(String.valueOf(selectedProgram.getId()));
                        }
                    }

                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    public void onProgramSaved(CustomLayoutBean.Program program) {
        // Type "2" with isNextGet true clears and refills only userPrograms, leaving the defaults
        // as they are. It swaps the adapter only if the custom tab is showing.
        loadPrograms("2", "", true);
        if (adapter != null) {
            // The selection is set immediately, not when that request returns.
            selectedProgram = new ProgramItemEntity(program.getId(), program.getProgramName(), "", program.isSystem() ? 0 : 1);
            adapter.setSelectedItem(selectedProgram);
            adapter.notifyDataSetChanged();
        }
    }

    public void dismissIfShowing() {
        if (isDialogShowing()) {
            dialog.dismiss();
        }
    }

    public final void requestProgramDetail(String itemId, boolean can) {
        if (loading) return;
        loading = true;
        // The id is sent as form data under "id". Results arrive on the main thread, so fields and
        // views are touched there.
        RequestParams builder = new RequestParams(ContentType.FORM_DATA);
        builder.putParam("id", itemId);
        RetrofitClient.INSTANCE.getRetrofit()
                .create(ApiService.class)
                .programDetail(builder.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ProgramDetailRespEntity>(BaseApplication.getContext(), false) {
                    @Override
                    public void onFailure(String message) {
                        loading = false;
                        com.blankj.utilcode.util.ToastUtils.showLong(message);
                    }

                    @Override
                    public void onSuccess(ProgramDetailRespEntity model) {
                        loading = false;
                        // A non-200 status, missing data or empty content ends the request
                        // quietly, apart from clearing loading.
                        if (model.getStatus() == 200 && model.getData() != null) {
                            ProgramDetailEntity data = model.getData();
                            if (!TextUtils.isEmpty(data.getContent())) {
                                CustomLayoutBean.Program program = JsonUtils.fromJson(data.getContent(), CustomLayoutBean.Program.class);
                                // Both system setters follow the same isCustom test; for example,
                                // isCustom 0 makes both true.
                                program.setSystem(data.isCustom() == 0);
                                // A non-empty server name and a non-zero id override whatever the
                                // parsed content carries.
                                if (!TextUtils.isEmpty(data.getName())) {
                                    program.setProgramName(data.getName());
                                }
                                program.setIsSystem(data.isCustom() == 0);
                                if (data.getId() != 0) {
                                    program.setId(data.getId());
                                }
                                if (can) {
                                    // 编辑
                                    if (data.isCustom() == 0) { // 系统
                                        // When a system program is edited, its name is blanked
                                        // before it reaches the caller.
                                        program.setProgramName("");
                                    }
                                    if (callback != null) {
                                        callback.onProgramUpdated(2, program);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onProgramChosen(program);
                                    }
                                    // Only the apply path closes the dialog; an edit leaves it
                                    // open.
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * keyword is sent as "search" only when it is non-empty; the initial call passes null.
     */
    public final void loadPrograms(String type, String keyword, boolean isNextGet) {
        RequestParams builder = new RequestParams(ContentType.FORM_DATA);
        builder.putParam("type", type);
        if (!TextUtils.isEmpty(keyword)) {
            builder.putParam("search", keyword);
        }

        RetrofitClient.INSTANCE.getRetrofit()
                .create(ApiService.class)
                .programListV2(builder.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ProgramListRespEntity>(BaseApplication.getContext(), false) {
                    @Override
                    public void onSuccess(ProgramListRespEntity model) {
                        if (model.getStatus() == 200 && model.getData() != null) {
                            ProgramRespEntity data = model.getData();

                            // userPrograms is cleared on every successful response in both
                            // branches, so a reply without a user list leaves it empty.
                            userPrograms.clear();

                            if (isNextGet) {
                                if (!ListUtils.isEmpty(data.getUserProgramList())) {
                                    userPrograms.addAll(data.getUserProgramList());
                                }
                                // The visible grid is refreshed only when the custom tab is
                                // active. On the default tab the list changes without a redraw and
                                // is shown at the next tab switch.
                                if (!TextUtils.equals(listType, "1")) {
                                    adapter.setNewData(userPrograms);
                                }
                            } else {
                                defaultPrograms.clear();
                                if (!ListUtils.isEmpty(data.getDefaultProgramList())) {
                                    defaultPrograms.addAll(data.getDefaultProgramList());
                                }
                                if (!ListUtils.isEmpty(data.getUserProgramList())) {
                                    userPrograms.addAll(data.getUserProgramList());
                                }
                                // On a full load the adapter gets whichever list matches the
                                // current tab.
                                adapter.setNewData(TextUtils.equals(listType, "1") ? defaultPrograms : userPrograms);
                            }
                        }
                    }

                    // A failure leaves both lists and the grid unchanged, and no message is shown.
                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    /**
     * Returns a boxed Boolean that is false when the dialog is null or not showing.
     */
    public Boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }
}
