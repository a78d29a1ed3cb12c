/*
 * Floats heart images up from the bottom-right corner of a RelativeLayout as a like animation.
 * init loads the fifteen heart drawables in enum order and builds one set of layout params sized
 * from the first, while onMeasure records the view size that the path code needs for its start
 * point and random control points. Each accepted show call adds a new ImageView and runs a 500 ms
 * fade-and-scale followed by a 3000 ms curved path. RemoveViewListener then resets the view's
 * layer and removes it. A busy flag, cleared by a delayed Handler post, drops calls that arrive
 * during the delay.
 */
package com.briteto.gamestore.module.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.briteto.gamestore.R;

import periscope.LikeItem;
import periscope.PointFEvaluator;

import util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 点赞动画
 */
public class PeriscopeLayout extends RelativeLayout {
    public PeriscopeLayout(Context context) {
        super(context);
        // Every constructor ends in init, so the drawables, layout params and interpolators exist
        // before any show call.
        init();
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final Interpolator linearInterpolator = new LinearInterpolator();
    public final Interpolator accelerateInterpolator = new AccelerateInterpolator();
    public final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    public final Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    public List<LikeItem> likeItems;
    public Interpolator[] interpolators;
    /**
     * Read only by showLikeWithListener; when it is empty or lacks the key, a random heart from
     * likeItems is used instead.
     */
    public Map<String, LikeItem> likeItemsByType = new HashMap<>();
    public int likeWidth;
    public int likeHeight;
    public int layoutWidth;
    public int layoutHeight;
    /**
     * One params object is shared by every heart view added, so changing it affects all later
     * hearts.
     */
    public RelativeLayout.LayoutParams likeLayoutParams;
    public final Random random = new Random();

    /**
     * Converted to pixels both in init and in createPathAnimator, so the start point of the path
     * lines up with the view's right margin.
     */
    public int rightMarginDp = 20;//距离右边

    /**
     * new Handler() binds to the Looper of the thread that runs init; the busy-reset runnables are
     * posted to it.
     */
    public Handler handler;
    /**
     * While true, show calls return without adding a heart.
     */
    public boolean busy = false;

    public interface LikeListener {
        void onLike(LikeType likeType);
    }

    public LikeListener likeListener;

    public enum LikeType {
        Like_1(1, "[心1]", R.drawable.ic_heart1),
        Like_2(2, "[心2]", R.drawable.ic_heart2),
        Like_3(3, "[心3]", R.drawable.ic_heart3),
        Like_4(4, "[心4]", R.drawable.ic_heart4),
        Like_5(5, "[心5]", R.drawable.ic_heart5),
        Like_6(6, "[心6]", R.drawable.ic_heart6),
        Like_7(7, "[心7]", R.drawable.ic_heart7),
        Like_8(8, "[心8]", R.drawable.ic_heart8),
        Like_9(9, "[心9]", R.drawable.ic_heart9),
        Like_10(10, "[心10]", R.drawable.ic_heart10),
        Like_11(11, "[心11]", R.drawable.ic_heart11),
        Like_12(12, "[心12]", R.drawable.ic_heart12),
        Like_13(13, "[心13]", R.drawable.ic_heart13),
        Like_14(14, "[心14]", R.drawable.ic_heart14),
        Like_15(15, "[心15]", R.drawable.ic_heart15);

        private final int id;
        private final String type;
        private final int resId;

        LikeType(int id, String type, @DrawableRes int resId) {
            this.id = id;
            this.type = type;
            this.resId = resId;
        }

        /**
         * An unknown id, for example 0 or 16, yields Like_1.
         */
        public static LikeType fromId(int id) {
            for (LikeType likeType : values()) {
                if (likeType.getId() == id) {
                    return likeType;
                }
            }
            return LikeType.Like_1;
        }

        /**
         * TextUtils.equals makes a null argument match nothing, so null or an unknown string such
         * as "[心16]" yields Like_1.
         */
        public static LikeType fromType(String type) {
            for (LikeType likeType : values()) {
                if (TextUtils.equals(likeType.getType(), type)) {
                    return likeType;
                }
            }
            return LikeType.Like_1;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }

    public final void init() {
        handler = new Handler();
        likeItems = new ArrayList<LikeItem>();
        for (LikeType t : LikeType.values()) {
            // Items are added in enum order, so index i holds id i + 1.
            LikeItem likeItem = new LikeItem(t.getId(), getResources().getDrawable(t.resId));
            likeItems.add(likeItem);
        }

        // Only the first drawable's intrinsic size is read, so every heart view is laid out at
        // that size whatever its own drawable measures.
        Drawable temp = likeItems.get(0).drawable;
        likeHeight = temp.getIntrinsicHeight();
        likeWidth = temp.getIntrinsicWidth();

        likeLayoutParams = new RelativeLayout.LayoutParams(likeWidth, likeHeight);
        // Anchoring to the bottom-right gives the view its place before the path animation starts
        // moving it with setX and setY.
        likeLayoutParams.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        likeLayoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        likeLayoutParams.rightMargin = DensityUtil.dpToPx(rightMarginDp);
        // Exactly four entries, matching random.nextInt(4) in createLikeAnimator.
        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = decelerateInterpolator;
        interpolators[3] = accelerateDecelerateInterpolator;
    }

    /**
     * 点赞动画
     *
     * @param _type [心1] ~ [心15]
     */
    public void showLike(String _type) {
        if (!busy) {
            busy = true;
            // The delay is random in [0, 500) ms, so the next call may be accepted almost at once
            // or be dropped for nearly half a second.
            handler.postDelayed(new Runnable() { //延时重置标记
                @Override
                public void run() {
                    busy = false;
                }
            }, (long) (Math.random() * 500));
            LikeType type = LikeType.fromType(_type);
            final ImageView imageView = new ImageView(getContext());
            // The drawable is fetched from resources on each call rather than taken from
            // likeItems.
            imageView.setImageDrawable(getResources().getDrawable(type.resId));
            imageView.setLayoutParams(likeLayoutParams);
            addView(imageView);

            AnimatorSet set;
            try {
                set = (AnimatorSet) createLikeAnimator(imageView);
                set.addListener(new RemoveViewListener(imageView));
                set.start();
            } catch (Exception ignored) {
                removeView(imageView);//处理异常
            }
        }
    }

    /**
     * @param _type    [心1] ~ [心15]
     * @param listener 点赞监听
     */
    public void showLikeWithListener(final String _type, final LikeListener listener) {
        if (!busy) {
            busy = true;
            handler.postDelayed(new Runnable() { //延时重置标记
                @Override
                public void run() {
                    busy = false;
                }
            }, 200);
            likeListener = listener;
            final ImageView imageView = new ImageView(getContext());
            LikeItem item;
            if (isEmptyMap(likeItemsByType) || !likeItemsByType.containsKey(_type)) {
                // Random index 0 to 14 across all fifteen hearts.
                item = likeItems.get(random.nextInt(likeItems.size()));
            } else {
                item = likeItemsByType.get(_type);
            }
            if (likeListener != null) {
                // The chosen item's id is mapped back to its LikeType, so the listener hears the
                // heart actually shown, even when it was picked at random.
                likeListener.onLike(LikeType.fromId(item.id));
            }
            imageView.setImageDrawable(item.drawable);
            imageView.setLayoutParams(likeLayoutParams);
            addView(imageView);

            AnimatorSet set;
            try {
                set = (AnimatorSet) createLikeAnimator(imageView);
                set.addListener(new RemoveViewListener(imageView));
                set.start();
            } catch (Exception ignored) {
                removeView(imageView);
            }
        }
    }

    public class RemoveViewListener extends AnimatorListenerAdapter {
        public View target;

        public RemoveViewListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Clears the hardware layer set in createLikeAnimator before the view is taken out of
            // the layout.
            target.setLayerType(LAYER_TYPE_NONE, null);
            removeView(target);
        }
    }

    //创建点赞动画
    public final Animator createLikeAnimator(View target) {
        // The hardware layer lasts until RemoveViewListener resets it at the end of the set.
        target.setLayerType(LAYER_TYPE_HARDWARE, null);
        AnimatorSet scaleAnim = createFadeScaleAnimator(target);
        ValueAnimator translateAnim = createPathAnimator(target);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(scaleAnim);
        // The scale set runs first, then the path animator, for about 3.5 s in total.
        set.playSequentially(scaleAnim, translateAnim);
        // The random interpolator set here applies to the child animations, replacing the linear
        // one chosen in createFadeScaleAnimator.
        set.setInterpolator(interpolators[random.nextInt(4)]);
        set.setTarget(target);
        return set;
    }

    /**
     * 透明度与缩放动画
     */
    public final AnimatorSet createFadeScaleAnimator(View target) {
        target.setLayerType(LAYER_TYPE_HARDWARE, null);
        // Opacity and both scales grow together from 0.2 to 1 over 500 ms.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(target, View.ALPHA, 0.2f, 1f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.2f, 1f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.2f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(alphaAnim, scaleXAnim, scaleYAnim);
        set.setTarget(target);
        return set;
    }

    //创建路径动画
    public final ValueAnimator createPathAnimator(View target) {
        // The start matches the heart's resting place: with layoutWidth 1080, likeWidth 90 and a
        // 60 px margin, x = 1080 - 90 - 60 = 930, and y sits 10 px above the bottom edge.
        final PointF pointF0 = new PointF(layoutWidth - likeWidth - DensityUtil.dpToPx(rightMarginDp), layoutHeight - likeHeight - 10);
        // A divisor of 2 keeps the first control point in the upper half: with layoutHeight 1600,
        // nextInt(1500) / 2 gives y from 0 to 749 by integer division.
        PointF pointF1 = randomPoint(2);
        PointF pointF2 = randomPoint(1);
        // The end point lies on the top edge at a random x; getWidth() must be positive or nextInt
        // throws.
        PointF pointF3 = new PointF(random.nextInt(getWidth()), 0);

        // Both random points are given to the evaluator as the points that bend the path between
        // start and end.
        PointFEvaluator evaluator = new PointFEvaluator(pointF1, pointF2);
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, pointF0, pointF3);
        animator.addUpdateListener(new PathUpdateListener(target));

        animator.setTarget(target);
        animator.setDuration(3000);
        return animator;
    }

    public class PathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public View target;

        public PathUpdateListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF p = (PointF) animation.getAnimatedValue();
            target.setX(p.x);
            target.setY(p.y);
            // Opacity falls as 1 minus the animated fraction, so the heart fades out as it reaches
            // the top.
            target.setAlpha(1 - animation.getAnimatedFraction());
        }
    }

    public final PointF randomPoint(int yFraction) {
        if (layoutWidth <= 0) {
            // Before the first measure layoutWidth is 0, and the null returned here is passed on
            // to the evaluator.
            return null;
        }
        PointF pointF = new PointF();
        // With a width of 1080, x falls in 0 to 979; a width or height of 100 px or less makes
        // nextInt throw, which the show methods catch by removing the view.
        pointF.x = random.nextInt(layoutWidth - 100);
        pointF.y = random.nextInt(layoutHeight - 100) / yFraction;
        return pointF;
    }

    public final boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both stay 0 until the first measure pass, and the path and random-point code rely on
        // them.
        layoutWidth = getMeasuredWidth();
        layoutHeight = getMeasuredHeight();
    }
}
