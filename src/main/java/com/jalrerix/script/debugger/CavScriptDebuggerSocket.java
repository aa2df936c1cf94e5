/*
 * Talks to a gdb-style debugger over a local TCP socket for the script debugger. A blocking
 * SocketChannel is opened to localhost, and commands are written as text with sendData. Each reply
 * is collected by getDataFromNs, which runs readDataFromServer on a worker thread under a time
 * limit. The caller must set the command string before each read, because it decides both when a
 * reply is complete (the text ends with the "(gdb)" prompt) and which formatter rewrites it. The
 * formatters shorten file paths to bare file names and spot test-ending messages. When they find
 * one, stopTestRun closes the channel, stamps an end line in the run's debug_trace.log and drops
 * the run from ScriptTestDebugger's client socket map.
 */
package com.jalrerix.script.debugger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import pac1.Bean.Config;

public class CavScriptDebuggerSocket {
	/**
	 * Opened by initSocketChannel and never reset to null, so after close() it still refers to the
	 * closed channel; it stays null only when no connection was attempted.
	 */
	private SocketChannel socketChannel;
	private static final String className = "CavScriptDebuggerSocket";
	/**
	 * Names the reply being awaited (CONNECT, ADD BREAKPOINT, REMOVE BREAKPOINT, CONTINUE, NEXT,
	 * FRAME, PRINT, STEP); readDataFromServer matches it exactly, and any other value makes it
	 * read until the stream ends.
	 */
	private String command = "";
	/**
	 * Key under which this object sits in ScriptTestDebugger's client socket map, and the number
	 * in the logs/TR<testRun> directory; stays empty unless setTestRun is called.
	 */
	private String testRun = "";
	/**
	 * Timeout in milliseconds for one getDataFromNs call; the no-argument constructor keeps this
	 * 120000 default.
	 */
	private int timeToWaitForResp = 120000;
	/**
	 * Shared logger taken from ScriptTestDebugger when this class is initialised.
	 */
	public static ScriptDebuggerLog scriptDebuggerLog = ScriptTestDebugger.scriptDebuggerLog;
	/**
	 * Connects at once, so when the constructor returns the debugger's greeting has already been
	 * read; a non-numeric port throws NumberFormatException, which is only logged, leaving the
	 * object with no channel.
	 */
	public CavScriptDebuggerSocket(String tcpPort,int timeToWaitForResp) {
		scriptDebuggerLog.debugLog(className, "CavScriptDebuggerSocket ", "", "","Constructor called....");
		try {
			int port = Integer.parseInt(tcpPort);
			scriptDebuggerLog.debugLog(className, "CavScriptDebuggerSocket ", "", "","port - " + port + ", timeToWaitForResp - " + timeToWaitForResp);
			// Assigned before connecting because the CONNECT read inside initSocketChannel already
			// uses this timeout.
			this.timeToWaitForResp = timeToWaitForResp;
			initSocketChannel("localhost", port);
		} catch (Exception e){
			scriptDebuggerLog.stackTraceLog(className, "run", "", "", "Exception in initializing socket channel. ", e);
		}
	}
	/**
	 * Returns whatever readDataFromServer produced, or, if the read outlasts timeToWaitForResp, a
	 * buffer holding only a no-answer message. A failure inside the task surfaces from get() as
	 * ExecutionException, which the outer catch only logs, so the caller gets an empty buffer.
	 */
	public StringBuffer getDataFromNs() {
		scriptDebuggerLog.debugLog(className, "getDataFromNs ", "", "","Method called...");
		StringBuffer resultBuffer = new StringBuffer();
		// A fresh single-thread executor per call; it is shut down in finally so no idle thread is
		// left behind.
		ExecutorService executor = Executors.newSingleThreadExecutor();

		try {
			Set<Callable<StringBuffer>> callables = new HashSet<Callable<StringBuffer>>();

			callables.add(new Callable<StringBuffer>() {
				public StringBuffer call() throws Exception {
					StringBuffer buffer = new StringBuffer();
					buffer.append(readDataFromServer());
					scriptDebuggerLog.debugLog(className, "getDataFromNs ", "", "","buffer data - " + buffer.toString());
					return buffer;
				}
			});

			// blocks until the read task has completed, or is cancelled after the time to wait for the response
			List<Future<StringBuffer>> results = executor.invokeAll(
					callables, timeToWaitForResp, TimeUnit.MILLISECONDS);

			for (Future<StringBuffer> result : results) {
				try {
					// Only one task is submitted, so this loop runs once and the buffer is
					// replaced by the task's result.
					resultBuffer = result.get();
				} catch (CancellationException e) {
					scriptDebuggerLog.stackTraceLog(className, "getDataFromNs", "", "","Exception occurs while fetching results. ", e);
					resultBuffer.append("No answer from the debugger in " + timeToWaitForResp + " ms.\n");
				}
			}
		} catch (Exception e) {
			scriptDebuggerLog.stackTraceLog(className, "getDataFromNs", "", "","Exception occurs while executing command. ", e);
		} finally {
			executor.shutdown();
		}
		return resultBuffer;
	}
	/**
	 * Leaves the channel unopened; initSocketChannel must be called before any send or read, as
	 * main does.
	 */
	public CavScriptDebuggerSocket() {
    }
	/**
	 * Returns true once connected and the first prompt has been read. In blocking mode connect
	 * either returns true or throws, so the false branch only guards the status. The CONNECT read
	 * overwrites the command string, so callers set their own command afterwards.
	 */
	public boolean initSocketChannel(String host, int port) {
		scriptDebuggerLog.debugLog(className, "initSocketChannel", "", "", " Method called. host - " + host + ", port - " + port);
        try {
        	socketChannel = SocketChannel.open();
            boolean connectstatus = socketChannel.connect (new InetSocketAddress(host, port));
            scriptDebuggerLog.debugLog(className, "initSocketChannel", "", "", "connectstatus - " + connectstatus + ", port - " + port);
            if(!connectstatus){
            	return false;
            }
            // The debugger sends its banner and prompt unasked, so reading with CONNECT drains
            // them before any command is written; otherwise the first real reply would start with
            // the banner.
            setCommandString("CONNECT");
            StringBuffer buffer = getDataFromNs();
            scriptDebuggerLog.debugLog(className, "initSocketChannel", "", "", "command - CONNECT , results - " + buffer.toString());
            return connectstatus;
        } catch (IOException e) {
        	scriptDebuggerLog.stackTraceLog(className, "initSocketChannel", "", "", "Exception occurs while connect to debugger...", e);
        	// Releases a channel that opened but failed to connect.
        	close();
            return false;
        }
    }
	/**
	 * Writes the text as given, in the platform default charset, so callers must add the newline
	 * that ends a debugger command (main sends "break flow.c:17\n"). Nothing is written or logged
	 * when the channel was never opened.
	 */
	public void sendData(String paramString) {
		scriptDebuggerLog.debugLog(className, "sendData ", "", "","Method called . paramString - " + paramString);
		try {
			byte[] bytes = paramString.getBytes();
			ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
			buffer.put(bytes);
			// flip sets the limit to the byte count and the position to zero, so write sends
			// exactly the encoded bytes.
			buffer.flip();
			if (socketChannel != null) {
				if (socketChannel.isConnected()) {
					// On a blocking channel write returns only after all remaining bytes are
					// written.
					socketChannel.write(buffer);
					scriptDebuggerLog.debugLog(className, "sendData ", "", "","Data sent to debugger...");
				} else {
					scriptDebuggerLog.debugLog(className, "sendData ", "", "","Channel is disconnected from debugger.");
				}
			}
			buffer.clear();
		}catch(Exception e){
			scriptDebuggerLog.stackTraceLog(className, "sendData ", "", "","Exception occurs in sending data to debugger. ", e);
		}
	}
	public void close(){
		scriptDebuggerLog.debugLog(className, "close ", "", "","Method called..");
		try{
			if(socketChannel != null){
				socketChannel.close();
				scriptDebuggerLog.debugLog(className, "close ", "", "","channel closed successfully.");
			}
		}catch(Exception e){
			scriptDebuggerLog.stackTraceLog(className, "close ", "", "","Exception occurs in closing socket channel. ", e);
		}
	}
	private String readDataFromServer() {
		scriptDebuggerLog.debugLog(className, "readDataFromServer", "","", " method called for command - " + getCommandString());
	    try {
	      ByteBuffer inBuf = ByteBuffer.allocate(1024);
	      int numBytesRead = 0;
	      inBuf.rewind();
	      byte received[] = new byte[0];
	      // On a blocking channel read waits for at least one byte and returns -1 at end of
	      // stream, which ends the loop.
	      numBytesRead = socketChannel.read(inBuf);
	      String str = "";
	      // accumulate the response until the gdb prompt is seen for the current command
	      while (numBytesRead > 0) {
	        inBuf.flip();
	        byte chunk[] = new byte[numBytesRead];
	        inBuf.get(chunk);	        
	        byte result[] = new byte[received.length + chunk.length];
	        System.arraycopy(received, 0, result, 0, received.length);
	        System.arraycopy(chunk, 0, result, received.length, chunk.length);
	        received=result;
	        inBuf.clear();	        
	        inBuf.rewind();
	        // Each branch checks for the prompt only under its own command; a command not listed
	        // here never returns early.
	        if(getCommandString().equals("CONNECT")){
	        	str = new String(result);
        		// The greeting itself is discarded; only a fixed success message goes back.
        		if (str != null && str.trim().endsWith("(gdb)")) {
        			return "Connection established successfully.";
        		}
	        } else if(getCommandString().equals("ADD BREAKPOINT")){
	        	str = new String(result);
        		if (str != null && str.trim().endsWith("(gdb)")) {
        			str = modifyStr(str);
        			return str;
        		}
	        } else if(getCommandString().equals("REMOVE BREAKPOINT")){	        	
	        	str = new String(result);
	        	if (str != null && str.trim().endsWith("(gdb)")) {	        		
	        		return str;
	            }
	        } else if(getCommandString().equals("CONTINUE")){
	        	str = new String(result);
	        	if(str != null && str.trim().endsWith("(gdb)")){	        		
	        		str = modifyStr(str);
	        		return str;
	        	}
	        } else if(getCommandString().equals("NEXT")){
	        	str = new String(result);
	        	if(str != null && str.trim().endsWith("(gdb)")){
	        		str = modifyStr(str);
	        		return str;
	        	}
	        }else if(getCommandString().equals("FRAME")){
        		str = new String(result);
        		if(str != null && str.trim().endsWith("(gdb)")){
        			str = getOutPutStrForFrame(str);        			
        			return str;
        		}
	        }else if(getCommandString().equals("PRINT")){
        		str = new String(result);
        		if(str != null && str.trim().endsWith("(gdb)")){
        			str = getOutPutStrForFrame(str);        			
        			return str;
        		}
	        }else if(getCommandString().equals("STEP")){
	        	str = new String(result);
	        	if(str != null && str.trim().endsWith("(gdb)")){	        		
	        		str = getOutPutStrForStep(str);
	        		return str;
	        	}
	        }
	        numBytesRead = socketChannel.read(inBuf);
	      }
	      // Reached only when the stream ends before a matching prompt, or for an unlisted
	      // command; the raw text collected so far is returned.
	      return new String(received);
	    } catch (Throwable e) {
	    	e.printStackTrace();
	    	// the channel is of no more use: the failure is the answer
	    	close();
	    	return "Error in reading the answer of the debugger: " + e + "\n";
	    }
	}
	/**
	 * Keeps the first line of the reply, or the first two when the first is the note that
	 * breakpoints are also set at that pc, each ending in a newline; null or blank input comes
	 * back as is.
	 */
	private String getAddBreakPointStr(String s){
		scriptDebuggerLog.debugLog(className, "getAddBreakPointStr ", "", "","Method called...");
		try{
			if(s == null || s.trim().equals("")){
				return s;
			}
			String[] strArr = s.split("\n");			
			scriptDebuggerLog.debugLog(className, "getAddBreakPointStr ", "", ""," returning str - " + strArr[0]);
			if(strArr[0].trim().indexOf("Note: breakpoints") != -1 && strArr[0].trim().indexOf("also set at pc") != -1){
				if(strArr.length > 0){
					String s1 = strArr[0]+ "\n" + strArr[1] + "\n";
					scriptDebuggerLog.debugLog(className, "getAddBreakPointStr ", "", "","returning string - " + s1);
					return s1;
				}
				return strArr[0]+ "\n";
			}
			return strArr[0] + "\n";
		}catch(Exception e){
			scriptDebuggerLog.stackTraceLog(className, "getAddBreakPointStr ", "", "","Exception occurs in reading data for add breakpoint cmd. ", e);
		}
		return s;
	}
	/**
	 * Returns "Next step to be executed at " plus the text after the last slash of the first line
	 * containing ".tmp/"; "main () at .tmp/x/flow.c:17" gives "Next step to be executed at
	 * flow.c:17". With no such line the result is an empty string; null or blank input is returned
	 * unchanged.
	 */
	private String getOutPutStrForStep(String s){
		scriptDebuggerLog.debugLog(className, "getOutPutStrForStep ", "", "","Method called...  str - " + s);
		try{
			if(s == null || s.trim().equals("")){
				return s;
			}
			String[] strArr = s.split("\n");
			if(strArr.length > 0){
				String s1 = "";
				for(int i=0;i< strArr.length;i++){
					if(strArr[i].indexOf(".tmp/") != -1){
						if(strArr[i].contains("/")){
							String flowName = strArr[i].substring(strArr[i].lastIndexOf("/")+1, strArr[i].length());
							scriptDebuggerLog.debugLog(className, "getOutPutStrForStep ", "", "","flow name - " + flowName);
							s1 = "Next step to be executed at " + flowName;
							return s1;
						}
					}
				}
				scriptDebuggerLog.debugLog(className, "getOutPutStrForStep ", "", "","returning string - " + s1);
				return s1;
			}
		}catch(Exception e){
			scriptDebuggerLog.stackTraceLog(className, "getOutPutStrForStep ", "", "","Exception occurs in reading data for step cmd. ", e);
		}
		return s;
	}
	/**
	 * Returns the first two lines, each ended by a newline; null or blank input, or any failure,
	 * returns the input as is.
	 */
	public String getOutPutStrForNext(String s){
		scriptDebuggerLog.debugLog(className, "getOutPutStrForNext ", "", "","Method called...");
		try{
			if(s == null || s.trim().equals("")){
				return s;
			}
			String[] strArr = s.split("\n");
			if(strArr.length > 0){
				String s1 = strArr[0] + "\n" + strArr[1] + "\n";
				scriptDebuggerLog.debugLog(className, "getOutPutStrForNext ", "", "","returning string - " + s1);
				return s1;
			}
			scriptDebuggerLog.debugLog(className, "getOutPutStrForNext ", "", ""," returning str - " + strArr[0]);
			return strArr[0]+ "\n";
		}catch(Exception e){
			scriptDebuggerLog.stackTraceLog(className, "getOutPutStrForNext ", "", "","Exception occurs in reading data for next cmd. ", e);
		}
		return s;
	}
	/**
	 * Judges the reply by its first line only. Four termination messages stop the test run and
	 * return a fixed text. A "#0" frame line yields the file name and the line shown before the
	 * prompt, and a "$" line yields the printed value. Anything else returns the first line
	 * without a newline, and failures return the input unchanged.
	 */
	public String getOutPutStrForFrame(String s){
		scriptDebuggerLog.debugLog(className, "getOutPutStrForFrame ", "", "","Method called...");
		try{
			if(s == null || s.trim().equals("")){
				return s;
			}
			String[] strArr = s.split("\n");
			scriptDebuggerLog.debugLog(className, "getOutPutStrForFrame ", "", ""," returning str - " + strArr[0]);
			if(strArr[0].indexOf("received signal SIGSEGV, Segmentation fault") != -1){
				String returnstr = "Test is aborted due to Segmentation fault...\n";
				scriptDebuggerLog.debugLog(className, "getOutPutStrForFrame ", "", "","Test run is killed due to segmentation fault...");
				stopTestRun();
				return returnstr;
			}else if(strArr[0].indexOf("received signal SIGTERM, Terminated.") != -1){
				String returnstr = "Test Executed SuccessFully...\n";
				scriptDebuggerLog.debugLog(className, "getOutPutStrForFrame ", "", "","Test run  is executed successfully...");
				stopTestRun();
				return returnstr;
			}else if(strArr[0].indexOf("Program terminated with signal SIGKILL, Killed.") != -1){
				String returnstr = "Parent or child is getting killed. See debug log for more details...\n";
				scriptDebuggerLog.debugLog(className, "getOutPutStrForFrame ", "", "","Parent or child is getting killed...");
				stopTestRun();
				return returnstr;
			}else if(strArr[0].indexOf("All NVMs got failed. Hence stopping the test.") != -1){
				String returnstr = "All NVMs got failed. Hence stopping the test...\n";
				scriptDebuggerLog.debugLog(className, "getOutPutStrForFrame ", "", "","All NVMs got failed...");
				stopTestRun();
				return returnstr;
			}else if(strArr[0].trim().startsWith("#0")){
				scriptDebuggerLog.debugLog(className, "getOutPutStrForFrame ", "", "","Frame output is  - " + strArr[0]);
				String str = strArr[0];
				// A frame in runlogic reported without a path takes the file name from the next
				// line instead.
				if(str.indexOf("runlogic") != -1 && str.indexOf("/") == -1 && strArr.length > 1){
					scriptDebuggerLog.debugLog(className, "getOutPutStrForFrame ", "", "","Frame output line 1 is  - " + strArr[1]);
					str = strArr[1];
				}
				// lastIndexOf gives -1 when there is no slash, so the whole line is kept; for "#0
				// main () at .tmp/a/flow.c:17" this is "flow.c:17".
				String fileName = str.substring(str.lastIndexOf("/")+1, str.length());
				// The second-to-last line is the one before the trailing prompt line, normally the
				// source line about to run.
				return "Next step to be executed at " + fileName + "\n" + strArr[strArr.length-2];
			}else if(strArr[0].startsWith("$")){
				String value = strArr[0];
				if(value.contains("=")){
					value = value.split("=",2)[1];
				}
				return value + "\n";
			}
			return strArr[0];
		}catch(Exception e){
			scriptDebuggerLog.stackTraceLog(className, "getOutPutStrForFrame ", "", "","Exception occurs in reading data for frame 0 cmd. ", e);
		}
		return s;
	}
	/**
	 * Scans every line in order, and a termination message anywhere stops the test run and returns
	 * its fixed text. Otherwise the first line passing the breakpoint test below is marked. The
	 * line after it gives the text after its last slash, e.g. "Flow execution at:flow.c:17". With
	 * no breakpoint line the run is reported as finished; null input ends in the error message.
	 */
	public String getOutPutStrForContinue(String s){
		scriptDebuggerLog.debugLog(className, "getOutPutStrForContinue ", "", "","Method called..." + s);
		try{
			String[] str = s.split("\n");
			boolean isBeforeBreakStrFound = false;
			for(int x=0;x<str.length;x++){
				if(str[x].indexOf("received signal SIGSEGV, Segmentation fault") != -1){
					String returnstr = "Test is aborted due to Segmentation fault...\n";
					scriptDebuggerLog.debugLog(className, "getOutPutStrForContinue ", "", "","Test run is killed due to segmentation fault...");
					stopTestRun();
					return returnstr;
				}else if(str[x].indexOf("received signal SIGTERM, Terminated.") != -1){
					String returnstr = "Test Executed SuccessFully...\n";
					scriptDebuggerLog.debugLog(className, "getOutPutStrForContinue ", "", "","Test run  is executed successfully...");
					stopTestRun();
					return returnstr;
				}else if(str[x].indexOf("Program terminated with signal SIGKILL, Killed.") != -1){
					String returnstr = "Parent or child is getting killed. See debug log for more details...\n";
					scriptDebuggerLog.debugLog(className, "getOutPutStrForContinue ", "", "","Parent or child is getting killed...");
					stopTestRun();
					return returnstr;
				}else if(str[x].indexOf("All NVMs got failed. Hence stopping the test.") != -1){
					String returnstr = "All NVMs got failed. Hence stopping the test...\n";
					scriptDebuggerLog.debugLog(className, "getOutPutStrForContinue ", "", "","All NVMs got failed...");
					stopTestRun();
					return returnstr;
				}else if(str[x].contains("netstorm.debug") && str[x].contains("Breakpoint") && !isBeforeBreakStrFound){
					isBeforeBreakStrFound = true;
				}else if(isBeforeBreakStrFound){
					String[] splitArr = str[x].split("/");
					String respStr = "Flow execution at:" + splitArr[splitArr.length-1] + "\n";					
					return respStr;
				}
			}
			return "Test Executed SuccessFully...\n";
		}catch(Exception e){
			scriptDebuggerLog.stackTraceLog(className, "getOutPutStrForContinue ", "", "","Exception in fetching output str. ", e);
		}
		return "Error in reading the output of continue.\n";
	}
	/**
	 * Rebuilds the reply line by line: blank lines are dropped, a leading "(gdb) " prompt is cut
	 * off and paths under .tmp are reduced to the bare file name. Every line except those starting
	 * with "Breakpoint" gets a newline, so a Breakpoint line runs on into the next one. Any
	 * exception returns the input unchanged.
	 */
	private String modifyStr(String s){
		try{
		String modifiedStr = "";
		String[] str = s.split("\n");
		for(int i=0;i<str.length;i++){
			String tmp = "";
			if(str[i].trim().equals("")){
				continue;
			}
			if(str[i].contains("gdb")){
				// Skipping five characters from the start of "gdb" lands just past "(gdb) "; for
				// "(gdb) Breakpoint 1 at 0x4005" index 1 plus 5 leaves "Breakpoint 1 at 0x4005",
				// and a lone "(gdb) " line becomes empty.
				int index = str[i].indexOf("gdb");
				tmp  = str[i].substring(index+5, str[i].length());
			}else{
				tmp = str[i];
			}			
			if(tmp.indexOf("file .tmp") != -1){
				String fileStr = tmp.substring(tmp.indexOf("file"), tmp.lastIndexOf(","));
				String fileNm = fileStr.substring(fileStr.lastIndexOf("/")+1, fileStr.length());
				tmp = tmp.replace(fileStr, fileNm);
			}else if(tmp.indexOf(".tmp") != -1){
				String fileStr = tmp.substring(tmp.indexOf(".tmp"), tmp.length());
				String fileNm = fileStr.substring(fileStr.lastIndexOf("/")+1, fileStr.length());
				tmp = tmp.replace(fileStr, fileNm);
			}
			// Lines from split never contain a newline, so only the Breakpoint test decides.
			if(tmp.indexOf("\n") == -1 && !tmp.startsWith("Breakpoint")){
				tmp = tmp + "\n";
			}
			modifiedStr = modifiedStr + tmp;
		}
		return modifiedStr;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	/**
	 * False when no channel has been opened; otherwise the channel's own connected state.
	 */
	public boolean isSocketConnected(){
		if(socketChannel != null){
			return socketChannel.isConnected();
		}
		return false;
	}
	/**
	 * Does nothing and returns false when the channel is not connected. Otherwise it closes the
	 * channel, appends the end banner to the trace log, then removes the testRun key from the
	 * shared client socket map. True means all three steps ran without an exception.
	 */
	public boolean stopTestRun(){
		try{
			if(!isSocketConnected()){
				return false;
			}
			close();
			writeEndLineInTraceDebug();
			ScriptTestDebugger.getClientSocketMap().remove(testRun);
			scriptDebuggerLog.debugLog(className, "stopTestRun ", "", "","object removed for TR - " + testRun);
			return true;
		}catch (Exception e) {
			scriptDebuggerLog.stackTraceLog(className, "stopTestRun ", "", "","Exception in stopTestRun",e);
		}
		return false;
	}
	public void setCommandString(String command) {
		this.command = command;
	}
	public String getCommandString() {
		return command;
	}
	public void setTestRun(String testRun) {
		this.testRun = testRun;
	}
	/**
	 * Appends the end banner to logs/TR<testRun>/debug_trace.log under the work path unless the
	 * file's last character is already '*'; since the banner ends with '*', a second call does not
	 * add it twice. A missing file is only logged.
	 */
	private void writeEndLineInTraceDebug(){		
		try{
			String filePath = Config.getWorkPath() + "/logs/TR" + testRun + "/debug_trace.log";
			scriptDebuggerLog.debugLog(className, "writeEndLineInTraceDebug ", "", "","debug_trace.log file path - " + filePath);
			String str = "\n*********************************END of Debug Trace****************************";
			File file = new File(filePath);
			if (file.exists()){
				scriptDebuggerLog.debugLog(className, "writeEndLineInTraceDebug ", "", "","debug_trace.log exists");
				// Position of the last byte; -1 for an empty file, clamped to 0 below.
				long fileLength = file.length() - 1;
				try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
					raf.seek(Math.max(fileLength, 0));
					// Reading from the last byte returns just that character, an empty string when
					// it is a newline, or null for an empty file; the pointer then sits at the
					// file end, so writeBytes appends.
					String lastLine = raf.readLine();
					if (lastLine == null || !lastLine.startsWith("*")) {
					    // writeBytes writes the low byte of each char, which is enough for this
					    // ASCII banner.
					    raf.writeBytes(str);
					}
				}
			}else{
				scriptDebuggerLog.debugLog(className, "writeEndLineInTraceDebug ", "", "","debug_trace.log not exists");
			}
		}catch(Exception e){
			scriptDebuggerLog.stackTraceLog(className, "writeEndLineInTraceDebug", "", "","Exception in adding last line in debug_trace.log on stop test",e);
		}
	}
	/**
	 * Manual driver: connects to the debugger on localhost at the port in args[0], adds and then
	 * clears a breakpoint at flow.c:17 while printing each formatted reply, and sleeps ten seconds
	 * before exiting.
	 */
	public static void main(String[] args) throws InterruptedException { 
		int port = Integer.parseInt(args[0]);
		CavScriptDebuggerSocket socket = new CavScriptDebuggerSocket();
		socket.initSocketChannel("localhost", port);		
		
		socket.setCommandString("CONNECT");
		System.out.println(socket.getDataFromNs());
		
		socket.setCommandString("ADD BREAKPOINT");		
		socket.sendData("break flow.c:17\n");	
		System.out.println(socket.getDataFromNs());
		
		socket.sendData("clear flow.c:17\n");
		// Setting the command after sending still works because only the read below consults it.
		socket.setCommandString("REMOVE BREAKPOINT");
		System.out.println(socket.getDataFromNs());	
		
		System.out.println("Thread is going to sleep for 10 second");
		Thread.sleep(10 * 1000); 
		System.out.println("sleep over");		
	}
}
