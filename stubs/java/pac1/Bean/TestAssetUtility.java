/*
 * Stand-in for the load tester's pac1.Bean.TestAssetUtility: where a user's test assets lie under $NS_WDIR.
 */
package pac1.Bean;

import java.io.File;
import java.util.Arrays;

public class TestAssetUtility {

  /** The subproject folder workspace/<w>/<p>/cavisson/<proj>/<sub>/, with a trailing / ("admin" is the workspace "cavisson"). */
  public static String getTAPath(String workspace, String profile, String project, String subProject) {
    String w = workspace.equals("admin") ? "cavisson" : workspace;
    return Config.getWorkPath() + "/workspace/" + w + "/" + profile + "/cavisson/" + project + "/" + subProject + "/";
  }

  /** The user's profile: the (first, by name) profile folder under workspace/<user>; "default" when there is none. */
  public static String getActiveWorkProfile(String userName) {
    String[] profiles = new File(Config.getWorkPath() + "/workspace/" + userName).list((dir, name) -> new File(dir, name).isDirectory());
    if (profiles == null || profiles.length == 0) {
      return "default";
    }
    Arrays.sort(profiles);
    return profiles[0];
  }
}
