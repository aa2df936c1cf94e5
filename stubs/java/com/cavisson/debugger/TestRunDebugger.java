/*
 * Plain stand-in for the debugger of a running test of the load tester (gdb attached to the test's script,
 * reached over TCP). It serves one client on a localhost port, written as NS_DEBUG_PORT=<port> into
 * $NS_WDIR/logs/TR<n>/cavdebug.properties, and "runs" the script copied under $NS_WDIR/logs/TR<n>/scripts/<script path>/:
 * the statements (lines ending in ;) of the flows its run logic uses, one after another. It answers the
 * command lines the client sends in gdb's forms, each reply followed by the "(gdb) " prompt sent apart:
 * break f:l, clear f:l, continue, next, step, frame 0 and print v (the value of the latest simple assignment
 * of v to a literal in the statements passed). The program ends with SIGTERM, as the load tester ends a test.
 * Usage: TestRunDebugger <test run number> <proj>/<sub>/scripts/<script>
 */
package com.cavisson.debugger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pac1.Bean.Config;
import pac1.Bean.ScriptFlowUtils;

public class TestRunDebugger implements Runnable {

  private static final String PROMPT = "(gdb) ";

  /** a statement of a flow: where it starts and its first line */
  private static class Step {
    String flow;
    String location;
    int line;
    String text;
    String statement;
  }

  private final List<Step> program = new ArrayList<Step>();
  private final Map<String, Integer> breakpoints = new LinkedHashMap<String, Integer>();
  private final ServerSocket serverSocket;
  private final File portFile;
  private final String sourceDir;
  private int breakpointCount;
  private int valueCount;
  private int pc = -1;

  public TestRunDebugger(String testRun, String scriptPath) throws IOException {
    String trPath = "TR" + testRun + "/scripts/" + scriptPath + "/";
    ScriptFlowUtils utils = new ScriptFlowUtils(trPath, true, new StringBuffer());
    utils.initData();
    File scriptDir = new File(Config.getWorkPath() + "/logs/" + trPath);
    sourceDir = ".tmp/" + scriptDir.getName() + "/";
    for (String flow : utils.getScriptFlowData().getUsedFlowNames()) {
      loadFlow(flow, new File(scriptDir, flow + "." + utils.getScriptType().toLowerCase()));
    }
    serverSocket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    portFile = new File(Config.getWorkPath() + "/logs/TR" + testRun + "/cavdebug.properties");
    Files.writeString(portFile.toPath(), "NS_DEBUG_PORT=" + serverSocket.getLocalPort() + "\n");
  }

  /** Starts the debugger of a test run in the background. */
  public static TestRunDebugger start(String testRun, String scriptPath) throws IOException {
    TestRunDebugger debugger = new TestRunDebugger(testRun, scriptPath);
    Thread thread = new Thread(debugger, "debugger-TR" + testRun);
    thread.setDaemon(true);
    thread.start();
    return debugger;
  }

  public static void main(String[] args) throws IOException {
    TestRunDebugger debugger = new TestRunDebugger(args[0], args[1]);
    System.out.println("Debugger of test run " + args[0] + " listening on " + debugger.serverSocket.getLocalSocketAddress());
    debugger.run();
  }

  private void loadFlow(String flow, File file) throws IOException {
    List<String> lines = Files.readAllLines(file.toPath());
    Step step = null;
    for (int i = 0; i < lines.size(); i++) {
      String text = lines.get(i).trim();
      if (step == null) {
        if (text.isEmpty() || text.startsWith("//") || text.startsWith("/*") || text.startsWith("*") || text.startsWith("#")) {
          continue;
        }
        step = new Step();
        step.flow = flow;
        step.location = file.getName() + ":" + (i + 1);
        step.line = i + 1;
        step.text = lines.get(i);
        step.statement = "";
      }
      step.statement += text;
      if (text.endsWith(";")) {
        program.add(step);
      }
      if (text.endsWith(";") || text.endsWith("{") || text.endsWith("}")) {
        step = null;
      }
    }
  }

  @Override
  public void run() {
    try (ServerSocket server = serverSocket; Socket socket = server.accept()) {
      OutputStream out = socket.getOutputStream();
      BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
      reply(out, "GNU gdb stand-in of the load tester's script debugger\n");
      String command;
      while ((command = in.readLine()) != null) {
        reply(out, answer(command.trim()));
      }
    } catch (IOException e) {
      // the client went away: the test run's debugging ends
    } finally {
      portFile.delete();
    }
  }

  private void reply(OutputStream out, String text) throws IOException {
    out.write(text.getBytes(StandardCharsets.UTF_8));
    out.flush();
    try {
      Thread.sleep(20);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    out.write(PROMPT.getBytes(StandardCharsets.UTF_8));
    out.flush();
  }

  String answer(String command) {
    String[] parts = command.split("\\s+", 2);
    String arg = (parts.length > 1) ? parts[1].trim() : "";
    switch (parts[0]) {
      case "break":
        if (!hasStatementAt(arg)) {
          return "No source file named " + arg.split(":")[0] + ".\n";
        }
        breakpoints.putIfAbsent(arg, ++breakpointCount);
        return "Breakpoint " + breakpoints.get(arg) + " at 0x" + Integer.toHexString(0x401000 + 16 * breakpoints.get(arg))
            + ": file " + sourceDir + arg.split(":")[0] + ", line " + arg.split(":")[1] + ".\n";
      case "clear":
        Integer number = breakpoints.remove(arg);
        return (number == null) ? "No breakpoint at " + arg + ".\n" : "Deleted breakpoint " + number + " \n";
      case "continue":
        for (int i = pc + 1; i < program.size(); i++) {
          if (breakpoints.containsKey(program.get(i).location)) {
            pc = i;
            Step step = program.get(pc);
            return "Continuing.\n\nBreakpoint " + breakpoints.get(step.location) + ", " + frame(step);
          }
        }
        pc = program.size();
        return "Continuing.\n\nProgram received signal SIGTERM, Terminated.\n";
      case "next":
      case "step":
        if (pc < 0 || pc >= program.size()) {
          return "The program is not being run.\n";
        }
        pc++;
        if (pc == program.size()) {
          return "\nProgram received signal SIGTERM, Terminated.\n";
        }
        Step step = program.get(pc);
        return step.flow.equals(program.get(pc - 1).flow) ? step.line + "\t" + step.text + "\n" : frame(step);
      case "frame":
        return (pc < 0 || pc >= program.size()) ? "No stack.\n" : "#0  " + frame(program.get(pc));
      case "print":
        return print(arg);
      default:
        return "Undefined command: \"" + parts[0] + "\".  Try \"help\".\n";
    }
  }

  private boolean hasStatementAt(String location) {
    for (Step step : program) {
      if (step.location.equals(location)) {
        return true;
      }
    }
    return false;
  }

  private String frame(Step step) {
    return step.flow + " () at " + sourceDir + step.location + "\n" + step.line + "\t" + step.text + "\n";
  }

  private String print(String variable) {
    Pattern assignment = Pattern.compile("(?:^|[\\s(,;*])" + Pattern.quote(variable) + "\\s*=\\s*(-?\\d+(?:\\.\\d+)?|\"[^\"]*\")\\s*;");
    for (int i = Math.min(pc, program.size()) - 1; i >= 0; i--) {
      Matcher m = assignment.matcher(program.get(i).statement);
      if (m.find()) {
        return "$" + (++valueCount) + " = " + m.group(1) + "\n";
      }
    }
    return "No symbol \"" + variable + "\" in current context.\n";
  }
}
