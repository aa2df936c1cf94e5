/*
 * Answers a directory-listing request by resolving a base path from the request and walking the
 * file tree below it with a visitor that is given the response; any exception instead marks the
 * response failed.
 */
package com.jalrerix.script.service.impl;

import com.jalrerix.script.dto.DirListRep;
import com.jalrerix.script.dto.DirListReq;
import com.jalrerix.script.service.DirListService;
import com.jalrerix.script.util.DirListFinder;
import com.jalrerix.script.util.FileUtils;

import java.nio.file.Files;
import java.nio.file.Paths;

public class DirListServiceImpl implements DirListService {
  @Override
  public DirListRep listDir(DirListReq req) {
    DirListRep resp = new DirListRep();
    try {
      final String basePath = FileUtils.getBasePath(req.getPath());
      // The finder gets the response object that this method returns, so the walk is where any
      // listing results are filled in.
      DirListFinder finder = new DirListFinder(req, resp);
      Files.walkFileTree(Paths.get(basePath), finder);
    } catch (Exception e) {
      resp.setStatus(false);
      resp.setMsg("Error: " + e.getMessage());
    }
    return resp;
  }
}
