/*
 * Implements an on-screen joystick whose touches all go to an inner PanTouchListener subclass.
 * That handler keeps the thumb within thumbRange of the centre, reports the offset to the listener
 * as values in [-1, 1], and then calls dispatchDirection. dispatchDirection turns the shared angle
 * field into one of eight key codes with matching W/A/S/D letters. It sends a press only when a
 * direction first appears or changes, and a release on change, lift or cancel. The touch path and
 * onDraw both read center, radius and thumbRange, which only onSizeChanged sets, and drawing is a
 * single bitmap centred either in the view or on the thumb.
 */
package com.briteto.gamestore.weight.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.briteto.gamestore.R;

import view.util.PanTouchListener;
import util.DensityUtil;

public class RockerView extends View {

    // the centre of rocker
    public PointF center;
    // the angle of touch point position
    public double angle = -90;
    // the maximum distance of the thumb from the centre
    public float thumbRange;

    // key code of the current direction
    public int direction = 0;
    // to save the direction which the user last operate
    public int lastDirection = 0;
    // key letters of the current direction
    public String directionKeys = "";
    // to save the direction key which the user last operate
    public String lastDirectionKeys = "";
    /**
     * True between the press and the release that dispatchDirection sends; while true, further
     * moves in the same direction send nothing.
     */
    public boolean pressed;
    /**
     * Receives moves, releases, direction keys, raw touches and two-finger drags; every call site
     * checks it for null first.
     */
    public OnRockerChangeListener listener = null;

    public Paint strokePaint;
    public Paint bgPaint;
    public Paint textPaint;
    public Paint grayPaint;
    public Paint colorPaint;
    public Paint letterPaint;
    // the pixel of the centre
    public float centerX, centerY;
    // the pixel of the thumb
    public float thumbX, thumbY;
    // the radius of rocker
    public float radius;
    public int rouletteColor;
    public int thumbColor;
    /**
     * Anti-aliased paint that onDraw uses for directionBitmap.
     */
    public final Paint bitmapPaint;

    /**
     * Decoded in the constructor and replaced by setRockerDirectionDrawable; onDraw skips it when
     * it is null or recycled.
     */
    public Bitmap directionBitmap;
    /**
     * Read from styleable index 2; 0 selects the left image and any other value selects the right
     * one.
     */
    public int drawableType;
    public RockerTouchHandler touchHandler;
    /**
     * When true, onDraw keeps the bitmap centred in the view instead of letting it follow the
     * thumb.
     */
    public boolean removable;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DensityUtil.dp2px(7F);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Defaults that stay in force when the view is built without attrs.
        this.rouletteColor = Color.parseColor("#0000ff");
        this.thumbColor = Color.parseColor("#0000ff");

        if (attrs != null) {
            // Each colour is first read as a resource reference, where 0 means no reference. For
            // example, "@color/x" yields its id, which is resolved at 92, while a literal
            // "#ff0000" yields 0 and is parsed as a string at 90, with #0000ff used when the
            // string is empty.
            this.rouletteColor = attrs.getAttributeResourceValue("http://rocker.widget.example", "rouletteColor", 0);
            this.thumbColor = attrs.getAttributeResourceValue("http://rocker.widget.example", "thumbColor", 0);
            attrs.getAttributeBooleanValue("http://rocker.widget.example", "isShowLetter", false);

            if (this.rouletteColor == 0) {
                String rouletteVal = attrs.getAttributeValue("http://rocker.widget.example", "rouletteColor");
                if (TextUtils.isEmpty(rouletteVal)) {
                    rouletteVal = "#0000ff";
                }
                this.rouletteColor = Color.parseColor(rouletteVal);
            } else {
                this.rouletteColor = ContextCompat.getColor(context, this.rouletteColor);
            }

            if (this.thumbColor == 0) {
                String thumbVal = attrs.getAttributeValue("http://rocker.widget.example", "thumbColor");
                if (TextUtils.isEmpty(thumbVal)) {
                    thumbVal = "#0000ff";
                }
                this.thumbColor = Color.parseColor(thumbVal);
            } else {
                this.thumbColor = ContextCompat.getColor(context, this.thumbColor);
            }
        }

        // obtainStyledAttributes accepts null attrs, so this step also runs for the one-argument
        // constructor; the array is recycled once drawableType is read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RockerView, 0, 0);
        drawableType = array.getInt(2, 0);
        // built-in direction images
        directionBitmap = BitmapFactory.decodeResource(getResources(), drawableType == 0 ? R.mipmap.ic_game_keyboard_rocker_left : R.mipmap.ic_game_keyboard_rocker_right);

