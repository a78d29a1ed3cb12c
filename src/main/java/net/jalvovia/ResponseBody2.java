package net.jalvovia;

import java.io.Closeable;
import java.io.InputStream;

public abstract class ResponseBody2 implements Closeable {

    public abstract com.meizu.cloud.pushsdk.c.g.c_2 getSource();


    public final InputStream getStream() {
        return getSource().d();
    }


    @Override
    public void close() {
        Util.closeQuietly(getSource());
    }
}
