/*
 * Collects views from a layout tree, sets sizes and margins through layout params, and drives the
 * soft keyboard through KeyboardUtils. The collectors walk a ViewGroup either one level down
 * (collectChildViews) or down to its leaves (collectAllViews). Either can keep only views whose
 * resource name contains a given text, and both append to a caller-supplied list. The List
 * overloads collect into a fresh ArrayList first and then copy into the caller's list.
 */
package view.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import app.layout.CustomLayoutView;

public class ViewUtils {
    /**
     * For an ArrayList argument Java picks this overload over the List one, since it is more
     * specific.
     */
    public static ArrayList<View> findChildViews(ViewGroup viewGroup, ArrayList<View> result) {
        return collectChildViews(viewGroup, result, null);
    }

    public static ArrayList<View> collectChildViews(ViewGroup viewGroup, ArrayList<View> result, String viewIdName) {
        ArrayList<View> v = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View viewChild = viewGroup.getChildAt(i);
            // Matching uses the full resource name, package:type/entry, so "btn" matches both
            // ".../btn_ok" and ".../my_btn"; views without an id are skipped.
            if (viewIdName != null) {
                if (viewChild.getId() != View.NO_ID) {
                    // An id with no resource entry, such as one from View.generateViewId, makes
                    // getResourceName throw Resources.NotFoundException.
                    String idAsString = viewGroup.getContext().getResources().getResourceName(viewChild.getId());
                    if (idAsString.contains(viewIdName)) {
                        v.add(viewChild);
                    }
                }
            } else {
                v.add(viewChild);
            }
        }
        // Matches are appended, so anything already in result stays, and the same list is
        // returned.
        result.addAll(v);
        v.clear();
        return result;
    }

    public static ArrayList<View> findAllViews(ViewGroup viewGroup, ArrayList<View> result) {
        return collectAllViews(viewGroup, result, null);
    }

    public static ArrayList<View> findAllViewsByName(ViewGroup viewGroup, ArrayList<View> result, String viewIdName) {
        return collectAllViews(viewGroup, result, viewIdName);
    }

    /**
     * Group views are never added themselves; only leaves and CustomLayoutView instances are, and
     * the name filter applies to all of them.
     */
    public static ArrayList<View> collectAllViews(ViewGroup viewGroup, ArrayList<View> result, String viewIdName) {
        ArrayList<View> v = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View viewChild = viewGroup.getChildAt(i);
            // A layout control (a key or pad made of several views) counts as one view.
            if (viewChild instanceof ViewGroup && !(viewChild instanceof CustomLayoutView)) {
                // Nested groups write their leaves straight into result while this level's leaves
                // wait in v until the loop ends, so deeper views come first: [A, LinearLayout{B}]
                // yields [B, A].
                findAllViewsByName((ViewGroup) viewChild, result, viewIdName);
            } else {
                if (viewIdName != null) {
                    if (viewChild.getId() != View.NO_ID) {
                        String idAsString = viewGroup.getContext().getResources().getResourceName(viewChild.getId());
                        if (idAsString.contains(viewIdName)) {
                            v.add(viewChild);
                        }
                    }
                } else {
                    v.add(viewChild);
                }
            }
        }
        result.addAll(v);
        v.clear();
        return result;
    }

    /**
     * 通过 view.post 在消息队列中设置 view 的宽高。
     */
    public static void resizeView(final View view, final int width, final int height) {
        view.post(new Runnable() {
            @Override
            public void run() {
                // The cast needs MarginLayoutParams from the parent; other params throw
                // ClassCastException, and null params a NullPointerException.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                marginLayoutParams.width = width;
                marginLayoutParams.height = height;
                view.setLayoutParams(marginLayoutParams);
            }
        });
    }

    /** Every leaf view under the group, or only those whose id name contains viewIdName. */
    public static ArrayList<View> getRootLayoutView(ViewGroup viewGroup, List<View> result, String viewIdName) {
        return addTo(result, collectAllViews(viewGroup, new ArrayList<>(), viewIdName));
    }

    public static ArrayList<View> getRootLayoutView(ViewGroup viewGroup, List<View> result) {
        return getRootLayoutView(viewGroup, result, null);
    }

    /** The group's direct children, added to a list of any kind. */
    public static ArrayList<View> findChildViews(ViewGroup viewGroup, List<View> result) {
        return addTo(result, collectChildViews(viewGroup, new ArrayList<>(), null));
    }

    /** Adds the views to the caller's list and hands that list back as an ArrayList. */
    @SuppressWarnings("unchecked")
    private static ArrayList<View> addTo(List<View> result, ArrayList<View> views) {
        result.addAll(views);
        // When result is not an ArrayList, the returned list is a new copy, so later changes to it
        // do not reach the caller's list.
        return result instanceof ArrayList ? (ArrayList<View>) result : new ArrayList<>(result);
    }

    /** Every leaf view under the group, added to a list of any kind. */
    public static List<View> findAllViews(ViewGroup viewGroup, List<View> result) {
        // Collects into a fresh list first, so result only grows by the leaves, in the order
        // collectAllViews gives.
        result.addAll(collectAllViews(viewGroup, new ArrayList<>(), null));
        return result;
    }

    /** The activity's content root. */
    public static ViewGroup getRootLayout(Activity activity) {
        // android.R.id.content is the frame holding what setContentView set; findViewById's
        // generic return is taken as a ViewGroup.
        return activity.findViewById(android.R.id.content);
    }

    public static void setMargin(View view, int left, int top, int right, int bottom) {
        // Same MarginLayoutParams requirement as resizeView; setting the params back makes the
        // view lay out again.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    public static void showKeyBoard(Context context, View view) {
        // Focus comes first, so the keyboard opens for this view.
        view.requestFocus();
        KeyboardUtils.showSoftInput(view);
    }

    public static void hideKeyBoard(Context context, View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    /** Reports the soft keyboard's height each time it opens or closes (0 when closed). */
    public static void getKeyBoardHeight(Activity activity, KeyboardUtils.OnSoftInputChangedListener listener) {
        KeyboardUtils.registerSoftInputChangedListener(activity, listener);
    }

    public static boolean isSoftKeyBoardVisible(Activity activity) {
        return KeyboardUtils.isSoftInputVisible(activity);
    }

    public static void showOrHidden(Context context) {
        KeyboardUtils.toggleSoftInput();
    }

    public static void showSoftInput() {
        KeyboardUtils.showSoftInput();
    }

    /** Hides the soft keyboard of the given activity, or of the top one. */
    public static void hideKeyboard(Context context) {
        // A context that is not an activity, such as the application's, falls back to the top
        // activity; when there is none, nothing happens.
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        if (activity != null) {
            KeyboardUtils.hideSoftInput(activity);
        }
    }
}
