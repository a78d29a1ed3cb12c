/*
 * A settings page that sets its title, shows the app name followed directly by the version name (a
 * name X and version 1.0 read "X1.0"), and closes on the back icon; start opens it from any
 * Context.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;

import app.common.AppHelper;

/**
 * "About us" page of the settings: the app's name and version, with a way back.
 */
public class AboutOurActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutOurActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_our;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_name_version)).setText(getString(R.string.app_name) + AppHelper.getAppVersionName(this));
        // Back only finishes the activity, returning to whichever screen opened it.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
