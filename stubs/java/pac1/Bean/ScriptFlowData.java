/*
 * Stand-in for the load tester's pac1.Bean.ScriptFlowData: what ScriptFlowUtils read of a script.
 */
package pac1.Bean;

public class ScriptFlowData {

  private String subScriptType;
  private StringBuffer registrationsSpecFile;

  ScriptFlowData(String subScriptType) {
    this.subScriptType = subScriptType;
  }

  /** SCRIPT_SUBTYPE of .script.type, null when absent */
  public String getSubScriptType() {
    return subScriptType;
  }

  public StringBuffer getRegistrationsSpecFile() {
    return registrationsSpecFile;
  }

  public void setRegistrationsSpecFile(StringBuffer registrationsSpecFile) {
    this.registrationsSpecFile = registrationsSpecFile;
  }
}
