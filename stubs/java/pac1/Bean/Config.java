/*
 * Stand-in for the load tester's pac1.Bean.Config: only the work directory, taken from $NS_WDIR.
 */
package pac1.Bean;

public class Config {

  public static String getWorkPath() {
    return System.getenv("NS_WDIR");
  }
}
