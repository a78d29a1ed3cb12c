package com.lzf.easyfloat.interfaces;

import android.animation.Animator;
import android.view.View;

/**
 * Stand-in for EasyFloat's OnFloatAnimator (not served by the registry): the animation a float enters with.
 */
public interface OnFloatAnimator {
    Animator enterAnim(View view);
}
