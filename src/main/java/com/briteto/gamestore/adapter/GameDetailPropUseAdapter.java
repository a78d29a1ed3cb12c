/*
 * Lists owned cards that can be used, filling the image, name, a validity line and the remaining
 * count for each row, and forwards a row tap to the listener. A selected row (getSel() true) gets
 * a green stroke and any other row gets no background. The listener owns the selection state; the
 * adapter only reflects it when a row is bound again.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.PlayGameQueueResponse;

import java.util.List;

public class GameDetailPropUseAdapter extends BaseQuickAdapter<PlayGameQueueResponse.DataBean.CardObjectBean, BaseViewHolder> {
    public PropUseListener propUseListener;

    public GameDetailPropUseAdapter(int layoutResId, @Nullable List<PlayGameQueueResponse.DataBean.CardObjectBean> data, PropUseListener propUseListener) {
        super(layoutResId, data);
        this.propUseListener = propUseListener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PlayGameQueueResponse.DataBean.CardObjectBean cardObjectBean) {
        ImageLoadUtils.load((ImageView) baseViewHolder.getView(R.id.image), cardObjectBean.getHas_card().getImg_url());
        baseViewHolder.setText(R.id.name, ""+cardObjectBean.getCard_name());
        // The validity text is chosen by exact match on three known card names. Any other name
        // leaves the desc view as it was.
        switch (cardObjectBean.getCard_name()){
            case "1周秒进卡":
                baseViewHolder.setText(R.id.desc, "使用后1周内有效");
                break;
            case "24小时秒进卡":
                baseViewHolder.setText(R.id.desc, "使用后24小时内有效");
                break;
            case "1小时秒进卡":
                baseViewHolder.setText(R.id.desc, "使用后1小时内有效");
                break;
        }
        // The count is wrapped in a fixed text template, so a getCard_num() of 3 shows as 剩余3张.
        baseViewHolder.setText(R.id.num, "剩余"+cardObjectBean.getCard_num()+"张");
        baseViewHolder.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                propUseListener.onPropUsed(cardObjectBean);
            }
        });
        // Clearing the background with null in the else branch keeps a recycled row from showing
        // the previous row's green stroke.
        if(cardObjectBean.getSel()){
            baseViewHolder.getView(R.id.root_layout).setBackground(mContext.getResources().getDrawable(R.drawable.round_stroke_green));
        }else {
            baseViewHolder.getView(R.id.root_layout).setBackground(null);
        }
    }

    public interface PropUseListener{
        void onPropUsed(PlayGameQueueResponse.DataBean.CardObjectBean cardObjectBean);
    }
}
