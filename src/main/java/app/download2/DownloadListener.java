/*
 * Callbacks for a download's result, byte progress and failure.
 */
package app.download2;

import java.io.File;

import okhttp3.Call;

public interface DownloadListener {
    void onSuccess(File file, String url);

    void onProgress(long total, long current);

    void onFailure(Call call, Exception e);
}
