/*
 * Shows each label of a game's detail as one text row, writing the label name into the single text
 * view.
 */
package com.briteto.gamestore.adapter.togethernew;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.together.RoomInfoResponse;

import java.util.List;

public class RoomInfoGameDetailDialogAdapter extends BaseQuickAdapter<RoomInfoResponse.DataBean.GameInfoBean.GameLablesBean, BaseViewHolder> {
    public RoomInfoGameDetailDialogAdapter(int layoutResId, @Nullable List<RoomInfoResponse.DataBean.GameInfoBean.GameLablesBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder holder, RoomInfoResponse.DataBean.GameInfoBean.GameLablesBean bean) {
        // Concatenating with an empty string turns a null label name into the text "null" instead
        // of passing null.
        holder.setText(R.id.all_content_tv,""+bean.getLabel_name());

    }
}
