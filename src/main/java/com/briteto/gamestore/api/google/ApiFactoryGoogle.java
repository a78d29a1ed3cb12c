/*
 * Creates the ApiServiceGoogle Retrofit service from RetrofitClientGoogle on the first call and
 * caches it in a static field for later calls.
 */
package com.briteto.gamestore.api.google;

public enum  ApiFactoryGoogle {
    INSTANCE;
    private static ApiServiceGoogle apiServiceGoogle;

    public static ApiServiceGoogle gitApiServiceGoogle(){
        if(apiServiceGoogle ==null){
            apiServiceGoogle = RetrofitClientGoogle.INSTANCE.getRetrofit().create(ApiServiceGoogle.class);
        }
        return apiServiceGoogle;
    }
}
