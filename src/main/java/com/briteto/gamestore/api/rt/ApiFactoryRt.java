/*
 * Returns one UserApi proxy, created from RetrofitClientRt's Retrofit on the first call and reused
 * on later calls.
 */
package com.briteto.gamestore.api.rt;

import user.UserApi;

public enum ApiFactoryRt {
    INSTANCE;

    private static UserApi apiService;

    public static UserApi gitApiServiceRt() {
        if (apiService == null) {
            apiService = RetrofitClientRt.INSTANCE.getRetrofit().create(UserApi.class);
        }
        return apiService;
    }
}
