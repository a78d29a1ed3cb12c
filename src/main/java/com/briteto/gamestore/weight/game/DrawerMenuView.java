/*
 * Horizontal menu of icon-and-label tabs that slides open and shut next to a separate control
 * view. The constructor reads XML attributes and builds one IconTextView per comma-separated
 * label. A posted pass then assigns icons and parks the menu in its closed position, with
 * slideDistance measured from its width or height. setCtrlView makes the control's clicks flip
 * opened and call animateDrawer. Tab clicks recolor the selection, may close the drawer, then
 * notify OnMenuClickListener. leftToRight chooses between a slide, scale and fade where the menu
 * goes GONE once closed, and a mode that translates both views and rotates the control.
 */
package com.briteto.gamestore.weight.game;

import app.logger.StringUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.briteto.gamestore.R;

import util.DensityUtil;
import viewutil.ViewAnimator;

import java.util.Arrays;

public class DrawerMenuView extends LinearLayout
{
    /**
     * Closed-position offset in pixels: the menu's width in left-to-right mode, its height
     * otherwise. It stays 0 until the posted layout pass sets it.
     */
    public int slideDistance ;
    /**
     * Starts as a detached placeholder View, so calls on it before setCtrlView have a target.
     */
    public View ctrlView ;
    /**
     * Requested drawer state. Control clicks flip it, and tab clicks with choiceClose or
     * setVisibility(GONE) force it false.
     */
    public boolean opened ;
    /**
     * When true, the next tab click skips the auto-close. Every tab click resets it to false.
     */
    public boolean busy ;
    public final DrawerMenuView self = this ;
    public OnMenuClickListener menuClickListener ;

    /*********************属性相关************************/
    public String drawerData ;
    public String drawerImg;
    public int textColor,textSelColor;
    /**
     * Four comma-separated dp values, left,top,right,bottom, applied to every tab. initViews
     * parses indices 0 to 3.
     */
    public String indicatorPadding = "0,5,0,5";
    /**
     * The initializer true applies only when no attributes are given. With attributes, the value
     * defaults to false.
     */
    public boolean choiceClose=true;
    public boolean leftToRight = true;
    public int navigationBg;
    public int textSize;
    /**
     * Comma-separated tab indices that take the selected color when clicked, e.g. "0,2".
     */
    public String enableChoicePosition;

