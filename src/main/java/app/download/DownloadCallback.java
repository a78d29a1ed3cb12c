/*
 * Receives a download's progress, its finished file and id, or its failure.
 */
package app.download;

import java.io.File;

public interface DownloadCallback {

    void onProgress(int progress);

    void onDownloaded(File file,String gameId);

    void onError(Exception exception);
}
