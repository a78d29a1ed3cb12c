/*
 * Declares the HTTP operations, all described by an OkhttpParam. These are GET and POST shortcuts
 * and a general request keyed by an HttpMethod code, each paired with a Sync-named variant. A file
 * download takes an explicit redirect URL and reports through DownloadResult.
 */
package com.briteto.gamestore.Tools.h5game.okhttplib;

public interface OkhttpManager {

    void get(OkhttpParam param, OkhttpCallback.Callback callback);

    void getSync(OkhttpParam param, OkhttpCallback.Callback callback);

    void post(OkhttpParam param, OkhttpCallback.Callback callback);

    void postSync(OkhttpParam param, OkhttpCallback.Callback callback);

    void requestSync(int method, OkhttpParam param, OkhttpCallback.Callback callback);

    void request(int method, OkhttpParam param, OkhttpCallback.Callback callback);

    void downloadFile(OkhttpParam param, String redirectUrl, OkhttpCallback.DownloadResult listener);
}
