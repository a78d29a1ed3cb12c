package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import s.b;
import s.c_2;

/**
 * Connects the settings layout to SettingActivity's fields and routes its clicks to onViewClicked.
 * Every view given a listener here is kept in a field so unbind() can remove it.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    public View viewIvBack;

    public View viewAppUpdate;

    public View viewNumberAssistant;
    public SettingActivity target;

    public View viewLanguage;

    public View viewCleanCache;

    public View viewAccountSafe;

    public View viewYoungModel;

    public View viewRealName;

    public View viewAboutMe;

    public View viewLoginOut;

    public View viewFloatBall;

    public View viewChangeHost;

    public View viewAllDel;

    public View viewPrivacySet;

    public View viewNoSee;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity settingActivity, View view) {
        this.target = settingActivity;
        // tv_title and llyt_top are looked up without a click listener. setupViews changes their
        // text and colours.
        settingActivity.tv_title = c_2.c(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        // For a view that is both a field and a click source, the same View object is stored on
        // the activity and in this binding.
        View ivBack = c_2.b(view, 2131297374, "field 'iv_back' and method 'onViewClicked'");
        settingActivity.iv_back = c_2.a(ivBack, 2131297374, "field 'iv_back'", ImageView.class);
        this.viewIvBack = ivBack;
        // Every listener forwards to the same handler, so each view's id must have a case in
        // onViewClicked or the click is ignored.
        this.viewIvBack.setOnClickListener(new b() {
            @Override
            public void b(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        settingActivity.llyt_top = c_2.c(view, 2131298276, "field 'llyt_top'", LinearLayout.class);
        View appUpdate = c_2.b(view, 2131298043, "field 'll_app_update' and method 'onViewClicked'");
        settingActivity.ll_app_update = c_2.a(appUpdate, 2131298043, "field 'll_app_update'", LinearLayout.class);
        this.viewAppUpdate = appUpdate;
        this.viewAppUpdate.setOnClickListener(new b() {
            @Override
            public void b(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        settingActivity.tv_current_ver = c_2.c(view, 2131299189, "field 'tv_current_ver'", TextView.class);
        // ll_queue_ball is stored on the activity but has no click handling.
        settingActivity.ll_queue_ball = c_2.c(view, 2131298181, "field 'll_queue_ball'", LinearLayout.class);
        View numberAssistant = c_2.b(view, 2131298158, "field 'll_number_assistant' and method 'onViewClicked'");
        settingActivity.ll_number_assistant = c_2.a(numberAssistant, 2131298158, "field 'll_number_assistant'", LinearLayout.class);
        this.viewNumberAssistant = numberAssistant;
        this.viewNumberAssistant.setOnClickListener(new b() {
            @Override
            public void b(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View language = c_2.b(view, 2131298124, "field 'll_language' and method 'onViewClicked'");
        settingActivity.ll_language = c_2.a(language, 2131298124, "field 'll_language'", LinearLayout.class);
        this.viewLanguage = language;
        this.viewLanguage.setOnClickListener(new b() {
            @Override
            public void b(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View cleanCache = c_2.b(view, 2131298066, "field 'll_clean_cache' and method 'onViewClicked'");
        settingActivity.ll_clean_cache = c_2.a(cleanCache, 2131298066, "field 'll_clean_cache'", LinearLayout.class);
        this.viewCleanCache = cleanCache;
        this.viewCleanCache.setOnClickListener(new b() {
            @Override
            public void b(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View accountSafe = c_2.b(view, 2131298038, "field 'll_account_safe' and method 'onViewClicked'");
        settingActivity.ll_account_safe = c_2.a(accountSafe, 2131298038, "field 'll_account_safe'", LinearLayout.class);
        this.viewAccountSafe = accountSafe;
        this.viewAccountSafe.setOnClickListener(new b() {
            @Override
            public void b(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View youngModel = c_2.b(view, 2131298252, "field 'll_young_model' and method 'onViewClicked'");
        settingActivity.ll_young_model = c_2.a(youngModel, 2131298252, "field 'll_young_model'", LinearLayout.class);
        this.viewYoungModel = youngModel;
        this.viewYoungModel.setOnClickListener(new b() {
            @Override
            public void b(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View realName = c_2.b(view, 2131298182, "field 'll_real_name' and method 'onViewClicked'");
        settingActivity.ll_real_name = c_2.a(realName, 2131298182, "field 'll_real_name'", LinearLayout.class);
        this.viewRealName = realName;
        this.viewRealName.setOnClickListener(new b() {
            @Override
            public void b(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View aboutMe = c_2.b(view, 2131298037, "field 'll_about_me' and method 'onViewClicked'");
        settingActivity.ll_about_me = c_2.a(aboutMe, 2131298037, "field 'll_about_me'", LinearLayout.class);
        this.viewAboutMe = aboutMe;
        this.viewAboutMe.setOnClickListener(new b() {
            @Override
            public void b(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View loginOut = c_2.b(view, 2131298140, "field 'll_login_out' and method 'onViewClicked'");
        settingActivity.ll_login_out = c_2.a(loginOut, 2131298140, "field 'll_login_out'", LinearLayout.class);
        this.viewLoginOut = loginOut;
        this.viewLoginOut.setOnClickListener(new b() {
            @Override
            public void b(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        settingActivity.tv_is_real = c_2.c(view, 2131299258, "field 'tv_is_real'", TextView.class);
        settingActivity.tv_is_teen = c_2.c(view, 2131299259, "field 'tv_is_teen'", TextView.class);
        settingActivity.tv_bottom_login_state = c_2.c(view, 2131299147, "field 'tv_bottom_login_state'", TextView.class);
        View floatBall = c_2.b(view, 2131299216, "field 'tv_float_ball_open_or_close' and method 'onViewClicked'");
        settingActivity.tv_float_ball_open_or_close = c_2.a(floatBall, 2131299216, "field 'tv_float_ball_open_or_close'", TextView.class);
        this.viewFloatBall = floatBall;
        this.viewFloatBall.setOnClickListener(new b() {
            @Override
            public void b(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View changeHost = c_2.b(view, 2131298060, "field 'changeHostLayout' and method 'onViewClicked'");
        settingActivity.changeHostLayout = c_2.a(changeHost, 2131298060, "field 'changeHostLayout'", LinearLayout.class);
        this.viewChangeHost = changeHost;
        this.viewChangeHost.setOnClickListener(new b() {
            @Override
            public void b(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        // The last three views are click-only. They get no activity field but must still be kept
        // here to be unhooked.
        View allDel = c_2.b(view, 2131297405, "method 'onViewClicked'");
        this.viewAllDel = allDel;
        allDel.setOnClickListener(new b() {
            @Override
            public void b(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View privacySet = c_2.b(view, 2131298172, "method 'onViewClicked'");
        this.viewPrivacySet = privacySet;
        privacySet.setOnClickListener(new b() {
            @Override
            public void b(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View noSee = c_2.b(view, 2131299452, "method 'onViewClicked'");
        this.viewNoSee = noSee;
        noSee.setOnClickListener(new b() {
            @Override
            public void b(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
    }

    /**
     * Safe to call only once. A second call finds target null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingActivity settingActivity = this.target;
        if (settingActivity != null) {
            // Clearing target first marks the binding as used before anything else is released.
            this.target = null;
            // Only the fields assigned in the constructor are cleared. A binding added there also
            // needs a line here.
            settingActivity.tv_title = null;
            settingActivity.iv_back = null;
            settingActivity.llyt_top = null;
            settingActivity.ll_app_update = null;
            settingActivity.tv_current_ver = null;
            settingActivity.ll_queue_ball = null;
            settingActivity.ll_number_assistant = null;
            settingActivity.ll_language = null;
            settingActivity.ll_clean_cache = null;
            settingActivity.ll_account_safe = null;
            settingActivity.ll_young_model = null;
            settingActivity.ll_real_name = null;
            settingActivity.ll_about_me = null;
            settingActivity.ll_login_out = null;
            settingActivity.tv_is_real = null;
            settingActivity.tv_is_teen = null;
            settingActivity.tv_bottom_login_state = null;
            settingActivity.tv_float_ball_open_or_close = null;
            settingActivity.changeHostLayout = null;
            // Each stored view drops its listener, since the listeners reference the activity.
            // Adding a clickable view means adding it both in the constructor and here.
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            this.viewAppUpdate.setOnClickListener(null);
            this.viewAppUpdate = null;
            this.viewNumberAssistant.setOnClickListener(null);
            this.viewNumberAssistant = null;
            this.viewLanguage.setOnClickListener(null);
            this.viewLanguage = null;
            this.viewCleanCache.setOnClickListener(null);
            this.viewCleanCache = null;
            this.viewAccountSafe.setOnClickListener(null);
            this.viewAccountSafe = null;
            this.viewYoungModel.setOnClickListener(null);
            this.viewYoungModel = null;
            this.viewRealName.setOnClickListener(null);
            this.viewRealName = null;
            this.viewAboutMe.setOnClickListener(null);
            this.viewAboutMe = null;
            this.viewLoginOut.setOnClickListener(null);
            this.viewLoginOut = null;
            this.viewFloatBall.setOnClickListener(null);
            this.viewFloatBall = null;
            this.viewChangeHost.setOnClickListener(null);
            this.viewChangeHost = null;
            this.viewAllDel.setOnClickListener(null);
            this.viewAllDel = null;
            this.viewPrivacySet.setOnClickListener(null);
            this.viewPrivacySet = null;
            this.viewNoSee.setOnClickListener(null);
            this.viewNoSee = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
