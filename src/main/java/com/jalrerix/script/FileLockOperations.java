/*
 * Manages edit locks on script files in the workspace and profile named by the request.
 * createLockFile checks that the target exists under the workspace root, then passes a command
 * vector to ScriptFileDataDTO.getLockForEditMode. It maps any returned holder message to status
 * 203 or 403, and otherwise to 200. Releasing deletes a hidden ".<fileName>.lock" file beside the
 * target, and forceEdit deletes it and then runs createLockFile. All methods write into one shared
 * rep object, so a reply can still carry fields set by earlier calls on the same instance.
 */
package com.jalrerix.script;

import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.dto.FileLockRepDTO;
import com.jalrerix.script.dto.FileLockReqDTO;
import com.jalrerix.script.util.FileUtils;

import java.io.File;
import java.nio.file.Paths;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;

import pac1.Bean.ScriptFileDataDTO;

public class FileLockOperations {

  FileLockReqDTO req;
  /**
   * Reused by every method of this instance; statusCode and msg keep earlier values unless a later
   * call overwrites them.
   */
  FileLockRepDTO rep = new FileLockRepDTO();

  public FileLockOperations(FileLockReqDTO req) {
    this.req = req;
  }

  //This function delete locked file
  public boolean deleteLockFile(String filePath, String fileName) {
    // Example: filePath "prof/sub/script/flow.c" with fileName "flow.c" cuts the text at the last
    // "flow.c" to get "prof/sub/script/", which gives the lock "prof/sub/script/.flow.c.lock"
    // under the workspace/profile base.
    try {
      // filePath = "absolutePath/profileName/subProfileName/scriptname/flow/fileName"
      String lockFilePath = ScriptConstant.NS_WDIR + "/" + "workspace" + "/" + req.getWp().getW() + "/" + req.getWp().getP() + "/" + "cavisson" + "/"
              + filePath.substring(0, filePath.lastIndexOf(fileName)) + "." + fileName + ".lock";
      //Delete lock file with path = "wdir/workspace/w,p,cavisson/absolutePath/profileName/subProfileName/flow/.fileName.lock"
      File file = new File(lockFilePath);

      // A missing lock or a path that resolves outside the workspace root returns false without
      // deleting. A fileName absent from filePath makes substring throw, and the catch also turns
      // that into false.
      if (!file.exists() || !FileUtils.isUnder(Paths.get(ScriptConstant.NS_WDIR, "workspace"), file.toPath())) {
        return false;
      }
      return file.delete();
    } catch (Exception e) {
      return false;
    }
  }

  public FileLockRepDTO createLockFile() {
    String fpWithWorkspaceAndProfile = req.getWp().getW() + "/" + req.getWp().getP() + "/" + "cavisson" + "/" + req.getFp();
    String absoluteFp = ScriptConstant.NS_WDIR + "/" + "workspace" + "/" + req.getWp().getW() + "/" + req.getWp().getP() + "/" + "cavisson" + "/" + req.getFp();
    // The target must exist under the workspace root before any lock is requested; otherwise
    // status is false and no status code is set.
    if (!new File(absoluteFp).exists() || !FileUtils.isUnder(Paths.get(ScriptConstant.NS_WDIR, "workspace"), Paths.get(absoluteFp))) {
      rep.setStatus(false);
      rep.setMsg("File does not exist: " + absoluteFp);
      return rep;
    }

    // The arguments go in one vector in a fixed order: command name, path relative to the
    // workspace base, file name, an empty slot, the mode, the requesting user and a flag string.
    Vector vec = new Vector();
    vec.add("GETDATAFORFILEWITHLOCK");
    vec.add(fpWithWorkspaceAndProfile);
    vec.add(req.getFileName());
    vec.add("");
    vec.add("Edit Mode");
    vec.add(req.getCctx().getU());
    vec.add("false");
    ScriptFileDataDTO obj = new ScriptFileDataDTO();
    obj.getLockForEditMode(vec);
    // An empty message after the call means no other holder was reported, so the request falls
    // through to status 200.
    if (!obj.getFileModeDataMsg().equals("")) {
      String msg = getPopUpMsg(obj);
      rep.setMsg(msg);
      // Only the same-user texts from getPopUpMsg end with this phrase. So 203 marks a lock the
      // same user may override through forceEdit, and 403 marks one the same user cannot override.
      if (msg.contains("forcefully open in Edit mode?")) {
        rep.setStatusCode(203);
      } else {
        rep.setStatusCode(403);
      }
      rep.setStatus(false);
      return rep;
    }
    rep.setStatusCode(200);
    rep.setStatus(true);
    return rep;
  }

  /**
   * The delete result is ignored, so a missing lock file still goes on to createLockFile, and that
   * call's outcome fills rep.
   */
  public FileLockRepDTO forceEdit() {
    // the lock of another session, if any, is taken over
    deleteLockFile(req.getFp(), req.getFileName());
    createLockFile();
    return rep;
  }

  public FileLockRepDTO releaseLock() {
    boolean res = deleteLockFile(req.getFp(), req.getFileName());
    if (res) {
      rep.setStatus(true);
      rep.setMsg("Lock for file " + req.getFileName() + " released successfully.");
    } else {
      rep.setStatus(false);
      rep.setMsg("Error in releasing lock.");
    }
    return rep;
  }

  /**
   * Each entry's file name is the text after its last "/". Every entry is tried even after a
   * failure, each failure adds one line to errMsg, and an empty list reports success.
   */
  public FileLockRepDTO releaseMultipleLockFiles() {
    ArrayList<String> fpList = req.getMultipleFp();
    boolean errStatus = false;
    String fileName = "";
    String fp = "";
    int size = fpList.size();
    String errMsg = "";
    boolean res = false;
    for (int i = 0; i < size; i++) {
      fp = fpList.get(i).toString();
      fileName = fp.substring(fp.lastIndexOf("/") + 1);
      res = deleteLockFile(fp, fileName);
      if (!res) {
        errStatus = true;
        errMsg += "Error in releasing lock for file " + fileName + ".\n";
      }
    }
    if (errStatus) {
      rep.setStatus(false);
      rep.setMsg(errMsg);
    } else {
      rep.setStatus(true);
      rep.setMsg("All locks released successfully.");
    }
    return rep;
  }

  /**
   * Builds the conflict text from the holder's name and the lock time, formatted as month/day/year
   * plus 24-hour time. If that throws, generic texts without name or time are used. A same-user
   * request gets the forcefully-open question, and any other request gets the read-mode question.
   */
  private String getPopUpMsg(ScriptFileDataDTO scriptFileDataDTO) {
    String strPopUpMsg = "";
    try {
      Timestamp timestamp = new Timestamp(scriptFileDataDTO.getTimeStamp());
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy' 'HH:mm:ss");
      strPopUpMsg = "File is already opened in Edit mode by '" + scriptFileDataDTO.getOpenedUserName() + "' user on " + simpleDateFormat.format(timestamp) + ".\nDo you want to open it in read mode.?";
      if (scriptFileDataDTO.isSameUserRequest()) {
        strPopUpMsg = "File is already opened in Edit mode by '" + scriptFileDataDTO.getOpenedUserName() + "' user on " + simpleDateFormat.format(timestamp) + ".\nDo you want to forcefully open in Edit mode?";
      }
    } catch (Exception e) {
      strPopUpMsg = "File is already opened in Edit mode.\n Do you want open in read mode.";
      if (scriptFileDataDTO.isSameUserRequest()) {
        strPopUpMsg = "File is already opened in Edit mode.\n Do you want to forcefully open in Edit mode?";
      }
    }
    return strPopUpMsg;
  }
}
