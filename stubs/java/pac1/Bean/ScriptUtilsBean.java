/*
 * Stand-in for the load tester's pac1.Bean.ScriptUtilsBean: the build version written into generated scripts,
 * the first line of $NS_WDIR/etc/version ("NA" without it).
 */
package pac1.Bean;

import java.nio.file.Files;
import java.nio.file.Paths;

public class ScriptUtilsBean {

  public static String getBuildVersion(String userName) {
    try {
      return Files.readAllLines(Paths.get(Config.getWorkPath(), "etc", "version")).get(0).trim();
    } catch (Exception e) {
      return "NA";
    }
  }
}
