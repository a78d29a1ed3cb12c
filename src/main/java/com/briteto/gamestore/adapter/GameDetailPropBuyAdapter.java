/*
 * Renders purchasable props in a selectable list and reports taps to a listener supplied by the
 * caller. Each bind picks the frame from the item's getSel() flag, loads the image, fills name and
 * price and fixes the quantity text at one. The listener decides what a selection means; the
 * adapter only reflects getSel() when rows are bound again.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.PropMallListResposne;

import java.util.List;

public class GameDetailPropBuyAdapter extends BaseQuickAdapter<PropMallListResposne.DataDTO.ListDTO, BaseViewHolder> {
    public PropBuyListener propBuyListener;

    public GameDetailPropBuyAdapter(int layoutResId, @Nullable List<PropMallListResposne.DataDTO.ListDTO> data, PropBuyListener propBuyListener) {
        super(layoutResId, data);
        this.propBuyListener =propBuyListener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PropMallListResposne.DataDTO.ListDTO listDTO) {
        // A green stroke marks the selected prop and gray marks the rest. Both branches set a
        // drawable, so recycled rows are reset.
        if(listDTO.getSel()){
            baseViewHolder.getView(R.id.root_layout).setBackground(mContext.getResources().getDrawable(R.drawable.round_stroke_green));
        }else {
            baseViewHolder.getView(R.id.root_layout).setBackground(mContext.getResources().getDrawable(R.drawable.round_stroke_gray));
        }
        ImageLoadUtils.load((ImageView) baseViewHolder.getView(R.id.image), listDTO.getImgUrl());
        baseViewHolder.setText(R.id.name, ""+listDTO.getName());
        baseViewHolder.setText(R.id.desc, "数量x1");
        // This list shows the date view and hides the num view, while the prop-use list fills num
        // instead.
        baseViewHolder.getView(R.id.date).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.num).setVisibility(View.GONE);
        baseViewHolder.setText(R.id.price, ""+listDTO.getPrice());
        baseViewHolder.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                propBuyListener.onPropSelected(listDTO);
            }
        });
    }

    public interface PropBuyListener{
        void onPropSelected(PropMallListResposne.DataDTO.ListDTO dto);
    }
}
