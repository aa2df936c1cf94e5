/*
 * Lists the log files of one test run, once for each filter in the request, and collects every
 * match into a single response. Each filter gives a path relative to the run's folder under logs.
 * A CavLogFinder walks that tree and adds what it finds to the shared response. A failing filter
 * doesn't stop the others, so one response can hold results and an error together.
 */
package com.jalrerix.script.service.impl;

import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.dto.LogFilter;
import com.jalrerix.script.dto.LogRequest;
import com.jalrerix.script.dto.LogResponse;
import com.jalrerix.script.logs.CavLogFinder;
import com.jalrerix.script.service.LogService;
import com.jalrerix.script.util.FileUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LogServiceImpl implements LogService {

  private static final Logger log = LogManager.getLogger(LogServiceImpl.class);

  @Override
  public LogResponse fetchLogsList(LogRequest req) {
    LogResponse resp = new LogResponse();
    for (LogFilter filter : req.getOptions()) {
      Path logDir = Paths.get(ScriptConstant.NS_WDIR, "logs", "TR" + req.getTestRun(), filter.getRelativePath());
      if (!FileUtils.isUnder(Paths.get(ScriptConstant.NS_WDIR, "logs"), logDir)) {
        resp.setStatus(false);
        resp.setMsg("Path " + filter.getRelativePath() + " is outside the logs.");
        // Each later failure overwrites the message, so only the last one survives, while the
        // false status stays.
        continue;
      }
      try {
        Files.walkFileTree(logDir, new CavLogFinder(filter, resp));
      } catch (IOException e) {
        log.error("Error in listing logs of {}", logDir, e);
        resp.setStatus(false);
        resp.setMsg("Error in listing logs of " + logDir + ": " + e.getMessage());
      }
    }
    return resp;
  }
}
