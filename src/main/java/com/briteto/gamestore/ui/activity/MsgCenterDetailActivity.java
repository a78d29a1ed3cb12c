/*
 * Shows one message-center entry, using the notify id and type passed in the launching Intent.
 * setupViews reads those extras and shows either the WebView or the ll_type2 text block.
 * loadDetail then posts the same two values and fills whichever area is showing. onCreate binds
 * views before both calls because they touch bound fields. onDestroy cancels the request before
 * unbinding so a late response is not delivered to cleared views.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;
import app.common.AppHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.MsgCenterReadResponse;

import callback.ApiCallback;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;

public class MsgCenterDetailActivity extends BaseActivity {

    /**
     * Filled from the Intent in setupViews and sent back as request parameters by loadDetail, so
     * setupViews must run first.
     */
    public String notifyId;
    public String messageType;

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_tit)
    public TextView tv_tit;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_con)
    public TextView tv_con;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.ll_type2)
    public LinearLayout ll_type2;
    @BindView(R.id.view_zw)
    public View view_zw;
    public Unbinder unbinder;
    /**
     * Kept only so onDestroy can cancel a detail request that is still pending.
     */
    private Subscription detailSubscription;

    /**
     * The extra keys "notify_id" and "type" must match the ones read in setupViews.
     */
    public static void start(Context context, String notify_id, String type) {
        Intent intent = new Intent(context, MsgCenterDetailActivity.class);
        intent.putExtra("notify_id", notify_id);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initView() {

    }

    public final void setupViews() {
        // view_zw stays visible only when AppHelper.hasNotch reports a notch for this activity.
        if (!AppHelper.hasNotch(this)) {
            view_zw.setVisibility(View.GONE);
        }

        notifyId = getIntent().getStringExtra("notify_id");
        messageType = getIntent().getStringExtra("type");

        // Type "1" gets the literal title and any other type uses the msg_hdxx string resource.
        // The same test below picks the content area.
        if(messageType.equals("1")){
          tv_title.setText("系统公告");
        }else {
            tv_title.setText(getString(R.string.msg_hdxx));
        }

        // Exactly one of webview and ll_type2 is visible, and onSuccess fills the one matching the
        // same type test.
        if(messageType.equals("1")){
            webview.setVisibility(View.VISIBLE);
            ll_type2.setVisibility(View.GONE);
        }else {
            webview.setVisibility(View.GONE);
            ll_type2.setVisibility(View.VISIBLE);
        }

    }

    public final void loadDetail() {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("type", messageType);
        requestParams.putParam("notify_id", notifyId);

        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can update views directly.
        detailSubscription = RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).readMessage(requestParams.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MsgCenterReadResponse>(MsgCenterDetailActivity.this, false) {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(MsgCenterDetailActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(MsgCenterReadResponse resposne) {
                        // Only a body status of 200 counts as success; any other status shows the
                        // server's message, while transport errors go to onFailure.
                        if(resposne.getStatus() == 200){
                            if(messageType.equals("1")){
                                webview.getSettings().setSupportZoom(true);//支持手势缩放
                                webview.getSettings().setUseWideViewPort(true);  //将图片调整到适合WebView的大小
                                webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  // 缩放至屏幕的大小
                                webview.getSettings().setLoadWithOverviewMode(true);
                                webview.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
                                // The content string is rendered as HTML with no base URL, decoded
                                // as utf-8.
                                webview.loadDataWithBaseURL(null,resposne.getData().getContent(),"text/html","utf-8",null);
                            }else {
                                // Title and content come from the nested getData().getData()
                                // object while the time comes from the outer data. Concatenating
                                // with "" turns a null value into the text "null".
                                tv_tit.setText(""+resposne.getData().getData().getTitle());
                                tv_time.setText(""+resposne.getData().getCreatedAt());
                                tv_con.setText(""+resposne.getData().getData().getContent());
                            }
                        }else{
                            ToastUtils.show(MsgCenterDetailActivity.this, ""+resposne.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);

        setupViews();
        loadDetail();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing first stops onSuccess or onFailure from running after the views below are
        // unbound.
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
        super.onDestroy();
        // unbind nulls every bound field, and a second call throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
