/*
 * Shows one category's games in a four-column grid and opens a game's detail when an item is
 * clicked. init reads the category and wires the adapter to the games list; initData asks the
 * presenter for the games, and normalResult passes the answer to show, which refills that list.
 * CateLevelFragment swaps only the request and the result callback.
 */
package com.belbevan.gamestore.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevan.gamestore.R;
import com.belbevan.gamestore.activity.GameDetailActivity;
import com.belbevan.gamestore.adapter.CateGameAdapter;
import com.belbevan.gamestore.base.BaseFragment;
import com.belbevan.gamestore.contract.CateGamesContract;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.CateTagsEntity;
import com.belbevan.gamestore.entity.LevelGameListEntity;
import com.belbevan.gamestore.entity.NormalGameListEntity;
import com.belbevan.gamestore.presenter.CateGamesPresenter;
import com.belbevan.gamestore.utils.ExceptionHandle;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A category's page: the games of the category in the "CATEGORY" argument, a click on one opens
 * its detail.
 */
public class CateNormalFragment extends BaseFragment<CateGamesContract.View, CateGamesContract.Presenter> implements CateGamesContract.View {
    /**
     * Owned by this fragment and shared with the adapter, so it is refilled in place and never
     * replaced.
     */
    protected final List<NormalGameListEntity.Game> games = new ArrayList<>();
    protected CateGameAdapter adapter;
    protected CateTagsEntity.CateTag category;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cate_games;
    }

    @Override
    public CateGamesContract.Presenter createPresenter() {
        return new CateGamesPresenter(getActivity());
    }

    @Override
    public CateGamesContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        // Requires a "CATEGORY" argument holding a CateTag; if the fragment has no arguments,
        // getArguments() returns null and this line throws.
        category = (CateTagsEntity.CateTag) getArguments().getSerializable("CATEGORY");
        adapter = new CateGameAdapter(getActivity(), games);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GameDetailActivity.class);
                // position indexes games directly, which holds because the adapter was built on
                // this same list.
                intent.putExtra("GAME_ID", games.get(position).getGame_id());
                startActivity(intent);
            }
        });
        RecyclerView list = getView().findViewById(R.id.game_recyclerview);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        getPresenter().getNormalGameList(params(), false, false);
    }

    /**
     * Builds the request parameters from the category set in init, so no request can be made
     * before init; a category with id 12 gives tag_id "12".
     */
    protected HashMap<String, String> params() {
        HashMap<String, String> map = new HashMap<>();
        map.put("tag_id", category.getId() + "");
        return map;
    }

    protected void show(List<NormalGameListEntity.Game> list) {
        // Clearing first makes each answer replace the previous page; a null list leaves the grid
        // empty.
        games.clear();
        if (list != null) {
            games.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void normalResult(BaseResponse<NormalGameListEntity> result) {
        // Missing data empties the grid instead of keeping the old games.
        show(result.getData() == null ? null : result.getData().getGames_list());
    }

    /**
     * Left empty because this page only requests the plain list; CateLevelFragment overrides it.
     */
    @Override
    public void levelResult(BaseResponse<LevelGameListEntity> result) {
    }

    /**
     * Failures are ignored, so the grid keeps whatever it showed before.
     */
    @Override
    public void error(ExceptionHandle.ResponeThrowable e) {
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
