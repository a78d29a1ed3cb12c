/*
 * Builds one Retrofit ApiService on an OkHttp client and caches it in a static field, rebuilding
 * it whenever CommonConstant.BASE_URL differs from the URL it was built for. An interceptor on
 * that client adds the saved cookies to each outgoing request. It also merges any cookies an
 * answer sets into the saved string, so later requests carry them.
 */
package com.belbevan.gamestore.api;

import android.content.Context;

import com.belbevan.common.config.CommonConstant;
import com.belbevan.common.util.SharePreUtil;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ApiService of the store at CommonConstant.BASE_URL. The login session is the backend's
 * cookies: kept in SharePreUtil when an answer sets them, and sent with every request.
 */
public class ApiRetrofit {
    private static ApiService sService;
    /**
     * The base URL sService was built for; a mismatch with it triggers a rebuild.
     */
    private static String sBaseUrl;

    public static synchronized ApiService getApi(Context context) {
        // synchronized keeps two threads from building two clients at once.
        if (sService == null || !CommonConstant.BASE_URL.equals(sBaseUrl)) {
            final SharePreUtil sp = SharePreUtil.getInstance(context);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder request = chain.request().newBuilder();
                            String cookies = sp.getCookies();
                            if (cookies != null) {
                                request.header("Cookie", cookies);
                            }
                            Response response = chain.proceed(request.build());
                            // An answer with no Set-Cookie leaves the saved string untouched.
                            List<String> set = response.headers("Set-Cookie");
                            if (!set.isEmpty()) {
                                // The map is keyed by cookie name, so a new value replaces an old
                                // one with the same name, and LinkedHashMap keeps each name in its
                                // first place. Example: saved "a=1; b=2" plus a Set-Cookie "b=3;
                                // Path=/" gives "a=1; b=3".
                                Map<String, String> jar = new LinkedHashMap<String, String>();
                                // Read again instead of reusing cookies, since another request may
                                // have saved newer cookies in the meantime.
                                String stored = sp.getCookies();
                                if (stored != null && !stored.isEmpty()) {
                                    for (String cookie : stored.split("; ")) {
                                        // The limit of 2 keeps any '=' inside the value.
                                        jar.put(cookie.split("=", 2)[0], cookie);
                                    }
                                }
                                for (String cookie : set) {
                                    // Only the name=value before the first ';' is kept; attributes
                                    // such as Path or Expires are dropped.
                                    String pair = cookie.split(";")[0];
                                    jar.put(pair.split("=", 2)[0], pair);
                                }
                                StringBuilder sb = new StringBuilder();
                                for (String cookie : jar.values()) {
                                    sb.append(sb.length() == 0 ? "" : "; ").append(cookie);
                                }
                                sp.setCookies(sb.toString());
                            }
                            return response;
                        }
                    })
                    .build();
            sBaseUrl = CommonConstant.BASE_URL;
            sService = new Retrofit.Builder()
                    .baseUrl(sBaseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sService;
    }
}
