/*
 * Carries a save request: a list of tree nodes, a path and a name, a script type, and a map of
 * string lists keyed by string.
 */
package com.jalrerix.script.runlogic.dto;

import com.jalrerix.script.dto.BaseRequest;

import java.util.List;
import java.util.Map;

public class RLSaveReq extends BaseRequest {

  /** List of RLNode */
  private List<RLNode> tree=null;
  String rlPath;
  String rlName;
  /**
   * Defaults to "c" when the client never sets it, unlike the other fields here.
   */
  String scriptType = "c";
  /**
   * Like tree, this starts null rather than empty, so readers must check for null before iterating
   * when the client omitted it.
   */
  Map<String, List<String>> pagesByFlow= null;
  

  public String getScriptType() {
    return scriptType;
  }
  public void setScriptType(String scriptType) {
    this.scriptType=scriptType;
  }
  
  public List<RLNode> getTree() {
    return tree;
  }
  public void setTree(List<RLNode> tree) {
    this.tree=tree;
  }

  public String getRlPath() {
    return rlPath;
  }
  public void setRlPath(String rlPath) {
    this.rlPath=rlPath;
  }

  public String getRlName() {
    return rlName;
  }
  public void setRlName(String rlName) {
    this.rlName=rlName;
  }
  

	public Map<String, List<String>> getPagesByFlow() {
		return pagesByFlow;
	}
	public void setPagesByFlow(Map<String, List<String>> pagesByFlow) {
		this.pagesByFlow = pagesByFlow;
	}
}
