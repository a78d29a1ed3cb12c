/*
 * Hands out one ApiService proxy, created from RetrofitClient's Retrofit on the first call and
 * reused afterwards.
 */
package com.briteto.gamestore.api;

public enum ApiFactory {
    INSTANCE;

    private static ApiService apiService;

    public static ApiService gitApiService() {
        if (apiService == null) {
            apiService = RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class);
        }
        return apiService;
    }
}
