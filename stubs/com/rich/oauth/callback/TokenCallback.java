// Stand-in for RichAuth carrier one-click login (com.rich.oauth): the events of the login page and its token answer.
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface TokenCallback {
    void onTokenSuccessResult(String token, String carrier);

    void onTokenFailureResult(String error);

    void onOtherLoginWayResult();

    void onBackPressedListener();

    default void onCheckboxChecked(Context context, JSONObject json) {
    }

    default void onLoginClickStart(Context context, JSONObject json) {
    }

    default void onLoginClickComplete(Context context, JSONObject json) {
    }
}
