/*
 * Shows a game's archive marketplace in three tabs that share one RecyclerView: a paged,
 * searchable and sortable library of archives for sale, the user's manual cloud saves, and the
 * archives already bought. A tab click swaps the adapter on the shared list and starts a request.
 * Each request runs through RetrofitClient on an IO thread, and its callback on the main thread
 * fills an adapter or shows the empty view. The fields page, loadMode, order and currentTab are
 * shared state: refresh paths set page to 1 and loadMode to "update", loadMore increments page and
 * sets "down", and the update methods read loadMode to decide whether to replace or append rows.
 * gameDetail is set only by an EventBus TypeInfo event of type "2", which copies it from the
 * hosting GameDetailActivity; getActivity() is cast to that class for purchases, trials and
 * refreshes.
 */
package com.briteto.gamestore.ui.fragment.gamedetail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ApiCallback;

import com.android.common.base.BaseFragment;
import com.android.common.base.BaseRespose;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.ArLibraryAdapter;
import com.briteto.gamestore.adapter.ArLibraryAlreadyBuyAdapter;
import com.briteto.gamestore.adapter.ArchiveJiShouAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.ArcListNewResposne;
import com.briteto.gamestore.bean.ArchiveLibraryResponse;
import com.briteto.gamestore.bean.GameDetailResponse;
import com.briteto.gamestore.bean.GiveLikeRep;
import com.briteto.gamestore.ui.activity.ArchivesCommentDetailActivity;
import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.weight.LoadProgressDialog;

import app.dialog.AmountInputDialog;
import app.dialog.ArchivePublishDialog;
import app.dialog.MessageDialog2;
import app.dialog.NameInputDialog2;

import app.model.TypeInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.room.game.RoomGameStorage;

import utils.ListUtils;
import utils.ToastUtils;

/**
 * Fragment for one game's archive trading tabs; its own views, adapters and dialogs are created in
 * onCreateView, and network results are applied on the main thread.
 */
