/*
 * Obtains a zip game package in the app cache, reusing a cached copy whose MD5 matches the
 * expected value and otherwise fetching it through FileDownloader, and can unpack a zip into a
 * folder. download always posts results to the callback on the main thread, either itself through
 * MainHandler or through DownloadCallbackAdapter. The one exception is a rejected URL, which is
 * reported directly. computeMd5 shares one static digest and timestamp among all callers, and
 * download is synchronized so two calls never run their cache checks at the same time.
 */
package app.download;

import android.content.Context;

import com.youth.banner.util.LogUtils;
import com.briteto.common.util.LogUtil;

import app.cache.CachePathHelper;
import app.common.AppHelper;
import app.common.MainHandler;
import app.download2.ApiRequest;
import app.download2.FileDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class GameDownloader {
    /**
     * Holds the last digest computed by computeMd5. It is returned again whenever a file's
     * lastModified equals the lastModified field below, and the pair is not tied to any file path.
     */
    public static String cachedMd5 = "";
    public static long lastModified = 0;

    public static void unzip(String fileName, String shotName) throws Exception {
        ZipInputStream zis = new ZipInputStream(new FileInputStream(fileName));
        ZipEntry zipEntry = null;
        while ((zipEntry = zis.getNextEntry())!=null){
            String zipName = zipEntry.getName();
            String basePath = new File(shotName).getCanonicalPath();
            String entryPath = new File(shotName+File.separator+zipName).getCanonicalPath();
            // Each entry's canonical path must equal the target folder or lie under it. An entry
            // such as ../x resolves outside it, so the stream is closed and an IOException stops
            // extraction, leaving any entries already written in place.
            if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath+File.separator)){
                zis.close();
                throw new IOException("Invalid zip entry: "+zipName);
            }
            if (zipEntry.isDirectory()){
                // Directory entry names end with a separator, so the last character is dropped
                // before the folder is created.
                File folder = new File(shotName+File.separator+zipName.substring(0,zipName.length()-1));
                folder.mkdirs();
            }else {
                File file = new File(shotName+File.separator+zipName);
                if (!file.exists()){
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                int len ;
                byte[] bytes = new byte[1024];
                while ((len=zis.read(bytes))!=-1){
                    fos.write(bytes,0,len);
                    fos.flush();
                }
                fos.close();
            }
        }
        zis.close();
    }

    public synchronized static void download(Context context, String url, String Md5, DownloadCallback callback) {
        if (!AppHelper.isNullOrBlank(url) && url.endsWith(".zip")) {
            // The name is the text between the last slash and the last dot, so a URL ending in
            // /games/abc.zip yields abc. It becomes both the cache file name and the id reported
            // to the callback.
            final String zipName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));

            LogUtils.d("zipName===="+zipName);
            String tempDir = CachePathHelper.getCachePath(context, "");
            CachePathHelper.makeDirs(tempDir);
            final String db = String.format("%s%s.zip", tempDir, zipName);
            // With a blank expected MD5 the cached file is never checked, and the package is
            // downloaded again.
            if (!AppHelper.isNullOrBlank(Md5)) {
                try {
                    File file = new File(db);
                    String md5 = computeMd5(file);
                    if (!AppHelper.isEmptyValue(md5)) {
                        // The comparison ignores case, so an uppercase expected digest still
                        // matches the lowercase hex from computeMd5. On a mismatch the stale file
                        // is deleted before downloading.
                        if (md5.equalsIgnoreCase(Md5)) {
                            //直接返回
                            MainHandler.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null)
                                        callback.onDownloaded(file,zipName);
                                }
                            });

                            return;
                        } else {
                            //删除
                            CachePathHelper.deleteFile(db);
                        }
                    }
                } catch (NoSuchAlgorithmException | IOException e) {
                    e.printStackTrace();
                }
            }
            ApiRequest request = new ApiRequest(url);
            FileDownloader.getInstance().download(request, db, new DownloadCallbackAdapter(callback,zipName));

        } else {
            // Unlike every other outcome, this error is delivered directly on the calling thread
            // instead of being posted to MainHandler.
            callback.onError(new Exception("链接为空或者不是游戏包"));
        }
    }

    /**
     * Returns the file's MD5 as 32 lowercase hex digits, or null when the path is not a regular
     * file. A file whose lastModified equals the remembered value gets the remembered digest
     * without being read.
     */
    public static String computeMd5(File file) throws NoSuchAlgorithmException, IOException {
        //文件是否存在
        if (!file.isFile()) {
            return null;
        }
        //文件修改时间是否改变 如果改变了重新计算Md5
        if (lastModified == file.lastModified()) {
            LogUtil.d("文件未修改，返回上次计算的Md5值:" + cachedMd5);
            return cachedMd5;
        }

        MessageDigest digest;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;

        digest = MessageDigest.getInstance("MD5");
        in = new FileInputStream(file);

        while ((len = in.read(buffer, 0, 1024)) != -1) {

            digest.update(buffer, 0, len);
        }
        in.close();
        // Signum 1 keeps the number positive. %032x restores the leading zeros that BigInteger
        // drops, so a digest starting with byte 0x0f still prints as 0f rather than f.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        //缓存文件最后修改时间
        lastModified = file.lastModified();
        //缓存计算的Md5
        cachedMd5 = String.format("%032x", bigInt);
        return cachedMd5;
    }
}
