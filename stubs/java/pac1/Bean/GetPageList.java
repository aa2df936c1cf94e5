/*
 * Stand-in for the load tester's pac1.Bean.GetPageList, the in-process form of its nsu_get_page tool:
 * hands the options on to that tool (stubs/bin/nsu_get_page) and answers its lines.
 */
package pac1.Bean;

import com.jalrerix.script.util.ExecuteCommand;

import java.util.Vector;

public class GetPageList {

  private String[] args = {};

  /** The tool and the GUI get the same list here. */
  public GetPageList(boolean fromTool) {
  }

  public static void setFromTool(boolean fromTool) {
  }

  public void parseOption(String[] options) {
    args = options;
  }

  public Vector listPages() {
    return ExecuteCommand.execute("nsu_get_page", args);
  }
}
