/*
 * Serves two kinds of script data: a script's parameter declarations, handled by ParameterList,
 * and its auto-correlation JSON, kept in one file in the script's folder. doParameterOperation
 * chooses an action by its operation string and loads a fresh ParameterList for each call. Reading
 * and writing auto-correlation data share one path builder, which throws when the request's names
 * fail its folder checks. Both callers turn that, or any I/O failure, into a false status with the
 * message.
 */
package com.jalrerix.script.service.impl;

import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.dto.ScriptAutoCorrDataReq;
import com.jalrerix.script.dto.ScriptCommonResponseDTO;
import com.jalrerix.script.dto.ScriptParamterReq;
import com.jalrerix.script.parameter.ParameterList;
import com.jalrerix.script.service.ParameterService;
import com.jalrerix.script.util.FileUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParameterServiceImpl implements ParameterService {

  private static final Logger logger = LogManager.getLogger(ParameterServiceImpl.class);

  /** the file of a script's auto-correlation data, in the script's folder */
  private static final String AUTO_CORRELATE_FILE = ".autoCorrelate.json";

  @Override
  public ScriptCommonResponseDTO doParameterOperation(ScriptParamterReq req, String operation) {
    ScriptCommonResponseDTO resp = new ScriptCommonResponseDTO();
    if (operation.equals("get")) {
      ParameterList paramList = getParameterList(req);
      resp.setOutput(paramList.allParamDataObjArr);
      // Errors in the registration specs don't empty the output: the parsed parameters still come
      // back, with the messages joined one per line.
      if (paramList.registrationsSpecErrMsg.size() > 0) {
        resp.setStatus(false);
        resp.setMsg(String.join("\n", paramList.registrationsSpecErrMsg));
      }
    } else if (operation.equals("add")) {
      getParameterList(req).addParameter(req.getRegSpecStr(), 0, true);
    } else if (operation.equals("update")) {
      getParameterList(req).addParameter(req.getRegSpecStr(), req.getLine(), false);
    } else if (operation.equals("delete")) {
      getParameterList(req).deleteParameter(req.getLineNo());
    } else if (operation.equals("deleteByName")) {
      // Only deleteByName copies a ParameterList result into the status. Add, update and delete by
      // line leave the status as the response was built.
      resp.setStatus(getParameterList(req).deleteParameter(req.getParameterType(), req.getParameterName(), true));
    } else {
      resp.setStatus(false);
      resp.setMsg("Invalid Operation.");
    }
    return resp;
  }

  private ParameterList getParameterList(ScriptParamterReq req) {
    // A new list for each call, so nothing carries over between requests; getData loads it before
    // anything reads or changes it.
    ParameterList paramList = new ParameterList(req.getOperation(), req.getIsForDescription(), req);
    paramList.getData();
    return paramList;
  }

  @Override
  public ScriptCommonResponseDTO writeAutoCorrelate(ScriptAutoCorrDataReq req) {
    ScriptCommonResponseDTO resp = new ScriptCommonResponseDTO();
    try {
      Files.writeString(getAutoCorrelatePath(req), req.getData());
    } catch (Exception e) {
      logger.error("Error in writing auto correlation data {} ", e);
      resp.setStatus(false);
      resp.setMsg("Error in writing auto correlation data: " + e);
    }
    return resp;
  }

  @Override
  public ScriptCommonResponseDTO readAutoCorrelate(ScriptAutoCorrDataReq req) {
    ScriptCommonResponseDTO resp = new ScriptCommonResponseDTO();
    try {
      Path path = getAutoCorrelatePath(req);
      // A missing file reads as an empty string and is not treated as an error, so a script with
      // no saved data still answers.
      resp.setOutput(Files.exists(path) ? Files.readString(path) : "");
    } catch (Exception e) {
      logger.error("Error in reading auto correlation data {} ", e);
      resp.setStatus(false);
      resp.setMsg("Error in reading auto correlation data: " + e);
    }
    return resp;
  }

  private Path getAutoCorrelatePath(ScriptAutoCorrDataReq req) throws Exception {
    Path scriptsDir = Paths.get(ScriptConstant.NS_WDIR, ScriptConstant.WORKSPACE, req.getWp().getW(), req.getWp().getP(), ScriptConstant.CAVISSON,
        req.getProject(), req.getSubProject(), ScriptConstant.SCRIPTS);
    // the file stays in a script folder of the workspace
    if (!FileUtils.isUnder(Paths.get(ScriptConstant.NS_WDIR, ScriptConstant.WORKSPACE), scriptsDir)
        || !FileUtils.isUnder(scriptsDir, scriptsDir.resolve(req.getScriptName()))) {
      // The first check covers the workspace, profile, project and subproject parts of scriptsDir,
      // and the second covers the script name.
      throw new Exception("Script path is outside the scripts folder.");
    }
    return scriptsDir.resolve(req.getScriptName()).resolve(AUTO_CORRELATE_FILE);
  }
}
