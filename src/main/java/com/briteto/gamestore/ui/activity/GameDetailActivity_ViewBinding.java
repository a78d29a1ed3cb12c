/*
 * Binds GameDetailActivity's views for ButterKnife. The constructor finds each view by id in
 * source, casts it to the field's type and stores it in the activity. Thirteen of the views also
 * get a debounced click listener that passes the clicked view to the activity's single
 * onViewClicked. Those thirteen are kept in viewa to viewm so that unbind can detach their
 * listeners after it nulls every field. Each binding must be made once and cleared once.
 */
package com.briteto.gamestore.ui.activity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.briteto.gamestore.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class GameDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which relies on that null to reject a second
     * call.
     */
    public GameDetailActivity target;

    /**
     * The views with click listeners, in the order they are bound: back, the two right icons, iv,
     * archive transactions, add comment, create room, user rank, applets, and four click-only
     * views. unbind clears each of them.
     */
    public View viewa;
    public View viewb;
    public View viewc;
    public View viewd;
    public View viewe;
    public View viewf;
    public View viewg;
    public View viewh;
    public View viewi;
    public View viewj;
    public View viewk;
    public View viewl;
    public View viewm;

    @UiThread
    public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The message names both a field and a method because this view serves both roles. It goes
        // into the exception if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with this message if the
        // layout holds a different type.
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewa = view;
        // Every listener forwards to the same onViewClicked, so the activity can tell the source
        // apart only by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound and wired in the same way as iv_back. The debounce flag is shared, so a tap here
        // right after a tap on another bound view is dropped.
        view = Utils.findRequiredView(source, R.id.iv_right_two, "field 'iv_right_two' and method 'onViewClicked'");
        target.iv_right_two = Utils.castView(view, R.id.iv_right_two, "field 'iv_right_two'", ImageView.class);
        viewb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        viewc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Here iv is both an image field and a click target, unlike GameCommentActivity, where iv
        // only shows the game image.
        view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
        target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
        viewd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast without listeners, so they need no slot in viewa
        // to viewm.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sorce = Utils.findRequiredViewAsType(source, R.id.tv_sorce, "field 'tv_sorce'", TextView.class);
        target.tv_normal_diamond_num = Utils.findRequiredViewAsType(source, R.id.tv_normal_diamond_num, "field 'tv_normal_diamond_num'", TextView.class);
        target.tv_normal_coin_num = Utils.findRequiredViewAsType(source, R.id.tv_normal_coin_num, "field 'tv_normal_coin_num'", TextView.class);
        target.mRyLabels = Utils.findRequiredViewAsType(source, R.id.mRyLabels, "field 'mRyLabels'", RecyclerView.class);
        // Banner comes from the com.youth.banner library and, like the other views, is only found
        // and cast here.
        target.myBanner = Utils.findRequiredViewAsType(source, R.id.myBanner, "field 'myBanner'", Banner.class);
        // The tab_layout and view_pager ids map to camel-case field names. The message strings use
        // the field names, while the lookup uses the ids.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.iv_menber_nameplate = Utils.findRequiredViewAsType(source, R.id.iv_menber_nameplate, "field 'iv_menber_nameplate'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_archive_transactions, "field 'tv_archive_transactions' and method 'onViewClicked'");
        target.tv_archive_transactions = Utils.castView(view, R.id.tv_archive_transactions, "field 'tv_archive_transactions'", TextView.class);
        viewe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        // The layout id add_comment fills the field iv_float_comment, so a rename on either side
        // has to be followed here.
        view = Utils.findRequiredView(source, R.id.add_comment, "field 'iv_float_comment' and method 'onViewClicked'");
        target.iv_float_comment = Utils.castView(view, R.id.add_comment, "field 'iv_float_comment'", ImageView.class);
        viewf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Toolbar is the androidx appcompat class, so the layout must use that widget or castView
        // throws.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_create_room, "field 'iv_create_room' and method 'onViewClicked'");
        target.iv_create_room = Utils.castView(view, R.id.iv_create_room, "field 'iv_create_room'", ImageView.class);
        viewg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A LinearLayout acts as the click target, so taps anywhere inside the rank row reach
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_user_rank, "field 'll_user_rank' and method 'onViewClicked'");
        target.ll_user_rank = Utils.castView(view, R.id.ll_user_rank, "field 'll_user_rank'", LinearLayout.class);
        viewh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ry_user_rank = Utils.findRequiredViewAsType(source, R.id.ry_user_rank, "field 'ry_user_rank'", RecyclerView.class);
        target.iv_age_remind_img = Utils.findRequiredViewAsType(source, R.id.iv_age_remind_img, "field 'iv_age_remind_img'", ImageView.class);
        target.game_detail_score_ll = Utils.findRequiredViewAsType(source, R.id.game_detail_score_ll, "field 'game_detail_score_ll'", LinearLayout.class);
        target.ry_opera_type = Utils.findRequiredViewAsType(source, R.id.ry_opera_type, "field 'ry_opera_type'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_applets, "field 'tv_applets' and method 'onViewClicked'");
        target.tv_applets = Utils.castView(view, R.id.tv_applets, "field 'tv_applets'", TextView.class);
        viewi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_high_corner = Utils.findRequiredViewAsType(source, R.id.tv_high_corner, "field 'tv_high_corner'", TextView.class);
        target.tv_normal_corner = Utils.findRequiredViewAsType(source, R.id.tv_normal_corner, "field 'tv_normal_corner'", TextView.class);
        target.tv_high_config_hint = Utils.findRequiredViewAsType(source, R.id.tv_high_config_hint, "field 'tv_high_config_hint'", TextView.class);
        // Bound only for clicks. The activity has no field for ly_hlg_height, ly_hlg_normal, ll_wx
        // or high_source_layout, and onViewClicked receives them only through their ids.
        view = Utils.findRequiredView(source, R.id.ly_hlg_height, "method 'onViewClicked'");
        viewj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_hlg_normal, "method 'onViewClicked'");
        viewk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
        viewl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.high_source_layout, "method 'onViewClicked'");
        viewm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the nulling below still reaches
        // the activity.
        GameDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in binding order. Any code that reads them after unbind gets null.
        target.tv_title = null;
        target.iv_back = null;
        target.iv_right_two = null;
        target.iv_right = null;
        target.iv = null;
        target.tv_name = null;
        target.tv_sorce = null;
        target.tv_normal_diamond_num = null;
        target.tv_normal_coin_num = null;
        target.mRyLabels = null;
        target.myBanner = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.iv_menber_nameplate = null;
        target.tv_archive_transactions = null;
        target.tv_version = null;
        target.iv_float_comment = null;
        target.toolbar = null;
        target.topLayout = null;
        target.iv_create_room = null;
        target.ll_user_rank = null;
        target.ry_user_rank = null;
        target.iv_age_remind_img = null;
        target.game_detail_score_ll = null;
        target.ry_opera_type = null;
        target.tv_applets = null;
        target.tv_high_corner = null;
        target.tv_normal_corner = null;
        target.tv_high_config_hint = null;

        // All thirteen listened views are non-null here, because findRequiredView never returns
        // null. Each listener is detached before the reference to its view is dropped.
        viewa.setOnClickListener(null);
        viewa = null;
        viewb.setOnClickListener(null);
        viewb = null;
        viewc.setOnClickListener(null);
        viewc = null;
        viewd.setOnClickListener(null);
        viewd = null;
        viewe.setOnClickListener(null);
        viewe = null;
        viewf.setOnClickListener(null);
        viewf = null;
        viewg.setOnClickListener(null);
        viewg = null;
        viewh.setOnClickListener(null);
        viewh = null;
        viewi.setOnClickListener(null);
        viewi = null;
        viewj.setOnClickListener(null);
        viewj = null;
        viewk.setOnClickListener(null);
        viewk = null;
        viewl.setOnClickListener(null);
        viewl = null;
        viewm.setOnClickListener(null);
        viewm = null;
    }
}
