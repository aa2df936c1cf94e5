/*
 * Drives a remote script debugger for a test run over a socket connection. createSocketObj waits
 * for the run's debug-port properties file, connects, adds the initial breakpoints, sends a first
 * continue and then a filtered "next". Later calls reach the same connection by test-run key to
 * send continue, next, print or stop commands. Two static maps keyed by the test-run string hold
 * the open connections and a cache of used flow names, so createSocketObj must succeed before the
 * other command methods can reach a socket. Every debugger reply is returned as StringBuffer text.
 */
package com.jalrerix.script.debugger;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import pac1.Bean.Config;
import pac1.Bean.ScriptFlowUtils;

public class ScriptTestDebugger {
  /**
   * Tag passed as the class name to every log call in this class.
   */
  private static final String className = "ScriptTestDebugger";
  /**
   * One debugger connection per test run. An entry is added only after a successful connect and is
   * never removed here, so a disconnected entry is overwritten on the next successful
   * createSocketObj for that run.
   */
  private static HashMap<String, CavScriptDebuggerSocket> clientSocketMap = new HashMap<String, CavScriptDebuggerSocket>();
  /**
   * Flow names read from the script once per test run. Later executeNextCmd calls for the same run
   * reuse this list and ignore the script path they are given.
   */
  private static HashMap<String, Vector<String>> usedFlowListByTr = new HashMap<String, Vector<String>>();
  public static ScriptDebuggerLog scriptDebuggerLog;

  static {
    // The working directory comes from the NS_WDIR system property, falling back to the
    // environment variable of the same name. If neither is set, the string concatenation produces
    // a log path that starts with "null".
    try {
      scriptDebuggerLog = new ScriptDebuggerLog("ScriptDebuggerDebug.log", "ScriptDebuggerError.log", "on");
      String workPath = System.getProperty("NS_WDIR");
      if (workPath == null) workPath = System.getenv("NS_WDIR");
      String logFilePath = workPath+"/webapps/netstorm/logs/";
      scriptDebuggerLog.setLogFilePath(logFilePath);
    } catch (Exception e) {
      // A failure here is only printed, so class loading still completes.
      e.printStackTrace();
    }
  }

  /**
   * In case of input vector: Index 2 contains testRunNum Index 3 contains commands to add breakpoint to be
   * sent on NS Index 4 contains StringBuffer errMsg Index 5 contains script path
   */
  @SuppressWarnings("unchecked")
  public static Vector<Object> createSocketObj(Vector inputVec) {
    scriptDebuggerLog.debugLog(className, "createSocketObj", "", "", "Method called. inputVec size = "
        + inputVec.size());
    // This vector is filled only on the exception path, with the same [Boolean, StringBuffer]
    // shape that getSocketObjectForTestRun returns.
    Vector<Object> vectorObj = new Vector<Object>();
    StringBuffer errMsg = new StringBuffer();
    try {
      String testRun = (String) inputVec.get(2);
      scriptDebuggerLog.debugLog(className, "createSocketObj", "", "", "Test run num = " + testRun);
      ArrayList<String> addBreakpointCommandList = (ArrayList<String>) inputVec.get(3);
      scriptDebuggerLog.debugLog(className, "createSocketObj", "", "", "Test run num = " + testRun
          + ", Command list size = " + addBreakpointCommandList.size());
      // The cast has its own try, so a missing or wrongly typed element at index 4 keeps the fresh
      // buffer instead of aborting the connection.
      try {
        errMsg = (StringBuffer) inputVec.get(4);
      } catch (Exception e) {
        scriptDebuggerLog.stackTraceLog(className, "createSocketObj", "", "", "error in getting String Buffer :", e);
      }
      // A null at index 5 throws here, and the outer catch turns it into [false, errMsg].
      String scriptPath = inputVec.get(5).toString();
      return getSocketObjectForTestRun(testRun, addBreakpointCommandList, errMsg,scriptPath);
    } catch (Exception e) {
      scriptDebuggerLog.stackTraceLog(className, "createSocketObj", "", "", "Exception occurs while creating socket obj. ", e);
      vectorObj.add(false);
      vectorObj.add(errMsg);
      return vectorObj;
    }
   }

  /* This method is used to connect with NS on specific port obtained from deubg port file.
   *  Before connecting it also checks debug port file is created by NS or not otherwise program will wait for 2 m,
   *  and if file is available then it will call method to add breakpoint to specified file
   */

