/*
 * Holds one Retrofit, built when the enum is first used, that sends calls through OKHttpFactory's
 * shared client to ThemeColors.BASE_URL, parses bodies with GsonConverterFactory and lets
 * interface methods return RxJava types.
 */
package com.briteto.gamestore.api;

import theme.ThemeColors;

import app.gson.GsonConverterFactory;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import retrofit2.Retrofit;

public enum RetrofitClient {
    INSTANCE;

    private final Retrofit retrofit;

    RetrofitClient() {
        retrofit = new Retrofit.Builder()
                .client(OKHttpFactory.INSTANCE.getOkHttpClient())
                .baseUrl(ThemeColors.BASE_URL)
                .addConverterFactory(GsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
