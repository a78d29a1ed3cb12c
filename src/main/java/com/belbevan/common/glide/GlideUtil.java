/*
 * One shared instance wraps Glide calls: load picks centre-crop or fit-centre, and loadAvatar
 * picks a circle crop. Each request is tied to the given context through Glide.with.
 */
package com.belbevan.common.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading of the store's screens, on Glide.
 */
public class GlideUtil {
    private static final GlideUtil sInstance = new GlideUtil();

    public static GlideUtil getInstance() {
        return sInstance;
    }

    /**
     * Loads the url into the view, cropped to fill it when centerCrop is set, else fitted inside.
     */
    public void load(Context context, String url, ImageView imageView, boolean centerCrop) {
        RequestOptions options = centerCrop ? RequestOptions.centerCropTransform() : RequestOptions.fitCenterTransform();
        // Glide.with follows the context's lifecycle, so an activity context ends the load when
        // that activity is destroyed.
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Loads a user's head image, cut to a circle.
     */
    public void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
