/*
 * Renders a queue of room users as numbered rows and, in one mode, adds two action buttons per
 * row. convert hides a row when its show flag is explicitly false. Otherwise it fills avatar and
 * nickname, writes a two-digit rank from formatPosition and colors the first three ranks apart
 * from the rest. The mode string set at construction decides whether the buttons appear, and their
 * clicks pass the row's bean to the MicActionListener.
 */
package com.briteto.gamestore.adapter.togethernew;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.together.RoomUserListResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class RoomGameUserLineupMicAdapter extends BaseQuickAdapter<RoomUserListResponse.DataBean.ListBean, BaseViewHolder> {
    /**
     * Only the exact value "2" shows the action buttons. It must not be null, because convert
     * calls equals on it.
     */
    public String mode;
    public MicActionListener listener;

    public RoomGameUserLineupMicAdapter(int layoutResId, @Nullable List<RoomUserListResponse.DataBean.ListBean> data, String mode, MicActionListener listener) {
        super(layoutResId, data);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, RoomUserListResponse.DataBean.ListBean bean) {
        // A null show flag counts as shown; only an explicit false collapses the row. A hidden row
        // keeps its layout position, so the rows after it still count it in their rank.
        if (bean.getShow() != null && !bean.getShow()) {
            holder.getView(R.id.ll_item).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_item).setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(mContext, (ImageView) holder.getView(R.id.iv_headimg), "" + bean.getHas_user().getHeadimg());
            holder.setText(R.id.tv_nickname, "" + bean.getHas_user().getNickname());
            // Ranks are 1-based: layout position 0 shows "01" and position 11 shows "12".
            holder.setText(R.id.tv_index, "" + formatPosition(holder.getLayoutPosition() + 1));

            switch (holder.getLayoutPosition() + 1) {
                case 1:
                    holder.setTextColor(R.id.tv_index, mContext.getResources().getColor(R.color.color_EE4842));
                    break;
                case 2:
                    holder.setTextColor(R.id.tv_index, mContext.getResources().getColor(R.color.color_as_FCC705));
                    break;
                case 3:
                    holder.setTextColor(R.id.tv_index, mContext.getResources().getColor(R.color.color_4CAF50));
                    break;
                default:
                    holder.setTextColor(R.id.tv_index, mContext.getResources().getColor(R.color.color_9299A8));
                    break;
            }

            // Visibility is set in both branches because a recycled holder may still carry the
            // state of the row it showed before.
            if (mode.equals("2")) {
                holder.getView(R.id.tv_primary).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_secondary).setVisibility(View.VISIBLE);

                holder.getView(R.id.tv_primary).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPrimaryClick(bean);
                    }
                });

                holder.getView(R.id.tv_secondary).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onSecondaryClick(bean);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the buttons' space, so the row layout is the
                // same in every mode.
                holder.getView(R.id.tv_primary).setVisibility(View.INVISIBLE);
                holder.getView(R.id.tv_secondary).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Pads single digits with a leading zero: 7 gives "07", 10 gives "10", and 0 gives "00".
     */
    public final String formatPosition(int position) {
        if (position < 10) {
            return "0" + position;
        } else {
            return String.valueOf(position);
        }
    }

    public interface MicActionListener {
        void onPrimaryClick(RoomUserListResponse.DataBean.ListBean bean);

        void onSecondaryClick(RoomUserListResponse.DataBean.ListBean bean);
    }
}
