/*
 * Downloads one file per call into a fixed ROM folder: ROMs/MAME4all/roms under external storage
 * when it is mounted, otherwise under the app's files directory. downloadFile builds the target
 * name and refuses any path outside that folder. It then enqueues the request, and in the callback
 * either reports an existing file of the same length or streams the body to disk with percent
 * progress. Listener events are posted through the main-looper Handler, except a path check
 * failure, which is reported at once on the caller's thread.
 */
package com.briteto.cloudgame.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an emulator game package into the emulator's ROM folder, ROMs/MAME4all/roms, as
 * name + the url's suffix. A file of that name and size is kept and reported through onExist.
 * Events arrive on the main thread.
 */
public class DownloadUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final File mDir;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public DownloadUtil(Context context) {
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : context.getFilesDir();
        mDir = new File(root, "ROMs/MAME4all/roms");
    }

    public void downloadFile(String url, String name, final DownloadListener listener) {
        int dot = url == null ? -1 : url.lastIndexOf('.');
        final File file = new File(mDir, name + (dot == -1 ? "" : url.substring(dot)));
        try {
            // Canonical paths resolve ".." and links, so a name such as "../x" that would land
            // outside mDir is refused before any request is made. The added separator keeps a
            // sibling folder such as "roms2" from passing the prefix test.
            if (!file.getCanonicalPath().startsWith(mDir.getCanonicalPath() + File.separator)) {
                listener.onFail(new IOException("invalid file path"));
                return;
            }
            CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(listener, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Try-with-resources closes the body on every path, including the early return
                    // for an existing file.
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful() || body == null) {
                            throw new IOException("download failed: " + response.code());
                        }
                        final long length = body.contentLength();
                        // An existing file counts as done only when its size equals the reported
                        // length. When the server gives no length, contentLength is -1, so the
                        // file is fetched again.
                        if (file.exists() && file.length() == length) {
                            post(new Runnable() {
                                public void run() {
                                    listener.onExist(file.getAbsolutePath());
                                }
                            });
                            return;
                        }
                        post(new Runnable() {
                            public void run() {
                                listener.onStartDownload(length);
                            }
                        });
                        // save runs on OkHttp's callback thread, so the write stays off the main
                        // thread; onFinish is posted only after save returns without an exception.
                        save(body.byteStream(), length, listener);
                        post(new Runnable() {
                            public void run() {
                                listener.onFinish(file.getAbsolutePath());
                            }
                        });
                    } catch (IOException e) {
                        // Failures from the status check, the read or the write all end here and
                        // reach onFail through the Handler.
                        fail(listener, e);
                    }
                }

                private void save(InputStream in, final long length, final DownloadListener l) throws IOException {
                    // A folder that cannot be created surfaces as an IOException from
                    // FileOutputStream, which then goes to onFail.
                    mDir.mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int last = -1;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Uses long arithmetic, so large files do not overflow: 5,000 of
                            // 20,000 bytes gives 25. With an unknown length the value stays 0.
                            final int percent = length > 0 ? (int) (done * 100 / length) : 0;
                            // Only changes in percent are posted, so a known length yields about
                            // one event per percent rather than one per 8 KB read.
                            if (percent != last) {
                                last = percent;
                                post(new Runnable() {
                                    public void run() {
                                        l.onProgress(percent, length);
                                    }
                                });
                            }
                        }
                    }
                }
            });
        } catch (IOException e) {
            // getCanonicalPath can throw too; that failure reaches the listener directly on the
            // caller's thread, not through the Handler.
            listener.onFail(e);
        }
    }

    /**
     * Puts every asynchronous failure on the main thread, the same as the other events.
     */
    private void fail(final DownloadListener listener, final Throwable t) {
        post(new Runnable() {
            public void run() {
                listener.onFail(t);
            }
        });
    }

    private void post(Runnable r) {
        mMain.post(r);
    }
}
