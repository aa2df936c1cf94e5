/*
 * Declares one operation turning a DirListReq into a DirListRep.
 */
package com.jalrerix.script.service;

import com.jalrerix.script.dto.DirListRep;
import com.jalrerix.script.dto.DirListReq;

public interface DirListService {

  DirListRep listDir(DirListReq listDir);

}
