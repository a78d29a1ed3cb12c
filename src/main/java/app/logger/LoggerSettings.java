/*
 * Mutable logging options read through getters, defaulting to methodCount 2, thread info shown,
 * offset 0 and LogLevel.FULL.
 */
package app.logger;

import com.orhanobut.logger.LogLevel;

public final class LoggerSettings {

  public int methodCount = 2;

  public boolean showThreadInfo = true;

  public int methodOffset = 0;

  public LogPrinter printer;

  public LogLevel logLevel = LogLevel.FULL;

  /**
   * Creates an AndroidLogPrinter on first use if none was assigned, so a printer set before the
   * first call is kept.
   */
  public LogPrinter getPrinter() {
    if (printer == null) {
      printer = new AndroidLogPrinter();
    }
    return printer;
  }

  public LogLevel getLogLevel() {
    return logLevel;
  }

  public int getMethodCount() {
    return methodCount;
  }

  public int getMethodOffset() {
    return methodOffset;
  }

  public boolean isShowThreadInfo() {
    return showThreadInfo;
  }

}
