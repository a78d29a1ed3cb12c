/*
 * Shows one web page under a title, with both taken from the launching intent's "tit" and "url"
 * extras. onCreate binds the views, sets the status bar mode and then calls setupViews, which
 * fills the title and loads the URL. The back icon closes the activity, and onDestroy releases the
 * view bindings.
 */
package com.briteto.gamestore.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;

import statusbar.StatusBarUtils;

public class ViewFileWebViewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.webview)
    public WebView webView;
    @BindView(R.id.view_zw)
    public View view_zw;
    public String title;
    public String url;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_file_web_view;
    }

    @Override
    public void initView() {

    }

    /**
     * This must run after ButterKnife.bind, because tv_title and webView stay null until binding
     * assigns them. That is why onCreate calls it last.
     */
    public final void setupViews() {
        title = getIntent().getStringExtra("tit");
        url = getIntent().getStringExtra("url");

        tv_title.setText(title);
        tv_title.setTextColor(this.getResources().getColor(R.color.black));
        webView.loadUrl(url);

        // Loading the requested URL in the same view and returning true keeps every link the page
        // follows inside this WebView.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重定向url
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound view fields. A second call would throw, because the binding's
        // target is already cleared.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            default:
                break;
        }
    }
}
