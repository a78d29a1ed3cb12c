/*
 * Shows a vertical list of category tags beside a pager with one child fragment per tag, and keeps
 * the visible page in step with the focused or clicked tag. initData and both LoadingView
 * callbacks call getTags, which hides the list and pager and asks the presenter for tags. The
 * presenter answers through result, which fills parentList and builds the pages in initPage, or
 * through error. parentList is shared with the list adapter, and last carries the most recently
 * selected row from the selection callbacks to the focus-loss handler.
 */
package com.belbevan.gamestore.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.belbevan.gamestore.R;
import com.belbevan.gamestore.adapter.CateTagAdapter;
import com.belbevan.gamestore.adapter.ViewPagerAdapter;
import com.belbevan.gamestore.base.BaseFragment;
import com.belbevan.gamestore.contract.CateTagsContract;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.CateTagsEntity;
import com.belbevan.gamestore.presenter.CateTagsPresenter;
import com.belbevan.gamestore.utils.ExceptionHandle;
import com.belbevan.gamestore.widget.LoadingView;
import com.belbevan.gamestore.widget.NoScrollViewPager;
import com.belbevan.gamestore.widget.VerticalRecyclerView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryFragment extends BaseFragment<CateTagsContract.View, CateTagsContract.Presenter> implements CateTagsContract.View {
    /**
     * One page per entry of parentList, in the same order, so pager index i always shows tag i;
     * initPage clears and rebuilds it.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * The same list instance is handed to mParentAdapter in init, so it is changed in place
     * (clear, addAll, flags) and followed by notifyDataSetChanged; assigning a new list would
     * leave the adapter showing the old one.
     */
    private List<CateTagsEntity.CateTag> parentList = new ArrayList<>();
    @BindView(R.id.vp)
    NoScrollViewPager mViewPager;

    @BindView(R.id.cate_parent_recyclerview)
    VerticalRecyclerView mParentRecycler;

    @BindView(R.id.main_lay)
    RelativeLayout mainLay;

    @BindView(R.id.loading_view)
    LoadingView loadView;

    private CateTagAdapter mParentAdapter;
    /**
     * Position of the row last passed to itemSelected, 0 until then; read when the list loses
     * focus so that row keeps an orange label.
     */
    private int last;
    ViewPagerAdapter mAdapter;
    @Override
    public CateTagsContract.Presenter createPresenter() {
        return new CateTagsPresenter(getActivity());
    }

    @Override
    public void init() {

        // Reload after a failure and refresh after an empty result both retry the whole tag
        // request.
        loadView.setLoadListener(new LoadingView.OnLoadListener() {
            @Override
            public void onReload() {
                getTags();
            }

            @Override
            public void onRefresh() {
                getTags();
            }
        });
        mParentAdapter = new CateTagAdapter(getActivity(), R.layout.cate_parent_item, parentList);
        // A click on a row's child view switches the page and moves the select flag to that row,
        // the same as a focus change does.
        mParentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                itemSelectChange(position);
            }
        });
        mParentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mParentRecycler.setAdapter(mParentAdapter);
        mParentRecycler.setMemoryFocus(true);
        // Moving focus is enough to change pages: itemSelected switches the pager and gives the
        // row an orange rounded background, while itemPreSelecte resets a row to white text on a
        // transparent background.
        mParentRecycler.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                itemPreSelecte(parent, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                itemSelected(parent, position);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {

            }
        });

        // Gaining focus clears every select flag; losing focus paints the row at last orange,
        // which marks the category whose page is still shown. The null check covers callbacks that
        // arrive after unbind has cleared the field.
        mParentRecycler.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    for (int i = 0; i < parentList.size(); i++) {
                        parentList.get(i).setSelect(false);
                    }
                } else {
                    if (mParentRecycler != null) {
                        BaseViewHolder holder = (BaseViewHolder) mParentRecycler.findViewHolderForLayoutPosition(last);
                        if (holder != null) {
                            holder.setTextColor(R.id.name, getResources().getColor(R.color.orange));
                        }
                    }
                }
            }
        });
    }

    /**
     * Example with 4 tags and i = 2: the pager moves to page 2, the flags become false, false,
     * true, false, and the whole list is redrawn.
     */
    private void itemSelectChange(int i) {
        mViewPager.setCurrentItem(i);
        for (int j = 0; j < parentList.size(); j++) {
            if (i == j) {
                parentList.get(j).setSelect(true);
            } else {
                parentList.get(j).setSelect(false);
            }
        }
        mParentAdapter.notifyDataSetChanged();
    }

    /**
     * Only positions 1 to size - 1 have their flag cleared here; for position 0 the flag is left
     * as it is. A row that is not laid out has no holder and gets no restyle.
     */
    private void itemPreSelecte(TvRecyclerView parent, int position) {
        if (parent != null) {
            BaseViewHolder holder = (BaseViewHolder) parent.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                holder.setTextColor(R.id.name, getResources().getColor(R.color.text_white));
                holder.setBackgroundRes(R.id.name, R.color.transparent);
            }
        }
        if (position > 0 && position < parentList.size()) {
            parentList.get(position).setSelect(false);
        }

    }

    /**
     * position must be a valid index into parentList, since the final get has no bounds check;
     * last is recorded first so focus loss can find this row.
     */
    private void itemSelected(TvRecyclerView parent, int position) {
        last = position;
        mViewPager.setCurrentItem(position);
        if (parent != null) {
            BaseViewHolder holder = (BaseViewHolder) parent.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                holder.setTextColor(R.id.name, getResources().getColor(R.color.text_white));
                holder.setBackgroundRes(R.id.name, R.drawable.button_orange_radius15);
            }
        }
        parentList.get(position).setSelect(false);
    }

    @Override
    public void initData() {
        getTags();
    }

    /**
     * List and pager stay hidden until result or error decides what to show, so old content is not
     * visible during a reload.
     */
    private void getTags() {
        loadView.loading();
        mParentRecycler.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        getPresenter().getCateTags(params, false, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }


    /**
     * Tags of type "level" get a CateLevelFragment and every other tag a CateNormalFragment, each
     * receiving its tag under "CATEGORY". The offscreen limit equals the tag count, so with 5 tags
     * all 5 pages stay alive and switching never recreates one.
     */
    private void initPage() {
        fragmentList.clear();
        for (int i = 0; i < parentList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CATEGORY", parentList.get(i));
            if (parentList.get(i).getType().equals("level")) {
                CateLevelFragment levelFragment = new CateLevelFragment();
                levelFragment.setArguments(bundle);
                fragmentList.add(levelFragment);
            } else {
                CateNormalFragment fragment = new CateNormalFragment();
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
        }
        mAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(parentList.size());
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public CateTagsContract.View createView() {
        return this;
    }

    @Override
    public void result(BaseResponse<CateTagsEntity> data) {

        if (data.getData() != null && data.getData().getTags_list() != null) {
            parentList.clear();
            parentList.addAll(data.getData().getTags_list());
        }
        if (parentList.size() != 0) {
            parentList.get(0).setSelect(true);
            mParentRecycler.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            loadView.finish();
            mParentAdapter.notifyDataSetChanged();
            initPage();
        } else {
            mParentRecycler.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            loadView.noResultWithRefresh();
        }
    }

    @Override
    public void error(ExceptionHandle.ResponeThrowable e) {
        loadView.fail();
        mParentRecycler.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
    }
}
