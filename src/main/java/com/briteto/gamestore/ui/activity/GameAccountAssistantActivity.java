/*
 * Shows a screen whose only actions are a title and a back button. BaseActivity gets the layout
 * from getLayoutId; onCreate then binds the views, sets the status-bar mode, hides a spacer view
 * when the device has no notch, and sets the title text and colour.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;

import app.common.AppHelper;

import statusbar.StatusBarUtils;

public class GameAccountAssistantActivity extends BaseActivity  {

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    /**
     * Spacer view, hidden in onCreate when AppHelper.hasNotch reports no notch.
     */
    @BindView(R.id.view_zw)
    public View view_zw;
    public Unbinder unbinder;

    /**
     * Launches the screen with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, GameAccountAssistantActivity.class));
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_account_assistant;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the content view must already be set by then for the three
        // ids to be found.
        unbinder= ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,true);
        // Without a notch the spacer is GONE, so it takes up no layout space.
        if (!AppHelper.hasNotch(this)){
            view_zw.setVisibility(View.GONE);
        }
        initTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unbinder.unbind();
    }

    public final void initTitle(){
        // Sets a fixed title string, and black text from the colour resource on the next line.
        tv_title.setText("\u4e0a\u53f7\u52a9\u624b");
        tv_title.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Only the back button is bound here; it finishes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
