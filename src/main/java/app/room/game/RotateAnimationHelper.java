/*
 * Starts an endless spin of an ImageView about its own centre, from 0 to 360 degrees when
 * isPositive is true and from 360 to 0 otherwise.
 */
package app.room.game;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateAnimationHelper {

    public static void rotateView(ImageView view, Boolean isPositive) {

        RotateAnimation rotate;

        if (isPositive) {
            rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotate = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }

        // One full turn takes 800 ms; a repeat count of -1 repeats without end, and the linear
        // interpolator keeps the speed even with no slowdown at each restart.
        rotate.setDuration(800);
        rotate.setFillAfter(true);
        rotate.setRepeatMode(Animation.RESTART);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(-1);
        view.setAnimation(rotate);
    }
}
