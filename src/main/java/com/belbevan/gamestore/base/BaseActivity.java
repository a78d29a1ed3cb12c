/*
 * Base screen for a view-presenter pair. onCreate hides the title, goes fullscreen, sets the
 * subclass layout, binds ButterKnife views, creates the presenter and view, and attaches them
 * before calling init and then initData. onDestroy detaches the view again. The show helpers
 * assume a title bar whose views carry the left_back, left_image, right_tv, right_image,
 * right_image2, right_image3 and center_title ids. Volume keys are turned into music-stream
 * changes, and getResources applies AutoSize density to every lookup.
 */
package com.belbevan.gamestore.base;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.belbevan.gamestore.R;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * Activity基类
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends RxAppCompatActivity {

    /**
     * Both are created once per instance in onCreate; the null checks keep any instance already
     * set.
     */
    private V view;
    private P presenter;
    /**
     * Fetched lazily on the first volume change and reused afterwards.
     */
    AudioManager am;

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(getLayoutId());
        // Binding must follow setContentView, since the annotated views only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
        if (presenter == null) {
            presenter = createPresenter();
        }

        if (view == null) {
            view = createView();
        }

        // If a subclass returns null from either factory, nothing is attached and getPresenter may
        // return null.
        if (presenter != null && view != null) {
            presenter.attachView(view);
        }

        // Both run after attaching, so presenter calls made here can already reach the view; init
        // always runs before initData.
        init();
        initData();

    }

    public abstract int getLayoutId();

    public abstract P createPresenter();


    public abstract V createView();

    public void initData() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop the activity, so callbacks arriving afterwards see a
        // null view.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public abstract void init();

    /**
     * The left slot shows either left_back or left_image; this variant shows the back arrow,
     * finishes the activity on click and hides the other. A missing id makes findViewById return
     * null and this throws.
     */
    public void showBack() {
        ImageView leftBack = (ImageView) findViewById(R.id.left_back);
        leftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.this.finish();
            }
        });
        leftBack.setVisibility(View.VISIBLE);
        ImageView leftImage = (ImageView) findViewById(R.id.left_image);
        leftImage.setVisibility(View.GONE);
    }

    public void showBack(View.OnClickListener onClickListener) {
        ImageView leftBack = (ImageView) findViewById(R.id.left_back);
        leftBack.setOnClickListener(onClickListener);
        leftBack.setVisibility(View.VISIBLE);
        ImageView leftImage = (ImageView) findViewById(R.id.left_image);
        leftImage.setVisibility(View.GONE);
    }

    /**
     * This is the reverse of showBack: it shows left_image with the given icon and hides the back
     * arrow.
     */
    public void showLeft(int imageResId, View.OnClickListener listener) {
        ImageView leftBack = (ImageView) findViewById(R.id.left_image);
        leftBack.setImageResource(imageResId);
        leftBack.setOnClickListener(listener);
        leftBack.setVisibility(View.VISIBLE);
        ImageView leftImage = (ImageView) findViewById(R.id.left_back);
        leftImage.setVisibility(View.GONE);
    }

    public void showLeft(int imageResId) {
        ImageView leftBack = (ImageView) findViewById(R.id.left_image);
        leftBack.setImageResource(imageResId);
        leftBack.setVisibility(View.VISIBLE);
        ImageView leftImage = (ImageView) findViewById(R.id.left_back);
        leftImage.setVisibility(View.GONE);
    }

    /**
     * The right-side views are independent; showing one never hides another.
     */
    public void showRightTv(String text, View.OnClickListener listener) {
        TextView btn = (TextView) findViewById(R.id.right_tv);
        btn.setText(text);//设置文字
        btn.setOnClickListener(listener);
        btn.setVisibility(View.VISIBLE);
    }

    public void showRight(int imageResId, View.OnClickListener listener) {
        ImageView img = (ImageView) findViewById(R.id.right_image);
        img.setImageResource(imageResId);
        img.setOnClickListener(listener);
        img.setVisibility(View.VISIBLE);
    }

    public void showRight(View.OnClickListener listener) {
        ImageView img = (ImageView) findViewById(R.id.right_image);
        img.setOnClickListener(listener);
        img.setVisibility(View.VISIBLE);
    }

    public void showRightSecond(int imageResId) {
        ImageView img = (ImageView) findViewById(R.id.right_image2);
        img.setImageResource(imageResId);
        img.setVisibility(View.VISIBLE);
    }

    public void showRightSecond(int imageResId, View.OnClickListener listener) {
        ImageView img = (ImageView) findViewById(R.id.right_image2);
        img.setImageResource(imageResId);
        img.setOnClickListener(listener);
        img.setVisibility(View.VISIBLE);
    }

    public void showRightthred(int imageResId, View.OnClickListener listener) {
        ImageView img = (ImageView) findViewById(R.id.right_image3);
        img.setImageResource(imageResId);
        img.setOnClickListener(listener);
        img.setVisibility(View.VISIBLE);
    }

    public void showRightSecond(View.OnClickListener listener) {
        ImageView img = (ImageView) findViewById(R.id.right_image2);
        img.setOnClickListener(listener);
        img.setVisibility(View.VISIBLE);
    }

    public void showRight(int imageResId) {
        ImageView img = (ImageView) findViewById(R.id.right_image);
        img.setImageResource(imageResId);
        img.setVisibility(View.VISIBLE);
    }

    public void showTitle(String title) {
        TextView center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText(title);
    }

    public void showTitleBold(String title) {
        TextView center_title = (TextView) findViewById(R.id.center_title);
        //设置加粗
        center_title.getPaint().setFakeBoldText(true);
        center_title.setText(title);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg, int duration) {
        Toast.makeText(this, msg, duration).show();
    }

    /**
     * Changes only the music stream, whatever sound is playing, and shows the system volume bar.
     */
    public void volumeUp() {
        if (am == null)
            am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);  // 音乐,增大音量,显示音量条
    }

    public void volumeDown() {
        if (am == null)
            am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);  // 音乐,降低音量,显示音量条
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default handling is skipped; all other keys go
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            //音量增大
            volumeUp();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            //音量减小
            volumeDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 重写getResource，进行屏幕适配
     */
    @Override
    public Resources getResources() {
        // Density is recalculated on every call, so each resource lookup uses the adapted density.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        return super.getResources();
    }

}
