/*
 * Returns one chunk of a script file from the request's workspace and profile, starting at a byte
 * offset, so a caller can page through a large file. If asked, it first loads that file's
 * breakpoint line numbers from .BreakPoint.dat in the same directory. The reply carries the data,
 * the offset where the next read starts and an end-of-file flag.
 */
package com.jalrerix.script;

import com.jalrerix.script.breakpoint.Breakpoint;
import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.dto.FileReadRepDTO;
import com.jalrerix.script.dto.FileReadReqDTO;
import com.jalrerix.script.util.FileUtils;

import java.io.File;
import java.io.RandomAccessFile;

public class ScriptFileReader implements ScriptConstant {

  FileReadReqDTO req;

  public ScriptFileReader(FileReadReqDTO req) {
    this.req = req;
  }

  public FileReadRepDTO read() {
    FileReadRepDTO rep = new FileReadRepDTO();
    try {
      String fp = req.getFp();
      String fileName = fp.substring(fp.lastIndexOf("/") + 1);
      // Math.max stops a path without "/" from throwing and gives an empty script path, so the
      // breakpoint file is then looked up at the profile base.
      String scriptPath = fp.substring(0, Math.max(fp.lastIndexOf("/"), 0));
      String brkDatPath = FileUtils.getPathStr(NS_WDIR, "workspace", req.getWp().getW(), req.getWp().getP(), "cavisson", scriptPath, ".BreakPoint.dat");

      // Breakpoints are read before the existence check, so a failed reply can still carry line
      // numbers.
      if(req.isBrkDat()) {
        Breakpoint brkPoint = new Breakpoint();
        String[] lineNums = brkPoint.getBreakpointData(fileName, brkDatPath);
        rep.setLineNumbers(lineNums);
      }

      File filePath = new File(FileUtils.getPathStr(NS_WDIR, "workspace", req.getWp().getW(), req.getWp().getP(), "cavisson", req.getFp()));
      if(!filePath.exists() || !FileUtils.isUnder(FileUtils.getPath(NS_WDIR, "workspace"), filePath.toPath())){
        rep.setStatus(false);
        rep.setMsg( "File does not exist :" + filePath.getAbsolutePath());
        return rep;
      }

      try (RandomAccessFile randomAccessFile = new RandomAccessFile(filePath, "r")) {
        randomAccessFile.seek(req.getOffset());

        // limit counts kilobytes and defaults to 2048 when it is zero or negative.
        int limit = req.getLimit();
        long size = limit;
        if(limit <= 0) {
          size = 2048L;
        }

        size = 1024*size;
        // Example: limit 4 gives 4096 bytes. With offset 10000 in a 12000-byte file, remaining is
        // 2000, so 2000 bytes are read, lastOffset becomes 12000 and endOfFile is true. An offset
        // past the end makes size zero.
        long remainingSize = randomAccessFile.length() - req.getOffset();
        if(remainingSize < size) {
          size = Math.max(remainingSize, 0);
        }

        byte[] byteData = new byte[(int)size];
        rep.setLastOffset(req.getOffset() + randomAccessFile.read(byteData,0,byteData.length));
        rep.setData(new String(byteData));
        if(rep.getLastOffset() >= randomAccessFile.length()) {
          rep.setEndOfFile(true);
        }else {
          rep.setEndOfFile(false);
        }
      }

    }catch(Exception e) {
        rep.setStatus(false);
        rep.setMsg("Error :" + e.getMessage());
        e.printStackTrace();
        return rep;
    }
    rep.setStatusCode(200);
    rep.setStatus(true);
    return rep;
  }
}
