/*
 * Shows the collected games in a four-column grid. initData asks the presenter for the list with
 * an empty parameter map, and collectListResult refills the shared games list and refreshes the
 * adapter. A tap on a game's item opens GameDetailActivity with that game's id.
 */
package com.belbevan.gamestore.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevan.gamestore.R;
import com.belbevan.gamestore.adapter.CateGameAdapter;
import com.belbevan.gamestore.base.BaseActivity;
import com.belbevan.gamestore.contract.MineCollectContract;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.MineCollectEntity;
import com.belbevan.gamestore.entity.NormalGameListEntity;
import com.belbevan.gamestore.presenter.MineCollectPresenter;
import com.belbevan.gamestore.utils.ExceptionHandle;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * My collection: the games the user collected; a click on one opens its detail.
 */
public class MineCollectActivity extends BaseActivity<MineCollectContract.View, MineCollectContract.Presenter> implements MineCollectContract.View {
    /**
     * The adapter is given this same list, so it is changed in place and never reassigned.
     */
    private final List<NormalGameListEntity.Game> games = new ArrayList<>();
    private CateGameAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cate_games;
    }

    @Override
    public MineCollectContract.Presenter createPresenter() {
        return new MineCollectPresenter(this);
    }

    @Override
    public MineCollectContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        adapter = new CateGameAdapter(this, games);
        // Fires for the game_item child that CateGameAdapter registers; position indexes the same
        // games list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MineCollectActivity.this, GameDetailActivity.class);
                intent.putExtra("GAME_ID", games.get(position).getGame_id());
                startActivity(intent);
            }
        });
        RecyclerView list = findViewById(R.id.game_recyclerview);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The list is requested once each time the screen is set up.
        getPresenter().getCollectList(new HashMap<String, String>(), true, true);
    }

    @Override
    public void collectListResult(BaseResponse<MineCollectEntity> result) {
        // Cleared first so that a reload replaces the grid instead of adding to it; a missing data
        // or collect_list leaves the grid empty.
        games.clear();
        if (result.getData() != null && result.getData().getCollect_list() != null) {
            games.addAll(result.getData().getCollect_list());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void collectListError(ExceptionHandle.ResponeThrowable e) {
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