    public DrawerMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ctrlView = new View(context);
        if (attrs != null) {
            drawerData = attrs.getAttributeValue("http://com.miretix.widget", "drawerData");
            drawerImg = attrs.getAttributeValue("http://com.miretix.widget", "drawerImg");
            indicatorPadding = attrs.getAttributeValue("http://com.miretix.widget", "indicatorPadding");
            textSize=attrs.getAttributeIntValue("http://com.miretix.widget","textSize",13);
            textColor=attrs.getAttributeResourceValue("http://com.miretix.widget","textColor", R.color.white);
            textSelColor=attrs.getAttributeResourceValue("http://com.miretix.widget","textSelColor", R.color.light_blue);
            enableChoicePosition=attrs.getAttributeValue("http://com.miretix.widget","enableChoicePosition");
            leftToRight = attrs.getAttributeBooleanValue("http://com.miretix.widget", "isLeftToRight", true);
            navigationBg=attrs.getAttributeResourceValue("http://com.miretix.widget", "navigationBg", android.R.color.transparent);
            choiceClose = attrs.getAttributeBooleanValue("http://com.miretix.widget", "isChoiceClose", false);

            // An empty padding attribute falls back by mode: 7dp left and right for left-to-right,
            // 5dp on every side otherwise.
            if (StringUtils.isEmpty(indicatorPadding)) {
                if (leftToRight)
                    indicatorPadding = "7,0,7,0";
                else
                    indicatorPadding = "5,5,5,5";
            }
        }
        // Must run after the attributes are read, because it builds the tabs from drawerData,
        // indicatorPadding, the colors and the size.
        initViews();
    }

    @Override
    public void bringToFront() {
        super.bringToFront();
        if (ctrlView != null) {
            ctrlView.bringToFront();
        }
    }

    /**
     * Setup runs in a post on the control, so the control has been laid out and its top and size
     * can be read.
     */
    public void setCtrlView(final View ctrl) {
        ctrlView = ctrl;
        ctrlView.post(new Runnable() {
            @Override
            public void run() {
                if (leftToRight) {
                    ctrl.bringToFront();
                    ctrl.setBackgroundResource(navigationBg);
                    // Once the control is measured, the menu is sized against it. Its height
                    // becomes the control's height plus a 20px gap and its top margin equals the
                    // control's top, so a 60px control gives an 80px menu.
                    DrawerLayoutHelper.observeSize(ctrl, new DrawerLayoutHelper.LayoutSizeListener() {
                        @Override
                        public void onSizeMeasured(int width, int height) {
                            // Gives only the last tab a 5px right margin.
                            View child = self.getChildAt(self.getChildCount() - 1);
                            MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
                            mlp.rightMargin = 5;
                            child.setLayoutParams(mlp);

                            // Re-reads the width so the hidden offset matches the current layout,
                            // then parks the menu that far to the right.
                            slideDistance = self.getWidth();
                            self.setTranslationX(slideDistance);
                            MarginLayoutParams lp = (MarginLayoutParams) self.getLayoutParams();
                            int gap = 20;
                            lp.height = height + gap;
                            lp.topMargin = ctrl.getTop();
                            self.setLayoutParams(lp);
                        }
                    });
                }
                // 未标记 noClick 的控制视图点击时切换抽屉
                if (ctrl.getTag() == null || !"noClick".equals(ctrl.getTag())) {
                    ctrl.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            opened = !opened;
                            animateDrawer(opened);
                        }
                    });
                }
            }
        });
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    /**
     * Visibility is mirrored onto the control. GONE also runs a close animation, so opened goes
     * back to false.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (ctrlView != null) {
            ctrlView.setVisibility(visibility);
        }
        if(visibility==View.GONE){
            opened=false;
            animateDrawer(opened);
        }
    }

    /**
     * Does not change opened, so callers set it before calling.
     */
    public final void animateDrawer(final boolean open) {
        if (leftToRight) {
            final int duration = 200;
            // The control's background is cleared while open and restored to navigationBg when
            // closing.
            ctrlView.setBackgroundResource(open ? android.R.color.transparent : navigationBg);
            // Opening slides translationX from slideDistance to 0 and grows scale and alpha from 0
            // to 1 over 200ms. Closing reverses each of these.
            ViewAnimator.translateWithListener(self, 1, duration, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (open) {
                        // Calls the superclass to bypass the override, which would also change the
                        // control's visibility and, for GONE, start another close animation.
                        DrawerMenuView.super.setVisibility(View.VISIBLE);
                        if (ctrlView != null) {
                            ctrlView.setVisibility(View.INVISIBLE);
                        }
                        self.setBackgroundResource(R.drawable.kjdownload_bg_appinfo_dialog_btn);
                    } else {
                        // The control reappears only if the menu isn't GONE, so a close started by
                        // setVisibility(GONE) leaves the control hidden.
                        if (ctrlView != null && self.getVisibility() != View.GONE) {
                            ctrlView.setVisibility(View.VISIBLE);
                        }
                        self.setBackgroundResource(android.R.color.transparent);
                    }
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The menu leaves the layout only after the close animation finishes.
                    if (!open)
                        DrawerMenuView.super.setVisibility(View.GONE);
                }
            }, open ? slideDistance : 0, open ? 0 : slideDistance);
            ViewAnimator.scale(self, 1, duration, open ? 0 : 1, open ? 1 : 0);
            ViewAnimator.alpha(self, duration, open ? 0 : 1, open ? 1 : 0);
        } else {
            // In this mode the menu and control move by slideDistance together. The control turns
            // from 0 to 180 degrees on open and from 180 to 360 on close.
            ViewAnimator.translate(self, 2, 200, open ? -slideDistance : 0, open ? 0 : -slideDistance);
            ViewAnimator.translate(ctrlView, 2, 200, open ? 0 : slideDistance, open ? slideDistance : 0);
            ViewAnimator.rotate(ctrlView, 3, 200, open ? 0 : 180, open ? 180 : 360);
        }
        // Keeps the control drawn above the menu.
        ctrlView.bringToFront();
    }

    public final void initViews() {
        self.setShowDividers(SHOW_DIVIDER_NONE);
        self.setDividerDrawable(null);
        self.setGravity(Gravity.CENTER);
        self.setOrientation(LinearLayout.HORIZONTAL);
        // This padding is in raw pixels, unlike the tabs' padding, which is converted from dp.
        if(leftToRight) {
            self.setPadding(20, 0, 20, 0);
        }
        if(!StringUtils.isEmpty(drawerData)) {
            String[] tabs = drawerData.split(",");
            String[] padding = indicatorPadding.split(",");
            // Each dp value is converted to pixels; for example, "7,0,7,0" gives 7dp left and
            // right and no vertical padding.
            int left = DensityUtil.dpToPx(getContext(), Integer.parseInt(padding[0]));
            int top = DensityUtil.dpToPx(getContext(),Integer.parseInt(padding[1]));
            int right = DensityUtil.dpToPx(getContext(),Integer.parseInt(padding[2]));
            int bottom = DensityUtil.dpToPx(getContext(),Integer.parseInt(padding[3]));
            for (int i = 0; i < tabs.length; i++) {
                String s = tabs[i];
                IconTextView iconTextView = new IconTextView(getContext());
                iconTextView.setPadding(left, top, right, bottom);
                iconTextView.setIconPadding(10);
                iconTextView.setTvText(s);
                iconTextView.setTvTextColor(ContextCompat.getColor(getContext(), textColor));
                iconTextView.setTvTextSize(textSize);
                // The listener keeps index i, which TabClickListener compares with child positions
                // and reports to the menu listener.
                iconTextView.setOnClickListener(new TabClickListener(i));
                iconTextView.setFocusable(false);
                self.addView(iconTextView);
            }
        }
        // Posted so the tabs have been measured before the width is read.
        self.post(new Runnable() {
            @Override
            public void run() {
                if(!StringUtils.isEmpty(drawerImg)) {
                    String[] tabIconArr = drawerImg.split(",");
                    for (int i = 0; i < tabIconArr.length; i++) {
                        String s = tabIconArr[i];
                        // mipmap 文件夹，key
                        int imgRes = getResources().getIdentifier(s, "mipmap", getContext().getPackageName());
                        IconTextView iconTextView = (IconTextView) self.getChildAt(i);
                        iconTextView.setIvIcon(imgRes);
                    }
                }
                // The menu starts closed: shifted right by its own width, at zero scale and alpha,
                // and GONE through the superclass so the control stays visible.
                if(leftToRight) {
                    slideDistance = self.getWidth();
                    self.setTranslationX(slideDistance);
                    self.setScaleX(0);
                    self.setAlpha(0);
                    DrawerMenuView.super.setVisibility(View.GONE);
                } else {
                    // In this mode the menu starts hidden above its place, offset by its own
                    // height.
                    slideDistance = self.getHeight();
                    self.setTranslationY(-slideDistance);
                }
            }
        });
    }

    public class TabClickListener implements OnClickListener {
        public int index;
        public TabClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // Selection colors change only for listed indices. With "0,2", clicking tab 2 turns it
            // textSelColor and the others textColor, while clicking tab 1 leaves every color as it
            // was.
            if(!StringUtils.isEmpty(enableChoicePosition) && Arrays.asList(enableChoicePosition.split(",")).contains(String.valueOf(index))){
                for(int j=0;j<self.getChildCount();j++) {
                    if (self.getChildAt(j) instanceof IconTextView) {
                        if (j == index) {
                            ((IconTextView) self.getChildAt(j)).setTvTextColor(ContextCompat.getColor(getContext(), textSelColor));
                        } else {
                            ((IconTextView) self.getChildAt(j)).setTvTextColor(ContextCompat.getColor(getContext(), textColor));
                        }
                    }
                }
            }
            // The drawer closes only with choiceClose set and busy clear. busy is cleared either
            // way, and the listener is notified last, on every click.
            if (!busy && choiceClose) {
                opened = false;
                animateDrawer(opened);
            }
            busy = false;
            if (menuClickListener != null) {
                menuClickListener.onItemClick(view, index);
            }
        }
    }

    /**
     * Receives the clicked tab view and its zero-based index.
     */
    public interface OnMenuClickListener {
        void onItemClick(View v, int i);
    }
}
