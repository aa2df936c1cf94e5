/*
 * Declares RDT operations picked by an operation string, saving of Appium DTO data, and script
 * generation from a raw data string, each with its own response type.
 */
package com.jalrerix.script.service;

import com.jalrerix.script.dto.AppiumDTO;
import com.jalrerix.script.dto.AppiumRespDTO;
import com.jalrerix.script.dto.GenerateRDTResponse;
import com.jalrerix.script.dto.RDTReqDTO;
import com.jalrerix.script.dto.RDTRespDTO;

public interface RDTService {

  public RDTRespDTO doRDTOperation(RDTReqDTO rdtRequest, String operation);

  public AppiumRespDTO saveAppium(AppiumDTO appiumDTO);

  public GenerateRDTResponse generateScript(String data);

}
