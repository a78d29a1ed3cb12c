/*
 * Holds a lazily created single instance that posts a token request through the shared OkHttp
 * wrapper and passes its success and error callbacks on to an OnApiRequestListener.
 */
package com.briteto.roamtool.rt.api;

import com.briteto.gamestore.Tools.h5game.okhttplib.OkhttpCallback;
import com.briteto.gamestore.Tools.h5game.okhttplib.OkhttpParam;
import com.briteto.gamestore.Tools.h5game.okhttplib.OkhttpRequest;
import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.bs.OnApiRequestListener;
import com.briteto.gamestore.Tools.rt.RtConstants;
import com.briteto.roamtool.api.ApiInterface;

import okhttp3.Call;

public class AsApiRequest {
    /**
     * Single-method callback typed by the response; getToken does not use it and reports through
     * OnApiRequestListener instead.
     */
    public interface ApiListener<T> {
        public void onSuccess(T response);

    }

    private static AsApiRequest instance;
    private boolean isClearDevice;
    private boolean isFinishConversationInfoCollect;

    private AsApiRequest() {
    }

    /**
     * The inner null check under the class lock keeps two threads that both saw null from building
     * two instances.
     */
    public static AsApiRequest getInstance() {
        if (instance == null) {
            synchronized (AsApiRequest.class) {
                if (instance == null) {
                    instance = new AsApiRequest();
                }
            }
        }
        return instance;
    }

    /**
     * Posts only the stored user token. Success and error are written to the log and passed on to
     * the listener, if any: an HTTP success as onResponse with the body and code 200, an error as
     * onFailure.
     */
    public void getToken(OnApiRequestListener mListener) {
        // The address goes through ApiInterface.url, and its result is what gets posted to.
        String urlString = ApiInterface.url("https://service.example/jyapi/getToken");
        OkhttpParam okhttpParam = new OkhttpParam(urlString);
        okhttpParam.addParams("user_token", RtConstants.userToken);
        LogUtil.d("url :" + urlString);
        OkhttpRequest.ok().post(okhttpParam, new OkhttpCallback.Callback() {
            @Override
            public void onSuccess(String response, String data) {
                LogUtil.d("getToken onSuccess:" + response);
                if (mListener != null) {
                    // The wrapper's success callback carries no status, so 200 and OK are fixed
                    // here; its second argument, data, is not passed on.
                    mListener.onResponse(response, 200, "OK");
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e("getToken onError:" + e.getMessage());
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }

}