  private static Vector<Object> getSocketObjectForTestRun(String testRun, ArrayList<String> addBreakpointCommandList,StringBuffer errMsg,String scriptPath) {
    scriptDebuggerLog.debugLog(className, "getSocketObjectForTestRun", "", "", " method called. testRun = " + testRun);
    Vector<Object> resultVector = new Vector<Object>();
    try {

      // A new connection is made only when the run has no entry or its socket is disconnected; a
      // live connection leads to the error branch below.
      if (clientSocketMap.get(testRun) == null || !clientSocketMap.get(testRun).isSocketConnected()) {   
        // For test run 5 the path is <workPath>/logs/TR5/cavdebug.properties.
        String debugPortFile = Config.getWorkPath() + "/logs/" + "TR" + testRun + "/" + "cavdebug.properties";
        scriptDebuggerLog.debugLog(className, "getSocketObjectForTestRun", "", "", " debugPortFile = " + debugPortFile);
        File f = new File(debugPortFile);
        int counter = 0;
        // Polls once per second up to 120 times, so the calling thread can block for about two
        // minutes before giving up.
        while (!f.exists() && counter < 120) {
          Thread.sleep(1000);
          scriptDebuggerLog.debugLog(className, "getSocketObjectForTestRun", "", "", " waiting for file to be created = " + counter );
          counter++;
        }
        if (!f.exists()) {
          errMsg.append("Waited for 2 min. Till now debugger port file is not created - " + testRun);
          scriptDebuggerLog.debugLog(className, "getSocketObjectForTestRun", "", "", " After 2 min also file doesn't created - " + testRun);
          resultVector.add(false);
          resultVector.add(errMsg);
          return resultVector;
        } else {
                Properties prop = new Properties();
                try (FileInputStream in = new FileInputStream(f)) {
                  prop.load(in);
                }
                // The port comes from the NS_DEBUG_PORT key of the properties file.
                String port = prop.getProperty("NS_DEBUG_PORT");
                scriptDebuggerLog.debugLog(className, "getSocketObjectForTestRun", "", "", " Going to connect to port - " + port+ ", testRun - "+testRun);
                CavScriptDebuggerSocket cavScriptDebuggerSocket = new CavScriptDebuggerSocket(port, 120000);
                if (cavScriptDebuggerSocket.isSocketConnected()) {
                  errMsg.append("Connection successfully established with Cavisson debugger...\n");
                  // The socket is stored before any command is sent, because executeNextCmd
                  // further down finds it only through this map by test run.
                  clientSocketMap.put(testRun, cavScriptDebuggerSocket);
                  cavScriptDebuggerSocket.setTestRun(testRun);
                  // Breakpoints are added before the first continue so that the resumed program
                  // can stop at them.
                  errMsg.append(executeCommandForBreakPoint(addBreakpointCommandList,"ADD BREAKPOINT",cavScriptDebuggerSocket).toString());
                  scriptDebuggerLog.debugLog(className, "getSocketObjectForTestRun", "", "", "All the breakpoints added successfully - " + errMsg.toString());
                  // get initial continue command output and send it to UI.
                  StringBuffer initialContinueCmdOutput = getContinueCmdOutPut(new ArrayList<String>(), new ArrayList<String>(), new StringBuffer(), cavScriptDebuggerSocket);
                  errMsg.append(initialContinueCmdOutput.toString());
                  scriptDebuggerLog.debugLog(className, "getSocketObjectForTestRun", "", "", "Initial Continue Cmd OutPut - " + initialContinueCmdOutput.toString());
                  // then execute next command
                  Vector<String> vecTmp = new Vector<String>();
                  vecTmp.add("Execute_Next_Cmd");
                  vecTmp.add(testRun);
                  vecTmp.add(scriptPath);
                  errMsg.append(executeNextCmd(vecTmp));
                  // Success is reported even when the breakpoint or step outputs contain error
                  // text, because executeCommand turns failures into text instead of throwing.
                  resultVector.add(true);
                  resultVector.add(errMsg);
                } else {
                  errMsg.append("Unable to connect to the debugger of test run " + testRun + " on port " + port + ".");
                  resultVector.add(false);
                  resultVector.add(errMsg);
                }
            return resultVector;
        } 
      } else {
        errMsg.append("Connection is already established for test run - " + testRun);
        scriptDebuggerLog.errorLog(className, "getSocketObjectForTestRun", "", "", "Connection is already established for test run - " + testRun);
        resultVector.add(false);
        resultVector.add(errMsg);
        return resultVector;
      }
    } catch (Exception e) {
      scriptDebuggerLog.stackTraceLog(className, "getSocketObjectForTestRun", "", "", "Exception occurs creating connection ", e);
      // Adds the failure pair only if nothing was placed in the result yet, so the vector keeps
      // exactly two elements.
      if (resultVector.size() == 0) {
        resultVector.add(false);
        resultVector.add(errMsg);
      }
      return resultVector;
    }
  }

