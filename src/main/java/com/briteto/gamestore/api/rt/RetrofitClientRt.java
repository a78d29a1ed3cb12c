package com.briteto.gamestore.api.rt;

import theme.ThemeColors;

import app.gson.GsonConverterFactory;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import retrofit2.Retrofit;

/**
 * Retrofit setup for BASE_URL_RT. It uses the OKHttpFactoryRt client and GsonConverterFactory, so
 * it shares that client's cache, headers and interceptors, and its calls can return RxJava
 * observables.
 */
public enum RetrofitClientRt {
    INSTANCE;

    private final Retrofit retrofit;

    RetrofitClientRt() {
        retrofit = new Retrofit.Builder()
                .client(OKHttpFactoryRt.INSTANCE.getOkHttpClient())
                .baseUrl(ThemeColors.BASE_URL_RT)
                .addConverterFactory(GsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
