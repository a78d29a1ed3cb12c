/*
 * Base for dialog fragments that host a fixed set of child fragments in one container and switch
 * between them by id. Subclasses supply the layout, a rendering hook, the container id, the child
 * fragments and a parallel array of ids. onCreateView inflates the layout, lets the subclass bind
 * views, then adds each child with only the first one visible; showFrag and hideFrag toggle
 * children later. onStart sizes the window from the screen and captures the window and its
 * attributes. The chainable setters reuse those, so they work only after the dialog has started.
 */
package com.miretix.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

public abstract class FragmentDialog extends AppCompatDialogFragment {
    private Window window;
    private WindowManager.LayoutParams attributes;
    private View rootView;
    private FragmentManager fm;
    /**
     * Child fragments keyed by the matching entry of getFragmentIds, filled in by addFragments.
     */
    private SparseArray<Fragment> fragMap = new SparseArray<>();

    /**
     * show() attaches this dialog to the manager passed here.
     */
    protected FragmentDialog(FragmentManager fm) {
        this.fm = fm;
    }

    @Override
    public void onStart() {
        super.onStart();
        window = Objects.requireNonNull(getDialog()).getWindow();
        attributes = window.getAttributes();
        //设置背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕宽高
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //横屏后屏幕宽高，变换为窗口宽高
        if (dm.widthPixels>dm.heightPixels){
            //设置窗口宽高为屏幕宽高的70%
            attributes.width = dm.widthPixels * 7 / 10;
            // A screen wider than tall gets 70% of each side: 1920x1080 gives a 1344x756 window.
            attributes.height = dm.heightPixels * 7 / 10;
        }else {
            //获取屏幕比率
            float ratio = dm.widthPixels/(float)dm.heightPixels;
            //宽为屏幕宽的4/5，高为屏幕高的3/5再乘屏幕比率
            attributes.width = dm.widthPixels*4 / 5;
            // On a 1080x1920 screen the ratio is 0.5625 and the width is 864. The height is the
            // integer 1920*3/5 = 1152, then multiplied by 0.5625 to give 648.
            attributes.height = (int)(dm.heightPixels*3/5*ratio);
        }
        window.setAttributes(attributes);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), null);
        // rendering runs before the children are added, so a subclass can set up its views,
        // including the container, first.
        rendering(rootView);
        addFragments();
        return rootView;
    }

    private void addFragments() {
        // getFragments is called again on every use, so it must return the same array each time.
        // getFragmentIds must be at least as long, with ids in the same order.
        if (getFragments() != null && getFragments().length > 0) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < getFragments().length; i++) {
                Fragment f = getFragments()[i];
                ft.add(getFrameLayoutId(), f);
                // Only the first child starts visible; the rest are added hidden for showFrag to
                // reveal.
                if (i == 0) {
                    ft.show(f);
                } else {
                    ft.hide(f);
                }
                fragMap.put(getFragmentIds()[i], f);
            }
            try {
                // commit throws once the host's state has been saved. The fallback commits anyway,
                // and the change may then be lost if that state is restored.
                ft.commit();
            } catch (Exception e) {
                ft.commitAllowingStateLoss();
            }
        }
    }

    public void show() {
        if (!isVisible()) {
            // The tag is the host context's simple class name, or empty when there is no context
            // yet.
            String tag = getContext() != null ? getContext().getClass().getSimpleName() : "";
            super.show(fm, tag);
        }
    }

    public void cancel() {
        if (isVisible()) {
            dismiss();
        }
    }

    public FragmentDialog showFrag(int id) {
        // id must be one of getFragmentIds, since an unknown id gets null from the map. Committing
        // with state loss allowed lets the toggle run even after state is saved.
        if (fragMap.get(id).isHidden()) {
            getChildFragmentManager().beginTransaction().show(fragMap.get(id)).commitAllowingStateLoss();
        }
        return this;
    }

    public FragmentDialog hideFrag(int id) {
        if (!fragMap.get(id).isHidden()) {
            getChildFragmentManager().beginTransaction().hide(fragMap.get(id)).commitAllowingStateLoss();
        }
        return this;
    }

    protected abstract int getLayoutId();

    protected abstract void rendering(View view);

    @SuppressWarnings("unchecked")
    public final <T extends View> T getView(int id) {
        // Valid only after onCreateView has set rootView. The result takes whatever view type the
        // caller assigns it to, so a wrong type fails with ClassCastException at that assignment.
        return rootView.findViewById(id);
    }

    /**
     * 配置Fragment
     */
    protected abstract int[] getFragmentIds();

    /**
     * 配置FrameLayout
     */
    protected abstract int getFrameLayoutId();

    /**
     * 配置Fragment
     */
    protected abstract Fragment[] getFragments();


    /**
     * 设置弹窗位置
     * @param gravity 弹窗位置
     * @return 弹窗
     */
    public FragmentDialog setGravity(int gravity) {
        // Needs onStart to have run, because window and attributes are captured there.
        attributes.gravity = gravity;
        window.setAttributes(attributes);
        return this;
    }

    /**
     * 设置窗口达到最大宽度
     */
    public FragmentDialog setMaxWidth() {
        window.setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕宽高
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Only the width changes; the height keeps the value onStart set.
        attributes.width = dm.widthPixels;
        window.setAttributes(attributes);
        return this;
    }

    /**
     * 设置窗口距离边沿的一定距离
     */
    public FragmentDialog setBothSideSpace(int width,int height) {
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕宽高
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // width and height are pixel amounts taken off the screen size, so 100 and 200 on a
        // 1080x1920 screen give a 980x1720 window.
        attributes.width = dm.widthPixels-width;
        attributes.height = dm.heightPixels-height;
        window.setAttributes(attributes);
        return this;
    }

    /**
     * 设置窗口背景透明
     */
    public FragmentDialog setBgTransparent() {
        //设置背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        return this;
    }
}
