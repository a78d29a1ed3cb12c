/*
 * Renders a list of asset records with BaseQuickAdapter. Each DataBean fills one row with its
 * remark as the title, a send-time line, a signed coin amount and one of two icons. The library
 * calls convert once for each row it binds. Both branches of every check therefore set a value, so
 * a recycled row never keeps the sign or icon of the record it showed before.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.bean.AssetRecordListResponse;

import java.util.List;
import com.briteto.gamestore.R;

public class AssetRecordListAdapter extends BaseQuickAdapter<AssetRecordListResponse.DataBean, BaseViewHolder> {

    public AssetRecordListAdapter(int layoutResId, @Nullable List<AssetRecordListResponse.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AssetRecordListResponse.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_tit,dataBean.getRemark()+"");
        baseViewHolder.setText(R.id.tv_record_time,mContext.getString(R.string.Sending_time)+"："+dataBean.getCreated_at());
        // Only type 1 gets a "+" prefix. Every other type value gets "-", so coins 50 with type 2
        // shows "-50", and so does type 0.
        if (dataBean.getType() == 1){
            //收入
            baseViewHolder.setText(R.id.tv_content,"+"+dataBean.getCoins());

        }else {
            //支出
            baseViewHolder.setText(R.id.tv_content,"-"+dataBean.getCoins());

        }
        // coin_type 1 shows iv_out and hides iv_in, and any other value does the reverse, so each
        // row shows exactly one of the two icons.
        if (dataBean.getCoin_type() == 1){
            baseViewHolder.getView(R.id.iv_out).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.iv_in).setVisibility(View.GONE);
        }else {
            baseViewHolder.getView(R.id.iv_out).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_in).setVisibility(View.VISIBLE);
        }
    }
}
