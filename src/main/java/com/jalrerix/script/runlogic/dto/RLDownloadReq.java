/*
 * A run logic name and a script path, held in package-private fields that are filled from JSON and
 * read through getters.
 */
package com.jalrerix.script.runlogic.dto;

import com.jalrerix.script.dto.BaseRequest;

public class RLDownloadReq extends BaseRequest {
  String rlName;
  String scriptPath;

  public String getRlName() {
    return rlName;
  }

  public String getScriptPath() {
    return scriptPath;
  }
}
