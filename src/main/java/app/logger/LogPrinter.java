/*
 * One method per Android log level, each taking a tag and a message.
 */
package app.logger;

public interface LogPrinter {
    void wtf(String tag, String msg);

    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);
}
