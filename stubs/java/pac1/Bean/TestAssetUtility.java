/*
 * Stand-in for the load tester's pac1.Bean.TestAssetUtility: where a user's test assets lie under $NS_WDIR.
 */
package pac1.Bean;

public class TestAssetUtility {

  /** The subproject folder workspace/<w>/<p>/cavisson/<proj>/<sub>/, with a trailing / ("admin" is the workspace "cavisson"). */
  public static String getTAPath(String workspace, String profile, String project, String subProject) {
    String w = workspace.equals("admin") ? "cavisson" : workspace;
    return Config.getWorkPath() + "/workspace/" + w + "/" + profile + "/cavisson/" + project + "/" + subProject + "/";
  }
}
