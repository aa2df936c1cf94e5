/*
 * Stand-in for the load tester's pac1.Bean.ScriptFlowData: what ScriptFlowUtils read of a script.
 */
package pac1.Bean;

import java.util.Vector;

public class ScriptFlowData {

  private String subScriptType;
  private StringBuffer registrationsSpecFile;
  private Vector<String> usedFlowNames = new Vector<String>();

  ScriptFlowData(String subScriptType) {
    this.subScriptType = subScriptType;
  }

  /** SCRIPT_SUBTYPE of .script.type, null when absent */
  public String getSubScriptType() {
    return subScriptType;
  }

  /** The flows the script uses, read by ScriptFlowUtils.initData() */
  public Vector<String> getUsedFlowNames() {
    return usedFlowNames;
  }

  void setUsedFlowNames(Vector<String> usedFlowNames) {
    this.usedFlowNames = usedFlowNames;
  }

  public StringBuffer getRegistrationsSpecFile() {
    return registrationsSpecFile;
  }

  public void setRegistrationsSpecFile(StringBuffer registrationsSpecFile) {
    this.registrationsSpecFile = registrationsSpecFile;
  }
}
