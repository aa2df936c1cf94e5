/*
 * Holds a path, a name and one flag as a request. It is built either empty and filled through
 * setters, or through the two-argument constructor, which leaves the flag at its default.
 */
package com.jalrerix.script.runlogic.dto;

import com.jalrerix.script.dto.BaseRequest;

public class RLReqDTO extends BaseRequest {

  String rlPath;
  String rlName;
  /**
   * Starts false, so a caller that never calls the setter gets the flag off; note that its getter
   * uses the get prefix rather than is.
   */
  boolean createRLIfModified=false;

  public RLReqDTO() {
  }

  public RLReqDTO(String rlPath, String rlName) {
    this.rlPath=rlPath;
    this.rlName=rlName;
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

  public boolean getCreateRLIfModified() {
    return createRLIfModified;
  }
  public void setCreateRLIfModified(boolean createRLIfMod) {
    this.createRLIfModified=createRLIfMod;
  }
}
