package com.briteto.gamestore.api.google;

import theme.ThemeColors;

import converter.JsonConverterFactory;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import network.IdCodec;

/**
 * Retrofit setup for BASE_URL_GOOGLE. It uses the OKHttpFactoryGoogle client and
 * JsonConverterFactory, so it shares that client's cache, headers and interceptors, and its calls
 * can return RxJava observables.
 */
public enum RetrofitClientGoogle {
    INSTANCE;

    private final IdCodec retrofit;

    RetrofitClientGoogle() {
        retrofit = new IdCodec.Builder()
                .client(OKHttpFactoryGoogle.INSTANCE.getOkHttpClient())
                .baseUrl(ThemeColors.BASE_URL_GOOGLE)
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.d())
                .build();
    }

    public IdCodec getRetrofit() {
        return retrofit;
    }
}
