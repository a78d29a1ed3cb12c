package com.briteto.gamestore.api.rt;

import theme.ThemeColors;

import converter.JsonConverterFactory;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import network.IdCodec;

/**
 * Retrofit setup for BASE_URL_RT. It uses the OKHttpFactoryRt client and JsonConverterFactory, so
 * it shares that client's cache, headers and interceptors, and its calls can return RxJava
 * observables.
 */
public enum RetrofitClientRt {
    INSTANCE;

    private final IdCodec retrofit;

    RetrofitClientRt() {
        retrofit = new IdCodec.Builder()
                .client(OKHttpFactoryRt.INSTANCE.getOkHttpClient())
                .baseUrl(ThemeColors.BASE_URL_RT)
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.d())
                .build();
    }

    public IdCodec getRetrofit() {
        return retrofit;
    }
}
