package view.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {
    public static ArrayList<View> findChildViews(ViewGroup viewGroup, ArrayList<View> result) {
        return collectChildViews(viewGroup, result, null);
    }

    public static ArrayList<View> findChildViewsByName(ViewGroup viewGroup, ArrayList<View> result, String viewIdName) {
        return collectChildViews(viewGroup, result, viewIdName);
    }

    public static ArrayList<View> collectChildViews(ViewGroup viewGroup, ArrayList<View> result, String viewIdName) {
        ArrayList<View> v = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View viewChild = viewGroup.getChildAt(i);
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

    public static ArrayList<View> collectAllViews(ViewGroup viewGroup, ArrayList<View> result, String viewIdName) {
        ArrayList<View> v = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View viewChild = viewGroup.getChildAt(i);
            if (viewChild instanceof ViewGroup) {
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
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                marginLayoutParams.width = width;
                marginLayoutParams.height = height;
                view.setLayoutParams(marginLayoutParams);
            }
        });
    }

    /**
     * Every view below viewGroup, depth first, each group before its children; with viewIdName,
     * only those whose id name contains it.
     */
    public static List<View> getRootLayoutView(ViewGroup viewGroup, List<View> result, String viewIdName) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View viewChild = viewGroup.getChildAt(i);
            if (viewIdName == null || (viewChild.getId() != View.NO_ID
                    && viewGroup.getContext().getResources().getResourceName(viewChild.getId()).contains(viewIdName))) {
                result.add(viewChild);
            }
            if (viewChild instanceof ViewGroup) {
                getRootLayoutView((ViewGroup) viewChild, result, viewIdName);
            }
        }
        return result;
    }
}
