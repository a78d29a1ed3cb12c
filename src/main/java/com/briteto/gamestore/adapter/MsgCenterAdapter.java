/*
 * Adapter for message-center DataDTO items whose convert binds nothing, built with layout resource
 * id 0 and no initial data.
 */
package com.briteto.gamestore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.bean.MsgCenterRep;

public class MsgCenterAdapter extends BaseQuickAdapter<MsgCenterRep.DataDTO, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, MsgCenterRep.DataDTO dataDTO) {
    }

    protected MsgCenterAdapter() {
        super(0);
    }
}
