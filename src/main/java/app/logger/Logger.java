/*
 * Static logging entry points that forward to a replaceable delegate, DefaultLoggerDelegate unless
 * reassigned; logWithoutCause passes a null throwable.
 */
package app.logger;

public final class Logger {

  public static LoggerDelegate delegate;

  static {
    delegate = new DefaultLoggerDelegate();
  }

  public static void log(String message, Object... args) {
    delegate.log(message, args);
  }

  public static void logWithoutCause(String message, Object... args) {
    delegate.logWithThrowable(null, message, args);
  }

}
