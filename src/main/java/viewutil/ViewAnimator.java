/*
 * Builds and starts ObjectAnimators on View's standard float properties. Each public method turns
 * its axis code into a property name. start then creates the animator, sets the duration, attaches
 * the listener if one is given and starts it at once. The public methods return nothing, so a
 * caller cannot cancel an animation through this class.
 */
package viewutil;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * One-shot view animations. The axis is 1 for x, 2 for
 * y and 3 for the view's plane (rotation) or both axes (scale); durations are in milliseconds.
 */
public final class ViewAnimator {

    private ViewAnimator() {
    }

    /**
     * Axis 1 adds "X", axis 2 adds "Y" and any other value leaves the base name. With "rotation",
     * axis 1 gives "rotationX", a tilt about the horizontal axis, while axis 3 stays "rotation", a
     * turn in the screen plane.
     */
    private static String property(String base, int axis) {
        switch (axis) {
            case 1:
                return base + "X";
            case 2:
                return base + "Y";
            default:
                return base;
        }
    }

    private static ObjectAnimator start(View view, String property, long duration, Animator.AnimatorListener listener, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, values);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        // The animation starts at once, from its first value, so a view that was elsewhere jumps
        // there first.
        animator.start();
        return animator;
    }

    public static void translate(View view, int axis, long duration, float from, float to) {
        translation(view, axis, duration, new float[]{from, to});
    }

    public static void translateWithListener(View view, int axis, long duration, Animator.AnimatorListener listener, float from, float to) {
        // Any axis other than 2 moves along x, so axis 3 translates horizontally only.
        start(view, axis == 2 ? "translationY" : "translationX", duration, listener, from, to);
    }

    /**
     * The array is used as keyframes, so {0, 50, 0} moves out and back within one duration.
     */
    public static void translation(View view, int axis, long duration, float[] values) {
        start(view, axis == 2 ? "translationY" : "translationX", duration, null, values);
    }

    public static void scale(View view, int axis, long duration, float from, float to) {
        // There is no single "scale" property, so axis 3 starts two animators, one per axis, with
        // the same timing.
        if (axis == 3) {
            start(view, "scaleX", duration, null, from, to);
            start(view, "scaleY", duration, null, from, to);
        } else {
            start(view, property("scale", axis), duration, null, from, to);
        }
    }

    public static void rotate(View view, int axis, long duration, float from, float to) {
        start(view, property("rotation", axis), duration, null, from, to);
    }

    public static void rotation(View view, int axis, long duration, float from, float to) {
        rotate(view, axis, duration, from, to);
    }

    public static void alpha(View view, long duration, float from, float to) {
        start(view, "alpha", duration, null, from, to);
    }

    /** From the view's current alpha to the given one. */
    public static void animateAlpha(View view, long duration, float to) {
        // Starts from the current alpha so the fade does not jump: at alpha 0.4, a fade to 0 runs
        // from 0.4 down to 0.
        alpha(view, duration, view.getAlpha(), to);
    }
}
