/*
 * Builds a runlogic file name from the runlogic name and a file-type code taken from
 * ScriptConstant, using the script type to pick the extension for main files.
 */
package com.jalrerix.script.runlogic;

import com.jalrerix.script.constants.ScriptConstant;

public class RLUtils implements ScriptConstant {

  public static String getRunlogicFileNameByType(
      String runlogicName, int rlFiletype, String scriptType, boolean isOldScriptType) {
    if (rlFiletype == RUNLOGIC_OBJ) {
      return "." + runlogicName + ".obj";
    } else if (rlFiletype == RUNLOGIC_MAIN) {
      if ("c".equals(scriptType)) {
        return runlogicName + ".c";
      } else if ("java".equals(scriptType)) {
        return runlogicName + ".java";
      } else if ("js".equals(scriptType)) {
        return runlogicName + ".js";
      }
    }
    // A main-type request whose script type is not c, java or js reaches this point, fails both
    // checks below and returns "runlogic".
    if (rlFiletype == RUNLOGIC_MIRROR) {
      return ".mirror." + runlogicName;
    } else if (rlFiletype == RUNLOGIC_TREE_PATH) {
      // With old script types the name prefix is dropped, so the result is just ".tree.path".
      return (isOldScriptType ? "" : "." + runlogicName) + ".tree.path";
    }
    return "runlogic";
  }

}
