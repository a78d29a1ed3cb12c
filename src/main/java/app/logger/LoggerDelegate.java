/*
 * Backend behind Logger's static methods, logging a message with arguments, with or without a
 * throwable.
 */
package app.logger;

public interface LoggerDelegate {

    void logWithThrowable(Throwable throwable, String message, Object... args);

    void log(String message, Object... args);

}
