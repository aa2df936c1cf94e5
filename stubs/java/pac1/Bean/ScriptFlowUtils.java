/*
 * Stand-in for the load tester's pac1.Bean.ScriptFlowUtils: reads a script's folder under $NS_WDIR, a
 * script of the workspace (workspace/<w>/<p>/cavisson/<proj>/<sub>/scripts/<script>) or one copied into
 * a test run (logs/<tr path>): its .script.type, its flow files and the flows its default run logic uses;
 * in its tool form (parseOption, listOutput) it creates a script. The workspace "admin" stands for "cavisson".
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

  private static final Pattern PAGE = Pattern.compile("ns_web_url\\s*\\(\\s*\"([^\"]*)\"");
  private static final Pattern USED_FLOW = Pattern.compile("extern FlowReturn (\\w+)\\(\\)|new (\\w+)\\(\\)");

  private File scriptDir;
  private StringBuffer errMsg;
  public ScriptFlowData scriptFlowData;
  private String workProfile;
  private String scriptPath;
  private String scriptType;
  private String operation;

  /** The tool form: options given to parseOption, then listOutput. */
  public ScriptFlowUtils(StringBuffer errMsg) {
    this.errMsg = errMsg;
  }

  /** A script copied into a test run: trPath is relative to $NS_WDIR/logs. */
  public ScriptFlowUtils(String trPath, boolean isTR, StringBuffer errMsg) {
    this(new File(Config.getWorkPath() + "/logs/" + trPath), errMsg);
  }

  /** A script of the workspace: wp is "<workspace>/<profile>". */
  public ScriptFlowUtils(String wp, String project, String subProject, String script, StringBuffer errMsg) {
    this(wp, project + "/" + subProject + "/scripts/" + script, errMsg);
  }

  /** A flow of a script of the workspace (the product's flow form; the flow is named again in getPageListFromFlow). */
  public ScriptFlowUtils(String wp, String project, String subProject, String script, String flowName, String page,
      String url, StringBuffer errMsg, boolean isTR) {
    this(wp, project, subProject, script, errMsg);
  }

  /** A script of the workspace: scriptPath is "<proj>/<sub>/scripts/<script>". */
  public ScriptFlowUtils(String wp, String scriptPath, StringBuffer errMsg) {
    this(new File(getProfileDir(wp), scriptPath), errMsg);
  }

  private ScriptFlowUtils(File scriptDir, StringBuffer errMsg) {
    this.scriptDir = scriptDir;
    this.errMsg = errMsg;
    if (!scriptDir.isDirectory()) {
      errMsg.append("Script " + scriptDir + " does not exist.");
    }
    scriptFlowData = new ScriptFlowData(getScriptTypeInfo().getProperty("SCRIPT_SUBTYPE"));
  }

  private static File getProfileDir(String wp) {
    String workspace = wp.startsWith("admin/") ? "cavisson" + wp.substring("admin".length()) : wp;
    return new File(Config.getWorkPath() + "/workspace/" + workspace + "/cavisson");
  }

  /** -w <workspace>/<profile> -s <proj>/<sub>/scripts/<script> -t <C|JAVA|JS> -o create */
  public void parseOption(String[] args) {
    for (int i = 0; i + 1 < args.length; i++) {
      switch (args[i]) {
        case "-w": workProfile = args[++i]; break;
        case "-s": scriptPath = args[++i]; break;
        case "-t": scriptType = args[++i].toUpperCase(); break;
        case "-o": operation = args[++i]; break;
        default: break;
      }
    }
  }

  /** Runs the operation of the options: "create" makes the script with its .script.type and an empty flow. */
  public Object listOutput() {
    if (workProfile == null || scriptPath == null || scriptType == null || !"create".equals(operation)) {
      return "ERROR: Usage: -w <workspace>/<profile> -s <project>/<subProject>/scripts/<script> -t <C|JAVA|JS> -o create";
    }
    if (!scriptType.matches("C|JAVA|JS")) {
      return "ERROR: Invalid script type " + scriptType + ".";
    }
    scriptDir = new File(getProfileDir(workProfile), scriptPath);
    if (scriptDir.exists()) {
      return "ERROR: Script " + scriptPath + " already exists.";
    }
    try {
      Files.createDirectories(scriptDir.toPath());
      Files.writeString(new File(scriptDir, ".script.type").toPath(), "SCRIPT_TYPE=" + scriptType + "\nSCRIPT_VERSION=1.0\nRUNLOGIC=runlogic\n");
      Files.createFile(new File(scriptDir, "flow." + scriptType.toLowerCase()).toPath());
    } catch (IOException e) {
      return "ERROR: Script " + scriptPath + " could not be created: " + e.getMessage();
    }
    return "Script " + scriptPath + " created successfully.";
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

  /** The pages of a flow: the first quoted argument of each ns_web_url call in its file. */
  public Vector getPageListFromFlow(String flowName) {
    Vector pages = new Vector();
    try {
      Matcher m = PAGE.matcher(Files.readString(new File(scriptDir, flowName + "." + getScriptType().toLowerCase()).toPath()));
      while (m.find()) {
        pages.add(m.group(1));
      }
    } catch (IOException e) {
      errMsg.append("Error in reading flow " + flowName + ": " + e.getMessage());
    }
    return pages;
  }

  /** Whether the run logic's generated file was edited by hand: it differs from its .mirror.<rl> beside it. */
  public boolean isRunLogicModified(String runlogicName, boolean isOldScript) {
    File dir = isOldScript ? scriptDir : new File(scriptDir, "runlogic");
    File main = new File(dir, runlogicName + "." + getScriptType().toLowerCase());
    File mirror = new File(dir, ".mirror." + runlogicName);
    try {
      return main.exists() && mirror.exists() && !Files.readString(main.toPath()).equals(Files.readString(mirror.toPath()));
    } catch (IOException e) {
      errMsg.append("Error in reading run logic " + runlogicName + ": " + e.getMessage());
      return false;
    }
  }

  /** Reads the flows the script uses into its ScriptFlowData: those of its default run logic, else all its flows. */
  public void initData() {
    Vector usedFlows = getFlowListUsed();
    scriptFlowData.setUsedFlowNames(usedFlows.isEmpty() ? getAllFlowList() : usedFlows);
  }

  public ScriptFlowData getScriptFlowData() {
    return scriptFlowData;
  }

  /** The script's registrations.spec (its parameters). */
  public String getFilePath() {
    return new File(scriptDir, "registrations.spec").getPath();
  }

  /** The content of a file, "" when it cannot be read. */
  public static String getContents(String filePath) {
    try {
      return Files.readString(new File(filePath).toPath());
    } catch (IOException e) {
      return "";
    }
  }

  private String getDefaultRunlogicName() {
    return getScriptTypeInfo().getProperty("RUNLOGIC", "runlogic").trim();
  }
}
