/*
 * Binds each menu entry to a row showing its name, with a yellow background when its id equals
 * selectedId and a white one otherwise. A click reports the entry to the listener only when it
 * picks an entry other than the current one. selectedId is the single piece of state shared by
 * binding and clicking.
 */
package com.briteto.gamestore.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.game.GameSetMeunBean;

import java.util.List;

public class GameSettingMeunAdapter extends BaseQuickAdapter<GameSetMeunBean, BaseViewHolder> {

    /**
     * Starts at "0", so an entry whose id is "0" is drawn selected on its first bind.
     */
    public String selectedId = "0";
    public interface OnMenuClickListener {
        void onMenuClick(GameSetMeunBean menuItem);
    }
    public final OnMenuClickListener listener;


    public GameSettingMeunAdapter(int layoutResId, @Nullable List<GameSetMeunBean> data, OnMenuClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, GameSetMeunBean item) {
        holder.setText(R.id.tv_title,item.name);

        holder.getView(R.id.rl_bg).setBackground(mContext.getResources().getDrawable(TextUtils.equals(selectedId,item.id) ? R.drawable.menu_yellow_bg: R.drawable.menu_white_bg));


        holder.getView(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the already-selected id does nothing. When selectedId is null the
                // listener fires even if item.id is also null, because the null check
                // short-circuits before the comparison.
                if (selectedId == null || !TextUtils.equals(selectedId,item.id)){
                    selectedId = item.id;
                    if (listener != null){
                        listener.onMenuClick(item);
                    }
                }
            }
        });

    }


}
