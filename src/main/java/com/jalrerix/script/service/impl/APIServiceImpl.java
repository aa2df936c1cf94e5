/*
 * Wraps ScriptAPI for three kinds of request. Each method builds a fresh ScriptAPI from the
 * request, runs its init step, and returns the response the API holds afterwards. Any exception
 * during init is logged and turned into a failed response whose message is the exception text
 * prefixed with "Error: ", so callers always get a response object back.
 */
package com.jalrerix.script.service.impl;

import com.jalrerix.script.api.ScriptAPI;
import com.jalrerix.script.api.dto.APIReq;
import com.jalrerix.script.api.dto.APIResponse;
import com.jalrerix.script.api.dto.TemplateResponse;
import com.jalrerix.script.service.APIService;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class APIServiceImpl implements APIService {

  private static final Logger log = LogManager.getLogger(APIServiceImpl.class);

  @Override
  public APIResponse summaryInfo(APIReq req) {
    ScriptAPI api = new ScriptAPI(req);
    try {
      api.init();
    } catch (Exception e) {
      log.error("Exception trace {}", e);
      APIResponse resp = new APIResponse();
      resp.setStatus(false);
      resp.setMsg("Error: " + e.getMessage());
      return resp;
    }
    return api.getResp();
  }

  @Override
  public APIResponse apiDetail(APIReq req) {
    ScriptAPI api = new ScriptAPI(req);
    try {
      api.init();
    } catch (Exception e) {
      log.error("Exception trace {}", e);
      APIResponse resp = new APIResponse();
      resp.setStatus(false);
      resp.setMsg("Error: " + e.getMessage());
      return resp;
    }
    return api.getResp();
  }

  @Override
  public TemplateResponse templateInfo(APIReq req) {
    ScriptAPI api = new ScriptAPI(req);
    try {
      // Template requests use templateInit and read getTempResp; summaryInfo and apiDetail both
      // use init and getResp, so they return the same result for the same request.
      api.templateInit();
    } catch (Exception e) {
      log.error("Exception trace {}", e);
      TemplateResponse resp = new TemplateResponse();
      resp.setStatus(false);
      resp.setMsg("Error: " + e.getMessage());
      return resp;
    }
    return api.getTempResp();
  }
}
