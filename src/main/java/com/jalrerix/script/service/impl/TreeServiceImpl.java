/*
 * Passes each tree request to a new ScriptTree and returns its response unchanged.
 */
package com.jalrerix.script.service.impl;

import com.jalrerix.script.dto.TreeReqDTO;
import com.jalrerix.script.dto.TreeRespDTO;
import com.jalrerix.script.service.TreeService;
import com.jalrerix.script.tree.ScriptTree;

public class TreeServiceImpl implements TreeService {

  @Override
  public TreeRespDTO getTree(TreeReqDTO req) {
    return new ScriptTree().getTree(req);
  }
}
