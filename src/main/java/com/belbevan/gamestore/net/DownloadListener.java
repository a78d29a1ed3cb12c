/*
 * Callbacks a download reports through: its length at start, progress counts, a local path when
 * finished or already present, or a failure.
 */
package com.belbevan.gamestore.net;

public interface DownloadListener {
    public void onStartDownload(long len);

    public void onProgress(int currentProgress,int totalProgress);

    public void onFinish(String localPath);

    public void onFail(Throwable throwable);
    public void onExist(String localPath);
}
