/*
 * Stand-in for the load tester's pac1.Bean.Strftime: formats a date with a C strftime() format
 * (%Y %y %m %d %e %H %I %M %S %p %j %a %A %b %h %B %Z %z %%; other characters are kept).
 */
package pac1.Bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Strftime {

  private static final Map<Character, String> PATTERNS = new HashMap<Character, String>();
  static {
    String[][] patterns = {{"Y", "yyyy"}, {"y", "yy"}, {"m", "MM"}, {"d", "dd"}, {"e", "d"}, {"H", "HH"}, {"I", "hh"},
        {"M", "mm"}, {"S", "ss"}, {"p", "a"}, {"j", "DDD"}, {"a", "EEE"}, {"A", "EEEE"}, {"b", "MMM"}, {"h", "MMM"},
        {"B", "MMMM"}, {"Z", "zzz"}, {"z", "Z"}};
    for (String[] pattern : patterns) {
      PATTERNS.put(pattern[0].charAt(0), pattern[1]);
    }
  }

  private String format;

  public Strftime(String format) {
    this.format = format;
  }

  public String format(Date date) {
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < format.length(); i++) {
      char c = format.charAt(i);
      if (c == '%' && i + 1 < format.length()) {
        char directive = format.charAt(++i);
        String pattern = PATTERNS.get(directive);
        out.append((pattern != null) ? new SimpleDateFormat(pattern).format(date) : (directive == '%' ? "%" : "%" + directive));
      } else {
        out.append(c);
      }
    }
    return out.toString();
  }
}
