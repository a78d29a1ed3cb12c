/*
 * A directional pad built in code: eight ImageView keys are added to the ConstraintLayout and
 * pinned to its edges and corners. Four keys have pressed and normal images; the four diagonal
 * keys have none. The keys are found later by the shared static ids held in viewIds, which the
 * helpers use to change clickability or touch listeners. setOnKeyboardTouch tags each child with
 * its direction string and gives all of them one listener, while drag mode from the base class
 * makes the children unclickable.
 */
package com.briteto.gamestore.weight.game.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import view.util.PanTouchListener;

import app.layout.TouchKeyHost;
import com.briteto.gamestore.R;

@SuppressLint("ClickableViewAccessibility")
public class VirtualDirectionView extends BaseRemovableDirectionView implements TouchKeyHost {

    /**
     * Generated once when the class loads, so every instance uses the same eight ids. findViewById
     * searches only this view's children, so several pads do not clash.
     */
    public static final int ID_UP = View.generateViewId();
    public static final int ID_LEFT = View.generateViewId();
    public static final int ID_RIGHT = View.generateViewId();
    public static final int ID_DOWN = View.generateViewId();
    public static final int ID_LEFT_UP = View.generateViewId();
    public static final int ID_UP_RIGHT = View.generateViewId();
    public static final int ID_LEFT_DOWN = View.generateViewId();
    public static final int ID_RIGHT_DOWN = View.generateViewId();

    /**
     * Filled by initKeys in the same order as its drawables array; the index ties each id to its
     * image.
     */
    public int[] viewIds;

    public VirtualDirectionView(Context context) {
        super(context);
        initKeys();
    }

    public VirtualDirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeys();
    }

    @Override
    public void setDragEnabled(boolean enable) {
        // The base class installs or removes the drag listener. Only enabling changes the
        // children; disabling leaves their clickability as it was.
        super.setDragEnabled(enable);
        if (enable) {
            setChildrenClickable(false);
        }
    }

    @Override
    public View setTouchListenerById(int id, OnTouchListener listener) {
        // Returns null and sets nothing if no child has this id.
        View view = findViewById(id);
        if (view != null) {
            view.setOnTouchListener(listener);
        }
        return view;
    }

    public void setChildrenClickable(boolean clickable) {
        for (int id : viewIds) {
            View view = findViewById(id);
            if (view != null) {
                view.setClickable(clickable);
            }
        }
    }

    public void clearChildTouchListeners() {
        for (int id : viewIds) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnTouchListener(null);
            }
        }
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, plus 0.5 gives 28.0, which is
     * cast to 28.
     */
    public final int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f); // 0.5f 是四舍五入
    }

    public final StateListDrawable createKeyDrawable(int pressed, int normal) {
        StateListDrawable sd = new StateListDrawable();
        // Order matters: a StateListDrawable uses the first state that matches, and the empty set
        // matches every state, so the pressed entry must come first.
        sd.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(getContext(), pressed));
        sd.addState(new int[]{}, ContextCompat.getDrawable(getContext(), normal));
        return sd;
    }

    public final void initKeys() {
        viewIds = new int[]{ID_UP, ID_LEFT, ID_RIGHT, ID_DOWN, ID_LEFT_UP, ID_UP_RIGHT, ID_LEFT_DOWN, ID_RIGHT_DOWN};
        // The four diagonal keys get null and show no image, but they still become clickable,
        // padded touch areas in the corners.
        Drawable[] drawables = new Drawable[]{
                createKeyDrawable(R.mipmap.bg_gamepad_direction_up_sel, R.mipmap.bg_gamepad_direction_up),
                createKeyDrawable(R.mipmap.bg_gamepad_direction_left_sel, R.mipmap.bg_gamepad_direction_left),
                createKeyDrawable(R.mipmap.bg_gamepad_direction_right_sel, R.mipmap.bg_gamepad_direction_right),
                createKeyDrawable(R.mipmap.bg_gamepad_direction_down_sel, R.mipmap.bg_gamepad_direction_down),
                null, null, null, null};
        int paddingValue = dpToPx(getContext(), 10);
        for (int i = 0; i < viewIds.length; i++) {
            int viewId = viewIds[i];
            // LayoutParams here is the ConstraintLayout one inherited through the base class, so
            // the constraint fields below exist.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ImageView imageView = new ImageView(getContext());
            imageView.setId(viewId);
            imageView.setClickable(true);
            imageView.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
            imageView.setAdjustViewBounds(true);
            if (drawables[i] != null) {
                imageView.setImageDrawable(drawables[i]);
            }
            // 设置约束
            if (viewId == ID_UP) { // 上
                // Pinned to both left and right, the up key is centred horizontally along the top
                // edge; down mirrors this at the bottom.
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            } else if (viewId == ID_LEFT) { // 左
                // Top and bottom together centre the key vertically on the left edge; right does
                // the same on the right edge.
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            } else if (viewId == ID_RIGHT) { // 右
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            } else if (viewId == ID_DOWN) { // 下
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            } else if (viewId == ID_LEFT_UP) {
                // Each diagonal key is pinned to two edges only, which places it in that corner.
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            } else if (viewId == ID_UP_RIGHT) {
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            } else if (viewId == ID_LEFT_DOWN) {
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            } else if (viewId == ID_RIGHT_DOWN) {
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            addView(imageView, params);
        }
    }

    public void setOnKeyboardTouch(PanTouchListener panTouchListener) {
        String key;
        // Walks every child rather than viewIds, so any other child also gets the listener, with
        // an empty tag.
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index).getId() == ID_UP) {
                key = "up";
            } else if (getChildAt(index).getId() == ID_LEFT) {
                key = "left";
            } else if (getChildAt(index).getId() == ID_RIGHT) {
                key = "right";
            } else if (getChildAt(index).getId() == ID_DOWN) {
                key = "down";
            } else if (getChildAt(index).getId() == ID_LEFT_UP) {
                // Diagonal keys carry both directions joined by a comma, in the order written
                // here.
                key = "left,up";
            } else if (getChildAt(index).getId() == ID_UP_RIGHT) {
                key = "up,right";
            } else if (getChildAt(index).getId() == ID_LEFT_DOWN) {
                key = "left,down";
            } else if (getChildAt(index).getId() == ID_RIGHT_DOWN) {
                key = "right,down";
            } else {
                key = "";
            }
            getChildAt(index).setTag(key);
            // Every key shares this one listener; the tag set just above is what tells them apart.
            getChildAt(index).setOnTouchListener(panTouchListener);

        }
    }
}
