/*
 * Renders the microphone seats of a room. Each cell shows a state image or the seated user's
 * avatar, a seat name, at most one activity tag and an apply marker. The protected constructor
 * passes 0 as the layout id, and the public micWidth and listener fields are set from outside.
 * micWidth must hold its value before binding, because every cell's width is overwritten with it.
 * listener must be set before a seat is tapped.
 */
package com.briteto.gamestore.adapter.togethernew;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse;

import app.common.ImageLoadUtils;

public class RoomGameHeadMicAdapter extends BaseQuickAdapter<RoomInfoPollingResponse.DataBean.MikeListBean, BaseViewHolder> {
    public int micWidth;
    public MicActionListener listener;

    protected RoomGameHeadMicAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, RoomInfoPollingResponse.DataBean.MikeListBean item) {
        // The cell's width is forced to micWidth whatever the layout file says. For example, a
        // micWidth of 200 gives every seat a cell 200 pixels wide.
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.cl_item).getLayoutParams();
        layoutParams.width = micWidth;
        helper.getView(R.id.cl_item).setLayoutParams(layoutParams);
        // Status 0 shows the closed-mic image, 1 loads the seated user's avatar and 2 shows the
        // open-mic image. Any other value leaves the image the recycled view already held.
        if (item.getStatus() == 0) {
            ((ImageView) helper.getView(R.id.iv_mic_avatar)).setImageResource(R.mipmap.r_mic_close);
        } else if (item.getStatus() == 1) {
            ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_mic_avatar), item.getHas_user().getHeadimg() + "");
        } else if (item.getStatus() == 2) {
            ((ImageView) helper.getView(R.id.iv_mic_avatar)).setImageResource(R.mipmap.r_mic_open);
        }
        helper.getView(R.id.ll_mic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMicClick(item);
            }
        });

        helper.setText(R.id.tv_team_name, "" + item.getMike_name());
        // Every tag view is hidden first, so after the switch exactly one is visible for tags 1 to
        // 6. For any other tag, none is visible.
        resetTagViews(helper);
        switch (item.getTag()) {
            case 1:
                helper.getView(R.id.iv_zudui_ing).setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.getView(R.id.iv_zanshi_out).setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.getView(R.id.iv_game_ing).setVisibility(View.VISIBLE);
                break;
            case 4:
                helper.getView(R.id.iv_pause_ing).setVisibility(View.VISIBLE);
                break;
            case 5:
                helper.getView(R.id.iv_full_team).setVisibility(View.VISIBLE);
                break;
            case 6:
                helper.getView(R.id.iv_pause_ing_game_team).setVisibility(View.VISIBLE);
                break;
        }

        // Statuses 2 and 3 show the apply marker and 0 and 1 hide it. Any other value leaves its
        // visibility as it was last set.
        switch (item.getRoom_user_status()) {
            case 0:
                helper.getView(R.id.tv_apply).setVisibility(View.GONE);
                break;
            case 1:
                helper.getView(R.id.tv_apply).setVisibility(View.GONE);
                break;
            case 2:
                helper.getView(R.id.tv_apply).setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.getView(R.id.tv_apply).setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * Hides every tag indicator, including tv_idle; convert calls this before choosing the one tag
     * to show.
     */
    public final void resetTagViews(BaseViewHolder helper) {
        helper.getView(R.id.tv_idle).setVisibility(View.GONE);
        helper.getView(R.id.iv_zudui_ing).setVisibility(View.GONE);
        helper.getView(R.id.iv_zanshi_out).setVisibility(View.GONE);
        helper.getView(R.id.iv_game_ing).setVisibility(View.GONE);
        helper.getView(R.id.iv_pause_ing).setVisibility(View.GONE);
        helper.getView(R.id.iv_full_team).setVisibility(View.GONE);
        helper.getView(R.id.iv_pause_ing_game_team).setVisibility(View.GONE);
    }


    /**
     * Returns whatever listener the given adapter holds at the moment, which is null if the field
     * was never set.
     */
    public static MicActionListener getListener(RoomGameHeadMicAdapter adapter) {
        return adapter.listener;
    }

    public interface MicActionListener {
        void onMicClick(RoomInfoPollingResponse.DataBean.MikeListBean mikeListBean);
    }

}