public class GameDetailTransactionFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    public RecyclerView recyclerView;
    public LinearLayout searchLayout;
    public EditText searchEdit;
    public TextView cancelText;
    public ImageView searchIcon;
    public LinearLayout sortLayout;
    public TextView sortText;
    public TextView cloudTitle;
    /**
     * Rows of the purchased tab ("3"), filled page by page through updateAlreadyBuyList.
     */
    public ArLibraryAlreadyBuyAdapter alreadyBuyAdapter;
    /**
     * Rows of the cloud tab ("2"), filled from the forever_list of the first response group whose
     * type is 1.
     */
    public ArchiveJiShouAdapter jiShouAdapter;
    /**
     * Null means no sort menu exists; toggleSortPopup creates it when opening and clears the field
     * when closing, so the null check acts as the open flag.
     */
    public PopupWindow sortPopup;
    /**
     * One-based page index sent as "page" with a fixed limit of 10; the update methods treat a
     * page with fewer than 10 rows as the last one.
     */
    public int page;
    // 当前标签: "1" 资料库, "2" 云存档, "3" 已购买
    public String currentTab = "1";
    /**
     * Rows of the library tab ("1"), filled page by page through updateLibraryList.
     */
    public ArLibraryAdapter libraryAdapter;
    /**
     * Stays null until onEvent receives a type "2" event; loaders that need game_key return early
     * while it is null, but loadLibraryList still sends its request without game_key.
     */
    public GameDetailResponse gameDetail;

    /**
     * Sent unchanged as the "order" parameter of library requests; the sort popup switches it
     * between "sales desc" and "created_at desc".
     */
    public String order = "sales desc";
    // "update" 为刷新, "down" 为加载更多
    public String loadMode = "update";
    /**
     * Created in onCreateView; shown by buy, sale, cancel-sale, delete and rename requests and
     * dismissed in both of their callbacks.
     */
    public LoadProgressDialog progressDialog;
    /**
     * The most recent publish dialog from showForeverDialog, kept so that the amount dialog can
     * push a custom price into it.
     */
    public ArchivePublishDialog saleDialog;
    public TextView tabLibrary;
    public TextView tabCloud;
    public TextView tabPurchased;
    public LinearLayout topCategoryLayout;
    public LinearLayout emptyView;
    /**
     * The row whose like button was tapped; the likeComment callback changes this object in place,
     * so it must be set before likeComment runs, as both adapter listeners do.
     */
    public ArchiveLibraryResponse.DataBean selectedArchive = null;


    /**
     * Opens the sort menu below anchor, or closes it if one is open. type is the current sort
     * label, and the option with the same label is drawn in black to mark it as selected. Choosing
     * an option stores its order string, updates the label, closes and clears the popup, then
     * reloads library page 1.
     */
    public final void toggleSortPopup(View anchor, String type) {
        if (sortPopup == null) {
            View popupView = getLayoutInflater().inflate(R.layout.popup_download_sort, null);
            sortPopup = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // These labels match the text the option clicks write into sortText, so a label of
            // "销量" highlights option 1 and "最新" highlights option 2.
            if (type.equals("销量")) {
                TextView tvOption1 = popupView.findViewById(R.id.tv_option1);
                tvOption1.setTextColor(getResources().getColor(R.color.black));
            }
            if (type.equals("最新")) {
                TextView tvOption2 = popupView.findViewById(R.id.tv_option2);
                tvOption2.setTextColor(getResources().getColor(R.color.black));
            }
            popupView.findViewById(R.id.tv_option1).setOnClickListener(v -> {

                order = "sales desc";
                sortText.setText("销量");
                // Clearing the field lets the next tap build a new popup, whose highlight then
                // matches the new label.
                sortPopup.dismiss();
                sortPopup = null;
                //点击或者刷新
                refreshLibrary();
            });
            popupView.findViewById(R.id.tv_option2).setOnClickListener(v -> {
                order = "created_at desc";
                sortText.setText("最新");
                sortPopup.dismiss();
                sortPopup = null;
                //点击或者刷新
                refreshLibrary();
            });
            sortPopup.showAsDropDown(anchor, 0, 0);
            sortPopup.setOutsideTouchable(true);
        } else {
            // A tap while a popup exists closes it and clears the field, so the next tap creates a
            // new one.
            sortPopup.dismiss();
            sortPopup = null;
        }
    }

    /**
     * Reloads the active tab from its start; a currentTab value other than "1", "2" or "3" does
     * nothing. The cloud tab is not paged, so showCloudTab is its full reload.
     */
    public void reloadCurrentTab() {
        switch (currentTab) {
            case "1":
                //点击或者刷新
                refreshLibrary();
                break;
            case "2":
                //点击或者刷新
                showCloudTab();
                break;
            case "3":
                showPurchasedTab();
                break;
        }
    }

    /**
     * Looks up the views and wires the tab, search and sort listeners. It must run before
     * initAdapters and before any loader, because they use recyclerView, searchEdit, emptyView and
     * the other fields set here.
     */
    public final void bindViews(View view) {
        searchLayout = view.findViewById(R.id.ll_search);
        searchEdit = view.findViewById(R.id.et_search);
        cancelText = view.findViewById(R.id.tv_cancel);
        searchIcon = view.findViewById(R.id.iv_search_icon);
        sortLayout = view.findViewById(R.id.ll_sort_container);
        sortText = view.findViewById(R.id.tv_sort);
        recyclerView = view.findViewById(R.id.recycler_view);
        cloudTitle = view.findViewById(R.id.tv_jishou_inv_title);
        topCategoryLayout = view.findViewById(R.id.ll_top_category);
        tabLibrary = view.findViewById(R.id.tab_download);
        tabCloud = view.findViewById(R.id.tab_cloud);
        tabPurchased = view.findViewById(R.id.tab_purchased);
        emptyView = view.findViewById(R.id.llEmptyView);

        // The library tab starts highlighted, which matches the initial currentTab of "1".
        highlightTab(1);
        // Only the library tab shows the search icon and the sort bar, because only
        // loadLibraryList sends keyword and order.
        tabLibrary.setOnClickListener(v -> {
            highlightTab(1);

            searchIcon.setVisibility(View.VISIBLE);
            sortLayout.setVisibility(View.VISIBLE);
            cloudTitle.setVisibility(View.GONE);

            currentTab = "1";
            //点击或者刷新
            refreshLibrary();
        });

        // The cloud tab hides search and sort and shows the slot-count title that loadCloudList
        // fills in.
        tabCloud.setOnClickListener(v -> {
            highlightTab(2);

            searchIcon.setVisibility(View.GONE);
            sortLayout.setVisibility(View.GONE);
            cloudTitle.setVisibility(View.VISIBLE);

            currentTab = "2";
            showCloudTab();
        });

        // The purchased tab hides search, sort and the cloud title; its request sends no keyword
        // or order.
        tabPurchased.setOnClickListener(v -> {

            highlightTab(3);

            searchIcon.setVisibility(View.GONE);
            sortLayout.setVisibility(View.GONE);
            cloudTitle.setVisibility(View.GONE);

            currentTab = "3";
            showPurchasedTab();
        });


        // Replaces the category tabs with the search bar; nothing is requested until the text
        // changes.
        searchIcon.setOnClickListener(v -> {
            topCategoryLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.GONE);

        });


        // Setting empty text fires afterTextChanged, so cancelling a search also reloads the
        // library without a keyword, unless the field was already empty.
        cancelText.setOnClickListener(v -> {
            searchEdit.setText("");
            topCategoryLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);

        });


        // Passes the current label so the popup can mark the active sort option.
        sortLayout.setOnClickListener(v -> toggleSortPopup(v, sortText.getText().toString()));

        // 添加搜索监听
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every edit, one typed character included, reloads library page 1 with the trimmed
            // text as keyword; refreshLibrary also sets libraryAdapter on the list, whichever tab
            // is active.
            @Override
            public void afterTextChanged(Editable s) {
                //点击或则刷新
                refreshLibrary();
            }
        });
    }

    /**
     * Sets page 1 and replace mode before attaching the adapter and fetching, so
     * updateAlreadyBuyList replaces the rows instead of appending to them.
     */
    public final void showPurchasedTab() {
        page = 1;
        loadMode = "update";
        recyclerView.setAdapter(alreadyBuyAdapter);
        loadPurchasedList();
    }

    /**
     * Fetches one page of bought archives from the same getArchiveLibrary endpoint as the library,
     * but with type "2" and without keyword or order. Returns without sending a request while
     * gameDetail or its data is null.
     */
    public void loadPurchasedList() {
        if (gameDetail == null || gameDetail.getData() == null) {
            return;
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("page", page + "");
        params.put("limit", "10");
        params.put("game_key", gameDetail.getData().getGameKey() + "");
        params.put("type", "2");
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).getArchiveLibrary(params.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ArchiveLibraryResponse>(getActivity(), false) {
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onSuccess(ArchiveLibraryResponse resposne) {
                // Transport errors arrive in onFailure; a delivered response with a status other
                // than 200 shows the server's msg instead.
                if (resposne.getStatus() == 200) {
                    if (resposne.getData() != null && resposne.getData().size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        // Each row's game image is set to the current game's icon before the rows
                        // reach the adapter.
                        for (ArchiveLibraryResponse.DataBean bean : resposne.getData()) {
                            bean.setGameImg(gameDetail.getData().getGameIcon() + "");
                        }
                        updateAlreadyBuyList(resposne);
                    } else {
                        // The empty view appears only when the adapter holds no rows, so an empty
                        // later page leaves the rows already loaded on screen.
                        if (alreadyBuyAdapter.getData().size() < 1) {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        if (page == 1) {
                            alreadyBuyAdapter.setNewData(null);

                        }
                        // Ends load-more, so the adapter stops asking for further pages.
                        alreadyBuyAdapter.loadMoreEnd();
                    }
                } else {
                    ToastUtils.show(getActivity(), "" + resposne.getMsg());
                }
            }
        });
    }

    /**
     * Fetches one page of the library with type "1", sending the trimmed search text as keyword
     * and the current order. game_key is added only when the game detail and a non-empty key
     * exist.
     */
    public final void loadLibraryList() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("page", page + "");
        params.put("limit", "10");
        if (gameDetail != null && gameDetail.getData() != null && !TextUtils.isEmpty(gameDetail.getData().getGameKey())) {
            params.put("game_key", gameDetail.getData().getGameKey() + "");
        }
        params.put("keyword", searchEdit.getText().toString().trim());
        params.put("order", order);
        params.put("type", "1");
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).getArchiveLibrary(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ArchiveLibraryResponse>(getActivity(), false) {
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onSuccess(ArchiveLibraryResponse resposne) {
                if (resposne.getStatus() == 200) {
                    if (resposne.getData() != null && resposne.getData().size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        // Guarded here, unlike in loadPurchasedList, because this request can run
                        // before gameDetail has been set.
                        if (gameDetail != null && gameDetail.getData() != null) {
                            for (ArchiveLibraryResponse.DataBean bean : resposne.getData()) {
                                bean.setGameImg(gameDetail.getData().getGameIcon() + "");
                            }
                        }
                        updateLibraryList(resposne);
                    } else {
                        if (libraryAdapter.getData().size() < 1) {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        if (page == 1) {
                            libraryAdapter.setNewData(null);
                        }
                        libraryAdapter.loadMoreEnd();
                    }
                } else {
                    ToastUtils.show(getActivity(), "" + resposne.getMsg());
                }
            }
        });
    }

    /**
     * Buys the archive with the given id after the price dialog is confirmed; nothing happens
     * while gameDetail is unset. On status 200 it reloads library page 1 and asks
     * GameDetailActivity to refresh its data; a host of any other class would make that cast throw
     * ClassCastException.
     */
    public final void buyArchive(String id) {
        if (gameDetail != null && gameDetail.getData() != null) {
            progressDialog.show();
            RequestParams params = new RequestParams(ContentType.FORM_DATA);
            params.put("archive_id", id);
            RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).buyArchive(params.build())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<BaseRespose>(getActivity(), false) {
                @Override
                public void onFailure(String msg) {
                    // The progress dialog is dismissed first in both callbacks, so it closes
                    // however the request ends.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ToastUtils.show(getActivity(), msg);
                }

                @Override
                public void onSuccess(BaseRespose resposne) {

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (resposne.status == 200) {
                        ToastUtils.show(getActivity(), "购买成功");
                        //刷新列表
                        refreshLibrary();
                        ((GameDetailActivity) getActivity()).refreshData();
                    } else {
                        ToastUtils.show(getActivity(), "" + resposne.msg);
                    }
                }
            });

        }
    }

    /**
     * Lists a cloud save for consignment, sending the game key, the save's version, size and file
     * time from bean, and the name, description and price from the publish dialog. gameDetail must
     * be set, since the game key is read without a null check. On status 200 the cloud tab reloads
     * so that the save shows its sale state.
     */
    public void submitSale(String name, String desc, String price, ArcListNewResposne.DataBean.ForeverListBean bean) {
        progressDialog.show();
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("game_key", gameDetail.getData().getGameKey() + "");
        params.put("version", bean.getVersion() + "");
        params.put("file_size", bean.getFilesize() + "");
        params.put("file_time", bean.getFilemtime() + "");
        params.put("name", name);
        params.put("desc", desc);
        params.put("price", price);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).consignArchive(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<BaseRespose>(getActivity(), false) {
            @Override
            public void onFailure(String msg) {
                if (progressDialog != null) {
                    progressDialog.dismiss();

                }
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onSuccess(BaseRespose resposne) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (resposne.status == 200) {
                    showCloudTab();
                    //刷新列表

                } else {
                    ToastUtils.show(getActivity(), "" + resposne.msg);

                }
            }
        });
    }

    /**
     * archiveId is the id of the save's sale record (sale_info), not its version. On status 200
     * the cloud tab reloads so that the save appears as no longer on sale.
     */
    public void cancelSale(String archiveId) {
        progressDialog.show();
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("archive_id", archiveId);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).cancelConsign(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<BaseRespose>(getActivity(), false) {
            @Override
            public void onFailure(String msg) {
                if (progressDialog != null) {
                    progressDialog.dismiss();

                }
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onSuccess(BaseRespose resposne) {

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (resposne.status == 200) {
                    showCloudTab();

                } else {
                    ToastUtils.show(getActivity(), "" + resposne.msg);

                }
            }
        });
    }

    /**
     * Deletes the cloud save with this version for the current game and reloads the cloud tab on
     * status 200. The cloud adapter calls it only after it has refused saves that are on sale.
     */
    public final void deleteVersion(String version) {
        if (gameDetail == null || gameDetail.getData() == null) {
            return;
        }
        progressDialog.show();
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("game_key", gameDetail.getData().getGameKey() + "");
        params.put("version", version);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).deleteArchiveV2(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<BaseRespose>(getActivity(), false) {
            @Override
            public void onFailure(String msg) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onSuccess(BaseRespose resposne) {

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (resposne.status == 200) {
                    showCloudTab();

                } else {
                    ToastUtils.show(getActivity(), "" + resposne.msg);

                }
            }
        });
    }

    /**
     * Renames the cloud save identified by the game key and version, then reloads the cloud tab on
     * status 200 so the new name appears.
     */
    public final void renameArchive(String version, String name) {
        if (gameDetail == null || gameDetail.getData() == null) {
            return;
        }
        progressDialog.show();
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("game_key", gameDetail.getData().getGameKey() + "");
        params.put("version", version);
        params.put("name", name);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).renameArchive(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<BaseRespose>(getActivity(), false) {
            @Override
            public void onFailure(String msg) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onSuccess(BaseRespose resposne) {

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (resposne.status == 200) {
                    showCloudTab();

                } else {
                    ToastUtils.show(getActivity(), "" + resposne.msg);

                }
            }
        });
    }

    /**
     * Toggles a like on the archive id with type "2"; the response's is_like gives the resulting
     * state. The callback updates selectedArchive in place: 1 sets is_like and adds one to
     * like_num; any other value clears is_like and subtracts one, floored at zero. For example,
     * like_num 5 becomes 4, and 0 stays 0.
     */
    public final void likeComment(String id) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("comment_id", id);
        params.put("type", "2");


        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).giveLike(params.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<GiveLikeRep>(getActivity(), false) {
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onSuccess(GiveLikeRep resposne) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (resposne.getStatus() == 200) {
                    if (resposne.getData().getIs_like() == 1) {
                        selectedArchive.setIs_like("1");
                        selectedArchive.setLike_num((selectedArchive.getLike_num() + 1));
                    } else {
                        selectedArchive.setIs_like("0");
                        if (selectedArchive.getLike_num() > 0) {
                            selectedArchive.setLike_num((selectedArchive.getLike_num() - 1));
                        } else {
                            selectedArchive.setLike_num(0);
                        }
                    }
                    // Only the library and purchased tabs list likeable rows, so only their
                    // adapters are redrawn.
                    switch (currentTab) {
                        case "1":
                            libraryAdapter.notifyDataSetChanged();
                            break;
                        case "3":
                            alreadyBuyAdapter.notifyDataSetChanged();
                            break;
                    }

                } else {
                    ToastUtils.show(getActivity(), resposne.getMsg());
                }
            }
        });


    }

    /**
     * Fetches every archive group for the game in a single unpaged request and uses the first
     * group whose type is 1: its forever_list fills jiShouAdapter, and the title shows the count
     * out of 3, so two saves give "(2/3)". The empty view appears when no type-1 group exists or
     * its list is empty.
     */
    public void loadCloudList() {
        if (gameDetail == null || gameDetail.getData() == null) {
            return;
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("game_key", gameDetail.getData().getGameKey() + "");
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).getArchiveList(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ArcListNewResposne>(getActivity(), false) {
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onSuccess(ArcListNewResposne resposne) {
                if (resposne.getStatus() == 200) {
                    if (resposne.getData() != null && resposne.getData().size() > 0) {

                        Boolean hasCloud = false;
                        int size = 0;
                        for (ArcListNewResposne.DataBean bean : resposne.getData()) {
                            if (bean.getType() == 1) {
                                hasCloud = true;
                                cloudTitle.setText("手动云存档(" + bean.getForever_list().size() + "/3)");
                                size = bean.getForever_list().size();
                                jiShouAdapter.setNewData(bean.getForever_list());
                                // Only the first type-1 group is used; any later groups are
                                // ignored.
                                break;
                            }
                        }
                        if (hasCloud && size != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.show(getActivity(), "" + resposne.getMsg());
                }
            }
        });
    }

    /**
     * Reassigns the list to the cloud adapter and refetches; page and loadMode are left unchanged
     * because loadCloudList does not use them.
     */
    public final void showCloudTab() {
        recyclerView.setAdapter(jiShouAdapter);
        loadCloudList();
    }

    /**
     * Returns while recyclerView is null, which is the case before bindViews has run. Otherwise it
     * resets to page 1 in replace mode and attaches the library adapter before fetching, so the
     * result replaces the old rows.
     */
    public void refreshLibrary() {
        if (recyclerView == null)
            return;
        page = 1;
        loadMode = "update";
        recyclerView.setAdapter(libraryAdapter);
        loadLibraryList();

    }

    /**
     * Called by the load-more listeners of the library and purchased adapters; it sets append mode
     * and advances the page before calling the active tab's loader. For tab "2" it reruns the
     * unpaged cloud fetch, which does not send page.
     */
    public final void loadMore() {
        loadMode = "down";
        page++;
        if (currentTab.equals("1")) {
            loadLibraryList();
        } else if (currentTab.equals("2")) {
            loadCloudList();
        } else if (currentTab.equals("3")) {
            loadPurchasedList();
        }
    }

    /**
     * Applies one page to the purchased adapter. In "update" mode it replaces the rows; in "down"
     * mode it appends them and completes the load-more. In both modes a page shorter than the
     * limit of 10 ends paging, so page 2 with 4 rows is appended and then loadMoreEnd is called.
     */
    public final void updateAlreadyBuyList(ArchiveLibraryResponse successList) {
        List<ArchiveLibraryResponse.DataBean> data = successList.getData();
        if (null != data && !ListUtils.isEmpty(data)) {
            finishLoading();
            if (loadMode.equals("update")) {
                alreadyBuyAdapter.setNewData(data);
                if (data.size() < 10) {
                    alreadyBuyAdapter.loadMoreEnd();
                }
            } else {
                alreadyBuyAdapter.addData(data);
                alreadyBuyAdapter.loadMoreComplete();
                if (data.size() < 10) {
                    alreadyBuyAdapter.loadMoreEnd();
                }
            }
        } else {
            // With no rows, paging ends; on page 1 the adapter is also cleared.
            alreadyBuyAdapter.loadMoreEnd();
            if (page == 1) {
                if (successList.getData() == null || successList.getData().size() < 1) {
                    alreadyBuyAdapter.setNewData(null);
                }
            }
        }
    }

    /**
     * Same flow as updateAlreadyBuyList, applied to libraryAdapter: replace in "update" mode,
     * append in "down" mode, and stop after a page of fewer than 10 rows.
     */
    public final void updateLibraryList(ArchiveLibraryResponse successList) {
        List<ArchiveLibraryResponse.DataBean> data = successList.getData();
        if (null != data && !ListUtils.isEmpty(data)) {
            finishLoading();
            if (loadMode.equals("update")) {
                libraryAdapter.setNewData(data);
                if (data.size() < 10) {
                    libraryAdapter.loadMoreEnd();
                }
            } else {
                libraryAdapter.addData(data);
                libraryAdapter.loadMoreComplete();
                if (data.size() < 10) {
                    libraryAdapter.loadMoreEnd();
                }
            }
        } else {
            libraryAdapter.loadMoreEnd();
            if (page == 1) {
                if (successList.getData() == null || successList.getData().size() < 1) {
                    libraryAdapter.setNewData(null);
                }
            }
        }
    }

    /**
     * Returns all three tabs to the unselected drawable and white text; highlightTab calls it
     * first so that only one tab stays highlighted.
     */
    public final void resetTabStyles() {
        // 恢复所有标签默认背景和文字颜色
        tabLibrary.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_shape_1b3033_5));
        tabCloud.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_shape_1b3033_5));
        tabPurchased.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_shape_1b3033_5));

        tabLibrary.setTextColor(getActivity().getResources().getColor(R.color.white));
        tabCloud.setTextColor(getActivity().getResources().getColor(R.color.white));
        tabPurchased.setTextColor(getActivity().getResources().getColor(R.color.white));
    }

    /**
     * Builds the three adapters and their row callbacks; recyclerView must already be bound. The
     * library and purchased adapters register load-more against recyclerView, and both call
     * loadMore; the cloud adapter registers none.
     */
    public final void initAdapters() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        libraryAdapter = new ArLibraryAdapter(R.layout.item_ar_library, new ArrayList<>(), new ArLibraryAdapter.ArLibraryActionListener() {

            @Override
            public void onLikeClick(ArchiveLibraryResponse.DataBean bean) {
                // Stored before the request because likeComment's callback changes this row and
                // then redraws it.
                selectedArchive = bean;
                likeComment(bean.getId() + "");
            }

            @Override
            public void onCommentClick(ArchiveLibraryResponse.DataBean bean) {
                // 跳转评论页
                ArchivesCommentDetailActivity.start(getActivity(), bean.getId() + "");

            }

            // Sharing opens the same comment detail screen as the comment button.
            @Override
            public void onShareClick(ArchiveLibraryResponse.DataBean bean) {
                ArchivesCommentDetailActivity.start(getActivity(), bean.getId() + "");

            }

            @Override
            public void onBuyClick(ArchiveLibraryResponse.DataBean bean) {
                // Stops when the activity reports that real-name authentication is needed, or
                // while a room id is stored. Otherwise it starts a trial of this archive with its
                // user key, version and name.
                if (((GameDetailActivity) getActivity()).needRealNameAuth()) return;
                if (!RoomGameStorage.getRoomId().equals("")) {
                    ToastUtils.show(getActivity(), "请先关闭房间");
                    return;
                }
                ((GameDetailActivity) getActivity()).startTrial(false, bean.getUser_key(), bean.getVersion(), bean.getName());
            }

            @Override
            public void onDownloadClick(ArchiveLibraryResponse.DataBean bean) {
                // Refused while a room id is stored; otherwise the game starts with this archive
                // version.
                if (!RoomGameStorage.getRoomId().equals("")) {
                    ToastUtils.show(getActivity(), "请先关闭房间");
                    return;
                }
                ((GameDetailActivity) getActivity()).startWithArchive(true, bean.getVersion());

            }

            @Override
            public void onDetailClick(ArchiveLibraryResponse.DataBean bean) {
                // Shows the price in a confirm dialog; confirming buys the archive by its id.
                new MessageDialog2(getActivity(), String.valueOf(bean.getPrice()), new MessageDialog2.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        buyArchive(String.valueOf(bean.getId()));
                    }
                });
            }
        });
        // Load-more is registered on the two paged adapters.
        libraryAdapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);

        alreadyBuyAdapter = new ArLibraryAlreadyBuyAdapter(R.layout.item_ar_library, new ArrayList<>(), new ArLibraryAlreadyBuyAdapter.ArLibraryBuyActionListener() {

            @Override
            public void onLikeClick(ArchiveLibraryResponse.DataBean bean) {
                selectedArchive = bean;
                likeComment(bean.getId() + "");
            }

            @Override
            public void onCommentClick(ArchiveLibraryResponse.DataBean bean) {
                // 跳转评论页
                ArchivesCommentDetailActivity.start(getActivity(), bean.getId() + "");

            }

            @Override
            public void onShareClick(ArchiveLibraryResponse.DataBean bean) {
                ArchivesCommentDetailActivity.start(getActivity(), bean.getId() + "");

            }

        });
        alreadyBuyAdapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);

        // The cloud adapter's callbacks: onDownloadClick deletes a save, onDetailClick launches
        // the game with it, onRestoreClick opens the consignment dialog, onBuyClick cancels the
        // sale, and onRenameClick asks for a new name.
        jiShouAdapter = new ArchiveJiShouAdapter(R.layout.item_archive_jishou, new ArrayList<>(), new ArchiveJiShouAdapter.JiShouActionListener() {
            @Override
            public void onDownloadClick(ArcListNewResposne.DataBean.ForeverListBean bean) {

                // is_sale 1 marks a save that is on consignment; such a save cannot be deleted
                // until its sale is cancelled.
                if (bean.getIs_sale() == 1) {
                    ToastUtils.show(getActivity(), "该存档在寄售状态,请先取消寄售");
                    return;
                }
                deleteVersion(bean.getVersion());
            }

            @Override
            public void onDetailClick(ArcListNewResposne.DataBean.ForeverListBean bean) {
                if (((GameDetailActivity) getActivity()).needRealNameAuth()) return;
                if (!RoomGameStorage.getRoomId().equals("")) {
                    ToastUtils.show(getActivity(), "请先关闭房间");
                    return;
                }
                ((GameDetailActivity) getActivity()).startWithArchive(true, bean.getVersion() + "");

            }

            @Override
            public void onRestoreClick(ArcListNewResposne.DataBean.ForeverListBean data) {
                showForeverDialog(data);
            }

            @Override
            public void onBuyClick(ArcListNewResposne.DataBean.ForeverListBean data) {
                // Uses the id of the save's sale record, so sale_info must be present on the row.
                cancelSale(data.getSale_info().getId() + "");

            }

            @Override
            public void onRenameClick(ArcListNewResposne.DataBean.ForeverListBean bean) {
                // The name entered in the dialog is sent through renameArchive with this save's
                // version.
                new NameInputDialog2(getActivity(), new NameInputDialog2.NameCallback() {
                    @Override
                    public void onNameInput(String name) {
                        renameArchive(bean.getVersion(), name);
                    }
                });

            }
        });

    }

    /**
     * tab takes the values 1, 2 and 3 in the same order as currentTab's "1", "2" and "3"; any
     * other value leaves all tabs unselected after the reset.
     */
    public final void highlightTab(int tab) {
        resetTabStyles();

        switch (tab) {
            case 1:
                // 点击第一个标签时
                tabLibrary.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_common_3a7af5));
                tabLibrary.setTextColor(getActivity().getResources().getColor(R.color.color_151515));

                break;
            case 2:
                // 点击第二个标签时
                tabCloud.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_common_3a7af5));
                tabCloud.setTextColor(getActivity().getResources().getColor(R.color.color_151515));
                break;
            case 3:
                // 点击第三个标签时
                tabPurchased.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_common_3a7af5));
                tabPurchased.setTextColor(getActivity().getResources().getColor(R.color.color_151515));
                break;

        }
    }

    /**
     * Asks for a custom amount and writes it into the open publish dialog; if no publish dialog
     * has been created yet, the amount is dropped.
     */
    public final void showOptionDialog() {

        new AmountInputDialog(getActivity(), new AmountInputDialog.AmountCallback() {
            @Override
            public void onAmountInput(String amount) {
                if (saleDialog != null) {
                    saleDialog.updateCustomPrice(amount);
                }
            }
        });

    }

    /**
     * Opens the consignment dialog for a cloud save and stores it in saleDialog so the
     * custom-amount path can update its price. Submitting calls submitSale with the bean that the
     * dialog hands back.
     */
    public final void showForeverDialog(ArcListNewResposne.DataBean.ForeverListBean bean) {
        saleDialog = new ArchivePublishDialog(getActivity(), new ArchivePublishDialog.PublishListener() {
            @Override
            public void onOtherAmount() {
                showOptionDialog();
            }

            @Override
            public void onSubmit(String name, String desc, String amount, ArcListNewResposne.DataBean.ForeverListBean bean) {
                submitSale(name, desc, amount, bean);
            }
        }, bean);
    }

    /**
     * Registers with EventBus only if not already registered, then creates the progress dialog. It
     * binds the views before building the adapters, because initAdapters uses recyclerView. No
     * request is sent here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail_transaction, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        progressDialog = new LoadProgressDialog(getActivity(), "请稍等");
        bindViews(view);
        initAdapters();
        return view;
    }

    /**
     * Unregisters to match the registration in onCreateView, so a recreated view registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * The same layout that onCreateView inflates directly.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_transaction;
    }

    @Override
    public void initView() {

    }

    /**
     * Reacts only to events of type "2", which copy the game detail from the host activity; after
     * that, the loaders that need game_key can run. The event itself does not start a load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypeInfo result) {
        if (result.getType().equals("2")) {
            gameDetail = ((GameDetailActivity) getActivity()).getGameDetailData();
        }
    }

    /**
     * Empty body: paging runs through the lambdas registered in initAdapters.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
