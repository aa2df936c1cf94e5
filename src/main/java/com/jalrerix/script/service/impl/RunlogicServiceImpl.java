/*
 * Each method builds a fresh RunlogicMain or RLSave from the request and returns its result, so no
 * state is kept between calls. commonOP picks the operation from the request's op code and passes
 * it the source and new run logic names.
 */
package com.jalrerix.script.service.impl;

import com.jalrerix.script.runlogic.RLSave;
import com.jalrerix.script.runlogic.RunlogicMain;
import com.jalrerix.script.runlogic.dto.RLCommonRep;
import com.jalrerix.script.runlogic.dto.RLCommonReq;
import com.jalrerix.script.runlogic.dto.RLDownloadRep;
import com.jalrerix.script.runlogic.dto.RLDownloadReq;
import com.jalrerix.script.runlogic.dto.RLRepDTO;
import com.jalrerix.script.runlogic.dto.RLReqDTO;
import com.jalrerix.script.runlogic.dto.RLSaveRep;
import com.jalrerix.script.runlogic.dto.RLSaveReq;
import com.jalrerix.script.service.RunlogicService;

public class RunlogicServiceImpl implements RunlogicService {

  @Override
  public RLRepDTO getRunlogicTree(RLReqDTO req) {
    return new RunlogicMain(req).getTree();
  }

  @Override
  public RLSaveRep saveRunlogic(RLSaveReq req) {
    return new RLSave(req).saveTree();
  }

  @Override
  public RLCommonRep commonOP(RLCommonReq req) {
    RunlogicMain runlogic = new RunlogicMain(req);
    // Migrate and rename take both srcRL and newRL, while set-default and delete take only srcRL.
    switch (req.getOpCode()) {
      case MIGRATE_RL:
        return runlogic.migrate(req.getSrcRL(), req.getNewRL());
      case RENAME_RL:
        return runlogic.rename(req.getSrcRL(), req.getNewRL());
      case SET_DEFAULT_RL:
        return runlogic.setAsDefault(req.getSrcRL());
      case DELETE_RL:
        return runlogic.delete(req.getSrcRL());
      // Any other op code gets a failed response that names it, e.g. "Invalid opCode X."
      default:
        RLCommonRep resp = new RLCommonRep();
        resp.setStatus(false);
        resp.setMsg("Invalid opCode " + req.getOpCode() + ".");
        return resp;
    }
  }

  @Override
  public RLDownloadRep download(RLDownloadReq req) {
    return new RunlogicMain(req).download();
  }
}
