/*
 * Renders the cloud-save choices for a game as list rows, each with an image, a name, an auto or
 * manual badge and a selected or unselected look. Taps go to a CloudArchiveSelectListener that the
 * host supplies. The adapter keeps no selection of its own and reads getSel() from each bean on
 * every bind. After onSelect, the host has to change the beans and refresh the list before the
 * highlight moves. A tap on tv_clear reports onMoreClick and a tap on tv_to_use reports onSelect.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MyArchiveDialogBean;

import java.util.List;

public class ChooseCloudArchiveAdapter extends BaseQuickAdapter<MyArchiveDialogBean, BaseViewHolder> {
    /**
     * Click handlers call this field when tapped, so it must be non-null before any row is
     * clicked.
     */
    public CloudArchiveSelectListener listener;

    /**
     * Passes layout id 0 and no data to the superclass and leaves listener null. It is protected,
     * so only subclasses or same-package code can use it.
     */
    protected ChooseCloudArchiveAdapter() {
        super(0);
    }

    public ChooseCloudArchiveAdapter(int layoutResId, List<MyArchiveDialogBean> data, String from, CloudArchiveSelectListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MyArchiveDialogBean myArchiveDialogBean) {
        ImageLoadUtils.loadImageSimple(((ImageView) baseViewHolder.getView(R.id.iv_game_img)), myArchiveDialogBean.getImg());
        baseViewHolder.setText(R.id.tv_name, myArchiveDialogBean.getName());
        // getType() must be non-null because equals is called on it. Only "1" and "0" are handled.
        // Any other value leaves both badges in the state the recycled view already had.
        if (myArchiveDialogBean.getType().equals("1")) {//自动云存档
            baseViewHolder.getView(R.id.tv_auto).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tv_hand).setVisibility(View.GONE);
        } else if (myArchiveDialogBean.getType().equals("0")) {//手动上传云存档
            baseViewHolder.getView(R.id.tv_auto).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tv_hand).setVisibility(View.VISIBLE);
        }

        // A selected row shows the in-use label and the check mark on the _F7F8FE background. An
        // unselected row is white, shows the use button, and sets the check to INVISIBLE so the
        // mark still keeps its space.
        if (myArchiveDialogBean.getSel()) {//选中状态
            baseViewHolder.getView(R.id.tv_in_use).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tv_to_use).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_check).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.item_layout).setBackgroundColor(mContext.getResources().getColor(R.color._F7F8FE));
        } else {
            baseViewHolder.getView(R.id.item_layout).setBackgroundColor(mContext.getResources().getColor(R.color.white));//背景色
            baseViewHolder.getView(R.id.iv_check).setVisibility(View.INVISIBLE);
            baseViewHolder.getView(R.id.tv_in_use).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tv_to_use).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tv_to_use).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSelect(myArchiveDialogBean);
                }
            });
        }

        // tv_clear is always hidden for type "1". For other types it is hidden only while the row
        // is selected, so an unselected manual save shows it.
        if (myArchiveDialogBean.getType().equals("1")) {

            baseViewHolder.getView(R.id.tv_clear).setVisibility(View.GONE);
        } else {

            if (myArchiveDialogBean.getSel()) {//隐藏更多选项
                baseViewHolder.getView(R.id.tv_clear).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.tv_clear).setVisibility(View.VISIBLE);
            }
        }

        // This is rebound on every bind, even when tv_clear is GONE, so a recycled row never keeps
        // a handler that points at an older bean.
        baseViewHolder.getView(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMoreClick(myArchiveDialogBean);
            }
        });

        // This is set for selected rows too, where tv_to_use is GONE and cannot receive the tap.
        baseViewHolder.getView(R.id.tv_to_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelect(myArchiveDialogBean);
            }
        });
    }

    /**
     * Both callbacks get the bean captured when the row was bound.
     */
    public interface CloudArchiveSelectListener {
        void onMoreClick(MyArchiveDialogBean listBean);

        void onSelect(MyArchiveDialogBean listBean);
    }
}
