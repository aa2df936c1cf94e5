/*
 * Reads and writes the load tester's real-device test configuration as JSON, stores device
 * capabilities in a file of their own, and hands script generation to GenerateRDTScript. The
 * configuration operations turn any failure into a false status with the message. Saving
 * capabilities instead throws, so the caller sees an error. Gson maps the JSON files to the DTOs
 * and back.
 */
package com.jalrerix.script.service.impl;

import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.dto.AppiumDTO;
import com.jalrerix.script.dto.AppiumRespDTO;
import com.jalrerix.script.dto.GenerateRDTResponse;
import com.jalrerix.script.dto.RDTConfig;
import com.jalrerix.script.dto.RDTReqDTO;
import com.jalrerix.script.dto.RDTRespDTO;
import com.jalrerix.script.rdt.GenerateRDTScript;
import com.jalrerix.script.service.RDTService;
import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RDTServiceImpl implements RDTService {

  private static final Logger logger = LogManager.getLogger(RDTServiceImpl.class);

  /** the RDT configuration of the load tester */
  private static final Path RDT_CONFIG_FILE = Paths.get(ScriptConstant.NS_WDIR, "webapps", "sys", "rdt_config.json");

  @Override
  public RDTRespDTO doRDTOperation(RDTReqDTO req, String operation) {
    RDTRespDTO resp = new RDTRespDTO();
    Gson gson = new Gson();
    try {
      if (operation.equals("getConfig")) {
        // Before anything has saved the file, readString throws NoSuchFileException, and the catch
        // reports it as a failed getConfig.
        resp.setRdtConfig(gson.fromJson(Files.readString(RDT_CONFIG_FILE), RDTConfig.class));
      } else if (operation.equals("saveConfig")) {
        // The parent folders are made first, so the first save works even when webapps/sys doesn't
        // exist yet.
        Files.createDirectories(RDT_CONFIG_FILE.getParent());
        Files.writeString(RDT_CONFIG_FILE, gson.toJson(req.getRdtConfig()));
      } else {
        resp.setStatus(false);
        resp.setMsg("Invalid Operation.");
      }
    } catch (Exception e) {
      logger.error("Error in RDT operation {} ", operation, e);
      resp.setStatus(false);
      resp.setMsg("Error in " + operation + ": " + e);
    }
    return resp;
  }

  @Override
  public AppiumRespDTO saveAppium(AppiumDTO appium) {
    AppiumRespDTO resp = new AppiumRespDTO();
    // Each save gets its own random folder, so two saves don't write the same cap.json; the
    // returned uuid is the only way to find the file again.
    String uuid = UUID.randomUUID().toString();
    Path capFile = Paths.get(ScriptConstant.NS_WDIR, "webapps", "netstorm", "temp", uuid, "cap.json");
    try {
      Files.createDirectories(capFile.getParent());
      Files.writeString(capFile, new Gson().toJson(appium));
      resp.setUuid(uuid);
    } catch (Exception e) {
      logger.error("Error in saving Appium capabilities {} ", e);
      // the answer holds only the uuid: the failure reaches the caller as an error
      throw new IllegalStateException("Error in saving Appium capabilities: " + e.getMessage(), e);
    }
    return resp;
  }

  @Override
  public GenerateRDTResponse generateScript(String data) {
    return new GenerateRDTScript().createManuallyRDT_script(data);
  }
}
