/*
 * Shows a centered weekly sign-in dialog that lists seven days in a horizontal RecyclerView. The
 * constructor builds one TaskCenterSiginDialogBean per day and labels it with the day number. It
 * asks isSign for each day's state from the week response, then hands the list to
 * TaskCenterSiginDialogAdapter. The close icon cancels the dialog.
 */
package com.briteto.gamestore.weight.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.TaskCenterSiginDialogAdapter;
import com.briteto.gamestore.bean.TaskCenterSiginDialogBean;
import com.briteto.gamestore.bean.TaskCenterSignWeekResponse;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterSignDialog {

    private CustomDialog dialog;
    /**
     * Filled once in the constructor with exactly seven entries, where index 0 is day 1.
     */
    private List<TaskCenterSiginDialogBean> mList = new ArrayList<>();
    public interface OnClickListener {
        void close();
    }

    public TaskCenterSignDialog(Context context, OnClickListener onClickListener, TaskCenterSignWeekResponse.DataDTO dataDTO) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_task_center_sign, MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER);

        // Index i maps to day i+1. For example, for i = 2 the bean gets the label "3天" and its
        // state from isSign(3, dataDTO). The list order is the order the adapter displays.
        for (int i=0;i<7;i++){
            TaskCenterSiginDialogBean taskCenterSiginDialogBean=new TaskCenterSiginDialogBean();
            if (i==0){
                taskCenterSiginDialogBean.setDay("1天");
                taskCenterSiginDialogBean.setSign(isSign(1,dataDTO));
            }else if (i==1){
                taskCenterSiginDialogBean.setDay("2天");
                taskCenterSiginDialogBean.setSign(isSign(2,dataDTO));
            }else if (i==2){
                taskCenterSiginDialogBean.setDay("3天");
                taskCenterSiginDialogBean.setSign(isSign(3,dataDTO));
            }else if (i==3){
                taskCenterSiginDialogBean.setDay("4天");
                taskCenterSiginDialogBean.setSign(isSign(4,dataDTO));
            }else if (i==4){
                taskCenterSiginDialogBean.setDay("5天");
                taskCenterSiginDialogBean.setSign(isSign(5,dataDTO));
            }else if (i==5){
                taskCenterSiginDialogBean.setDay("6天");
                taskCenterSiginDialogBean.setSign(isSign(6,dataDTO));
            }else if (i==6){
                taskCenterSiginDialogBean.setDay("7天");
                taskCenterSiginDialogBean.setSign(isSign(7,dataDTO));
            }
            mList.add(taskCenterSiginDialogBean);
        }


        RecyclerView ry = dialog.findViewById(R.id.ry);
        // The list is horizontal and not reversed, so day 1 comes first.
        ry.setLayoutManager(new LinearLayoutManager(context,  LinearLayoutManager.HORIZONTAL, false));

        TaskCenterSiginDialogAdapter taskCenterSiginDialogAdapter = new TaskCenterSiginDialogAdapter(R.layout.item_sign_dialog,mList);
        ry.setAdapter(taskCenterSiginDialogAdapter);

        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Shown at once; back and outside-touch behaviour are left at the CustomDialog settings.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Returns false when dataDTO is null. Otherwise it picks the per-day list that matches day,
     * from get$1 for 1 through get$7 for 7, and reads that list's first element. It returns true
     * exactly when that element's getHasDone() is null, and false when it holds any value. A day
     * outside 1 to 7 falls through the switch and yields false. getList() and each day's list must
     * be non-null, and each day's list must have at least one element, or get(0) fails.
     */
    private Boolean isSign(int day,TaskCenterSignWeekResponse.DataDTO dataDTO){

        Boolean isSign=false;
        if (dataDTO!=null){
            switch (day){
                case 1:
                    // Only the first entry of each day's list is consulted; any further entries
                    // are ignored.
                    TaskCenterSignWeekResponse.DataDTO.ListDTO._$1DTO _$1DTO = dataDTO.getList().get$1().get(0);
                    isSign=_$1DTO.getHasDone()==null?true:false;
                    break;
                case 2:
                    TaskCenterSignWeekResponse.DataDTO.ListDTO._$2DTO _$2DTO = dataDTO.getList().get$2().get(0);
                    isSign=_$2DTO.getHasDone()==null?true:false;
                    break;
                case 3:
                    TaskCenterSignWeekResponse.DataDTO.ListDTO._$3DTO _$3DTO = dataDTO.getList().get$3().get(0);
                    isSign=_$3DTO.getHasDone()==null?true:false;
                    break;
                case 4:
                    TaskCenterSignWeekResponse.DataDTO.ListDTO._$4DTO _$4DTO = dataDTO.getList().get$4().get(0);
                    isSign=_$4DTO.getHasDone()==null?true:false;
                    break;
                case 5:
                    TaskCenterSignWeekResponse.DataDTO.ListDTO._$5DTO _$5DTO= dataDTO.getList().get$5().get(0);
                    isSign=_$5DTO.getHasDone()==null?true:false;
                break;
                case 6:
                    TaskCenterSignWeekResponse.DataDTO.ListDTO._$6DTO _$6DTO = dataDTO.getList().get$6().get(0);
                    isSign=_$6DTO.getHasDone()==null?true:false;
                    break;
                case 7:
                    TaskCenterSignWeekResponse.DataDTO.ListDTO._$7DTO _$7DTO = dataDTO.getList().get$7().get(0);
                    isSign=_$7DTO.getHasDone()==null?true:false;
                    break;
            }
        }
        return isSign;
    }

}
