/*
 * Shows a screen with one on/off switch for the stored individualization preference, plus a back
 * button. onCreate binds views through ButterKnife, then reads the preference and sets both
 * switchOn and the switch image from it. Each click on the switch flips switchOn, swaps the image
 * and writes "0" or "1" back, so the stored value, the flag and the image stay in step. onDestroy
 * releases the bindings.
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

import utils.SpUtils;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;

import statusbar.StatusBarUtils;

public class PrivacySetActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_switch)
    public ImageView iv_switch;
    public String prefKey = "isIndividualization";
    public Boolean switchOn = false;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; calling unbind on it
     * twice throws.
     */
    public Unbinder unbinder;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PrivacySetActivity.class));
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_set;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the tv_title and iv_switch calls below, which would otherwise
        // use unset fields.
        this.unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        this.tv_title.setText("隐私设置");
        String isIndividualization = SpUtils.get("isIndividualization", "");
        // A null or empty value leaves the switch off. Any other value
        // than "0" turns the switch on.
        if (isIndividualization == null || isIndividualization.equals("")) {
            this.switchOn = false;
            this.iv_switch.setImageResource(R.mipmap.ic_gs_switch_unsel);
        } else if (isIndividualization.equals("0")) {
            this.switchOn = false;
            this.iv_switch.setImageResource(R.mipmap.ic_gs_switch_unsel);
        } else {
            this.switchOn = true;
            this.iv_switch.setImageResource(R.mipmap.ic_gs_switch_sel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.unbinder.unbind();
    }

    @OnClick
    public void onViewClicked(View view) {
        // Both clickable views share this handler, so the view id picks the action.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_switch) {
            // Example: with "1" stored, switchOn starts true; a tap stores "0" and returns early,
            // and the next tap stores "1" again.
            if (this.switchOn.booleanValue()) {
                this.switchOn = false;
                this.iv_switch.setImageResource(R.mipmap.ic_gs_switch_unsel);
                SpUtils.put("isIndividualization", "0");
                return;
            }
            this.switchOn = true;
            this.iv_switch.setImageResource(R.mipmap.ic_gs_switch_sel);
            SpUtils.put("isIndividualization", "1");
        }
    }
}
