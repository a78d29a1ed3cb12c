package com.lzf.easyfloat;

import android.animation.Animator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for EasyFloat (not served by the registry): a float is a layout shown at a given place,
 * kept under a tag. Built with an activity and ShowPattern.CURRENT_ACTIVITY it lies over that
 * activity's content; otherwise it is an overlay window of the app, shown by its show pattern (in the
 * foreground, in the background or always) and hidden while one of its filtered activities is on top.
 * A float can be dragged; its side pattern decides where it may stay. isShow tells whether the float
 * with a tag is shown in an activity; hideAppFloat hides an overlay float; dismiss removes a float.
 */
public final class EasyFloat {
    private static final Map<String, WeakReference<View>> FLOATS = new HashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private static String key(String tag) {
        return tag == null ? "default" : tag;
    }

    private static View shown(String tag) {
        WeakReference<View> ref = FLOATS.get(key(tag));
        View view = ref == null ? null : ref.get();
        return view != null && view.getParent() != null ? view : null;
    }

    public static boolean isShow(Activity activity, String tag) {
        View view = shown(tag);
        return view != null && view.getContext() == activity;
    }

    public static void dismiss(Activity activity, String tag) {
        if (isShow(activity, tag)) {
            dismiss(tag);
        }
    }

    public static void dismiss(String tag) {
        View view = shown(tag);
        FLOATS.remove(key(tag));
        if (view == null) {
            return;
        }
        if (((FloatLayout) view).window != null) {
            windowManager(view.getContext()).removeView(view);
        } else {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void dismissAppFloat(String tag) {
        dismiss(tag);
    }

    /** Hides the overlay float with this tag until it is shown again by its pattern. */
    public static void hideAppFloat(String tag) {
        View view = shown(tag);
        if (view != null) {
            ((FloatLayout) view).hidden = true;
            view.setVisibility(View.GONE);
        }
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /** Which activity is on top and whether the app is in the foreground, for the overlay floats. */
    private static final class AppState implements Application.ActivityLifecycleCallbacks {
        static AppState instance;
        int started;
        Activity top;

        static void watch(Context context) {
            if (instance == null) {
                instance = new AppState();
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
            }
        }

        static void refresh() {
            for (WeakReference<View> ref : FLOATS.values()) {
                View view = ref.get();
                if (view instanceof FloatLayout && ((FloatLayout) view).window != null) {
                    ((FloatLayout) view).applyPattern();
                }
            }
        }

        @Override public void onActivityCreated(Activity activity, Bundle state) { }
        @Override public void onActivityStarted(Activity activity) { started++; refresh(); }
        @Override public void onActivityResumed(Activity activity) { top = activity; refresh(); }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { started--; refresh(); }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { if (top == activity) { top = null; } }
    }

    public static final class Builder {
        private final Context activity;
        private final Set<Class<?>> filter = new HashSet<>();
        private int gravity = Gravity.TOP | Gravity.START;
        private int layoutId;
        private OnInvokeView invokeView;
        private OnFloatAnimator animator;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private int x;
        private int y;
        private String tag;

        Builder(Context context) {
            this.activity = context;
        }

        /** The overlay float stays hidden while one of these activities is on top. */
        public Builder setFilter(Class<?>... activities) {
            filter.addAll(Arrays.asList(activities));
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.x = offsetX;
            this.y = offsetY;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /** Null shows the float without an entry animation. */
        public Builder setAnimator(OnFloatAnimator animator) {
            this.animator = animator;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Replaces a float already shown under the same tag. */
        public void show() {
            dismiss(tag);
            FloatLayout root = new FloatLayout(activity, sidePattern);
            LayoutInflater.from(activity).inflate(layoutId, root, true);
            if (activity instanceof Activity && showPattern == ShowPattern.CURRENT_ACTIVITY) {
                ViewGroup content = ((Activity) activity).findViewById(android.R.id.content);
                if (content == null) {
                    return;
                }
                content.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
                root.setTranslationX(x);
                root.setTranslationY(y);
            } else {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
                params.format = PixelFormat.TRANSLUCENT;
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = gravity;
                params.x = x;
                params.y = y;
                root.window = params;
                root.showPattern = showPattern;
                root.filter = filter;
                AppState.watch(activity);
                // This stub adds the overlay window without checking the draw-over-other-apps
                // permission, whereas EasyFloat checks it first and asks for it when it is
                // missing; without that permission the window manager refuses the window here and
                // addView throws.
                windowManager(activity).addView(root, params);
                root.applyPattern();
            }
            FLOATS.put(key(tag), new WeakReference<View>(root));
            if (invokeView != null) {
                invokeView.invoke(root);
            }
            if (animator != null) {
                Animator enter = animator.enterAnim(root);
                if (enter != null) {
                    enter.start();
                }
            }
        }
    }

    /** Lets taps through to the float's views and moves the float when the finger drags it. */
    private static final class FloatLayout extends FrameLayout {
        WindowManager.LayoutParams window;
        ShowPattern showPattern;
        Set<Class<?>> filter;
        boolean hidden;
        private final SidePattern side;
        private final int slop;
        private float downX;
        private float downY;
        private float startX;
        private float startY;
        private boolean dragging;

        FloatLayout(Context context, SidePattern side) {
            super(context);
            this.side = side;
            this.slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        void applyPattern() {
            AppState state = AppState.instance;
            boolean foreground = state != null && state.started > 0;
            boolean show = !hidden
                    && !(showPattern == ShowPattern.FOREGROUND && !foreground)
                    && !(showPattern == ShowPattern.BACKGROUND && foreground)
                    && !(foreground && state.top != null && filter.contains(state.top.getClass()));
            setVisibility(show ? VISIBLE : GONE);
        }

        private float posX() {
            return window != null ? window.x : getTranslationX();
        }

        private float posY() {
            return window != null ? window.y : getTranslationY();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            track(event);
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            track(event);
            return true;
        }

        private void track(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (window != null && window.gravity != (Gravity.TOP | Gravity.START)) {
                        // Dragged overlay windows are placed from the top-left corner.
                        int[] at = new int[2];
                        getLocationOnScreen(at);
                        window.gravity = Gravity.TOP | Gravity.START;
                        window.x = at[0];
                        window.y = at[1];
                        windowManager(getContext()).updateViewLayout(this, window);
                    }
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = posX();
                    startY = posY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (!dragging && Math.hypot(dx, dy) > slop) {
                        dragging = true;
                    }
                    if (dragging) {
                        moveTo(startX + dx, startY + dy, false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        moveTo(posX(), posY(), true);
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        private void moveTo(float nx, float ny, boolean released) {
            int areaWidth = window != null ? getResources().getDisplayMetrics().widthPixels : ((View) getParent()).getWidth();
            int areaHeight = window != null ? getResources().getDisplayMetrics().heightPixels : ((View) getParent()).getHeight();
            float maxX = Math.max(0, areaWidth - getWidth());
            float maxY = Math.max(0, areaHeight - getHeight());
            nx = Math.max(0, Math.min(maxX, nx));
            ny = Math.max(0, Math.min(maxY, ny));
            boolean hold = !side.name().startsWith("RESULT_") && side != SidePattern.DEFAULT;
            if (hold || released) {
                switch (side) {
                    case LEFT: case RESULT_LEFT: nx = 0; break;
                    case RIGHT: case RESULT_RIGHT: nx = maxX; break;
                    case TOP: case RESULT_TOP: ny = 0; break;
                    case BOTTOM: case RESULT_BOTTOM: ny = maxY; break;
                    case AUTO_HORIZONTAL: case RESULT_HORIZONTAL: nx = nx < maxX / 2 ? 0 : maxX; break;
                    case AUTO_VERTICAL: case RESULT_VERTICAL: ny = ny < maxY / 2 ? 0 : maxY; break;
                    case AUTO_SIDE: case RESULT_SIDE:
                        float toX = Math.min(nx, maxX - nx);
                        float toY = Math.min(ny, maxY - ny);
                        if (toX <= toY) {
                            nx = nx < maxX / 2 ? 0 : maxX;
                        } else {
                            ny = ny < maxY / 2 ? 0 : maxY;
                        }
                        break;
                    default:
                        break;
                }
            }
            if (window != null) {
                window.x = (int) nx;
                window.y = (int) ny;
                windowManager(getContext()).updateViewLayout(this, window);
            } else {
                setTranslationX(nx);
                setTranslationY(ny);
            }
        }
    }
}
