/*
 * A Glide bitmap transformation that centre-crops to the requested size and then rounds the
 * corners. The radius is converted to pixels once, at construction. equals, hashCode and the
 * disk-cache key all depend only on that pixel radius, so Glide treats two instances with the same
 * radius as one transformation and reuses its cached results.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import util.DensityUtil;

/**
 * A Glide transformation: centre-crop to the target size, then round the corners by a radius in
 * dp.
 */
public class RoundedTransform extends BitmapTransformation {

    private static final String ID = "transform.RoundedTransform";

    private final int radiusPx;

    public RoundedTransform(Context context, int radiusDp) {
        this.radiusPx = DensityUtil.dp2px(context, radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the rounding lands on the final bitmap's corners.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedTransform && ((RoundedTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Writes the ID followed by the radius, e.g. ID + "24" for 24 px. The key must change
        // whenever the output would, or cached images made with another radius would be served.
        messageDigest.update((ID + radiusPx).getBytes(Charset.forName("UTF-8")));
    }
}