  /* This method is to execute each command of the given list (like add break point,remove break point)
   * with the given command type and collect their output.
   */
  
  private static StringBuffer executeCommandForBreakPoint(ArrayList<String> addBreakPointList,String command,CavScriptDebuggerSocket socketObject) {
    scriptDebuggerLog.debugLog(className, "executeCommandForBreakPoint", "", "", " Method called. command - " + command + ", addBreakPointList size - "
        + addBreakPointList.size());
    StringBuffer addBreakPointBuffer = new StringBuffer();
    try {
      // A null or empty list, or a missing or disconnected socket, sends nothing and returns an
      // empty buffer.
      if ((addBreakPointList != null) && (addBreakPointList.size() > 0) && socketObject != null && socketObject.isSocketConnected()) {
        for (int x = 0; x < addBreakPointList.size(); x++) {
          scriptDebuggerLog.debugLog(className, "executeCommandForBreakPoint", "", "", " Executing command - " + addBreakPointList.get(x) + ", type - " + command);
          // Commands run in list order and their outputs are concatenated. A failing command
          // contributes its error line and the loop continues.
          String commandOutPutStr = executeCommand(socketObject, addBreakPointList.get(x),command).toString();
          scriptDebuggerLog.debugLog(className, "executeCommandForBreakPoint", "", "", " command - " + addBreakPointList.get(x) + ", output - " + commandOutPutStr);
          addBreakPointBuffer.append(commandOutPutStr);
        }
      }
    } catch (Exception e) {
      scriptDebuggerLog.stackTraceLog(className, "executeCommandForBreakPoint", "", "", "Exception occurs in executing command . ", e);
    }
    return addBreakPointBuffer;
  }


  
  /* This method is used to send a command to the debugger through the socket and read its output
   */
  private static StringBuffer executeCommand(CavScriptDebuggerSocket socketObject, String commandToExecute,String commandType) {
    scriptDebuggerLog.debugLog(className, "executeCommand ", "", "", "Method called. commandToExecute - " + commandToExecute + ", commandType - " + commandType);
    StringBuffer resultBuffer = new StringBuffer();
    try{
      // The socket is tagged with the command type before the data is sent.
      socketObject.setCommandString(commandType);  
      // A newline is appended only when the string has none anywhere, so "continue" is sent as
      // "continue\n". A string with an inner newline is sent unchanged.
      if(commandToExecute.indexOf("\n") == -1){
        scriptDebuggerLog.debugLog(className, "executeCommand ", "", "","added \\n at the end of the command...");
        commandToExecute += "\n";
      }
      else{
        scriptDebuggerLog.debugLog(className, "executeCommand ", "", "", "command already has \\n at the end...");
      }
      socketObject.sendData(commandToExecute);// send command to NS
      // Exactly one reply is read per command sent.
      String resultOutput = socketObject.getDataFromNs().toString();
      resultBuffer.append(resultOutput);
      scriptDebuggerLog.debugLog(className, "executeCommand ", "", "", "Method called. resultOutput - " + resultOutput);
    }
    catch (Exception e) {
      scriptDebuggerLog.stackTraceLog(className, "executeCommand", "", "", "Exception occurs in executing command . ", e);
      // Any failure, including a null socket, becomes text such as "Error in executing command
      // next on the debugger." rather than an exception.
      resultBuffer.append("Error in executing command " + commandToExecute.trim() + " on the debugger.\n");
    }
    return resultBuffer;
  }
 
  /* This method is used to execute continue command*/

