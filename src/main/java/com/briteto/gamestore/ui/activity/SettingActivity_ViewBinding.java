/*
 * Connects SettingActivity's layout to its fields and click handling. The constructor looks up
 * each required view by id and stores nineteen of them into the activity's @BindView fields. It
 * also attaches a debounced listener to fifteen views, all of which call onViewClicked. Three of
 * those clickable views, iv_delete_all, ll_privacy_set and tv_view_example, have a listener but no
 * field. unbind nulls every field and listener once and throws if called again.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Each view field holds a clickable view so unbind can clear its listener; none are read
     * anywhere else in this class.
     */
    public View viewIvBack;

    public View viewAppUpdate;

    public View viewNumberAssistant;
    /**
     * Non-null while bound; unbind treats null as already cleared.
     */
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
        // target is set first so unbind can later reach the activity's fields.
        this.target = settingActivity;
        // findRequiredViewAsType looks up the id and casts to the given class, throwing if the
        // view is missing or has another type; the quoted text names the field in that message.
        settingActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The description names both the field and the method because this one view serves both.
        View ivBack = Utils.findRequiredView(view, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        // castView checks the type of the view already found instead of searching again.
        settingActivity.iv_back = Utils.castView(ivBack, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.viewIvBack = ivBack;
        // Debounced so rapid repeat taps reach onViewClicked once; each listener below forwards to
        // that same method, which dispatches on view id.
        this.viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        // Given a white background in setupViews.
        settingActivity.llyt_top = Utils.findRequiredViewAsType(view, R.id.llyt_top, "field 'llyt_top'", LinearLayout.class);
        // The same find, cast, store and listen steps repeat for each clickable row that has a
        // field.
        View appUpdate = Utils.findRequiredView(view, R.id.ll_app_update, "field 'll_app_update' and method 'onViewClicked'");
        settingActivity.ll_app_update = Utils.castView(appUpdate, R.id.ll_app_update, "field 'll_app_update'", LinearLayout.class);
        this.viewAppUpdate = appUpdate;
        this.viewAppUpdate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        settingActivity.tv_current_ver = Utils.findRequiredViewAsType(view, R.id.tv_current_ver, "field 'tv_current_ver'", TextView.class);
        // ll_queue_ball gets a field but no click listener.
        settingActivity.ll_queue_ball = Utils.findRequiredViewAsType(view, R.id.ll_queue_ball, "field 'll_queue_ball'", LinearLayout.class);
        View numberAssistant = Utils.findRequiredView(view, R.id.ll_number_assistant, "field 'll_number_assistant' and method 'onViewClicked'");
        settingActivity.ll_number_assistant = Utils.castView(numberAssistant, R.id.ll_number_assistant, "field 'll_number_assistant'", LinearLayout.class);
        this.viewNumberAssistant = numberAssistant;
        this.viewNumberAssistant.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View language = Utils.findRequiredView(view, R.id.ll_language, "field 'll_language' and method 'onViewClicked'");
        settingActivity.ll_language = Utils.castView(language, R.id.ll_language, "field 'll_language'", LinearLayout.class);
        this.viewLanguage = language;
        this.viewLanguage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View cleanCache = Utils.findRequiredView(view, R.id.ll_clean_cache, "field 'll_clean_cache' and method 'onViewClicked'");
        settingActivity.ll_clean_cache = Utils.castView(cleanCache, R.id.ll_clean_cache, "field 'll_clean_cache'", LinearLayout.class);
        this.viewCleanCache = cleanCache;
        this.viewCleanCache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View accountSafe = Utils.findRequiredView(view, R.id.ll_account_safe, "field 'll_account_safe' and method 'onViewClicked'");
        settingActivity.ll_account_safe = Utils.castView(accountSafe, R.id.ll_account_safe, "field 'll_account_safe'", LinearLayout.class);
        this.viewAccountSafe = accountSafe;
        this.viewAccountSafe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View youngModel = Utils.findRequiredView(view, R.id.ll_young_model, "field 'll_young_model' and method 'onViewClicked'");
        settingActivity.ll_young_model = Utils.castView(youngModel, R.id.ll_young_model, "field 'll_young_model'", LinearLayout.class);
        this.viewYoungModel = youngModel;
        this.viewYoungModel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View realName = Utils.findRequiredView(view, R.id.ll_real_name, "field 'll_real_name' and method 'onViewClicked'");
        settingActivity.ll_real_name = Utils.castView(realName, R.id.ll_real_name, "field 'll_real_name'", LinearLayout.class);
        this.viewRealName = realName;
        this.viewRealName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View aboutMe = Utils.findRequiredView(view, R.id.ll_about_me, "field 'll_about_me' and method 'onViewClicked'");
        settingActivity.ll_about_me = Utils.castView(aboutMe, R.id.ll_about_me, "field 'll_about_me'", LinearLayout.class);
        this.viewAboutMe = aboutMe;
        this.viewAboutMe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View loginOut = Utils.findRequiredView(view, R.id.ll_login_out, "field 'll_login_out' and method 'onViewClicked'");
        settingActivity.ll_login_out = Utils.castView(loginOut, R.id.ll_login_out, "field 'll_login_out'", LinearLayout.class);
        this.viewLoginOut = loginOut;
        this.viewLoginOut.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        // The real-name and teen-mode labels are filled by showUserAccount and showTeenMode, so
        // they need fields only.
        settingActivity.tv_is_real = Utils.findRequiredViewAsType(view, R.id.tv_is_real, "field 'tv_is_real'", TextView.class);
        settingActivity.tv_is_teen = Utils.findRequiredViewAsType(view, R.id.tv_is_teen, "field 'tv_is_teen'", TextView.class);
        settingActivity.tv_bottom_login_state = Utils.findRequiredViewAsType(view, R.id.tv_bottom_login_state, "field 'tv_bottom_login_state'", TextView.class);
        // The float-ball label is both a field, relabeled on every resume, and a click target for
        // the overlay permission flow.
        View floatBall = Utils.findRequiredView(view, R.id.tv_float_ball_open_or_close, "field 'tv_float_ball_open_or_close' and method 'onViewClicked'");
        settingActivity.tv_float_ball_open_or_close = Utils.castView(floatBall, R.id.tv_float_ball_open_or_close, "field 'tv_float_ball_open_or_close'", TextView.class);
        this.viewFloatBall = floatBall;
        this.viewFloatBall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        // changeHostLayout is bound even when setupViews hides it, so a missing id fails here
        // regardless of environment flags.
        View changeHost = Utils.findRequiredView(view, R.id.changeHostLayout, "field 'changeHostLayout' and method 'onViewClicked'");
        settingActivity.changeHostLayout = Utils.castView(changeHost, R.id.changeHostLayout, "field 'changeHostLayout'", LinearLayout.class);
        this.viewChangeHost = changeHost;
        this.viewChangeHost.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        // From here on, views are looked up for clicks only, so the description string mentions
        // just the method.
        View allDel = Utils.findRequiredView(view, R.id.iv_delete_all, "method 'onViewClicked'");
        this.viewAllDel = allDel;
        allDel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        View privacySet = Utils.findRequiredView(view, R.id.ll_privacy_set, "method 'onViewClicked'");
        this.viewPrivacySet = privacySet;
        privacySet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
        // tv_view_example is wired the same way, and onViewClicked decides what it does.
        View noSee = Utils.findRequiredView(view, R.id.tv_view_example, "method 'onViewClicked'");
        this.viewNoSee = noSee;
        noSee.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after target is nulled.
        SettingActivity settingActivity = this.target;
        if (settingActivity != null) {
            this.target = null;
            // Nulls the same nineteen fields the constructor set, so the activity holds no views
            // after onDestroy.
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
            // Each listener is removed before its reference is dropped; all fifteen are non-null
            // here because the constructor either set them or threw.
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
        // Reached only on a second call, after the first unbind has nulled target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
