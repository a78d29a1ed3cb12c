/*
 * Listener for a zip download that reports progress, the finished file and path, or a failure.
 */
package com.briteto.gamestore.Tools.h5game;

import java.io.File;

public interface DownloadZipListener {
    void onLoading(int progress);
    void onSuccess(File file, String filepath);
    void onError(Exception e);
}