        array.recycle();
        initPaints();
        touchHandler = new RockerTouchHandler();
    }

    /**
     * Builds every paint from scratch; colorPaint and textPaint take rouletteColor, which is why
     * each colour setter calls this again after changing its field.
     */
    private void initPaints() {
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setColor(Color.WHITE);
        this.strokePaint.setStrokeWidth(3);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAlpha(255);

        this.bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.parseColor("#44000000"));
        // 255 / 5 is 51 by integer division, and it replaces the alpha of the colour set on the
        // line above.
        bgPaint.setAlpha(255 / 5);

        this.grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayPaint.setStyle(Paint.Style.FILL);
        grayPaint.setColor(Color.GRAY);

        this.colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        colorPaint.setStrokeWidth(3);
        colorPaint.setColor(this.rouletteColor);
        colorPaint.setColorFilter(new LightingColorFilter(this.rouletteColor + 10, 0));
        colorPaint.setAlpha(255 / 5);

        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(this.rouletteColor);
        textPaint.setTextSize(DensityUtil.dp2px(12F));

        this.letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        letterPaint.setColor(Color.parseColor("#c3c3c3"));
        letterPaint.setStyle(Paint.Style.FILL);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (directionBitmap != null && !directionBitmap.isRecycled()) {
            int stickBitmapWidth = directionBitmap.getWidth();
            int stickBitmapHeight = directionBitmap.getHeight();

            // The bitmap is centred in the view when removable, or whenever the thumb's x equals
            // the centre's x, which includes the rest position set by onSizeChanged and by
            // release. Otherwise the bitmap's middle follows the thumb.
            if (removable || thumbX == center.x) {
                canvas.drawBitmap(directionBitmap, (getWidth() - stickBitmapWidth) / 2f, (getHeight() - stickBitmapHeight) / 2f, bitmapPaint);
            } else {
                canvas.drawBitmap(directionBitmap, thumbX - stickBitmapWidth / 2f, thumbY - stickBitmapHeight / 2f, bitmapPaint);
            }
        }
    }

    /**
     * Resets the centre and the thumb to the middle of the new size and derives radius and
     * thumbRange from the width alone.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.center = new PointF(getWidth() / 2F, getHeight() / 2F);
        this.centerX = center.x;
        this.centerY = center.y;
        thumbX = centerX;
        thumbY = centerY;

        // Example: a width of 250 gives a radius of 100.
        radius = getWidth() / 2.5F;

        textPaint.measureText("W");
        // Example with width 250: 100 * 2 / 4 + (125 - 100) = 75, so the thumb may move up to 75
        // px from the centre.
        thumbRange = radius * 2 / 4 + (getWidth() / 2F - radius);

        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The handler's result is returned as is, so it decides whether this view consumes the
        // gesture.
        return touchHandler.onTouch(this, event);
    }

    /**
     * Reads thumbX, thumbY, center, radius and angle as the touch handler left them, so it runs
     * after the thumb is placed for this event. It rewrites the event's action while calling the
     * listener, and the event keeps the rewritten action afterwards.
     */
    public final void dispatchDirection(MotionEvent event) {
        if (listener == null) {
            return;
        }
        //X小圆点为起始点的左右轴 Y小圆点为起始点的上下轴
        float leftRightX = Math.abs(thumbX - center.x);
        float topDownY = Math.abs(thumbY - center.y);

        // Dead zone: the thumb must be more than radius / 2.5 from the centre on either axis.
        // Inside it the previous direction and keys are kept, which is what lets ACTION_UP or
        // ACTION_CANCEL, with the thumb back at the centre, still release them.
        if (leftRightX > radius / 2.5F || topDownY > radius / 2.5F) {
            //[-180 - 180]
            double moveAngle = Math.toDegrees(angle);
            // Each sector is 45° wide and centred on a multiple of 45°.
            if (moveAngle > -45D / 2 && moveAngle < 45D / 2) {
                direction = 4098; //right
                directionKeys = "D";
            } else if (moveAngle > 45D / 2 && moveAngle < 45D + 45D / 2) {
                direction = 4130; //down right
                directionKeys = "D,S";
            } else if (moveAngle > 45D + 45D / 2 && moveAngle < 90D + 45D / 2) {
                direction = 4128; //down
                directionKeys = "S";
            } else if (moveAngle > 90D + 45D / 2 && moveAngle < 135D + 45D / 2) {
                direction = 4129; //down left
                directionKeys = "A,S";
            } else if (moveAngle > 135D + 45D / 2 || moveAngle < -(180D - 45D / 2)) {
                direction = 4097; //left
                directionKeys = "A";
            } else if (moveAngle > -(135D + 45D / 2) && moveAngle < -(90D + 45D / 2)) {
                direction = 4113;      //up left
                directionKeys = "A,W";
            } else if (moveAngle > -(90D + 45D / 2) && moveAngle < -(45D + 45D / 2)) {
                direction = 4112;     //up
                directionKeys = "W";
            } else if (moveAngle > -(45D + 45D / 2) && moveAngle < -45D / 2) {
                direction = 4114;      //up right
                directionKeys = "W,D";
            }
        }

        // Empty when the thumb has not yet left the dead zone, or after a release cleared it, so
        // no key event is sent.
        if ("".equals(directionKeys)) {
            return;
        }

        // release the previous direction when the direction changes
        if (!"".equals(lastDirectionKeys) && !directionKeys.equals(lastDirectionKeys)) {
            pressed = false;
            event.setAction(MotionEvent.ACTION_UP);
            listener.onDirection(event, lastDirection, lastDirectionKeys);
            event.setAction(MotionEvent.ACTION_DOWN);
        }

        // A press is sent once per direction. Further moves in the same direction send nothing
        // until the direction changes, the finger lifts or the touch is cancelled.
        if (!pressed && (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN)) {
            lastDirectionKeys = directionKeys;
            lastDirection = direction;
            pressed = true;
            // A MOVE is rewritten to DOWN, so the listener always sees a press as ACTION_DOWN.
            event.setAction(MotionEvent.ACTION_DOWN);
            listener.onDirection(event, direction, directionKeys);
        } else if (pressed && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            pressed = false;
            // On release the thumb is back in the dead zone, so direction and directionKeys still
            // hold the pressed direction.
            listener.onDirection(event, direction, directionKeys);
            // With both strings empty, later calls return early until the thumb leaves the dead
            // zone again; direction and lastDirection keep their old numbers.
            lastDirectionKeys = "";
            directionKeys = "";
        }
    }

    /**
     * Calculate the angle of touch point - center - horizontal line
     */
    public final double computeAngle(float startX, float startY, float moveX, float moveY) {
        // When the points coincide their distance is 0 and the result is
        // NaN, which matches no direction sector.
        float distance = (float) Math.sqrt(Math.pow(moveX - startX, 2) + Math.pow(startY - moveY, 2));
        //Calculate the cosine value
        float cos = (moveX - startX) / distance;
        // Math.acos only yields [0, π], so it cannot tell above from below; the check that follows
        // supplies the sign.
        float angle = (float) Math.acos(cos);

        if (moveY < startY) {
            // angle is negative above the centre
            angle = -angle;
        }

        // Example: a point 50 px right of and 50 px above the start gives cos ≈ 0.707 and acos
        // π/4, negated to -π/4 (-45°), which is the up-right sector.
        return angle;
    }

    /**
     * 根据点触的位置，计算方块所在的x,y坐标
     */
    public final void placeThumb(float centerX, float centerY, float radius, double angle) {
        // angle is in radians, as Math.cos and Math.sin require and as computeAngle
        // returns.
        thumbX = centerX + (float) (radius * Math.cos(angle));
        thumbY = centerY + (float) (radius * Math.sin(angle));
    }

    public void setOnRockerChangeListener(OnRockerChangeListener listener) {
        this.listener = listener;
    }

    public void setThumbColor(String color) {
        // An unparsable string makes Color.parseColor throw IllegalArgumentException before the
        // field changes.
        this.thumbColor = Color.parseColor(color);
        // Each colour setter rebuilds every paint and then redraws.
        initPaints();
        invalidate();
    }

    public void setThumbColor(int resId) {
        this.thumbColor = ContextCompat.getColor(getContext(), resId);
        initPaints();
        invalidate();
    }

    public void setRouletteColor(String color) {
        this.rouletteColor = Color.parseColor(color);
        initPaints();
        invalidate();
    }

    public void setRouletteColor(int resId) {
        this.rouletteColor = ContextCompat.getColor(getContext(), resId);
        initPaints();
        invalidate();
    }

    public void setShowLetter(boolean isShow) {
        // Only redraws; the argument is not stored.
        invalidate();
    }

    public void setRemovable(boolean removable) {
        // No redraw here; the new value takes effect at the next onDraw.
        this.removable = removable;
    }

    /**
     * @param direction selects one of the two built-in direction images
     */
    public void setRockerDirectionDrawable(boolean direction) {
        // true picks the left image and false the right one, the same pair the constructor chooses
        // between by drawableType; postInvalidate also works off the UI thread.
        directionBitmap = BitmapFactory.decodeResource(getResources(), direction ? R.mipmap.ic_game_keyboard_rocker_left : R.mipmap.ic_game_keyboard_rocker_right);
        postInvalidate();
    }

    public void setRockerDirectionDrawable(int resource) {
        // If BitmapFactory cannot decode the resource it returns null, and onDraw then draws
        // nothing.
        directionBitmap = BitmapFactory.decodeResource(getResources(), resource);
        postInvalidate();
    }

    /**
     * Callbacks raised by RockerTouchHandler and dispatchDirection.
     */
    public interface OnRockerChangeListener {
        /**
         * Its answer becomes isTwoFingerEnabled, so returning false turns off two-finger drags.
         */
        public boolean canDrag();

        /**
         * x and y are the thumb offset divided by thumbRange and limited to [-1, 1]; after a
         * release they are (0, 0).
         */
        void onMove(float x, float y);

        /**
         * Called on ACTION_UP or ACTION_CANCEL, always with x and y of 0.
         */
        public void onRelease(MotionEvent event, float x, float y);

        /**
         * call back to switch key stroke method
         *
         * @param direction key code of the direction
         */
        public void onDirection(MotionEvent event, int direction, String keys);

        /**
         * Receives each single-finger event after the thumb is updated and before
         * dispatchDirection may rewrite its action; the returned value is ignored.
         */
        public boolean onTouch(View view, MotionEvent event);

        public void onDrag(View view, MotionEvent event, float viewX, float viewY, float deltaX, float deltaY, float stepX, float stepY);
    }

    /**
     * Feeds single-finger movement into the thumb fields and direction keys, and passes two-finger
     * movement on as drags.
     */
    public class RockerTouchHandler extends PanTouchListener {
        @Override
        public boolean isTwoFingerEnabled() {
            // With no listener, two-finger handling stays enabled.
            if (listener != null) {
                return listener.canDrag();
            }
            return true;
        }

        @Override
        public void onSingleFingerMove(View view, MotionEvent event, float viewX, float viewY, float deltaX, float deltaY, float stepX, float stepY) {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                // The angle comes from the finger itself, even when the thumb is then clamped, so
                // dispatchDirection sees the finger's direction.
                angle = computeAngle(centerX, centerY, event.getX(), event.getY());
                // Beyond thumbRange the thumb is put on the rim along angle; inside it follows the
                // finger, truncated to whole pixels. Example: thumbRange 75 and a finger 100 px
                // right of centre put the thumb at centreX + 75.
                if (Math.sqrt(Math.pow(centerX - (int) event.getX(), 2) + Math.pow(centerY - (int) event.getY(), 2)) >= thumbRange) {
                    placeThumb(centerX, centerY, thumbRange, angle);
                } else {
                    thumbX = (int) event.getX();
                    thumbY = (int) event.getY();
                }
                if (listener != null) {
                    // Dividing by 0.99 lets a thumb just short of the rim still reach ±1, and
                    // values beyond 1 are cut to their sign below. Example: an offset of 75 with
                    // thumbRange 75 gives about 1.0101, cut to 1, while -30 gives about -0.404.
                    float xRange = (thumbX - center.x) / thumbRange / 0.99F;
                    float yRange = (thumbY - center.y) / thumbRange / 0.99F;

                    xRange = Math.abs(xRange) > 1 ? xRange / Math.abs(xRange) : xRange;
                    yRange = Math.abs(yRange) > 1 ? yRange / Math.abs(yRange) : yRange;

                    listener.onMove(xRange, yRange);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // On lift, or when the system cancels the touch, the thumb snaps back to the
                // centre, and onRelease is sent before onMove(0, 0).
                thumbX = center.x;
                thumbY = center.y;

                if (listener != null) {
                    listener.onRelease(event, 0, 0);
                    listener.onMove(0, 0);
                }
            }
            // Runs for every action, including ones that are neither a move nor a release.
            if (listener != null) {
                listener.onTouch(RockerView.this, event);
            }
            // Called after the thumb update, so on ACTION_UP the thumb is already in the dead zone
            // and the held direction is released.
            dispatchDirection(event);
            invalidate();
        }

        @Override
        public void onTwoFingerMove(View view,
                                    MotionEvent event,
                                    float viewX,
                                    float viewY,
                                    float deltaX,
                                    float deltaY,
                                    float stepX,
                                    float stepY) {

            // Only forwarded; the thumb and direction state stay unchanged.
            if (listener != null) {
                listener.onDrag(RockerView.this,
                        event,
                        viewX,
                        viewY,
                        deltaX,
                        deltaY,
                        stepX,
                        stepY);
            }
        }
    }
}
