/*
 * Declares one operation turning a LogRequest into a LogResponse.
 */
package com.jalrerix.script.service;

import com.jalrerix.script.dto.LogRequest;
import com.jalrerix.script.dto.LogResponse;

public interface LogService {

  public LogResponse fetchLogsList(LogRequest logRequest);

}
