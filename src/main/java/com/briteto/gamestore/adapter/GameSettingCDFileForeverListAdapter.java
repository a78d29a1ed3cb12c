/*
 * Binds each ForeverlistBean to a list row that shows its name and forwards taps on iv_sell and
 * iv_edit to a ForeverFileListener as onSell and onRemove. The item's version string and selling
 * flag choose which of two sell-related views is visible. The listener is a public field that is
 * assigned after construction and read only when a tap happens.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.CDMyFileResponse;

public class GameSettingCDFileForeverListAdapter extends BaseQuickAdapter<CDMyFileResponse.DataBean.ForeverlistBean, BaseViewHolder> {
    public ForeverFileListener listener;

    @Override
    public void convert(BaseViewHolder helper, CDMyFileResponse.DataBean.ForeverlistBean o) {
        // Prefixing an empty string turns a null name into the text "null" instead of passing null
        // to setText.
        helper.setText(R.id.al_tv_title, "" + o.getName());


        helper.getView(R.id.iv_sell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSell(o);
            }
        });
        helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRemove(o);
            }
        });
        // A version containing "nosell" hides both views. Otherwise getSelling picks one: true
        // shows al_tv_sell_list and false shows mt_bt_sell. Every branch sets both visibilities
        // because a recycled row keeps the previous item's state.
        if (o.getVersion().contains("nosell")) {
            helper.getView(R.id.mt_bt_sell).setVisibility(View.GONE);
            helper.getView(R.id.al_tv_sell_list).setVisibility(View.GONE);
        } else {
            if (o.getSelling()) {
                helper.getView(R.id.al_tv_sell_list).setVisibility(View.VISIBLE);
                helper.getView(R.id.mt_bt_sell).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.mt_bt_sell).setVisibility(View.VISIBLE);
                helper.getView(R.id.al_tv_sell_list).setVisibility(View.GONE);
            }
        }
    }

    protected GameSettingCDFileForeverListAdapter() {
        super(0);
    }

    public interface ForeverFileListener {
        void onRemove(CDMyFileResponse.DataBean.ForeverlistBean item);

        void onSell(CDMyFileResponse.DataBean.ForeverlistBean item);
    }
}
