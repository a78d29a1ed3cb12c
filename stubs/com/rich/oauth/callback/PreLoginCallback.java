// Stand-in for RichAuth carrier one-click login (com.rich.oauth): the answer of a pre-login.
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String errorMsg);
}
