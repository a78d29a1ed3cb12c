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

/**
 * Archive list where the default archive is drawn as the selected row.
 */
public class ChooseCloudArchiveNewAdapter extends BaseQuickAdapter<ArcListNewResposne.DataBean, BaseViewHolder> {
    public ArchiveSelectListener listener;

    /**
     * The listener is required. Click handlers call it without checking it.
     */
    public ChooseCloudArchiveNewAdapter(int layoutResId, @Nullable List<ArcListNewResposne.DataBean> data, String from, ArchiveSelectListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ArcListNewResposne.DataBean dataBean) {
        ImageLoadUtils.loadImageSimple(((ImageView) baseViewHolder.getView(2131297412)), dataBean.getGame_icon());
        // Appending "" turns a null name into the text "null".
        baseViewHolder.setText(2131299299, "" + dataBean.getName());
        // is_default 1 is the selected state. Both branches set all four views because holders are
        // recycled.
        if (dataBean.getIs_default() == 1) {//默认存档-选中状态
            baseViewHolder.getView(2131299388).setVisibility(View.GONE);
            baseViewHolder.getView(2131299255).setVisibility(View.VISIBLE);
            baseViewHolder.getView(2131298036).setBackgroundColor(mContext.getResources().getColor(2131099810));
            baseViewHolder.getView(2131297436).setVisibility(View.VISIBLE);

        } else {
            baseViewHolder.getView(2131299388).setVisibility(View.VISIBLE);
            baseViewHolder.getView(2131299255).setVisibility(View.GONE);
            baseViewHolder.getView(2131298036).setBackgroundColor(mContext.getResources().getColor(R.color.white));
            baseViewHolder.getView(2131297436).setVisibility(View.GONE);

        }
        // Types other than 0 and 1 match no case. Both badges then keep whatever the recycled
        // holder showed.
        switch (dataBean.getType()) {
            case 0:
                //手动上传存档
                baseViewHolder.getView(2131299127).setVisibility(View.VISIBLE);
                baseViewHolder.getView(2131299327).setVisibility(View.GONE);
                break;
            case 1:
                //自动上传存档
                baseViewHolder.getView(2131299127).setVisibility(View.GONE);
                baseViewHolder.getView(2131299327).setVisibility(View.VISIBLE);
                break;
        }
        // The more button appears only for a non-auto, non-default archive. For example, type 0
        // with is_default 0 shows it; type 0 with is_default 1 hides it.
        if (dataBean.getType() == 1 || dataBean.getIs_default() == 1) {
            baseViewHolder.getView(2131297396).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(2131297396).setVisibility(View.VISIBLE);

        }

        // Handlers are rebound on every bind, so each one captures this row's bean rather than a
        // previous row's.
        baseViewHolder.getView(2131297396).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMoreClick(dataBean);
            }
        });
        baseViewHolder.getView(2131299388).setOnClickListener(new View.OnClickListener() {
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
