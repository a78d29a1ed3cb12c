/*
 * Shows the prop shop: a transparent top bar with a white title, a back arrow and a link to the
 * card bag, above a two-column grid of items loaded from the server. onCreate binds views, styles
 * the bar, then builds the adapter with an empty list and starts the request. The request's
 * success callback swaps the server list into the adapter on the main thread. Tapping an item
 * opens its detail page only when AppHelper.checkLogin returns true; the top-bar clicks go through
 * onViewClicked.
 */
package com.briteto.gamestore.ui.activity;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;
import app.common.AppHelper;

import rx.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.PropMallListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.PropMallListResposne;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

import callback.ApiCallback;

import statusbar.StatusBarUtils;

public class PropMallActivity extends BaseActivity {
    /**
     * Created in initRecyclerView before that method calls loadPropList, whose callback fills it.
     */
    public PropMallListAdapter adapter;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.llyt_top)
    public LinearLayout llyt_top;
    @BindView(R.id.mRy)
    public RecyclerView mRy;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_to_right)
    public TextView tv_to_right;
    @BindView(R.id.view_zw)
    public View view_zw;
    public Unbinder unbinder;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PropMallActivity.class));
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_porp_mall;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        initTopBar();
        // Both init calls depend on ButterKnife.bind having filled the view fields.
        initRecyclerView();
    }

    public final void initTopBar() {
        this.iv_back.setImageDrawable(getResources().getDrawable(R.mipmap.ic_back_white));
        this.tv_title.setText(getString(R.string.propShop));
        this.tv_title.setTextColor(getResources().getColor(R.color.white));
        this.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.view_zw.setBackgroundColor(getResources().getColor(R.color.touming));
        this.llyt_top.setBackgroundColor(getResources().getColor(R.color.touming));
        this.tv_to_right.setVisibility(View.VISIBLE);
        this.tv_to_right.setText(getResources().getString(R.string.myCardBag) + "");
        this.tv_to_right.setTextColor(getResources().getColor(R.color.white));
    }

    public final void initRecyclerView() {
        // Two spans per row with vertical scrolling, not reversed.
        this.mRy.setLayoutManager(new GridLayoutManager(this.activity, 2, GridLayoutManager.VERTICAL, false));
        // Starts empty; the real list arrives later through setNewData.
        this.adapter = new PropMallListAdapter(R.layout.item_prop_mall_list, new ArrayList(), new PropMallListAdapter.PropMallItemListener() {
            @Override
            public void onItemClick(PropMallListResposne.DataDTO.ListDTO data) {
                // The detail screen opens only when checkLogin returns true; the numeric id is
                // passed on as a string, so 42 becomes "42".
                if (AppHelper.checkLogin(PropMallActivity.this, true)) {
                    PropMallDetailActivity.start(PropMallActivity.this, String.valueOf(data.getId()));
                }
            }
        });
        this.mRy.setAdapter(this.adapter);
        loadPropList();
    }

    public final void loadPropList() {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("next_id", "1");
        // limit is Integer.MAX_VALUE, 2147483647, sent as text, so one request asks for the whole
        // list from next_id 1 with no paging.
        requestParams.putParam("limit", Integer.MAX_VALUE + "");
        // The call runs on an io thread and its result is observed on the main thread, so the
        // adapter is updated on the UI thread.
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).propMallList(requestParams.buildBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<PropMallListResposne>(this, false) {
            @Override
            public void onSuccess(PropMallListResposne res) {
                // Only status 200 replaces the list; any other status leaves the grid as it was
                // and shows the server message in a toast.
                if (res.getStatus().intValue() == 200) {
                    PropMallActivity.this.adapter.setNewData(res.getData().getList());
                    return;
                }
                StringBuilder sb = new StringBuilder();
                sb.append("LoginFaceReeor---");
                sb.append(res.getMsg());
                ToastUtils.show(res.getMsg());
            }

            @Override
            public void onError(String msg) {
                // Failures reported by ApiCallback are shown as a toast, and the grid keeps its
                // current contents.
                ToastUtils.show(msg);
                StringBuilder sb = new StringBuilder();
                sb.append("error--");
                sb.append(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        this.unbinder.unbind();
    }

    @OnClick
    public void onViewClicked(View view) {
        // The back arrow and the card-bag link share this handler, so the view id picks the
        // action.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_to_right) {
            MyCardBagNewActivity.start(this);
        }
    }
}
