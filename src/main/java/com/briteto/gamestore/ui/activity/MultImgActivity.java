/*
 * Shows a titled, vertical list of images for one page whose id arrives in the "jump_id" intent
 * extra. onCreate binds the views, builds the adapter and then calls loadImages. loadImages posts
 * the id as "page_id" and, on the main thread, fills the title and the list, or closes the screen
 * when no images come back. Tapping an image closes this screen and hands that image's jump fields
 * to JumpPageHelper. The request's Subscription and the progress dialog are kept in fields so
 * onDestroy can cancel and dismiss them before the bindings are released.
 */
package com.briteto.gamestore.ui.activity;

import rx.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseApplication;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MultImgAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.JumpPageBean;
import com.briteto.gamestore.bean.MultImgRep;
import com.briteto.gamestore.weight.LoadProgressDialog;

import app.common.JumpPageHelper;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import java.util.ArrayList;

import callback.ApiCallback;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 多图主题页
 */
public class MultImgActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ry_mult_img)
    RecyclerView ry_mult_img;

    private MultImgAdapter adapter = null;
    /**
     * Page id sent as "page_id". It stays "" until onCreate reads the intent extra, and
     * getStringExtra leaves it null if the extra is absent.
     */
    private String jumpId = "";

    LoadProgressDialog loadDialog = null;

    @Override
    public void initView() {
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    Unbinder unbinder;

    /**
     * Kept so onDestroy can unsubscribe from the page request.
     */
    private Subscription subscription = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because ry_mult_img and the other bound fields are null until
        // this call.
        unbinder = ButterKnife.bind(this);

        loadDialog = new LoadProgressDialog(this, "请稍等");

        jumpId = this.getIntent().getStringExtra("jump_id");
        ry_mult_img.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultImgAdapter(R.layout.mult_img_item,new ArrayList<>(), new MultImgAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(MultImgRep.DataBean.ImgBean info) {

                // The screen finishes before the jump starts, so Back from the target page returns
                // to whatever was below this one.
                MultImgActivity.this.finish();

                JumpPageBean jumpPage = new JumpPageBean();
                jumpPage.setJump_type(info.getJump_type());
                jumpPage.setJump_page(info.getJump_page());
                // setJump_id takes text here, so the numeric id is concatenated onto an empty
                // string.
                jumpPage.setJump_id("" + info.getJump_id());
                jumpPage.setUrl(info.getUrl());
                JumpPageHelper.jumpTo(MultImgActivity.this, jumpPage, new JumpPageHelper.JumpCallback() {});
            }
        }, true);
        ry_mult_img.setAdapter(adapter);

        // The load starts only after the adapter is attached, so the response can go straight into
        // it.
        loadImages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null until loadImages has run. Unsubscribing drops any callback still in
        // flight, so it cannot reach views that are about to be unbound.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        unbinder.unbind();
    }

    /**
     * 加载数据
     */
    private void loadImages() {
        if (loadDialog != null) {
            loadDialog.show();
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("page_id", jumpId);
        // The request runs on the io scheduler and results come back on the Android main thread,
        // which the callbacks need because they change views.
        subscription = RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .pageDetail(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MultImgRep>(BaseApplication.getAppContext(), false) {
                    @Override
                    public void onFailure(String msg) {
                        if (loadDialog != null) {
                            loadDialog.dismiss();
                        }
                        // A failure only shows the message; the list stays as it was and the
                        // screen stays open.
                        ToastUtils.show(BaseApplication.getAppContext(), msg);
                    }

                    @Override
                    public void onSuccess(MultImgRep result) {
                        if (loadDialog != null) {
                            loadDialog.dismiss();
                        }
                        // Only status 200 counts as success. Any other status shows the server's
                        // message and leaves the list unchanged.
                        if (result.getStatus() == 200) {
                            if (result.getData() != null) {
                                tv_title.setText("" + result.getData().getTitle());
                            }

                            // A missing data block, a null image list and an empty one all close
                            // the screen, because there is nothing to show. In those cases the
                            // title set just above is never seen.
                            if (result.getData() == null
                                    || result.getData().getImg() == null
                                    || result.getData().getImg().size() <= 0) {
                                finish();
                            } else {
                                if (adapter != null) {
                                    adapter.setNewData(result.getData().getImg());
                                }
                            }
                        } else {
                            ToastUtils.show(MultImgActivity.this, result.getMsg());
                        }

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_show;
    }
}
