package com.briteto.gamestore.api;

import theme.ThemeColors;

import app.gson.a;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import network.IdCodec;

/**
 * Retrofit setup for BASE_URL. It reuses the OKHttpFactory client, so it shares that client's
 * cache, headers and interceptors, and its calls can return RxJava observables.
 */
public enum RetrofitClient {
    INSTANCE;

    private final IdCodec retrofit;

    RetrofitClient() {
        retrofit = new IdCodec.Builder()
                .client(OKHttpFactory.INSTANCE.getOkHttpClient())
                .baseUrl(ThemeColors.BASE_URL)
                .addConverterFactory(a.d())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.d())
                .build();
    }

    public IdCodec getRetrofit() {
        return retrofit;
    }
}
