/*
 * Lets the user switch the app between English and Chinese. The base context is wrapped by
 * LocaleManager, so this screen's resources follow the stored locale, and initView marks whichever
 * language is current. Tapping a language updates both check images, stores the new locale and
 * hides the App's floating view for this activity. It then closes every activity in ActivityStack
 * and starts MainActivity, so the app is rebuilt in the new language.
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
import com.briteto.gamestore.App;
import com.briteto.gamestore.R;

import java.util.Locale;

import stack.ActivityStack;

import statusbar.StatusBarUtils;

import locale.LocaleManager;

public class LanguageSetActivity extends BaseActivity {
    @BindView(R.id.view_zw)
    public View view_zw;

    /**
     * Both check images are looked up by id in initView rather than bound, because the binding
     * class only attaches click listeners to them.
     */
    public ImageView englishImage;
    public ImageView chineseImage;

    public Unbinder unbinder;

    public static void launch(Context context){
        Intent intent = new Intent(context, LanguageSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the context before the activity loads any resources makes getString and the
        // layout resolve in the locale LocaleManager holds.
        super.attachBaseContext(LocaleManager.wrapContext(newBase));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_language_set;
    }

    @Override
    public void initView() {
        new StringBuilder().append("").append(LocaleManager.getLocale());
        chineseImage = findViewById(R.id.iv_chinese);
        englishImage = findViewById(R.id.iv_english);
        new StringBuilder().append("L=").append(LocaleManager.getLocale().toString());

        // Only a locale whose string is exactly "zh_CN" or "zh-Han" marks Chinese as selected; any
        // other value, for example "en" or "zh_TW", marks English.
        if(LocaleManager.getLocale().toString().equals("zh_CN")||LocaleManager.getLocale().toString().equals("zh-Han")){
            chineseImage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_select));
            englishImage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_checkbox));
        }else{
            chineseImage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_checkbox));
            englishImage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_select));
        }

        TextView tv_title = findViewById(R.id.tv_title);
        // The title is set here, after the context was wrapped, so it appears in the chosen
        // language.
        tv_title.setText(getString(R.string.language_set));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned Unbinder is kept so onDestroy can clear the bound field and detach the
        // click listeners.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back, R.id.iv_english, R.id.iv_chinese})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_english:
                chineseImage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_checkbox));
                englishImage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_select));
                // The locale is stored before the activities are restarted, so that MainActivity,
                // launched below, is created with the new language.
                LocaleManager.setLocale(LanguageSetActivity.this, Locale.ENGLISH);
                ((App)getApplication()).hideFloatForActivity(this);
                // Finishing every tracked activity, this one included, means no screen stays open
                // showing text in the old language.
                ActivityStack.getInstance().finishAll();
                MainActivity.launch(LanguageSetActivity.this);
                break;
            case R.id.iv_chinese:
                chineseImage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_select));
                englishImage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_checkbox));
                // Locale.CHINA gives the string "zh_CN", which is one of the two values initView
                // treats as Chinese.
                LocaleManager.setLocale(LanguageSetActivity.this, Locale.CHINA);
                ((App)getApplication()).hideFloatForActivity(LanguageSetActivity.this);
                ActivityStack.getInstance().finishAll();
                MainActivity.launch(LanguageSetActivity.this);
                break;
            default:
                break;
        }
    }
}
