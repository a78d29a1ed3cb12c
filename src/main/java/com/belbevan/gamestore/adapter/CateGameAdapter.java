/*
 * Binds each game row from the list it is given: the name goes to game_name, and GlideUtil loads
 * the logo URL into game_icon with the owning context.
 */
package com.belbevan.gamestore.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.belbevan.common.glide.GlideUtil;
import com.belbevan.gamestore.R;
import com.belbevan.gamestore.entity.NormalGameListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A list of games: each row its logo and name; a click on a row reaches the item-child listener.
 */
public class CateGameAdapter extends BaseQuickAdapter<NormalGameListEntity.Game, BaseViewHolder> {
    /**
     * The context passed in is kept as it is, for image loading.
     */
    private final Context mOwner;

    public CateGameAdapter(Context context, List<NormalGameListEntity.Game> data) {
        super(R.layout.cate_game_item, data);
        mOwner = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NormalGameListEntity.Game item) {
        // Registering game_item is what lets setOnItemChildClickListener receive taps on the row.
        helper.setText(R.id.game_name, item.getGame_name()).addOnClickListener(R.id.game_item);
        GlideUtil.getInstance().load(mOwner, item.getLogo(), (ImageView) helper.getView(R.id.game_icon), true);
    }
}
