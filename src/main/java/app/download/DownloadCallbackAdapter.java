/*
 * Moves download listener events onto the main thread through MainHandler and forwards each one to
 * an optional DownloadCallback. Success goes through SuccessRunnable, which reports the stored
 * fileName instead of the gameId passed to onSuccess.
 */
package app.download;

import app.common.MainHandler;
import app.download2.DownloadListener;

import java.io.File;

import okhttp3.Call;

public class DownloadCallbackAdapter implements DownloadListener {
    public final DownloadCallback callback;
    public final String fileName;

    public DownloadCallbackAdapter(DownloadCallback callback,String fileName) {
        this.callback = callback;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(File file,String gameId) {

        MainHandler.getInstance().post(new SuccessRunnable( this, file));
    }

    @Override
    public void onFailure(final Call call, final Exception exception) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onError(exception);
            }
        });
    }

    @Override
    public void onProgress(long max, long current) {
        // The percentage is computed in float before the int cast, so 512 of 2048 gives 0.25 * 100
        // = 25. A max of 0 makes the division infinite or NaN, and the cast turns these into
        // Integer.MAX_VALUE or 0.
        final int progress = (int) (current / (float) max * 100);
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onProgress(progress);
            }
        });
    }
}
