/*
 * Stand-in for the load tester's pac1.Bean.CmdExec, which runs the product's command-line tools:
 * here "cmd args" runs through bash -c (the tool found on PATH), stdout and stderr lines are collected.
 * The user, role and type arguments of the product's command runner are ignored.
 */
package pac1.Bean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

public class CmdExec {

  public boolean getResultByCommand(Vector outVec, String cmd, String cmdArgs, int type, String user, String role) {
    try {
      ProcessBuilder builder = new ProcessBuilder("bash", "-c", cmd + " " + ((cmdArgs == null) ? "" : cmdArgs));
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

  public Vector getResultByCommand(String cmd, String cmdArgs, int type, String user, String role) {
    Vector outVec = new Vector();
    getResultByCommand(outVec, cmd, cmdArgs, type, user, role);
    return outVec;
  }
}
