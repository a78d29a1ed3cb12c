/*
 * Shrinks each gallery item about its centre by an amount that grows with the fraction the layout
 * manager passes in.
 */
package com.briteto.gamestore.weight.d1;

import android.view.View;

public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {
    private static final String TAG = "CurveTransformer";
    @Override
    public void transformItem(GalleryLayoutManager manager, View item, float fraction) {
        item.setPivotX(item.getWidth() / 2.0f);
        item.setPivotY(item.getHeight() / 2.0f);
        // A fraction of 0 gives scale 1, and ±0.5 gives 0.9. Nothing clamps the value, so a
        // fraction of 5 gives 0.
        float scale = 1-((Math.abs(fraction)*0.2f));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
