/*
 * Fills the archive-choice popup list. Each row shows a name, one of three type layouts, default
 * and in-use badges, a delete button, and either a chosen marker or a choose button. selectedArc,
 * matched by group key, decides which row is marked chosen, and the two ArcActionListener
 * callbacks report delete and choose taps. selectedArc is read at bind time, so a new value
 * appears only on rows bound after it is set.
 */
package com.briteto.gamestore.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.ArcListNewResposne;

import java.util.List;

public class GameSetChooseArcPopAdapter extends BaseQuickAdapter<ArcListNewResposne.DataBean, BaseViewHolder> {
    public ArcListNewResposne.DataBean selectedArc;
    public ArcActionListener arcListener;

    public GameSetChooseArcPopAdapter(int layoutResId, @Nullable List<ArcListNewResposne.DataBean> data, ArcListNewResposne.DataBean selectedArc, ArcActionListener arcListener) {
        super(layoutResId, data);
        this.arcListener = arcListener;
        this.selectedArc = selectedArc;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ArcListNewResposne.DataBean dataBean) {
        baseViewHolder.setText(R.id.name, ""+dataBean.getName());
        // Types 0, 1 and 2 each show exactly one of the self, lease and tourist layouts. Any other
        // type leaves all three as they were.
        switch (dataBean.getType()){
            case 0:
                baseViewHolder.getView(R.id.lease_arc_layout).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.self_arc_layout).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tourist_arc_layout).setVisibility(View.GONE);
                break;
            case 1:
                baseViewHolder.getView(R.id.lease_arc_layout).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.self_arc_layout).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.tourist_arc_layout).setVisibility(View.GONE);
                break;
            case 2:
                baseViewHolder.getView(R.id.lease_arc_layout).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.self_arc_layout).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.tourist_arc_layout).setVisibility(View.VISIBLE);
                break;
        }
        if(dataBean.getIs_default() == 1){
            baseViewHolder.getView(R.id.default_layout).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.getView(R.id.default_layout).setVisibility(View.GONE);
        }
        if(dataBean.getIs_used()==1){
            baseViewHolder.getView(R.id.inuse_layout).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.getView(R.id.inuse_layout).setVisibility(View.GONE);
        }
        // Delete is offered only when the row is neither type 1 nor type 2, is not the default, is
        // not in use, and a selected archive exists whose group key differs from this row's. For
        // example, a type 0 row with key b, not default and not in use, shows delete while key a
        // is selected; the same row with key a hides it.
        if(dataBean.getType()==1||dataBean.getIs_default()==1||dataBean.getType()==2||dataBean.getIs_used()==1){
            baseViewHolder.getView(R.id.delete_layout).setVisibility(View.GONE);
        } else if(selectedArc!=null&&!TextUtils.equals(selectedArc.getGroup_key(), dataBean.getGroup_key())){
            baseViewHolder.getView(R.id.delete_layout).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.delete_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    arcListener.onArcRemove(dataBean);
                }
            });
        }else {
            baseViewHolder.getView(R.id.delete_layout).setVisibility(View.GONE);
        }

        // TextUtils.equals treats two null keys as equal, so a selected archive and a row that
        // both lack a group key count as the same one. When selectedArc is null, every row shows
        // the choose button.
        if(selectedArc!=null&& TextUtils.equals(selectedArc.getGroup_key(), dataBean.getGroup_key())){
            baseViewHolder.getView(R.id.choosed).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.choosed_default).setVisibility(View.GONE);
        }else {
            baseViewHolder.getView(R.id.choosed).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.choosed_default).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.choosed_default).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    arcListener.onArcChoose(dataBean);
                }
            });
        }


    }

    public interface ArcActionListener{
        void onArcRemove(ArcListNewResposne.DataBean arcListDTO);
        void onArcChoose(ArcListNewResposne.DataBean arcListDTO);
    }
}
