/*
 * A centred sign-in dialog showing a horizontal row of seven day entries, each with a day label
 * and a flag from isSignable. Day n reads the first item of the n-th per-day list in the response
 * and counts as signable when that item's hasDone is null. The close button cancels the dialog.
 * The listener parameter is accepted but not called in the code here.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.TaskCenterSiginDialogAdapter;
import com.briteto.gamestore.bean.TaskCenterSiginDialogBean;
import com.briteto.gamestore.bean.TaskCenterSignWeekResponse;

import java.util.ArrayList;
import java.util.List;

public class SignWeekDialog {

    public interface SignWeekListener {

    }

    public CustomDialog dialog;
    /**
     * Public and filled in the constructor. Each construction appends seven entries to this list.
     */
    public  List<TaskCenterSiginDialogBean> days= new ArrayList<>();
    public SignWeekDialog(Context context, SignWeekListener listener, TaskCenterSignWeekResponse.DataDTO signWeekResponse) {

        dialog = new CustomDialog(context, R.style.CustomDialog,
                R.layout.dialog_sign_week,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER );

        // Index i here stands for day i + 1. Each pass sets that day's label and asks isSignable
        // with i + 1, so i = 0 queries day 1.
        for (int i = 0; i<7;i++){
            TaskCenterSiginDialogBean dialogBean = new TaskCenterSiginDialogBean();
            if(i==0){
                dialogBean.setDay("1天");
                dialogBean.setSign(isSignable(1,signWeekResponse));
            }else if(i==1){
                dialogBean.setDay("2天");
                dialogBean.setSign(isSignable(2,signWeekResponse));
            }else if(i==2){
                dialogBean.setDay("3天");
                dialogBean.setSign(isSignable(3,signWeekResponse));
            }else if(i==3){
                dialogBean.setDay("4天");
                dialogBean.setSign(isSignable(4,signWeekResponse));
            }else if(i==4){
                dialogBean.setDay("5天");
                dialogBean.setSign(isSignable(5,signWeekResponse));
            }else if(i==5){
                dialogBean.setDay("6天");
                dialogBean.setSign(isSignable(6,signWeekResponse));
            }else if(i==6){
                dialogBean.setDay("7天");
                dialogBean.setSign(isSignable(7,signWeekResponse));
            }
            days.add(dialogBean);
        }
        RecyclerView rvList = dialog.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        // The adapter receives the same list object held in days.
        rvList.setAdapter(new TaskCenterSiginDialogAdapter(R.layout.item_sign_dialog, days));

        dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().cancel();
            }
        });
        if (! dialog.isShowing()) {
            dialog.show();
        }

    }

    // 7天签到情况 根据【dataModel】 是否签到位置决定每天位置是否可以签到位置查询接口返回的
    // hasDone 为空代表没有做过任务
    public final Boolean isSignable(int signIndex, TaskCenterSignWeekResponse.DataDTO dataModel) {

        // A null response makes every day non-signable.
        if(dataModel!=null){
            // Each case reads get(0) of its day's list, so that list must be non-null and
            // non-empty or the lookup throws. Any index outside 1 to 7 falls to the default case
            // and returns false.
            switch (signIndex) {
                case 1:
                    return dataModel.getList().get$1().get(0).getHasDone() == null ? true:false;
                case 2:
                    return dataModel.getList().get$2().get(0).getHasDone() == null ? true:false;
                case 3:
                    return dataModel.getList().get$3().get(0).getHasDone() == null ? true:false;
                case 4:
                    return dataModel.getList().get$4().get(0).getHasDone() == null ? true:false;
                case 5:
                    return dataModel.getList().get$5().get(0).getHasDone() == null ? true:false;
                case 6:
                    return dataModel.getList().get$6().get(0).getHasDone() == null ? true:false;
                case 7:
                    return dataModel.getList().get$7().get(0).getHasDone() == null ? true:false;
                default:
                    return false;
            }
        }else {
            return false;
        }
    }


    private CustomDialog getDialog() {
        return dialog;
    }

}
