/*
 * Answer of getCollectList; its items are NormalGameListEntity.Game, the same item type that
 * category lists use.
 */
package com.belbevan.gamestore.entity;

import java.util.List;

public class MineCollectEntity {
    private List<NormalGameListEntity.Game> collect_list;

    public List<NormalGameListEntity.Game> getCollect_list() {
        return collect_list;
    }
}
