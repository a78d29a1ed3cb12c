package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MyArchiveDialogBean;

import java.util.List;

/**
 * Rows of cloud saves to choose from. The listener must be assigned before rows can be clicked,
 * because the handlers call it directly.
 */
public class ChooseCloudArchiveAdapter extends BaseQuickAdapter<MyArchiveDialogBean, BaseViewHolder> {
    public CloudArchiveSelectListener listener;

    protected ChooseCloudArchiveAdapter() {
        super(0);
    }

    public ChooseCloudArchiveAdapter(int layoutResId, List<MyArchiveDialogBean> data, String from, CloudArchiveSelectListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MyArchiveDialogBean myArchiveDialogBean) {
        ImageLoadUtils.loadImageSimple(((ImageView) baseViewHolder.getView(2131297412)), myArchiveDialogBean.getImg());
        baseViewHolder.setText(2131299299, myArchiveDialogBean.getName());
        // The type must be non-null, since equals is called on it. A type other than "1" or "0"
        // leaves both badges as a recycled holder left them.
        if (myArchiveDialogBean.getType().equals("1")) {//自动云存档
            baseViewHolder.getView(2131299327).setVisibility(View.VISIBLE);
            baseViewHolder.getView(2131299127).setVisibility(View.GONE);
        } else if (myArchiveDialogBean.getType().equals("0")) {//手动上传云存档
            baseViewHolder.getView(2131299327).setVisibility(View.GONE);
            baseViewHolder.getView(2131299127).setVisibility(View.VISIBLE);
        }

        // Both branches set the same four views so a reused holder never mixes selected and
        // unselected states.
        if (myArchiveDialogBean.getSel()) {//选中状态
            baseViewHolder.getView(2131299255).setVisibility(View.VISIBLE);
            baseViewHolder.getView(2131299388).setVisibility(View.GONE);
            baseViewHolder.getView(2131297436).setVisibility(View.VISIBLE);
            baseViewHolder.getView(2131298036).setBackgroundColor(mContext.getResources().getColor(2131099810));
        } else {
            baseViewHolder.getView(2131298036).setBackgroundColor(mContext.getResources().getColor(R.color.white));//背景色
            baseViewHolder.getView(2131297436).setVisibility(View.INVISIBLE);
            baseViewHolder.getView(2131299255).setVisibility(View.GONE);
            baseViewHolder.getView(2131299388).setVisibility(View.VISIBLE);
            baseViewHolder.getView(2131299388).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSelect(myArchiveDialogBean);
                }
            });
        }

        // The more-options button shows only for non-"1" types that are not selected. Auto saves
        // never get it.
        if (myArchiveDialogBean.getType().equals("1")) {

            baseViewHolder.getView(2131297396).setVisibility(View.GONE);
        } else {

            if (myArchiveDialogBean.getSel()) {//隐藏更多选项
                baseViewHolder.getView(2131297396).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(2131297396).setVisibility(View.VISIBLE);
            }
        }

        // The handler is attached even when the button is GONE. A GONE view receives no clicks.
        baseViewHolder.getView(2131297396).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMoreClick(myArchiveDialogBean);
            }
        });

        baseViewHolder.getView(2131299388).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelect(myArchiveDialogBean);
            }
        });
    }

    /**
     * Callbacks receive the bound bean itself. Changes made to it show once the row is bound
     * again.
     */
    public interface CloudArchiveSelectListener {
        void onMoreClick(MyArchiveDialogBean listBean);

        void onSelect(MyArchiveDialogBean listBean);
    }
}
