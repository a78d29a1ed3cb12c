/*
 * Connects the search screen's layout to SearchActivity. The constructor looks up sixteen views by
 * id and stores fifteen of them into the activity's fields. It also sends clicks on the back view
 * and on tv_clear to the activity's onViewClicked. unbind undoes all of this by nulling the fields
 * and detaching both listeners, and it may succeed only once per binding.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.briteto.gamestore.weight.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.briteto.gamestore.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can remove the back view's click listener; the activity's iv_back field is
     * nulled separately.
     */
    public View viewIvBack;

    public View viewDeleteAll;

    /**
     * Non-null while bound; unbind reads null here as a sign that the bindings were already
     * cleared.
     */
    public SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity searchActivity, View view) {
        this.target = searchActivity;
        // findRequiredView throws if the id is missing from the view tree, and the quoted text
        // names the field and method in that error.
        View ivBack = Utils.findRequiredView(view, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        searchActivity.iv_back = Utils.castView(ivBack, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.viewIvBack = ivBack;
        // DebouncingOnClickListener drops repeat clicks that arrive right after one it handled, so
        // a double tap reaches onViewClicked once.
        this.viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchActivity.onViewClicked(view2);
            }
        });
        // From here on, views are bound without listeners; findRequiredViewAsType also casts and
        // fails if the view has another type.
        searchActivity.mFlow = Utils.findRequiredViewAsType(view, R.id.mFlow, "field 'mFlow'", TagFlowLayout.class);
        searchActivity.mRyYiqi = Utils.findRequiredViewAsType(view, R.id.mRyYiqi, "field 'mRyYiqi'", RecyclerView.class);
        searchActivity.ll_one = Utils.findRequiredViewAsType(view, R.id.ll_one, "field 'll_one'", LinearLayout.class);
        searchActivity.ll_two = Utils.findRequiredViewAsType(view, R.id.ll_two, "field 'll_two'", LinearLayout.class);
        searchActivity.ry_game_list = Utils.findRequiredViewAsType(view, R.id.ry_game_list, "field 'ry_game_list'", RecyclerView.class);
        searchActivity.ll_empty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        searchActivity.mSwiperefreshlayout = Utils.findRequiredViewAsType(view, R.id.mSwiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
        searchActivity.edt_search_content = Utils.findRequiredViewAsType(view, R.id.edt_search_content, "field 'edt_search_content'", EditText.class);
        searchActivity.tv_search = Utils.findRequiredViewAsType(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        // view_zw is stored as a plain View, so no type check is made.
        searchActivity.view_zw = Utils.findRequiredView(view, R.id.view_zw, "field 'view_zw'");
        searchActivity.ll_recent = Utils.findRequiredViewAsType(view, R.id.ll_recent, "field 'll_recent'", LinearLayout.class);
        searchActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        searchActivity.ll_three = Utils.findRequiredViewAsType(view, R.id.ll_three, "field 'll_three'", LinearLayout.class);
        // The layout id is viewpager while the activity field is viewPager.
        searchActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        // tv_clear has no field on the activity; only its click is wired, and the View is kept
        // here so unbind can detach the listener.
        View deleteView = Utils.findRequiredView(view, R.id.tv_clear, "method 'onViewClicked'");
        this.viewDeleteAll = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before target is cleared so the activity's fields can still be nulled.
        SearchActivity searchActivity = this.target;
        if (searchActivity != null) {
            this.target = null;
            searchActivity.iv_back = null;
            searchActivity.mFlow = null;
            searchActivity.mRyYiqi = null;
            searchActivity.ll_one = null;
            searchActivity.ll_two = null;
            searchActivity.ry_game_list = null;
            searchActivity.ll_empty = null;
            searchActivity.mSwiperefreshlayout = null;
            searchActivity.edt_search_content = null;
            searchActivity.tv_search = null;
            searchActivity.view_zw = null;
            searchActivity.ll_recent = null;
            searchActivity.tabLayout = null;
            searchActivity.ll_three = null;
            searchActivity.viewPager = null;
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            this.viewDeleteAll.setOnClickListener(null);
            this.viewDeleteAll = null;
            return;
        }
        // Reached on a second unbind, because the first one sets target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
