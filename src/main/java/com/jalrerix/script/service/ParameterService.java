/*
 * Declares parameter operations picked by an operation string, plus reading and writing of
 * auto-correlation data, each returning the common script response.
 */
package com.jalrerix.script.service;

import com.jalrerix.script.dto.ScriptAutoCorrDataReq;
import com.jalrerix.script.dto.ScriptCommonResponseDTO;
import com.jalrerix.script.dto.ScriptParamterReq;

public interface ParameterService {

  ScriptCommonResponseDTO doParameterOperation(ScriptParamterReq scriptParamterReq, String operation);
  ScriptCommonResponseDTO writeAutoCorrelate(ScriptAutoCorrDataReq scriptAutoCorrData);
  ScriptCommonResponseDTO readAutoCorrelate(ScriptAutoCorrDataReq scriptAutoCorrDataReq);

}
