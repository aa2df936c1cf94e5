package com.jalrerix.script.runlogic;

import com.jalrerix.script.constants.ScriptConstant;

public class RLUtils implements ScriptConstant {

  public static String getRunlogicFileNameByType(
      String runlogicName, int rlFiletype, String isTypeC, boolean isOldScriptType) {
    System.out.println("isTypeC: " + isTypeC);
    if (rlFiletype == 0) {
      return "." + runlogicName + ".obj";
    } else if (rlFiletype == 1) {
      if ("c".equals(isTypeC)) {
        return runlogicName + ".c";
      } else if ("java".equals(isTypeC)) {
        return runlogicName + ".java";
      } else if ("js".equals(isTypeC)) {
        return runlogicName + ".js";
      }
    }
    if (rlFiletype == 3) {
      return ".mirror." + runlogicName;
    } else if (rlFiletype == 2) {
      return (isOldScriptType ? "" : "." + runlogicName) + ".tree.path";
    }
    return "runlogic";
  }

}
