/*
 * Carries the fields for a request whose operation is chosen by an integer code: source and new
 * names, a path and a script type. All of these sit on top of the shared base request fields.
 */
package com.jalrerix.script.runlogic.dto;

import com.jalrerix.script.dto.BaseRequest;

public class RLCommonReq extends BaseRequest {
  /**
   * Because this is a primitive int, it stays 0 when never set, and this class checks no range for
   * it.
   */
  int opCode;
  String srcRL;
  String newRL;
  String rlPath;
  String scriptType;

  public String getScriptType() {
    return scriptType;
  }
  public void setScriptType(String scriptType) {
    this.scriptType = scriptType;
  }

  public String getRlPath() {
    return rlPath;
  }
  public void setRlPath(String rlPath) {
    this.rlPath=rlPath;
  }

  public String getNewRL() {
    return newRL;
  }
  public void setNewRL(String newRL) {
    this.newRL=newRL;
  }

  public int getOpCode() {
    return opCode;
  }
  public void setOpCode(int opCode) {
    this.opCode=opCode;
  }

  public String getSrcRL() {
    return srcRL;
  }
  public void setSrcRL(String srcRL) {
    this.srcRL=srcRL;
  }
}
