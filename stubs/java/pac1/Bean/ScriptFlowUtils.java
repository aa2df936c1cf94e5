/*
 * Stand-in for the load tester's pac1.Bean.ScriptFlowUtils: reads a script's folder under $NS_WDIR, a
 * script of the workspace (workspace/<w>/<p>/cavisson/<proj>/<sub>/scripts/<script>) or one copied into
 * a test run (logs/<tr path>): its .script.type, its flow files and the flows its default run logic uses.
 */
package pac1.Bean;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScriptFlowUtils {

  private static final Pattern USED_FLOW = Pattern.compile("extern FlowReturn (\\w+)\\(\\)|new (\\w+)\\(\\)");

  private File scriptDir;
  private StringBuffer errMsg;

  /** A script copied into a test run: trPath is relative to $NS_WDIR/logs. */
  public ScriptFlowUtils(String trPath, boolean isTR, StringBuffer errMsg) {
    this(new File(Config.getWorkPath() + "/logs/" + trPath), errMsg);
  }

  /** A script of the workspace: wp is "<workspace>/<profile>". */
  public ScriptFlowUtils(String wp, String project, String subProject, String script, StringBuffer errMsg) {
    this(new File(Config.getWorkPath() + "/workspace/" + wp + "/cavisson/" + project + "/" + subProject + "/scripts/" + script), errMsg);
  }

  private ScriptFlowUtils(File scriptDir, StringBuffer errMsg) {
    this.scriptDir = scriptDir;
    this.errMsg = errMsg;
    if (!scriptDir.isDirectory()) {
      errMsg.append("Script " + scriptDir + " does not exist.");
    }
  }

  /** The key=value lines of the script's .script.type (empty when it has none). */
  public Properties getScriptTypeInfo() {
    Properties info = new Properties();
    File typeFile = new File(scriptDir, ".script.type");
    if (typeFile.exists()) {
      try (FileReader reader = new FileReader(typeFile)) {
        info.load(reader);
      } catch (IOException e) {
        errMsg.append("Error in reading " + typeFile + ": " + e.getMessage());
      }
    }
    return info;
  }

  /** SCRIPT_TYPE of .script.type: C, JAVA or JS; C when absent. */
  public String getScriptType() {
    return getScriptTypeInfo().getProperty("SCRIPT_TYPE", "C").trim();
  }

  /** The flow files of the script's type (names without extension), less init_script, exit_script and run logics. */
  public Vector getAllFlowList() {
    Vector flowList = new Vector();
    String ext = "." + getScriptType().toLowerCase();
    String[] names = scriptDir.list();
    if (names == null) {
      return flowList;
    }
    Arrays.sort(names);
    for (String name : names) {
      if (!name.endsWith(ext) || name.startsWith(".")) {
        continue;
      }
      String flow = name.substring(0, name.length() - ext.length());
      if (flow.equals("init_script") || flow.equals("exit_script") || flow.equals(getDefaultRunlogicName())
          || new File(scriptDir, "." + flow + ".obj").exists()) {
        continue;
      }
      flowList.add(flow);
    }
    return flowList;
  }

  /** The flows named in the "List of used flows" part of the script's default run logic. */
  public Vector getFlowListUsed() {
    Vector flowList = new Vector();
    String fileName = getDefaultRunlogicName() + "." + getScriptType().toLowerCase();
    File runlogic = new File(scriptDir, "runlogic/" + fileName);
    if (!runlogic.exists()) {
      runlogic = new File(scriptDir, fileName);
    }
    if (!runlogic.exists()) {
      return flowList;
    }
    try {
      boolean inList = false;
      for (String line : Files.readAllLines(runlogic.toPath())) {
        if (line.contains("Start - List of used flows")) {
          inList = true;
        } else if (line.contains("End - List of used flows")) {
          break;
        } else if (inList) {
          Matcher m = USED_FLOW.matcher(line);
          if (m.find()) {
            String flow = (m.group(1) != null) ? m.group(1) : m.group(2);
            if (!flowList.contains(flow)) {
              flowList.add(flow);
            }
          }
        }
      }
    } catch (IOException e) {
      errMsg.append("Error in reading " + runlogic + ": " + e.getMessage());
    }
    return flowList;
  }

  private String getDefaultRunlogicName() {
    return getScriptTypeInfo().getProperty("RUNLOGIC", "runlogic").trim();
  }
}