  @SuppressWarnings("unchecked")
  public static StringBuffer executeContinueCmd(Vector vecObj) {
    scriptDebuggerLog.debugLog(className, "executeContinueCmd", "", "", "Method called. vecObj size = "
        + vecObj.size());
    StringBuffer errMsg = new StringBuffer();
    try {
      // Layout: index 1 is the test run, indexes 2 and 3 are the breakpoint commands to add and
      // remove, and index 4 is the buffer that receives the output. Index 0 is not read.
      String testRun = (String) vecObj.get(1);
      ArrayList<String> newBreakPoint = (ArrayList<String>) vecObj.get(2);
      ArrayList<String> removedBreakPoint = (ArrayList<String>) vecObj.get(3);
      try {
        errMsg = (StringBuffer) vecObj.get(4);
      } catch (Exception e) {
        scriptDebuggerLog.stackTraceLog(className, "executeContinueCmd", "", "", "error in getting String Buffer :", e);
      }
      CavScriptDebuggerSocket socketObject = getClientSocketMap().get(testRun);
      // The output is appended to errMsg in place, so the return value is not needed.
      getContinueCmdOutPut(newBreakPoint, removedBreakPoint, errMsg, socketObject);
    } catch (Exception e) {
      scriptDebuggerLog.stackTraceLog(className, "executeContinueCmd", "", "", "Exception occurs in executing command . ", e);
    }
    // When index 4 held a StringBuffer, that same caller-supplied buffer is returned with the
    // output added.
    return errMsg;
  }
/*  This method is used to get continue command output
 *  1. add new breakpoint cmd to be executed on NS
 *  2. remove breakpoint cmd to be executed and also contiune command is send on NS
 *  3. get chanks output from NS 
 */

  private static StringBuffer getContinueCmdOutPut(ArrayList<String> newBreakPoint, ArrayList<String> removedBreakPoint, StringBuffer errMsg, CavScriptDebuggerSocket socketObject) throws Exception {
    scriptDebuggerLog.debugLog(className, "getContinueCmdOutPut", "", "", "newBreakPoint - " + newBreakPoint + ", removedBreakPoint - " + removedBreakPoint + ", errMsg - " + errMsg + ", socketObject - " + socketObject);
    // Additions run first, then removals, then continue, so breakpoint changes take effect before
    // the program resumes.
    if ((newBreakPoint != null) && (newBreakPoint.size() > 0)) {
      scriptDebuggerLog.debugLog(className, "getContinueCmdOutPut", "", "", "Going to execute add new breakpoints Cmd n size is = " + newBreakPoint.size());
      errMsg.append(executeCommandForBreakPoint(newBreakPoint,"ADD BREAKPOINT",socketObject).toString());
    }
    if ((removedBreakPoint != null) && (removedBreakPoint.size() > 0)) {
      scriptDebuggerLog.debugLog(className, "getContinueCmdOutPut", "", "", "Going to execute remove breakpoints cmd n size is = " + removedBreakPoint.size());
      errMsg.append(executeCommandForBreakPoint(removedBreakPoint,"REMOVE BREAKPOINT",socketObject).toString());
    }
    // Returns the buffer the caller passed in, now including the continue reply.
    return errMsg.append(executeCommand(socketObject, "continue", "CONTINUE").toString());
  }
    
  /* This method is to execute next command
   * contains three parts
   * 1st. get relative used flow list of that script whose which is to be "next" command 
   * 2nd. get current file name using 'frame 0' command(this command will give current flow line number's function & file)
   *      if filename is contains in used flow list then frame 0 output will be first line of output buffer.
   * 3rd. otherwise it keeps sending next command until the file name of the current line is contained in used flow list,
   *      then executes 'step 1' if needed and returns its output or the frame 0 output.
   */

