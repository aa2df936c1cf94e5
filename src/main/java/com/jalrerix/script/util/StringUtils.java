package com.jalrerix.script.util;

public class StringUtils {
  
  // one pass, so that an escaped backslash before a quote is not taken again as the escape of that quote
  public static String unEscapeStr(String strSrc) {
    return strSrc.replaceAll("\\\\([\\\\\"])", "$1");
  }
  
  private static String[][] toEscapeQuotes = {{"\\\"", "\""}};
  /**
   * Only \" is replaced by ". Other backslashes stay as they are.
   */
  public static String unEscapeQuotes(String strSrc) {
    for(int i=0 ; i< toEscapeQuotes.length; i++) {
      strSrc = strSrc.replace(toEscapeQuotes[i][0], toEscapeQuotes[i][1]);
    }
    return strSrc;
  }
  
  public static String getTwoDigitFmt(int i) {
    // Only adds a leading zero, never truncates: 7 gives "07" and 123 stays "123".
    return (i >= 10)?(i + "" ):"0"+ i;
  }
  
  public static String getTwoDigitFmt(String i) {
    return (i.length() >= 2)?(i + "" ):"0"+ i;
  }
  
}
