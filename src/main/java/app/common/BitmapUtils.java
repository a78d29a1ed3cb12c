/*
 * Bitmap helpers: shrinking a bitmap until its PNG encoding fits a size budget, decoding a content
 * URI at about screen resolution, scaling, a 1×1 transparent placeholder, fetching an image over
 * HTTP and PNG byte conversion. compressToSize resizes through scaleBitmap, and toByteArray uses
 * the same PNG encoding that compressToSize measures.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;

import app.log.LogUtil2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {
    /**
     * @param maxSize 最大为maxSize kb
     */
    public static Bitmap compressToSize(Bitmap bitmap, double maxSize) {
        if (bitmap != null) {
            //循环判断压缩后图片是否大于maxSize kb,大于继续压缩
            boolean flag = true;
            // Each pass encodes lossless PNG (the quality value is ignored for PNG) and measures
            // whole kilobytes, dropping any remainder under 1 KB. An oversized bitmap has both
            // sides divided by sqrt(size/maxSize), so its pixel area shrinks by that ratio; for
            // example, 400 KB with maxSize 100 gives s = 4, which halves width and height. The
            // loop repeats because PNG size is not exactly proportional to area.
            while (flag) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                int size = bytes.length / 1024;
                if (size > maxSize) {
                    double s = size / maxSize;
                    bitmap = scaleBitmap(bitmap, bitmap.getWidth() / Math.sqrt(s), bitmap.getHeight() / Math.sqrt(s));
                } else {
                    flag = false;
                }
            }
        }
        // A null bitmap is returned unchanged as null.
        return bitmap;
    }

    /**
     * 最大分辨率的图片
     */
    public static Bitmap decodeSampledUri(Context context, Uri uri) {
        InputStream inputStream = null;
        InputStream inputStream2 = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the image size and uses up the stream, so a second
            // stream is opened for the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int screenHeight = metrics.heightPixels;
            int screenWidth = metrics.widthPixels;
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            // For example, a 4000×3000 image on a 1080×2340 screen gives ceil(3000/2340) = 2 and
            // ceil(4000/1080) = 4, so the sample size is 4. The decoder rounds other values down
            // to a power of two.
            int simpleSize1 = (int) Math.ceil(((float) imageHeight / screenHeight));
            int simpleSize2 = (int) Math.ceil(((float) imageWidth / screenWidth));
            int simpleSize = Math.max(simpleSize1, simpleSize2);
            if (simpleSize > 1) {
                options.inSampleSize = simpleSize;
            }
            options.inJustDecodeBounds = false;
            inputStream2 = context.getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(inputStream2, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (inputStream2 != null) {
                    inputStream2.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 缩放bitmap
     */
    public static Bitmap scaleBitmap(Bitmap origin, double newWidth, double newHeight) {
        float width = origin.getWidth();
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        // The scale factors are target size over current size, and createBitmap with filtering on
        // builds a new bitmap of about the target size.
        matrix.postScale((float)newWidth / width, (float)newHeight / height);// 使用后乘
        return Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
    }

    /**
     * 创建透明图片
     */
    public static Bitmap createTransparentBitmap() {
        // ARGB_8888 gives the bitmap an alpha channel, and a new bitmap starts fully transparent.
        Bitmap transparentBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        transparentBitmap.setHasAlpha(true);
        return transparentBitmap;
    }

    public static Bitmap downloadBitmap(String url) throws IOException {
        // A call on the main thread is the only failure thrown to the caller; every other failure
        // returns null.
        if (Looper.myLooper() == Looper.getMainLooper()) throw new IOException("只能在子线程");
        HttpURLConnection urlConnection = null;
        try {
            URL uri = new URL(url);
            urlConnection = (HttpURLConnection) uri.openConnection();
            urlConnection.setRequestMethod("GET");
            // Only a 5-second read timeout is set, so the connect timeout keeps its default.
            urlConnection.setReadTimeout(5000);
            urlConnection.connect();

            int statusCode = urlConnection.getResponseCode();
            if (statusCode != HttpURLConnection.HTTP_OK) {
                LogUtil2.log("下载失败");
                return null;
            }

            // The stream is decoded before the finally block disconnects; a non-200 status or any
            // exception gives null.
            return BitmapFactory.decodeStream(urlConnection.getInputStream());
        } catch (Exception e) {
            LogUtil2.log("下载失败");
        } finally {
            if (urlConnection != null) urlConnection.disconnect();
        }
        return null;
    }

    /** The bitmap as PNG bytes (the size compressToSize measures), e.g. for a share thumbnail. */
    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