  public static StringBuffer executeNextCmd(Vector<String> vecObj) {
    scriptDebuggerLog.debugLog(className, "executeNextCmd", "", "", "Vecobj size = " + vecObj.size());
    StringBuffer errMsg = new StringBuffer();
    try {
      // Index 1 is the test run. Index 2, the script path, is read only when the flow list is not
      // yet cached.
      String strTestRun = vecObj.get(1);
      Vector<String> usedFlowList = null;
      if (usedFlowListByTr.get(strTestRun) != null) {
        usedFlowList = usedFlowListByTr.get(strTestRun);
      }else {
        String scriptPath = vecObj.get(2);
        // For run 5 and script "s1" this gives the relative path "TR5/scripts/s1/".
        String trPath = "TR" + strTestRun + "/scripts/" + scriptPath + "/";
        scriptDebuggerLog.debugLog(className, "executeNextCmd", "", "", "testRun path - " + trPath);
        ScriptFlowUtils flowUtils = new ScriptFlowUtils(trPath, true, errMsg);
        flowUtils.initData();
        usedFlowList = flowUtils.getScriptFlowData().getUsedFlowNames();
        scriptDebuggerLog.debugLog(className, "executeNextCmd", "", "", "Size of used flow list for script - " + scriptPath + ", is - " + usedFlowList.size() +", "+" and list is  - " + usedFlowList);
        usedFlowListByTr.put(strTestRun, usedFlowList);
      }
      // A null or empty flow list sends no command and returns errMsg.
      if ((usedFlowList != null) && (usedFlowList.size() > 0)) {
        CavScriptDebuggerSocket socketObj = clientSocketMap.get(strTestRun);
        String fileName = "";
        boolean isRunLogic = false;
        boolean isNeedToExecutedStep = true;
        // The first "next" is always sent. A SIGTERM message means the program has ended, so the
        // raw reply is returned at once.
        StringBuffer nextOutput = executeCommand(socketObj, "next", "NEXT");
        if(nextOutput.toString().indexOf("received signal SIGTERM, Terminated.") != -1){
          scriptDebuggerLog.debugLog(className, "executeNextCmd", "", "", "received signal SIGTERM, Terminated and buffer -  " + nextOutput);
          return nextOutput;
        } 
        StringBuffer frameOutput = executeCommand(socketObj, "frame 0", "FRAME");
        // The file name is cut from the first frame line between its last space and last colon,
        // and then the extension is removed. For example, "Next step to be executed at flow1.c:12"
        // gives "flow1.c" and then "flow1".
        String[] bufferFrame = frameOutput.toString().split("\n");
        if (bufferFrame[0].indexOf("Next step to be executed at") != -1) {
          fileName = bufferFrame[0].substring(bufferFrame[0].lastIndexOf(" ") + 1, bufferFrame[0].lastIndexOf(":"));
          if (fileName.lastIndexOf(".") != -1) {
            fileName = fileName.substring(0, fileName.lastIndexOf("."));
          }
        }
        // Execution already stands in a used flow, so the location line plus the next reply is
        // returned.
        if (usedFlowList.contains(fileName)) {
          String result = frameOutput.toString().split("\n")[0];
          return new StringBuffer(result + "\n" + nextOutput.toString());
        } else {
          isRunLogic = true;
          // The name is cleared so the loop condition holds on entry.
          fileName = "";
          StringBuffer frameBuffer = new StringBuffer();
          // isRunLogic stays true, so the loop ends only when a used flow name is reached or when
          // a return for SIGTERM or a lost connection fires inside it.
          while (isRunLogic && !usedFlowList.contains(fileName)) {
            nextOutput = executeCommand(socketObj, "next", "NEXT");
            scriptDebuggerLog.debugLog(className, "executeNextCmd", "", "", "in while buffer -  " + nextOutput);
            if(nextOutput.toString().indexOf("received signal SIGTERM, Terminated.") != -1){
              scriptDebuggerLog.debugLog(className, "executeNextCmd", "", "", "in while loop,received signal SIGTERM, Terminated and buffer -  " + nextOutput);
              return nextOutput;
            } 
            // A missing or disconnected socket, or an empty reply, stops the loop; otherwise it
            // would keep sending "next" with no progress.
            if (socketObj == null || !socketObj.isSocketConnected() || nextOutput.length() == 0) {
              // the debugger is gone: nothing more will run
              return nextOutput.append("Connection with the debugger is lost.\n");
            }
            try {
              frameBuffer = executeCommand(socketObj, "frame 0", "FRAME");
              scriptDebuggerLog.debugLog(className, "executeNextCmd", "", "", "Frame 0 command output is - " + frameBuffer);
              String[] frameBufferArr = frameBuffer.toString().split("\n");
              if (frameBufferArr[0].indexOf("Next step to be executed at") != -1) {
                // Unlike the first parse, this cuts at the last dot, so "... at flow1.c:12" gives
                // "flow1" directly. A line with no dot makes substring throw, which the catch
                // below absorbs.
                fileName = frameBufferArr[0].substring(frameBufferArr[0].lastIndexOf(" ") + 1, frameBufferArr[0].lastIndexOf("."));
              }
              // A second frame line containing "()" makes the name come from the next reply,
              // between its last space and last '(', and it is used only if it is a known flow. It
              // also marks that a "step 1" should follow.
              if (frameBufferArr.length > 1 && frameBufferArr[1].trim().contains("()")) {
                String fileNameTmp = nextOutput.toString().substring(nextOutput.toString().lastIndexOf(" ") + 1, nextOutput.toString().lastIndexOf("("));
                if (usedFlowList.contains(fileNameTmp)) {
                  fileName = fileNameTmp;
                }
                isNeedToExecutedStep = true;
              } else {
                isNeedToExecutedStep = false;
              }
            } catch (Exception ec) {
              scriptDebuggerLog.stackTraceLog(className, "executeNextCmd", "", "", "Exception occurs in getting file name from FRAME 0 command output.", ec);
            }
          }
          // The loop exits only when this holds, so the step handling below runs after every
          // normal loop exit.
          if(usedFlowList.contains(fileName)){
            scriptDebuggerLog.debugLog(className, "executeNextCmd", "", "", "Execute step 1 command.");
            StringBuffer resultBuffer = new StringBuffer();
            // "step 1" is sent only when the last frame had a "()" line; otherwise resultBuffer
            // stays empty.
            if(isNeedToExecutedStep){
              resultBuffer = executeCommand(socketObj, "step 1", "STEP");
            }
            // When the step reply reports the next location, a breakpoint is set at the text after
            // its last space. That command's reply is discarded and the step reply is returned.
            if (resultBuffer.toString().indexOf("Next step to be executed at") != -1 && isNeedToExecutedStep) {
              scriptDebuggerLog.debugLog(className, "executeNextCmd", "", "", "Going to add break point in next command at - " + resultBuffer);
              try{
                String fileTmp = resultBuffer.toString().substring(resultBuffer.toString().lastIndexOf(" ") + 1, resultBuffer.toString().length());
                executeCommand(socketObj, "break " + fileTmp, "ADD BREAKPOINT");
              }catch(Exception ex){
                scriptDebuggerLog.stackTraceLog(className, "executeNextCmd", "", "", "Exception occurs getting file for adding breakpoint . ", ex);
              }
            } else if (frameBuffer.toString().split("\n")[0].indexOf("Next step to be executed at") != -1) {
              scriptDebuggerLog.debugLog(className, "executeNextCmd", "", "", "Return frame 0 command output.. step 1 output is - " + resultBuffer);
              scriptDebuggerLog.debugLog(className, "executeNextCmd", "", "", "Return frame 0 command output.. frame 0 output is - " + frameBuffer);
              resultBuffer = new StringBuffer(frameBuffer.toString().split("\n")[0]);
            }
            return resultBuffer;
          }
          return errMsg;
        }
      }
      return errMsg;
    } catch (Exception e) {
      scriptDebuggerLog.stackTraceLog(className, "executeNextCmd", "", "", "Exception occurs in executing next command . ", e);
    }
    return errMsg;
  }
    

