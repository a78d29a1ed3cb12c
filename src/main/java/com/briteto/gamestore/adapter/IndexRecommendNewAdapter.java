/*
 * Renders the store's recommendation feed, one ListDTO section per row. Each bind hides every
 * content block, then shows at most one, chosen by the exact section title (the ranking block) or
 * by the layout string. The shown block is filled with a nested adapter or a banner, and clicks in
 * it become onJump calls built from the game's jump fields. Ranking tabs call onTabLoad with a
 * 1-based tab type, and the more link calls onMoreClick or onPageOpen. tabLayout, galleryAdapter
 * and snapHelper are fields shared by every section and every bind.
 */
package com.briteto.gamestore.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.IndexRecommendDataResponse;
import com.briteto.gamestore.weight.d1.GalleryLayoutManager;

import java.util.List;

public class IndexRecommendNewAdapter extends BaseQuickAdapter<IndexRecommendDataResponse.DataDTO.ListDTO, BaseViewHolder> {


    /**
     * Callbacks through which the adapter asks its host to act: load a ranking tab, follow a jump,
     * open the more list of a scrolling banner section, or open a page by name with one parameter.
     */
    public interface OnRecommendActionListener {
        void onTabLoad(IndexRecommendDataResponse.DataDTO.ListDTO item, String type);

        void onJump(String jump_type, String jump_page, String jump_id, String url, String title);

        void onMoreClick();

        void onPageOpen(String pageName, String params);
    }

    public OnRecommendActionListener listener;

    public IndexRecommendNewAdapter(int layoutResId, @Nullable List<IndexRecommendDataResponse.DataDTO.ListDTO> data, OnRecommendActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }


    /**
     * Index i labels tab i; the selected tab's position plus one becomes the onTabLoad type, so
     * 热门榜 sends "1" and 新游榜 sends "2".
     */
    public String tabTitles[] = new String[]{"热门榜", "新游榜"};

    /**
     * Holds the tab layout of the ranking section bound most recently; the tab listener reads this
     * field, not a local, when it fires.
     */
    public TabLayout tabLayout;

    public TuAdapter galleryAdapter = null;

    /**
     * Created on the first gallery bind and reused after that; attaching it to another
     * RecyclerView moves it off the previous one.
     */
    public LinearSnapHelper snapHelper = null;

    /**
     * Every bind starts from this all-hidden state because holders are reused across sections of
     * different kinds. Without it, a row could still show a block from its last section.
     */
    public final void hideSections(BaseViewHolder holder) {
        holder.getView(R.id.Banner).setVisibility(View.GONE);
        holder.getView(R.id.content).setVisibility(View.GONE);
        holder.getView(R.id.content_vlv).setVisibility(View.GONE);
        holder.getView(R.id.content_vv).setVisibility(View.GONE);
        holder.getView(R.id.title).setVisibility(View.GONE);
    }

    public final void showView(View item) {
        item.setVisibility(View.VISIBLE);
    }

