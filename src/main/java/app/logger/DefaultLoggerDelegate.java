/*
 * Implements LoggerDelegate by writing throwable reports at warning level and plain messages at
 * debug level, both under the tag "Logger".
 */
package app.logger;

import android.util.Log;

/**
 * The delegate Logger starts with: formats the message with its arguments (String.format) and
 * writes it to android.util.Log, with the throwable's stack trace when there is one.
 */
public class DefaultLoggerDelegate implements LoggerDelegate {

    private static final String TAG = "Logger";

    @Override
    public void logWithThrowable(Throwable throwable, String message, Object... args) {
        String text = format(message, args);
        if (throwable == null) {
            Log.w(TAG, text);
        } else {
            Log.w(TAG, text, throwable);
        }
    }

    @Override
    public void log(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    private static String format(String message, Object... args) {
        // With no arguments the message is used as it is, so a lone "%" is never parsed. With
        // arguments, a malformed pattern makes String.format throw.
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
