/*
 * Subclasses supply an okio source; getStream reads it as an InputStream, and close shuts that
 * source through OkHttp's closeQuietly.
 */
package net.jalvovia;

import java.io.Closeable;
import java.io.InputStream;

import okhttp3.internal.Util;

public abstract class ResponseBody2 implements Closeable {

    public abstract okio.BufferedSource getSource();


    public final InputStream getStream() {
        return getSource().inputStream();
    }


    @Override
    public void close() {
        Util.closeQuietly(getSource());
    }
}
