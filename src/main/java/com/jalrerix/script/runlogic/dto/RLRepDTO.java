package com.jalrerix.script.runlogic.dto;

import com.jalrerix.script.dto.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class RLRepDTO extends BaseResponse {

  /** List of RLNode: the root node of the run logic */
  private List<RLNode> tree = new ArrayList<RLNode>();

  public List<RLNode> getTree() {
    return tree;
  }
}
