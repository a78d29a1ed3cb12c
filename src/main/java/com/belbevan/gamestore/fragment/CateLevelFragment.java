/*
 * Reuses the whole category page and changes only the request and how its answer becomes the shown
 * list.
 */
package com.belbevan.gamestore.fragment;

import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.LevelGameListEntity;
import com.belbevan.gamestore.entity.NormalGameListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The page of a "level" category: its games level after level, in one list.
 */
public class CateLevelFragment extends CateNormalFragment {
    @Override
    public void initData() {
        getPresenter().getLevelGameList(params(), false, false);
    }

    @Override
    public void levelResult(BaseResponse<LevelGameListEntity> result) {
        // Levels are joined in order: levels [A, B] and [C] give A, B, C. Missing data, a missing
        // level list or a missing level's games are skipped, so the worst case is an empty grid.
        List<NormalGameListEntity.Game> list = new ArrayList<>();
        if (result.getData() != null && result.getData().getLevel_list() != null) {
            for (LevelGameListEntity.Level level : result.getData().getLevel_list()) {
                if (level.getGames_list() != null) {
                    list.addAll(level.getGames_list());
                }
            }
        }
        show(list);
    }
}
