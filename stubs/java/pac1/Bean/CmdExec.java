/*
 * Stand-in for the load tester's pac1.Bean.CmdExec, which runs the product's command-line tools:
 * here "cmd args" runs through bash -c (the tool found on PATH), or the tool with an argument list
 * without a shell; stdout and stderr lines are collected.
 * The user, role and type arguments of the product's command runner are ignored.
 */
package pac1.Bean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class CmdExec {

  public boolean getResultByCommand(Vector outVec, String cmd, String cmdArgs, int type, String user, String role) {
    return run(outVec, Arrays.asList("bash", "-c", cmd + " " + ((cmdArgs == null) ? "" : cmdArgs)));
  }

  public Vector getResultByCommand(String cmd, String cmdArgs, int type, String user, String role) {
    Vector outVec = new Vector();
    getResultByCommand(outVec, cmd, cmdArgs, type, user, role);
    return outVec;
  }

  public boolean getResultByCommand(Vector outVec, String cmd, String[] cmdArgs, int type, String user, String role) {
    List<String> command = new ArrayList<>();
    command.add(cmd);
    command.addAll(Arrays.asList(cmdArgs));
    return run(outVec, command);
  }

  public Vector getResultByCommand(String cmd, String[] cmdArgs, int type, String user, String role) {
    Vector outVec = new Vector();
    getResultByCommand(outVec, cmd, cmdArgs, type, user, role);
    return outVec;
  }

  private boolean run(Vector outVec, List<String> command) {
    try {
      ProcessBuilder builder = new ProcessBuilder(command);
      builder.redirectErrorStream(true);
      Process process = builder.start();
      process.getOutputStream().close();
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
        String line;
        while ((line = reader.readLine()) != null) {
          outVec.add(line);
        }
      }
      return process.waitFor() == 0;
    } catch (Exception e) {
      outVec.add("ERROR: " + e.getMessage());
      return false;
    }
  }
}
