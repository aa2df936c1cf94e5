/*
 * Thin static wrappers that log their arguments at debug level and hand a command to one shared
 * CmdExec instance. The overloads that fill a caller's vector return a boolean and pass "tomcat"
 * twice. Those returning a vector pass "appuser" and "tomcat", and executeSys differs from them
 * only by passing 1 instead of 0.
 */
package com.jalrerix.script.util;

import java.util.Arrays;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pac1.Bean.CmdExec;

public class ExecuteCommand {
  private static CmdExec cmdExe = new CmdExec ();
  private static final Logger log = LogManager.getLogger(ExecuteCommand.class);
  
  public static boolean execute(String cmd, String cmdArgs, Vector outVec) {
    // The level check avoids building the message when debug is off, and in the array overloads it
    // also avoids the Arrays.asList wrapper.
    if(log.isDebugEnabled()) 
      log.debug("method args cmd - {} , cmdArgs - {}, output vector - {}", cmd, cmdArgs, outVec);  
    
    return cmdExe.getResultByCommand(outVec, cmd, cmdArgs, 0, "tomcat", "tomcat");
  }
  
  public static Vector execute(String cmd, String cmdArgs) {
    if(log.isDebugEnabled()) 
      log.debug("method args cmd - {} , cmdArgs - {}", cmd, cmdArgs);
    return cmdExe.getResultByCommand(cmd, cmdArgs, 0, "appuser", "tomcat");
  }
  
  public static boolean execute(String cmd, String[] cmdArgs, Vector outVec) {
    if(log.isDebugEnabled()) 
      log.debug("method args cmd - {} , cmdArgs - {}, output vector - {}", cmd, Arrays.asList(cmdArgs), outVec);  
    
    return cmdExe.getResultByCommand(outVec, cmd, cmdArgs, 0, "tomcat", "tomcat");
  }
  
  public static Vector execute(String cmd, String[] cmdArgs) {
    if(log.isDebugEnabled()) 
      log.debug("method args cmd - {} , cmdArgs - {}", cmd, Arrays.asList(cmdArgs));
    return cmdExe.getResultByCommand(cmd, cmdArgs, 0, "appuser", "tomcat");
  }
  
  public static Vector executeSys(String cmd, String cmdArgs) {
    if(log.isDebugEnabled()) 
      log.debug("method args cmd - {} , cmdArgs - {}", cmd, cmdArgs);
    return cmdExe.getResultByCommand(cmd, cmdArgs, 1, "appuser", "tomcat");
  }
}
