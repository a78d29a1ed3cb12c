/*
 * Binds each room game manager entry into a row showing the linked user's avatar, nickname and
 * user key. Taps on the row's remove button go to the AdminActionListener given at construction.
 * The adapter changes no data itself, so what removal does is left to the listener.
 */
package com.briteto.gamestore.adapter.togethernew;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.together.RoomGameManagerListResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class AdminListAdapter extends BaseQuickAdapter<RoomGameManagerListResponse.DataBean, BaseViewHolder> {
    public AdminListAdapter(int layoutResId, @Nullable List<RoomGameManagerListResponse.DataBean> data, AdminActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    private AdminActionListener listener;

    @Override
    public void convert(BaseViewHolder helper, RoomGameManagerListResponse.DataBean item) {
        // Appending "" turns a null head image into the text "null" instead of passing null to the
        // loader.
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getHas_user().getHeadimg() + "");
        helper.setText(R.id.tv_user_nick, item.getHas_user().getNickname() + "");
        helper.setText(R.id.tv_user_id, "(ID:" + item.getHas_user().getUser_key() + ")");
        helper.getView(R.id.btn_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured item is the one bound in this call, so a recycled row reports
                // whichever entry it last displayed.
                listener.onManageClick(item);
            }
        });
    }

    public interface AdminActionListener{
        void onManageClick(RoomGameManagerListResponse.DataBean user);
    }

}
