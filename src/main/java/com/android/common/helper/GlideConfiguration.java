/*
 * Configures Glide through the GlideModule interface. applyOptions puts the disk cache in the
 * app's internal cache directory with a fixed size cap, and registerComponents adds nothing.
 */
package com.android.common.helper;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 图片缓存：目录名 image_catch，上限约 150MB
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "image_catch", 150000000L));
    }

    /**
     * This is left empty, so Glide keeps its default loaders, decoders and encoders.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }
}
