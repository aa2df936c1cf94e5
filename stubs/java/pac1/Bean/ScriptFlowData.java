/*
 * Stand-in for the load tester's pac1.Bean.ScriptFlowData: what ScriptFlowUtils read of a script.
 */
package pac1.Bean;

public class ScriptFlowData {

  private String subScriptType;

  ScriptFlowData(String subScriptType) {
    this.subScriptType = subScriptType;
  }

  /** SCRIPT_SUBTYPE of .script.type, null when absent */
  public String getSubScriptType() {
    return subScriptType;
  }
}
