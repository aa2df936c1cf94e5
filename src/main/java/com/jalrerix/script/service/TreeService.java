/*
 * Declares one operation turning a TreeReqDTO into a TreeRespDTO.
 */
package com.jalrerix.script.service;

import com.jalrerix.script.dto.TreeReqDTO;
import com.jalrerix.script.dto.TreeRespDTO;

public interface TreeService {

    TreeRespDTO getTree(TreeReqDTO treeReqDTO);

}
