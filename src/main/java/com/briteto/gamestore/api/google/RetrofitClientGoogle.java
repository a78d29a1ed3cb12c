package com.briteto.gamestore.api.google;

import theme.ThemeColors;

import app.gson.GsonConverterFactory;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import retrofit2.Retrofit;

/**
 * Retrofit setup for BASE_URL_GOOGLE. It uses the OKHttpFactoryGoogle client and
 * GsonConverterFactory, so it shares that client's cache, headers and interceptors, and its calls
 * can return RxJava observables.
 */
public enum RetrofitClientGoogle {
    INSTANCE;

    private final Retrofit retrofit;

    RetrofitClientGoogle() {
        retrofit = new Retrofit.Builder()
                .client(OKHttpFactoryGoogle.INSTANCE.getOkHttpClient())
                .baseUrl(ThemeColors.BASE_URL_GOOGLE)
                .addConverterFactory(GsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
