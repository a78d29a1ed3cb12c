/*
 * When run, delivers a finished download's file and the adapter's fileName to the adapter's
 * callback, or does nothing if no callback was given.
 */
package app.download;

import java.io.File;

public class SuccessRunnable implements Runnable {
    public final DownloadCallbackAdapter adapter;
    public final File file;

    public SuccessRunnable(DownloadCallbackAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void run() {
        if (adapter.callback != null)
            adapter.callback.onDownloaded(file,adapter.fileName);
    }
}
