/*
 * Finishes one OkHttp download by first removing its call from the downloader's calls map. It then
 * writes the response to the target file and reports success, progress or failure to the
 * DownloadListener. Every listener call is posted through MainHandler rather than run on the
 * OkHttp thread. The output stream passed in belongs to this callback, and it is closed only after
 * a complete first write.
 */
package app.download2;

import app.common.MainHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadCallback implements Callback {
    private final FileDownloader downloader;
    private final DownloadListener listener;
    private final File file;
    private final String path;
    private final FileOutputStream outputStream;
    /**
     * Bytes this callback has written through outputStream, starting at 0.
     */
    private long downloadedBytes;

    public DownloadCallback(FileDownloader downloader, DownloadListener listener, File file, String path, FileOutputStream outputStream) {
        this.downloader = downloader;
        this.listener = listener;
        this.file = file;
        this.path = path;
        this.outputStream = outputStream;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The map is keyed by URL, so the call is found by identity among the values, and only the
        // first match is removed.
        Iterator<Call> iterator = downloader.calls.values().iterator();
        while (iterator.hasNext()) {
            Call item = iterator.next();
            if (item == call) {
                iterator.remove();
                break;
            }
        }
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(call, e);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        Iterator<Call> iterator = downloader.calls.values().iterator();
        while (iterator.hasNext()) {
            Call item = iterator.next();
            if (item == call) {
                iterator.remove();
                break;
            }
        }
        // An error status (e.g. 404 for a package that is gone) is a failed download, not a file.
        if (!response.isSuccessful()) {
            response.close();
            // The body is closed first, then onFailure repeats the map search (finding nothing)
            // and posts the failure to the listener.
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        boolean reported = false;
        try {
            // Reads the whole body into memory and writes it to this download's own output
            // stream.
            byte[] bytes = response.body().bytes();
            outputStream.write(bytes);
            downloadedBytes += bytes.length;
            final long contentLength = response.body().contentLength();
            // An unknown length (-1) always satisfies this test, so it counts as complete. For
            // example, 500 bytes against a length of 1000 posts progress (1000, 500) and continues
            // below.
            if (downloadedBytes >= contentLength) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(file, path);
                    }
                });
                // The stream is flushed and closed only on this complete path, after the success
                // post is queued.
                FileOutputStream stream = outputStream;
                stream.flush();
                stream.close();
                return;
            } else {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(contentLength, downloadedBytes);
                    }
                });
            }
        } catch (Exception e) {
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(call, e);
                }
            });
            // Marks the error as already reported so the second pass below returns without
            // reporting again.
            reported = true;
        }

        ResponseBody reponseBody = null;
        InputStream is = null;
        RandomAccessFile rfile = null;
        try {
            reponseBody = response.body();
            if (reponseBody == null || reported) {
                return;
            }
            long contentLength = reponseBody.contentLength();
            // If the file already holds exactly contentLength bytes, success is reported without
            // reading the stream.
            if (contentLength == file.length()) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(file, path);
                    }
                });
                return;
            }
            is = reponseBody.byteStream();
            // Mode "rwd" writes file content synchronously to storage; seeking to the current
            // length appends after the bytes already present.
            rfile = new RandomAccessFile(file, "rwd");
            rfile.seek(file.length());
            byte[] buff = new byte[2048];
            int len = 0;
            while ((len = is.read(buff)) != -1) {
                rfile.write(buff, 0, len);
            }

            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(file, path);
                }
            });
        } catch (Exception e) {
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(call, e);
                }
            });
        } finally {
            // Closes the stream and file whatever happened above; an error while closing is only
            // printed.
            try {
                if (is != null) {
                    is.close();
                }
                if (rfile != null) {
                    rfile.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
