/*
 * Callbacks for one download, from the start with its byte length through percent progress to the
 * saved path, an existing file's path or the failure.
 */
package com.briteto.cloudgame.util;

/**
 * Events of one download: its start with the length, progress in percent, the saved file, an
 * already present file, or the failure.
 */
public interface DownloadListener {
    void onStartDownload(long length);

    void onProgress(int progress, long length);

    void onFinish(String path);

    void onFail(Throwable t);

    void onExist(String path);
}
