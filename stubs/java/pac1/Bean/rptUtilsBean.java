/*
 * Stand-in for the load tester's pac1.Bean.rptUtilsBean (report utilities): the members this service calls.
 */
package pac1.Bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.regex.Pattern;

public class rptUtilsBean {

  /** The parts of str between the delimiters (a literal string). */
  public static String[] strToArrayData(String str, String delim) {
    return str.split(Pattern.quote(delim));
  }

  /** The user (u) of the cctx header, a JSON object; "" when the header is missing or has none. */
  public static String getUserNameFrmCctx(String cctx) {
    try {
      JsonElement user = JsonParser.parseString(cctx).getAsJsonObject().get("u");
      return (user == null) ? "" : user.getAsString();
    } catch (RuntimeException e) {
      return "";
    }
  }
}
