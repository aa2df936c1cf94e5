/*
 * Stand-in for the load tester's pac1.Bean.Scenario: the member this service calls.
 */
package pac1.Bean;

import java.util.Vector;

public class Scenario {

  /** The output lines of a failed tool run as one message about the given kind of test asset. */
  public StringBuffer getFormattedTestRunMsg(Vector lines, String kind) {
    StringBuffer msg = new StringBuffer("Error in " + kind + ":");
    if (lines != null) {
      for (Object line : lines) {
        msg.append("\n").append(line);
      }
    }
    return msg;
  }
}
