package com.jalrerix.script.util;

public class StringUtils {
  
  private static String[][] toEscapeUnescapeStr = {{"\\\\", "\\"},{ "\\\"", "\""}};
  public static String unEscapeStr(String strSrc) {
    for(int i=0 ; i< toEscapeUnescapeStr.length; i++) {
      strSrc = strSrc.replace(toEscapeUnescapeStr[i][0], toEscapeUnescapeStr[i][1]);
    }
    return strSrc;
  }
  
  private static String[][] toEscapeQuotes = {{"\\\"", "\""}};
  public static String unEscapeQuotes(String strSrc) {
    for(int i=0 ; i< toEscapeQuotes.length; i++) {
      strSrc = strSrc.replace(toEscapeQuotes[i][0], toEscapeQuotes[i][1]);
    }
    return strSrc;
  }
  
  public static String getTwoDigitFmt(int i) {
    return (i >= 10)?(i + "" ):"0"+ i;
  }
  
  public static String getTwoDigitFmt(String i) {
    return (i.length() >= 2)?(i + "" ):"0"+ i;
  }
  
}
