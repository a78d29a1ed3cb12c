/*
 * Downloads a file from a URL into a fixed subdirectory of external storage, or of the app's files
 * directory when external storage is not mounted. A loading dialog is shown meanwhile, and the
 * result goes back through a DownloadListener. download builds a fresh OkHttp/Retrofit client
 * around the listener, derives the target path from fileName plus the URL's extension, and rejects
 * any path outside the directory. On an IO thread it then either skips writing, when a same-size
 * file already exists, or streams the body to disk. Callbacks run on the main thread, and each
 * exit dismisses the dialog. path, listener and fileExist hold per-call state, so each call to
 * download overwrites them.
 */
package com.belbevan.gamestore.net;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.belbevan.common.config.CommonConstant;
import com.belbevan.common.widget.LoadingDialog;
import com.belbevan.gamestore.api.ApiService;
import com.briteto.cloudgame.util.DownloadListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class DownLoadUtil {
    private static final String TAG = "DownloadUtils";
    private static final int DEFAULT_TIMEOUT = 15;
    private Context mContext;
    private Retrofit retrofit;
    /**
     * Assigned by download before init, because init hands it to the interceptor; the Rx callbacks
     * read it again at the end.
     */
    private DownloadListener listener;
    /**
     * Created lazily by showDialog and reused on later calls.
     */
    private LoadingDialog loadingDialog;
    //保存路径
    private String pathSdcard;
    //保存全路径
    private String path;
    /**
     * Written on the IO thread in doOnNext and read on the main thread in onComplete.
     */
    private boolean fileExist;

    public DownLoadUtil(Context context) {
        mContext = context;
        // The base directory is chosen once, at construction, so a storage state change afterwards
        // does not move later downloads.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            pathSdcard = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ROMs/MAME4all/roms/";
        } else {
            //外部存储不可用时使用应用内部目录
            pathSdcard = mContext.getFilesDir().getAbsolutePath() + "/ROMs/MAME4all/roms/";
        }
    }

    /**
     * Does nothing when no dialog was ever created, so the early return, onError and onComplete
     * can all call it.
     */
    private void dissmissDialog() {
        if (loadingDialog != null)
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
    }

    /**
     * A dialog is created and shown only while loadingDialog is null; once it exists, later calls
     * neither recreate nor reshow it.
     */
    private void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
            // Not cancelable, so the back key cannot dismiss it; only dissmissDialog closes it.
            loadingDialog.setCancelable(false);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Called per download because the interceptor captures the listener current at this moment; it
     * must run after this.listener is assigned.
     */
    private void init() {
        DownloadInterceptor interceptor = new DownloadInterceptor(listener);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                //添加下载的拦截器
                .addInterceptor(interceptor)
                //设置错误重连
                .retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        // Retrofit.Builder.build requires a base URL, so one is set even though downloadFile
        // receives the full url.
        retrofit = new Retrofit.Builder()
                //请求服务器的地址
                .baseUrl(CommonConstant.BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public void download(@NonNull String url, String fileName, DownloadListener listener) {
        showDialog();
        this.listener = listener;
        //初始化
        init();
        // For example, url ".../files/game.zip" with fileName "pac" gives fileEnd ".zip" and a
        // target of "<dir>/pac.zip"; a URL without a dot leaves the name with no extension.
        String fileEnd = "";
        //获取文件后缀
        int lastIndexOf = url.lastIndexOf('.');
        if (lastIndexOf != -1) {
            fileEnd = url.substring(lastIndexOf);
        }

        File sd = new File(pathSdcard);
        if (!sd.exists())
            sd.mkdirs();
        path = sd.getAbsolutePath() + File.separator + fileName + fileEnd;
        // A fileName such as "../x" would resolve outside the directory; it is reported through
        // onFail before any network request, and the dialog is closed.
        if (!isInsideDir(sd, new File(path))) {
            if (this.listener != null) {
                this.listener.onFail(new Exception("invalid file path"));
            }
            dissmissDialog();
            return;
        }
        // subscribeOn(io) puts both the request and the file write in doOnNext off the main
        // thread; observeOn(mainThread) delivers onError and onComplete on the UI thread.
        retrofit.create(ApiService.class)
                .downloadFile(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnNext(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // fileExist carries this result into onComplete, which chooses between
                        // onExist and onFinish from it. writeFile rethrows its errors unchecked,
                        // so the stream ends in onError, which calls onFail, instead of
                        // completing.
                        if (!checkExist(responseBody.contentLength())) {
                            fileExist = false;
                            writeFile(responseBody.byteStream());
                        } else {
                            fileExist = true;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (DownLoadUtil.this.listener != null) {
                            DownLoadUtil.this.listener.onFail(e);
                        }
                        dissmissDialog();
                    }

                    @Override
                    public void onComplete() {
                        if (DownLoadUtil.this.listener != null) {
                            if (fileExist) {
                                DownLoadUtil.this.listener.onExist(path);
                            } else {
                                DownLoadUtil.this.listener.onFinish(path);
                            }
                        }
                        dissmissDialog();
                    }
                });
    }

    /**
     * Canonical paths resolve ".." segments and symlinks before the comparison. The trailing
     * separator stops "/a/roms" from matching "/a/roms2/x". If canonicalisation throws, the file
     * is treated as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * OkHttp's contentLength is -1 when the size is unknown, and no file length equals it, so in
     * that case the file is always downloaded again.
     */
    private boolean checkExist(long contentLength) {
        //判断同名的文件并且大小也与下载的一致,如果一样直接使用不需要下载
        File file = new File(path);
        return file.exists() && file.length() == contentLength;
    }

    /**
     * Copies the stream to path in 1024-byte chunks and replaces any existing file. A null stream
     * or a write error is thrown unchecked, so it reaches onFail through onError.
     */
    private void writeFile(InputStream is) {
        //如果数据为空,则返回错误的提示
        if (is == null) {
            throw new IllegalStateException("data null");
        }
        try {
            // An existing file is deleted first, and FileOutputStream then writes the new contents
            // to the same path.
            File file = new File(path);
            //文件不存在则新建
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
            }
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of stream; only the len bytes actually read in each pass are
            // written.
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);

            }
            is.close();
            fos.close();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
