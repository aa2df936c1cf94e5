/*
 * Static helpers for resolving, checking, reading and writing files under the work area.
 * getBasePath and isUnder keep a requested path inside an allowed root, and the path builders join
 * constant folder names with caller values. The read and write helpers turn I/O failures into
 * empty, null or false results instead of exceptions.
 */
package com.jalrerix.script.util;

import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.dto.TreeReqDTO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import pac1.Bean.Config;

public class FileUtils implements ScriptConstant {
  
  private static final Logger log = LogManager.getLogger(FileUtils.class);
  
  /**
   * A path starting with /home/appuser is checked against that folder; any other is taken as
   * relative and joined onto the work path. Because isUnder normalizes, "../x" climbing out of the
   * root is rejected. /home/appuserX passes the string test but fails isUnder, since
   * Path.startsWith compares whole name elements. A path equal to the root itself is also
   * rejected.
   */
  public static String getBasePath(String path) throws Exception {
    if(path != null && !path.equals("")) {
      String baseDir = path.startsWith("/home/appuser") ? "/home/appuser" : Config.getWorkPath();
      if(!path.startsWith("/home/appuser")) {
        path = Config.getWorkPath() + File.separator + path;
      }
      if(!isUnder(Paths.get(baseDir), Paths.get(path))) {
        throw new Exception("Path is outside " + baseDir + ".");
      }
      
      return path;
    } else {
      throw new Exception("Path cannot be empty.");      
    }
  }
  
  public static String getDataDirBasePathStr(String workspaceName, String profile) {
    return getDataDirBasePath(workspaceName, profile).toString();
  }
  
  public static Path getDataDirBasePath(String workspaceName, String profile) {
    log.trace("NS_WDIR {}, WORKSPACE {}, workspaceName {}, profile {}, CAVISSON {}, DATA {}", ScriptConstant.NS_WDIR, ScriptConstant.WORKSPACE, workspaceName, profile, ScriptConstant.CAVISSON, ScriptConstant.DATA);
    return Paths.get(ScriptConstant.NS_WDIR, ScriptConstant.WORKSPACE, workspaceName, profile, ScriptConstant.CAVISSON, ScriptConstant.DATA);
  }

  public static String getFileExtUpperCase(String nodeName) {
    try {
      // "a.b.txt" gives "TXT"; a name with no dot or ending in a dot gives "", and a null name
      // ends in the catch.
      return (nodeName.lastIndexOf(".") < 0) ? "" : nodeName.substring(nodeName.lastIndexOf(".")+1).toUpperCase();
    } catch(Exception e) {
      return "";
    }
  }
  
  public static String getFileNameWithoutExt(String fileName) {
    try {
      // "x.tar.gz" gives "x.tar". With no dot, lastIndexOf is -1, substring throws, and "" is
      // returned.
      return fileName.substring(0, fileName.lastIndexOf("."));
    } catch(Exception e) {
      return "";
    }
  }
  
  public static String getScriptPathStr(TreeReqDTO req, String project, String subProject, String script) {
    return getScriptPath(req, project, subProject, script).toString();
  }
  
  public static Path getScriptPath(TreeReqDTO req, String project, String subProject, String script) {
    return Paths.get(ScriptConstant.NS_WDIR, ScriptConstant.WORKSPACE, req.getWp().getW(), req.getWp().getP(), ScriptConstant.CAVISSON, 
    project, subProject, "scripts", script);
  }
  
  
  public static String getPathStr(String... path) {
    return getPath(path).toString();
  }
  
  public static Path getPath(String... path) {
    // The empty first element adds nothing, so getPath("a", "b") gives a/b.
    return Paths.get("", path);
  }

  /** True when path, its ".." steps taken, lies below the folder dir. */
  public static boolean isUnder(Path dir, Path path) {
    Path base = dir.toAbsolutePath().normalize();
    Path absolute = path.toAbsolutePath().normalize();
    // For dir /w, path /w/x/../y normalizes to /w/y and counts as under it, while /w itself gives
    // false.
    return absolute.startsWith(base) && !absolute.equals(base);
  }
  
  public static boolean writeControlFlowFile(String fullPathName, byte[] data) {
    try {
      try {
        File fileObj = new File(fullPathName);
        // Failures creating or touching the parent folder are ignored, including a bare name with
        // no parent, so the write below is still tried.
        if(!fileObj.getParentFile().exists())
          fileObj.getParentFile().mkdirs();

        // touch parent directory
        fileObj.getParentFile().setLastModified(new Date().getTime());
      } catch (Exception ex) {
      }
      // write the data into the flow file while overwriting
      try (FileOutputStream fos = new FileOutputStream(fullPathName, false)) {
        fos.write(data);
      }
    } catch (Exception e) {
      //failed writing data into the file
      return false;
    }
    return true;
  }
  
  public static String readFileAsString(Path file) {
    try {
      // Decodes with the platform default charset; a read error gives "", the same as an empty
      // file.
      return new String(Files.readAllBytes(file));
    } catch (IOException e) {
      return "";
    }
  }
  
  /**
   * One parser instance is shared by every call.
   */
  private static JSONParser jsonParser = new JSONParser();
  public static Object readFileAsJSON(Path file) {
    try {
      byte[] bytes = Files.readAllBytes(file); 
      String fileContent = new String(bytes);
      return jsonParser.parse(fileContent);
    } catch (IOException e) {
      log.error("Error reading file " + file.toString(), e);
    } catch (ParseException e) {
      log.error("Error parsing JSON file " + file.toString(), e);
    }
    // Null is returned after an I/O or parse error is logged; otherwise the result is whatever
    // JSONParser.parse built.
    return null;
  }
}
