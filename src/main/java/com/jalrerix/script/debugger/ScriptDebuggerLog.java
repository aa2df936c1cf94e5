/*
 * The constructor fixes the two file names and whether debug lines are written, and setLogFilePath
 * then chooses and creates the directory that both files live in. Every public method funnels into
 * append, which opens the file in append mode, writes one time|class|method|message line and
 * closes it.
 */
package com.jalrerix.script.debugger;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The script debugger's own log: debug lines (when on) and error lines with stack traces, appended to two
 * files under the path set. Logging never throws.
 */
public class ScriptDebuggerLog {

  private String debugFile;
  private String errorFile;
  private boolean debugOn;
  private String logFilePath = "";

  public ScriptDebuggerLog(String debugFile, String errorFile, String onOff) {
    this.debugFile = debugFile;
    this.errorFile = errorFile;
    // Only "on" in any letter case turns debugging on, so "ON" is on while "yes" or null leaves it
    // off.
    this.debugOn = "on".equalsIgnoreCase(onOff);
  }

  public void setLogFilePath(String logFilePath) {
    this.logFilePath = logFilePath;
    new File(logFilePath).mkdirs();
  }

  public void debugLog(String className, String method, String arg1, String arg2, String msg) {
    if (debugOn) {
      append(debugFile, className, method, msg, null);
    }
  }

  public void errorLog(String className, String method, String arg1, String arg2, String msg) {
    append(errorFile, className, method, msg, null);
  }

  public void stackTraceLog(String className, String method, String arg1, String arg2, String msg, Throwable e) {
    append(errorFile, className, method, msg, e);
  }

  /**
   * Synchronized so that one caller's line and stack trace are not interleaved with another
   * caller's on this instance.
   */
  private synchronized void append(String fileName, String className, String method, String msg, Throwable e) {
    try (PrintWriter out = new PrintWriter(new FileWriter(new File(logFilePath, fileName), true))) {
      out.println(new SimpleDateFormat("MM/dd/yy HH:mm:ss").format(new Date()) + "|" + className + "|" + method + "|" + msg);
      if (e != null) {
        e.printStackTrace(out);
      }
    } catch (Exception ex) {
      // the log is best effort
    }
  }
}
