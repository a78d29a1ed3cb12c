/*
 * Renders archive rows from ArcListNewResposne.DataBean, using integer fields instead of strings.
 * is_default == 1 gives the selected look, type picks the manual or auto badge, and tv_clear is
 * hidden for auto or default saves. Taps on tv_clear and tv_to_use go to an ArchiveSelectListener
 * as onMoreClick and onSelect. Which row counts as selected comes only from each bean's
 * is_default. The list therefore changes only after the host updates the data and rebinds.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.ArcListNewResposne;

import java.util.List;

public class ChooseCloudArchiveNewAdapter extends BaseQuickAdapter<ArcListNewResposne.DataBean, BaseViewHolder> {
    /**
     * Called from click handlers, so it has to be set before any row is tapped.
     */
    public ArchiveSelectListener listener;

    public ChooseCloudArchiveNewAdapter(int layoutResId, @Nullable List<ArcListNewResposne.DataBean> data, String from, ArchiveSelectListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ArcListNewResposne.DataBean dataBean) {
        ImageLoadUtils.loadImageSimple(((ImageView) baseViewHolder.getView(R.id.iv_game_img)), dataBean.getGame_icon());
        // The "" prefix makes setText get a String even when getName() is not one.
        baseViewHolder.setText(R.id.tv_name, "" + dataBean.getName());
        // A default save is drawn as selected, with the in-use label, the _F7F8FE background and
        // the check mark shown. Any other value gives the white, unselected form.
        if (dataBean.getIs_default() == 1) {//默认存档-选中状态
            baseViewHolder.getView(R.id.tv_to_use).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tv_in_use).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.item_layout).setBackgroundColor(mContext.getResources().getColor(R.color._F7F8FE));
            baseViewHolder.getView(R.id.iv_check).setVisibility(View.VISIBLE);

        } else {
            baseViewHolder.getView(R.id.tv_to_use).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tv_in_use).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.item_layout).setBackgroundColor(mContext.getResources().getColor(R.color.white));
            baseViewHolder.getView(R.id.iv_check).setVisibility(View.GONE);

        }
        // Only types 0 and 1 match a case. Any other type changes neither badge, so the row keeps
        // whatever the recycled view showed.
        switch (dataBean.getType()) {
            case 0:
                //手动上传存档
                baseViewHolder.getView(R.id.tv_hand).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tv_auto).setVisibility(View.GONE);
                break;
            case 1:
                //自动上传存档
                baseViewHolder.getView(R.id.tv_hand).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.tv_auto).setVisibility(View.VISIBLE);
                break;
        }
        // Either condition hides tv_clear. For example, type 0 with is_default 1 hides it, and
        // only type 0 with is_default 0 shows it.
        if (dataBean.getType() == 1 || dataBean.getIs_default() == 1) {
            baseViewHolder.getView(R.id.tv_clear).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.tv_clear).setVisibility(View.VISIBLE);

        }

        // Both listeners are rebound on each bind so they capture the current dataBean rather than
        // a recycled row's item.
        baseViewHolder.getView(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMoreClick(dataBean);
            }
        });
        baseViewHolder.getView(R.id.tv_to_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelect(dataBean);
            }
        });
    }

    public interface ArchiveSelectListener {
        void onMoreClick(ArcListNewResposne.DataBean dataBean);

        void onSelect(ArcListNewResposne.DataBean dataBean);
    }
}