  /**
   * Index 1 is the test run and index 2 the expression. Sends "print <expr>" and returns "<expr> =
   * <reply>"; with no socket for the run the reply is executeCommand's error line.
   */
  public static StringBuffer getVariableValue(Vector vecObj) {
    scriptDebuggerLog.debugLog(className, "getVariableValue", "", "", "Vecobj size = " + vecObj.size());
    StringBuffer errMsg = new StringBuffer();
    try {
      String strTestRun = (String) vecObj.get(1);
      String variableValue = (String) vecObj.get(2);
      CavScriptDebuggerSocket socketObj = clientSocketMap.get(strTestRun);
      errMsg.append(variableValue+ " = " + executeCommand(socketObj, "print " + variableValue,"PRINT"));
    } catch (Exception e) {
      scriptDebuggerLog.stackTraceLog(className, "getVariableValue", "", "", "Exception occurs in executing print command . ", e);
    }
    return errMsg;
  }
  
  /**
   * Reports success only when a socket exists for the run and its stopTestRun returns true. The
   * map entry is kept either way.
   */
  public static StringBuffer stopDebuggerTest(Vector vecObj) {
    scriptDebuggerLog.debugLog(className, "stopDebuggerTest", "", "", "Vecobj size = " + vecObj.size());
    try {
      String strTestRun = vecObj.get(1).toString();
      CavScriptDebuggerSocket socketObj = clientSocketMap.get(strTestRun);
      if(socketObj!=null && socketObj.stopTestRun()){
        return new StringBuffer("TestRun "+strTestRun + " stopped successfully. \n");  
      }else{
        return new StringBuffer("Test is already stopped OR There is an error in stopping test. \n"); 
      }
    } catch (Exception e) {
      scriptDebuggerLog.stackTraceLog(className, "stopDebuggerTest", "", "", "Exception occurs while stop test . ", e);
      return new StringBuffer("Error in stopping test."); 
    }
  }


  /**
   * Returns the live shared map, not a copy; executeContinueCmd reads connections through it.
   */
  public static HashMap<String, CavScriptDebuggerSocket> getClientSocketMap() {
    return clientSocketMap;
  }
}
