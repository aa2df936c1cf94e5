/*
 * Drives the debugger endpoints, first against a test-run debugger started by
 * TestRunDebugger.start, then against ports where nobody listens or where the listener hangs up.
 * The first test writes the same two C flows and the same runlogic under the run's logs and under
 * the user's workspace, adds a .BreakPoint.dat, and takes one session through connect, continue,
 * print, next and stop. Each call posts a vecReqObj array whose first element names the command.
 */
package com.jalrerix.script.controller;

import static com.jalrerix.script.TestServer.body;
import static com.jalrerix.script.TestServer.post;
import static com.jalrerix.script.TestServer.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cavisson.debugger.TestRunDebugger;
import com.google.gson.JsonArray;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

public class BreakPointControllerTest {

  /**
   * The project P1, subproject S1 and script dbg; the same path sits under logs/TR<n>/scripts and
   * under the workspace.
   */
  private static final String SCRIPT_PATH = "P1/S1/scripts/dbg";
  private static final String FLOW_A = "int flowA()\n{\n  int count = 5;\n  ns_web_url(\"Home\",\n      \"URL=http://x/\");\n"
      + "  count = 7;\n  ns_page_think_time(1);\n}\n";
  private static final String FLOW_B = "int flowB()\n{\n  char *user = \"alice\";\n  ns_web_url(\"Cart\", \"URL=http://x/cart\");\n}\n";

  private static JsonArray debugger(String op, String vecReqObj) throws Exception {
    return post("debugger/" + op, body("dbguser", "default", "\"vecReqObj\":" + vecReqObj)).getAsJsonArray();
  }

  @Test
  void connectContinueNextPrintAndStop() throws Exception {
    for (String dir : new String[] {"logs/TR31/scripts/" + SCRIPT_PATH + "/", "workspace/dbguser/default/cavisson/" + SCRIPT_PATH + "/"}) {
      write(dir + ".script.type", "SCRIPT_TYPE=C\n");
      write(dir + "flowA.c", FLOW_A);
      write(dir + "flowB.c", FLOW_B);
      write(dir + "runlogic/runlogic.c", "// Start - List of used flows in the runlogic\nextern FlowReturn flowA();\n"
          + "extern FlowReturn flowB();\n// End - List of used flows in the runlogic\n");
    }
    write("workspace/dbguser/default/cavisson/" + SCRIPT_PATH + "/.BreakPoint.dat", "flowA.c:[3, 6]\nflowB.c:[4]\n");
    TestRunDebugger.start("31", SCRIPT_PATH);

    // The answer is a success flag followed by the debugger's text up to the first stop.
    JsonArray connected = debugger("connect", "[\"CONNECT\",\"\",\"31\",[\"break flowA.c:3\",\"break flowA.c:6\"],\"\",\"" + SCRIPT_PATH + "\"]");
    assertTrue(connected.get(0).getAsBoolean());
    assertEquals("Connection successfully established with Cavisson debugger...\n"
        + "Breakpoint 1 at 0x401010: flowA.c, line 3.\nBreakpoint 2 at 0x401020: flowA.c, line 6.\nBreakpoint 3 at 0x401030: flowB.c, line 4.\n"
        + "Continuing.\nBreakpoint 1, flowA () at flowA.c:33\t  int count = 5;\n\n"
        + "Next step to be executed at flowA.c:4\n4\t  ns_web_url(\"Home\",\n\n", connected.get(1).getAsString());

    assertEquals("Continuing.\nBreakpoint 2, flowA () at flowA.c:66\t  count = 7;\n\n",
        debugger("continue", "[\"CONTINUE\",\"31\",[],[],\"\"]").get(0).getAsString());
    assertEquals("count =  5\n", debugger("print", "[\"PRINT\",\"31\",\"count\"]").get(0).getAsString());
    assertEquals("Next step to be executed at flowA.c:7\n7\t  ns_page_think_time(1);\n\n",
        debugger("next", "[\"NEXT\",\"31\",\"" + SCRIPT_PATH + "\"]").get(0).getAsString());
    assertEquals("count =  7\n", debugger("print", "[\"PRINT\",\"31\",\"count\"]").get(0).getAsString());
    // An unknown variable answers with the debugger's message after the name, not with a failure.
    assertEquals("total = No symbol \"total\" in current context.", debugger("print", "[\"PRINT\",\"31\",\"total\"]").get(0).getAsString());
    // A step past flowA's last statement goes on into flowB, the next flow in the runlogic, at its
    // first statement.
    assertEquals("Next step to be executed at flowB.c:3\nflowB () at flowB.c:3\n3\t  char *user = \"alice\";\n\n",
        debugger("next", "[\"NEXT\",\"31\",\"" + SCRIPT_PATH + "\"]").get(0).getAsString());
    // Passing clear flowB.c:4 removes breakpoint 3 before continuing, so the run doesn't stop in
    // flowB and goes on until the program gets SIGTERM.
    assertEquals("Deleted breakpoint 3 \n(gdb) Continuing.\nProgram received signal SIGTERM, Terminated.\n\n",
        debugger("continue", "[\"CONTINUE\",\"31\",[],[\"clear flowB.c:4\"],\"\"]").get(0).getAsString());

    assertEquals("TestRun 31 stopped successfully. \n", debugger("stoptDebugger", "[\"STOP\",\"31\"]").get(0).getAsString());
    assertEquals("Test is already stopped OR There is an error in stopping test. \n",
        debugger("stoptDebugger", "[\"STOP\",\"31\"]").get(0).getAsString());
  }

  @Test
  void connectToADebuggerThatIsGoneOrGoesAway() throws Exception {
    int port;
    // Binding port 0 and closing it leaves a port where nothing listens. The run's
    // cavdebug.properties hands that port to the endpoint, so the connection is refused.
    try (ServerSocket none = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      port = none.getLocalPort();
    }
    write("logs/TR32/cavdebug.properties", "NS_DEBUG_PORT=" + port + "\n");
    JsonArray refused = debugger("connect", "[\"CONNECT\",\"\",\"32\",[],\"\",\"" + SCRIPT_PATH + "\"]");
    assertFalse(refused.get(0).getAsBoolean());
    assertEquals("Unable to connect to the debugger of test run 32 on port " + port + ".", refused.get(1).getAsString());

    write("logs/TR33/scripts/" + SCRIPT_PATH + "/flowA.c", FLOW_A);
    write("logs/TR33/scripts/" + SCRIPT_PATH + "/runlogic/runlogic.c", "// Start - List of used flows in the runlogic\n"
        + "extern FlowReturn flowA();\n// End - List of used flows in the runlogic\n");
    // The thread accepts one connection, sends only a prompt and closes both sockets. The endpoint
    // then sees the stream end and reports the connection as lost.
    ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    write("logs/TR33/cavdebug.properties", "NS_DEBUG_PORT=" + server.getLocalPort() + "\n");
    Thread goesAway = new Thread(() -> {
      try (server; Socket socket = server.accept()) {
        socket.getOutputStream().write("(gdb) ".getBytes());
      } catch (IOException e) {
        // the test fails on its answer
      }
    });
    goesAway.start();
    JsonArray lost = debugger("connect", "[\"CONNECT\",\"\",\"33\",[],\"\",\"" + SCRIPT_PATH + "\"]");
    assertTrue(lost.get(1).getAsString().endsWith("Connection with the debugger is lost.\n"));
  }
}
