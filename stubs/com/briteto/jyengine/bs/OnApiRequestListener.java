// Stand-in for the cloud-game engine's HTTP callback (com.briteto.jyengine.bs.OnApiRequestListener).
package com.briteto.jyengine.bs;

public interface OnApiRequestListener {
    void onResponse(String responseBody, int code, String msg);

    void onFailure(Exception e);
}
