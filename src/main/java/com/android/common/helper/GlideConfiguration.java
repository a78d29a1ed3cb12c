package com.android.common.helper;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

import e4.c_2;

import l3.b;

import s3.f;

public class GlideConfiguration implements c_2 {
    @Override
    public void b(Context context, l3.c_2 builder) {
        // 图片缓存：目录名 image_catch，上限约 150MB
        builder.b(new f(context, "image_catch", 150000000L));
    }

    /**
     * This is left empty, so nothing is added to the registry.
     */
    @Override
    public void a(@NonNull Context context, @NonNull b glide, @NonNull Registry registry) {

    }
}
