/*
 * Supplies the load-more footer with the item_load_more layout and the ids of its loading,
 * load-failed and load-ended views. The LoadMoreView base uses these ids to show each state.
 */
package app.loadmore;

import com.briteto.gamestore.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

public final class CustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.item_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.viewLoadMoreLoading;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.viewLoadMoreLoadFail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.viewLoadMoreLoadEnd;
    }
}
