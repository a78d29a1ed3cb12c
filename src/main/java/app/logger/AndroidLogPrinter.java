/*
 * LogPrinter backed by android.util.Log in which only wtf writes anything; d, e, i, v and w have
 * empty bodies, so messages at those levels are dropped.
 */
package app.logger;

import android.util.Log;

public class AndroidLogPrinter implements LogPrinter {

    @Override
    public void wtf(String tag, String msg) {
        Log.wtf(tag, msg);
    }

    @Override
    public void d(String tag, String msg) {
    }

    @Override
    public void e(String tag, String msg) {
    }

    @Override
    public void i(String tag, String msg) {
    }

    @Override
    public void v(String tag, String msg) {
    }

    @Override
    public void w(String tag, String msg) {
    }

}