    @Override
    public void convert(BaseViewHolder holder, IndexRecommendDataResponse.DataDTO.ListDTO item) {


        hideSections(holder);
        // The ranking section is chosen by its exact title text, before any layout string is
        // checked.
        if (item.getTitle().equals("排行榜TOP10")) {
            showView(holder.getView(R.id.content_vlv));
            tabLayout = ((TabLayout) holder.getView(R.id.tab_layout));

            // Tabs are built only when the layout has none yet, so a rebind of the same view
            // reuses the two existing tabs. The first tab starts with its indicator visible and
            // black text, the second with a hidden indicator and white text.
            if (tabLayout == null || tabLayout.getTabCount() < 1) {
                for (int i = 0; i < 2; i++) {
                    tabLayout.addTab(tabLayout.newTab());

                    // Each tab uses a custom view with a label and an indicator; the selection
                    // listener finds them again by R.id.text and R.id.view.
                    View tabView = LayoutInflater.from(mContext).inflate(R.layout.indexrec_tab_ico, null, false);
                    TextView mTvTabTitle = tabView.findViewById(R.id.text);
                    View iv = tabView.findViewById(R.id.view);
                    mTvTabTitle.setText(tabTitles[i]);
                    mTvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tabLayout.getTabAt(i).setCustomView(tabView);

                    if (i == 0) {
                        iv.setVisibility(View.VISIBLE);
                        mTvTabTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                    } else {
                        iv.setVisibility(View.INVISIBLE);
                        mTvTabTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }
            }

            // Old listeners are removed first because the new one captures this bind's item.
            // Keeping them would stack callbacks and load tabs for a section bound earlier.
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    new StringBuilder().append("onTabSelected=").append(tab.getPosition());

                    // The background is cleared, then the left or right image is set to mark which
                    // half is selected, and the indicators are swapped to match.
                    tabLayout.setBackground(null);

                    if (tab.getPosition() == 0) {
                        tabLayout.setBackground(mContext.getDrawable(R.mipmap.rank_tab_left));
                        tabLayout.getTabAt(0).getCustomView().findViewById(R.id.view).setVisibility(View.VISIBLE);
                        tabLayout.getTabAt(1).getCustomView().findViewById(R.id.view).setVisibility(View.INVISIBLE);
                    } else {
                        tabLayout.setBackground(mContext.getDrawable(R.mipmap.rank_tab_right));
                        tabLayout.getTabAt(0).getCustomView().findViewById(R.id.view).setVisibility(View.INVISIBLE);
                        tabLayout.getTabAt(1).getCustomView().findViewById(R.id.view).setVisibility(View.VISIBLE);
                    }

                    // Tab position 0 requests type "1" and position 1 requests type "2".
                    listener.onTabLoad(item, "" + (tab.getPosition() + 1));

                    ((TextView) tab.getCustomView().findViewById(R.id.text)).setTextColor(Color.BLACK);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                    ((TextView) tab.getCustomView().findViewById(R.id.text)).setTextColor(Color.WHITE);

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            // A horizontal grid with a span of 5 lays games out in five rows, so for example ten
            // games fill two columns of five.
            RecyclerView recyclerView = holder.getView(R.id.content_hlv);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            IndexRecommendNewTopTenAdapter recommendTenAdapter = new IndexRecommendNewTopTenAdapter(R.layout.indexrec_rec_item, item.getHasDisplayGames(), new IndexRecommendNewTopTenAdapter.OnTopTenItemClickListener() {
                @Override
                public void onItemClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO item) {
                    // Ranking clicks always open the game detail page, whatever jump type the game
                    // itself carries.
                    listener.onJump("jump_page", "game_detail", item.getJump_id(), item.getUrl(), item.getTitle());
                }
            });
            recyclerView.setAdapter(recommendTenAdapter);
        } else {
            // Other sections are chosen by the exact layout string; a string that matches no
            // branch leaves every block hidden.
            if (item.getLayout().equals("单列滚动")) {
                showView(holder.getView(R.id.Banner));

                Banner banner = holder.getView(R.id.banner);

                bindBanner(banner, item);
            } else if (item.getLayout().equals("三列排列") || item.getLayout().equals("单列排列") || item.getLayout().equals("双列排列") || item.getLayout().equals("三列滚动") || item.getLayout().equals("排行")) {
                showView(holder.getView(R.id.content));

                if (item.getLayout().equals("三列排列")) {
                    RecyclerView recyclerView = holder.getView(R.id.rec_row);
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    IndexRecommendNewSLPLAdapter recommendNewSLPLAdapter = new IndexRecommendNewSLPLAdapter(R.layout.indexrec_row_item_sl, item.getHasDisplayGames(), new IndexRecommendNewSLPLAdapter.OnSlplItemClickListener() {
                        @Override
                        public void onItemClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO item) {
                            listener.onJump(item.getJump_type(), item.getJump_page(), item.getJump_id(), item.getUrl(), item.getTitle());
                        }
                    });

                    recyclerView.setAdapter(recommendNewSLPLAdapter);

                } else if (item.getLayout().equals("单列排列")) {
                    RecyclerView recyclerView = holder.getView(R.id.rec_row);
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
                    IndexRecommendNewDLPLAdapter recommendNewDLPLAdapter = new IndexRecommendNewDLPLAdapter(R.layout.indexrec_row_item_dl, item.getHasDisplayGames(), new IndexRecommendNewDLPLAdapter.OnDlplItemClickListener() {
                        @Override
                        public void onItemClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO item) {
                            listener.onJump(item.getJump_type(), item.getJump_page(), item.getJump_id(), item.getUrl(), item.getTitle());
                        }
                    });
                    recyclerView.setAdapter(recommendNewDLPLAdapter);
                } else if (item.getLayout().equals("双列排列") || item.getLayout().equals("排行")) {
                    RecyclerView recyclerView = holder.getView(R.id.rec_row);
                    // 1 is the VERTICAL orientation value, giving a two-column vertical grid; 排行
                    // uses the same grid and item layout as 双列排列.
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, 1, false));
                    IndexRecommendNewDLPLAdapter recommendNewDLPLAdapter = new IndexRecommendNewDLPLAdapter(R.layout.indexrec_row_item_dl_2, item.getHasDisplayGames(), new IndexRecommendNewDLPLAdapter.OnDlplItemClickListener() {
                        @Override
                        public void onItemClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO item) {
                            listener.onJump(item.getJump_type(), item.getJump_page(), item.getJump_id(), item.getUrl(), item.getTitle());

                        }
                    });
                    recyclerView.setAdapter(recommendNewDLPLAdapter);
                } else if (item.getLayout().equals("三列滚动")) {
                    RecyclerView recyclerView = holder.getView(R.id.rec_row);
                    // A one-row horizontal grid works as a side-scrolling list of games.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    IndexRecommendNewSLGDAdapter recommendNewSLGDAdapter = new IndexRecommendNewSLGDAdapter(R.layout.indexrec_row_item_sl_gd, item.getHasDisplayGames(), new IndexRecommendNewSLGDAdapter.OnSlgdItemClickListener() {
                        @Override
                        public void onItemClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO item) {
                            listener.onJump(item.getJump_type(), item.getJump_page(), item.getJump_id(), item.getUrl(), item.getTitle());
                        }
                    });

                    recyclerView.setAdapter(recommendNewSLGDAdapter);
                }
            } else if (item.getLayout().equals("凸显滚动")) {//轮播
                showView(holder.getView(R.id.content_vv));
                RecyclerView recyclerView = holder.getView(R.id.rec_banner_small);
                // Stored in a shared field, so it refers to the gallery section bound last. Its
                // clicks pass only a jump id and open the game detail page with an empty url and
                // title.
                galleryAdapter = new TuAdapter(R.layout.indexrec_tu_game, item.getHasDisplayGames(), new TuAdapter.JumpIdListener(){

                    @Override
                    public void onJumpIdClick(String jumpId) {
                        listener.onJump("jump_page", "game_detail", jumpId, "", "");
                    }
                });
                recyclerView.setAdapter(galleryAdapter);
                recyclerView.setLayoutManager(new GalleryLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                // One snap helper serves every gallery bind; attaching it to this section's list
                // makes the nearest card settle in the centre when scrolling stops.
                if(snapHelper == null){
                    snapHelper = new LinearSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);
                }else{
                    snapHelper.attachToRecyclerView(recyclerView);
                }

                // Starts a smooth scroll to position 4, so the gallery opens on its fifth card
                // rather than its first.
                recyclerView.smoothScrollToPosition(4);
            }
        }


        // Runs after the block logic and decides the header alone. It is hidden for an empty title
        // and for 最新活动, and any other title is shown in tex_title.
        if (item.getTitle().equals("") || item.getTitle().equals("最新活动")) {
            holder.getView(R.id.title).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.title).setVisibility(View.VISIBLE);
            holder.setText(R.id.tex_title, item.getTitle());
        }

        // INVISIBLE rather than GONE keeps the more link's space in the header when moreUrl is
        // empty.
        if (item.getMoreUrl().equals("")) {
            holder.getView(R.id.more).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.more).setVisibility(View.VISIBLE);
        }


        holder.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Banner sections open their list through onMoreClick; every other layout opens
                // the page named by more_jump, passing its jump id as the parameter.
                if (item.getLayout().equals("单列滚动")) {
                    listener.onMoreClick();
                } else {
                    listener.onPageOpen(item.getMore_jump().getJump_page(), item.getMore_jump().getJump_id());
                }
            }
        });
    }


    //banner 相关
    public final void bindBanner(Banner banner, IndexRecommendDataResponse.DataDTO.ListDTO item) {

        // A new ImageTitleAdapter is set over this section's games on every bind, so a reused
        // banner shows the current section's slides.
        banner.setAdapter(new ImageTitleAdapter(item.getHasDisplayGames(), mContext, new ImageTitleAdapter.OnBannerItemClickListener() {
            @Override
            public void onBannerClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO item) {
                listener.onJump(item.getJump_type(), item.getJump_page(), item.getJump_id(), item.getUrl(), item.getTitle());
            }
        }));

        banner.setIndicator(new CircleIndicator(mContext));
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);

        // Margins run left, top, right, bottom: the banner library's default indicator margin on
        // the right and 12 dp converted to pixels at the bottom.
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
    }


}
