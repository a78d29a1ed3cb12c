/*
 * Gives an ImageView an endless spin for mic queueing, with one full turn every 800 ms in the
 * chosen direction at constant speed.
 */
package com.briteto.gamestore.Tools.together;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RoomAnimTool {
    /**
     * 排麦动画
     */
    public static void showLineUpAnim(ImageView imageView, Boolean clockwise) {
        //用旋转动画实现，每次旋转800毫秒，转360度，无限重复
        RotateAnimation rotateAnimation = null;
        // clockwise picks the direction: true turns from 0 to 360 degrees, false from 360 to 0. Both
        // pivot on the view's centre.
        if (clockwise) {
            rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(360, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        //设置动画的时间
        rotateAnimation.setDuration(800);
        // setFillAfter keeps the final rotation applied if the animation ends.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        //匀速旋转
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);

        // setAnimation attaches the animation to the view in place of any previous one, rather
        // than calling startAnimation.
        imageView.setAnimation(rotateAnimation);
    }
}
