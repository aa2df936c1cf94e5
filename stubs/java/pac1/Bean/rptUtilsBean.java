/*
 * Stand-in for the load tester's pac1.Bean.rptUtilsBean (report utilities): the member this service calls.
 */
package pac1.Bean;

import java.util.regex.Pattern;

public class rptUtilsBean {

  /** The parts of str between the delimiters (a literal string). */
  public static String[] strToArrayData(String str, String delim) {
    return str.split(Pattern.quote(delim));
  }
}
